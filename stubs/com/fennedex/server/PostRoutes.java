// Part of the API server replacement: the post lists (the followed users' posts, posts near a place,
// one user's posts), a page at a time with whether more follow.
package com.fennedex.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class PostRoutes {
    private static final int PAGE_SIZE = 10;
    /** How far "near" reaches. */
    private static final double LOCAL_RADIUS_KM = 50;

    static void register(ApiServer server) {
        State s = server.state;
        Comparator<State.Post> latestFirst = Comparator.comparingLong((State.Post p) -> p.time).reversed();
        server.register("/post/list/follow", r -> {
            State.User me = r.user();
            List<String> followed = s.related(me.uid, State.FOLLOW);
            return page(s, r, me, p -> followed.contains(p.uid), latestFirst);
        });
        server.register("/post/list/local", r -> {
            State.User me = r.user();
            double lat = number(r, "lat"), lng = number(r, "lng");
            return page(s, r, me, p -> p.lat != null && km(lat, lng, p.lat, p.lng) <= LOCAL_RADIUS_KM,
                    Comparator.comparingDouble(p -> km(lat, lng, p.lat, p.lng)));
        });
        server.register("/post/list/user", r -> {
            State.User me = r.user();
            String uid = s.user(r.required("uid")).uid;
            return page(s, r, me, p -> p.uid.equals(uid), latestFirst);
        });
    }

    /** The asked page of the posts that pass the filter, leaving out authors with a block either way. */
    private static Map<String, Object> page(State s, ApiRequest r, State.User me, Predicate<State.Post> filter,
                                            Comparator<State.Post> order) {
        int page = Math.max(1, r.intParam("page", 1));
        List<State.Post> posts = new ArrayList<>();
        for (State.Post p : s.posts) {
            if (filter.test(p) && !s.blockedEitherWay(me.uid, p.uid)) {
                posts.add(p);
            }
        }
        posts.sort(order);
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Post p : posts.subList(Math.min(posts.size(), (page - 1) * PAGE_SIZE), Math.min(posts.size(), page * PAGE_SIZE))) {
            State.User author = s.user(p.uid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", p.id);
            row.put("uid", p.uid);
            row.put("nickname", author.nickname);
            row.put("avatar", author.avatar);
            row.put("content", p.content);
            row.put("images", p.images);
            row.put("video", p.video);
            row.put("location", p.location);
            row.put("time", p.time);
            row.put("like", p.likedBy.contains(me.uid));
            row.put("likes", p.likedBy.size());
            row.put("comments", p.comments);
            row.put("follow", s.relation(me.uid, p.uid, State.FOLLOW) == 1);
            list.add(row);
        }
        return Map.of("list", list, "hasMore", posts.size() > page * PAGE_SIZE);
    }

    private static double number(ApiRequest r, String name) {
        try {
            return Double.parseDouble(r.required(name));
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " is not a number");
        }
    }

    /** Great-circle distance. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
