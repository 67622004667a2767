package com.fennedex.android.rtc.yunxincallkit.utils;

/** The logged-in user's ids, nickname and avatar, as calls show them to the other side. */
public class UserInfoManager {
    private static String sUid;
    private static String sAccid;
    private static String sNick;
    private static String sAvatar;

    public static void setUid(String uid) {
        sUid = uid;
    }

    public static void setIMUserInfo(String accid, String nick, String avatar) {
        sAccid = accid;
        sNick = nick;
        sAvatar = avatar;
    }
}
