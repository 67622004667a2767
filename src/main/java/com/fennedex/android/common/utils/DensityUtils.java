/*
 * Converts dp to px by the screen density, rounding to the nearest: 10 dp at density 2.75 gives 28
 * px.
 */
package com.fennedex.android.common.utils;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
