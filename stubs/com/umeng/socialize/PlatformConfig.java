// Stand-in for Umeng Share's platform settings (WeChat app id, secret and file provider), in-process.
package com.umeng.socialize;

public class PlatformConfig {
    static boolean sWeixinSet;
    static String sWXFileProvider;

    /** The stand-in needs no real keys: it only notes that WeChat was configured. */
    public static void setWeixin(String appId, String appSecret) {
        sWeixinSet = true;
    }

    public static void setWXFileProvider(String authority) {
        sWXFileProvider = authority;
    }
}
