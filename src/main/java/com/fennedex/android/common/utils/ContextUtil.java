/*
 * init keeps the application context, never the activity passed in, so holding it statically
 * doesn't keep a page alive; before init, getApplicationContext returns null.
 */
package com.fennedex.android.common.utils;

import android.content.Context;

/** Holds the application context, set once when the app starts. */
public class ContextUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}
