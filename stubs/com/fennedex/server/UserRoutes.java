// Part of the API server replacement: the user calls (profile, registration info, block list).
package com.fennedex.server;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserRoutes {
    private static final int PAGE_SIZE = 20;

    static void register(ApiServer server) {
        State s = server.state;
        server.register("/user/getUserInfo", r -> {
            r.user();
            return profile(s.user(r.required("uid")));
        });
        server.register("/user/updateRegInfo", r -> {
            State.User me = r.user();
            String avatar = r.required("avatar");
            String nickname = r.required("nickname").trim();
            LocalDate birthday;
            try {
                birthday = LocalDate.parse(r.required("birthday"));
            } catch (DateTimeParseException e) {
                throw new ApiError(400, "生日格式错误");
            }
            int gender = r.intParam("gender", 0);
            if (nickname.isEmpty() || birthday.isAfter(LocalDate.now()) || (gender != 1 && gender != 2)) {
                throw new ApiError(400, "资料不完整");
            }
            if (me.gender != null && me.gender != gender) {
                throw new ApiError(400, "性别不可修改");
            }
            String inviteCode = r.param("inviteCode");
            if (inviteCode != null && !inviteCode.isEmpty() && me.inviterUid == null) {
                State.User inviter = s.users.values().stream()
                        .filter(u -> u != me && inviteCode.equalsIgnoreCase(u.inviteCode)).findFirst()
                        .orElseThrow(() -> new ApiError(400, "邀请码无效"));
                me.inviterUid = inviter.uid;
            }
            me.avatar = avatar;
            me.nickname = nickname;
            me.birthday = birthday.toString();
            me.gender = gender;
            return Map.of("updated", 1);
        });
        server.register("/user/getBlockListByPages", r -> {
            State.User me = r.user();
            int page = Math.max(1, r.intParam("page", 1));
            List<String> blocked = s.related(me.uid, State.BLOCK);
            List<Map<String, Object>> list = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (String uid : blocked.subList(Math.min(blocked.size(), (page - 1) * PAGE_SIZE), Math.min(blocked.size(), page * PAGE_SIZE))) {
                Map<String, Object> row = profile(s.user(uid));
                row.put("time", format.format(new Date(s.relationTime(me.uid, uid, State.BLOCK))));
                list.add(row);
            }
            return Map.of("list", list, "hasMore", blocked.size() > page * PAGE_SIZE);
        });
    }

    /** What anyone may see of a user. */
    static Map<String, Object> profile(State.User u) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("uid", u.uid);
        profile.put("nickname", u.nickname);
        profile.put("avatar", u.avatar);
        profile.put("gender", u.gender);
        profile.put("birthday", u.birthday);
        return profile;
    }
}
