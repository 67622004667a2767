/*
 * Wraps a click listener and passes a click on only when at least 800 ms of elapsedRealtime have
 * passed since the last click it passed on.
 */
package com.fennedex.base.utils;

import android.os.SystemClock;
import android.view.View;

/** Passes a click on, dropping the clicks that follow it within a short time. */
public class OnLimitClickHelper implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 800;

    private final View.OnClickListener mListener;
    /**
     * Starting at minus the interval lets the first click through even right after boot, when
     * elapsedRealtime is near 0.
     */
    private long mLastClickTime = -MIN_INTERVAL_MS;

    public OnLimitClickHelper(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Example: clicks at 1000, 1500 and 1800 ms pass on the first and third. Dropped clicks do
        // not move the window.
        if (now - mLastClickTime >= MIN_INTERVAL_MS) {
            mLastClickTime = now;
            mListener.onClick(v);
        }
    }
}
