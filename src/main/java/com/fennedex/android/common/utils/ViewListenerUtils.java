/*
 * Holds a touch listener that fades a view to 60% opacity while pressed and restores full opacity
 * on release.
 */
package com.fennedex.android.common.utils;

import android.view.MotionEvent;
import android.view.View;

public class ViewListenerUtils {
    /** Dims a view while it is pressed; the touch goes on, so clicks still fire. */
    public static class OnTouchPressEffectListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.6f);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            return false;
        }
    }
}
