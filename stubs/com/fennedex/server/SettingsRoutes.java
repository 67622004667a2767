// Part of the API server replacement: the user's settings calls (account settings, WeChat binding,
// daily quests, the latest app version).
package com.fennedex.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SettingsRoutes {
    static void register(ApiServer server) {
        State s = server.state;
        server.register("/user/getAccountSettings", r -> {
            State.User me = r.user();
            Map<String, Object> settings = new HashMap<>();
            settings.put("mobile", me.mobile);
            settings.put("wx", me.wxOpenId);
            settings.put("pwdSet", me.password != null);
            settings.put("inviterUid", me.inviterUid);
            settings.put("inviterAvatar", me.inviterUid == null ? null : s.user(me.inviterUid).avatar);
            settings.put("showInviter", true);
            settings.put("cancelToggle", true);
            return settings;
        });
        server.register("/ucenter/wxBind", r -> {
            State.User me = r.user();
            String openId = r.required("openId");
            if (!("wxat_" + openId).equals(r.required("accessToken"))) {
                throw new ApiError(400, "微信授权无效");
            }
            if (s.users.values().stream().anyMatch(u -> u != me && openId.equals(u.wxOpenId))) {
                throw new ApiError(400, "该微信已绑定其他账号");
            }
            me.wxOpenId = openId;
            return Map.of("updated", 1);
        });
        server.register("/user/getDailyQuest", r -> {
            State.User me = r.user();
            boolean invited = s.users.values().stream().anyMatch(u -> me.uid.equals(u.inviterUid));
            return List.of(
                    quest("0", "完善资料", "设置头像、昵称和生日", "+10金币", me.gender != null, "/user/page/mine/editInfo"),
                    quest("0", "绑定微信", "", "+20金币", me.wxOpenId != null, "/appUser/page/settings"),
                    quest("1", "邀请好友", "好友填写你的邀请码注册", "+50金币", invited,
                            "https://m.app.example/h5/index.html#/share"));
        });
        server.register("/ucenter/getUpgradeInfo", r -> Map.of(
                "vcode", s.releaseVcode,
                "url", "https://m.app.example/download/app-" + s.releaseVcode + ".apk",
                "title", "发现新版本",
                "msg", "修复已知问题，提升稳定性",
                "wifiMsg", "建议在WiFi环境下更新",
                "required", s.releaseRequired));
    }

    /** A done quest has no link to follow. */
    private static Map<String, Object> quest(String type, String title, String content, String reward, boolean done, String link) {
        Map<String, Object> quest = new HashMap<>();
        quest.put("type", type);
        quest.put("title", title);
        quest.put("content", content);
        quest.put("rewardDesc", reward);
        quest.put("btnText", done ? "已完成" : "去完成");
        quest.put("btnStyle", done ? 1 : 0);
        quest.put("btnLink", done ? null : link);
        return quest;
    }
}
