// Part of the API server replacement: the in-memory data that every route area shares.
package com.fennedex.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {
    /** Relation types of updateRelation. */
    public static final int BLOCK = 1, MUTE = 2;
    /** Relation type of following a user (set by tests; no endpoint of the app sets it). */
    public static final int FOLLOW = 3;

    public static class User {
        public String uid, token, accid, accidToken, inviteCode, inviterUid;
        public String nickname, avatar, birthday;
        /** 1 male, 2 female; null until registration completes. */
        public Integer gender;
        public int balance;
        /** Sign-in: the number, its password, the WeChat openId; a pending cancellation's end "yyyy-MM-dd HH:mm:ss". */
        public String mobile, password, wxOpenId, cancelDurationEndTime;
    }

    public static class Post {
        public String id, uid, content, video, location;
        public List<String> images = new ArrayList<>();
        /** Null for a post without a place. */
        public Double lat, lng;
        public long time;
        public int comments;
        public final Set<String> likedBy = new HashSet<>();
    }

    private record Relation(int value, long time) {
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** The latest app release that getUpgradeInfo offers. */
    public int releaseVcode = 1;
    public boolean releaseRequired;
    public final Map<String, Integer> giftPrices = new HashMap<>(Map.of("1", 10, "2", 100));
    public final Map<String, List<String>> verbalTexts = new HashMap<>(Map.of(
            "hot", List.of("你好呀，很高兴认识你", "在干嘛呢？", "今天过得怎么样？"),
            "recom", List.of("看了你的资料，感觉我们会聊得来", "周末一般喜欢做什么？")));
    /** Pairs "uid>target" that sent an ice-breaking greeting or a super like. */
    public final Set<String> greeted = new HashSet<>(), superLikes = new HashSet<>();
    public final Map<String, Map<String, String>> pushDevices = new HashMap<>();
    public final Map<String, ApiServer.Raw> files = new HashMap<>();
    /** The last SMS code sent to each number (the SMS gateway's outbox). */
    public final Map<String, String> sentCodes = new HashMap<>();
    public final List<Post> posts = new ArrayList<>();
    private long nextPostId = 1;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Relation> relations = new HashMap<>();
    private final Map<String, Double> intimacy = new HashMap<>();
    private long nextUid = 10000001, lastTime;

    public User newUser() {
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        user.accid = "im" + user.uid;
        user.accidToken = UUID.randomUUID().toString();
        user.inviteCode = Long.toString(Long.parseLong(user.uid), 36).toUpperCase();
        users.put(user.uid, user);
        return user;
    }

    /** A new post of the author, published now. */
    public Post newPost(User author, String content) {
        Post post = new Post();
        post.id = String.valueOf(nextPostId++);
        post.uid = author.uid;
        post.content = content;
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        post.time = lastTime;
        posts.add(post);
        return post;
    }

    /** Gives the user a new token; an older one stops working. */
    public void signIn(User user) {
        sessions.remove(user.token);
        user.token = UUID.randomUUID().toString();
        sessions.put(user.token, user.uid);
    }

    public User userByToken(String token) {
        String uid = sessions.get(token);
        return uid == null ? null : users.get(uid);
    }

    public User user(String uid) {
        User user = users.get(uid);
        if (user == null) {
            throw new ApiError(404, "用户不存在");
        }
        return user;
    }

    public int relation(String uid, String target, int type) {
        Relation r = relations.get(uid + ">" + target + ">" + type);
        return r == null ? 0 : r.value;
    }

    /** Returns whether the value changed. */
    public boolean setRelation(String uid, String target, int type, int value) {
        if (relation(uid, target, type) == value) {
            return false;
        }
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        relations.put(uid + ">" + target + ">" + type, new Relation(value, lastTime));
        return true;
    }

    public long relationTime(String uid, String target, int type) {
        return relations.get(uid + ">" + target + ">" + type).time;
    }

    /** The targets the user holds the relation with, latest first. */
    public List<String> related(String uid, int type) {
        List<String> targets = new ArrayList<>();
        for (String target : users.keySet()) {
            if (relation(uid, target, type) == 1) {
                targets.add(target);
            }
        }
        targets.sort((a, b) -> Long.compare(relationTime(uid, b, type), relationTime(uid, a, type)));
        return targets;
    }

    /** Either user blocked the other. */
    public boolean blockedEitherWay(String a, String b) {
        return relation(a, b, BLOCK) == 1 || relation(b, a, BLOCK) == 1;
    }

    public double intimacy(String a, String b) {
        return intimacy.getOrDefault(pair(a, b), 0.0);
    }

    public void addIntimacy(String a, String b, double delta) {
        intimacy.merge(pair(a, b), delta, Double::sum);
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }
}
