/*
 * Keeps a start time for each page name and logs the elapsed time when that page ends.
 */
package com.fennedex.android.common.data;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Page-view analytics: records when a page comes to the front and logs how long it stayed there.
 */
public class AppClickAgent {

    private static final String TAG = "AppClickAgent";

    private static final Map<String, Long> sPageStarts = new HashMap<>();

    public static void onPageStart(String page) {
        // elapsedRealtime is unaffected by changes to the wall clock. A second start for the same
        // page replaces the first start time.
        sPageStarts.put(page, SystemClock.elapsedRealtime());
    }

    public static void onPageEnd(String page) {
        Long start = sPageStarts.remove(page);
        // An end without a matching start logs nothing. Example: a start at 10000 ms and an end at
        // 13500 ms logs "viewed for 3500 ms".
        if (start != null) {
            Log.i(TAG, page + " viewed for " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
