// Part of the API server replacement: the IM calls (accounts, chat info, call channel, relations,
// greetings, gifts, verbal texts, intimacy, push device).
package com.fennedex.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class ImRoutes {

    static void register(ApiServer server) {
        State s = server.state;
        server.register("/im/account/getUserInfo", r -> {
            State.User me = r.user();
            List<Map<String, Object>> accounts = new ArrayList<>();
            for (State.User u : s.users.values()) {
                if (listed(r.param("uids"), u.uid) || listed(r.param("accids"), u.accid)) {
                    Map<String, Object> account = new LinkedHashMap<>();
                    account.put("uid", u.uid);
                    account.put("accid", u.accid);
                    account.put("nickname", u.nickname);
                    account.put("avatar", u.avatar);
                    // The IM token goes to its owner only.
                    account.put("token", u == me ? u.accidToken : null);
                    accounts.add(account);
                }
            }
            return accounts;
        });
        server.register("/im/account/getChatInfo", r -> {
            State.User me = r.user();
            State.User other = s.user(r.required("uid"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("uid", other.uid);
            info.put("intimacy", s.intimacy(me.uid, other.uid));
            info.put("block", s.relation(me.uid, other.uid, State.BLOCK));
            info.put("blockedMe", s.relation(other.uid, me.uid, State.BLOCK));
            info.put("mute", s.relation(me.uid, other.uid, State.MUTE));
            info.put("superLiked", s.superLikes.contains(me.uid + ">" + other.uid));
            return info;
        });
        server.register("/im/account/getChannel", r -> {
            State.User me = r.user();
            State.User other = reachable(s, me, r.required("uid"));
            String pair = me.uid.compareTo(other.uid) < 0 ? me.uid + "_" + other.uid : other.uid + "_" + me.uid;
            return Map.of("channelName", "p2p_" + pair, "token", UUID.randomUUID().toString(), "uid", me.uid);
        });
        server.register("/im/user/listBlockAndMute", r -> {
            State.User me = r.user();
            return Map.of("block", s.related(me.uid, State.BLOCK), "mute", s.related(me.uid, State.MUTE));
        });
        server.register("/im/user/updateRelation", r -> {
            State.User me = r.user();
            State.User other = s.user(r.required("uid"));
            int type = r.intParam("relationType", 0);
            int value = r.intParam("value", -1);
            if (other == me || (type != State.BLOCK && type != State.MUTE) || (value != 0 && value != 1)) {
                throw new ApiError(400, "参数错误");
            }
            return Map.of("updated", s.setRelation(me.uid, other.uid, type, value) ? 1 : 0);
        });
        server.register("/im/msg/breakTheIce", r -> {
            State.User me = r.user();
            r.required("source");
            JsonElement uids = r.json("uids");
            if (uids == null || !uids.isJsonArray()) {
                throw new ApiError(400, "uids is required");
            }
            List<String> sent = new ArrayList<>(), skipped = new ArrayList<>();
            for (JsonElement e : uids.getAsJsonArray()) {
                String uid = e.getAsString();
                boolean ok = s.users.containsKey(uid) && !uid.equals(me.uid) && !s.blockedEitherWay(me.uid, uid)
                        && s.greeted.add(me.uid + ">" + uid);
                (ok ? sent : skipped).add(uid);
            }
            return Map.of("sent", sent, "skipped", skipped);
        });
        server.register("/im/msg/sendGift", r -> {
            State.User me = r.user();
            State.User other = reachable(s, me, r.required("uid"));
            Integer price = s.giftPrices.get(r.required("giftId"));
            int amount = r.intParam("amount", 0);
            if (price == null || amount <= 0) {
                throw new ApiError(400, "礼物不存在");
            }
            if (me.balance < price * amount) {
                throw new ApiError(402, "余额不足");
            }
            me.balance -= price * amount;
            s.addIntimacy(me.uid, other.uid, price * amount);
            return null;
        });
        server.register("/im/msg/sendSuperLike", r -> {
            State.User me = r.user();
            State.User other = reachable(s, me, r.required("uid"));
            if (!s.superLikes.add(me.uid + ">" + other.uid)) {
                throw new ApiError(409, "已经超级喜欢过了");
            }
            return null;
        });
        server.register("/im/im/chat/verbal/hot", r -> verbal(s, r, "hot"));
        server.register("/im/im/chat/verbal/recom", r -> verbal(s, r, "recom"));
        server.register("/im/account/intimacy/list", r -> {
            State.User me = r.user();
            List<Map<String, Double>> list = new ArrayList<>();
            String uids = r.param("uids");
            for (String uid : uids == null || uids.isEmpty() ? new String[0] : uids.split(",")) {
                list.add(Map.of(uid, s.intimacy(me.uid, uid)));
            }
            return list;
        });
        server.register("/im/user/push/deviceInfo/upload", r -> {
            State.User me = r.user();
            s.pushDevices.put(me.uid, Map.of("manufacturer", r.required("manufacturer"), "regId", r.required("regId")));
            return null;
        });
    }

    private static boolean listed(String csv, String value) {
        return csv != null && Arrays.asList(csv.split(",")).contains(value);
    }

    /** Another user with no block between the two. */
    private static State.User reachable(State s, State.User me, String uid) {
        State.User other = s.user(uid);
        if (other == me || s.blockedEitherWay(me.uid, uid)) {
            throw new ApiError(403, "无法与对方互动");
        }
        return other;
    }

    private static List<String> verbal(State s, ApiRequest r, String kind) {
        r.user();
        return s.verbalTexts.get(kind);
    }
}
