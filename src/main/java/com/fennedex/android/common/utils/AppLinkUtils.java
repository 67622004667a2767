package com.fennedex.android.common.utils;

import android.app.Activity;

/**
 * Opens what a server-given link names: a web address in the in-app web view, anything else as a
 * page route such as "/user/page/recharge".
 */
public class AppLinkUtils {

    public static void route(Activity activity, String link) {
        if (link.startsWith("http://") || link.startsWith("https://")) {
            RouterUtils.startPageWebView(activity, "", link);
        } else {
            RouterUtils.startActivity(activity, link);
        }
    }
}
