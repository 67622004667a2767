/*
 * Finds this package's launch activity and sends the badge broadcast naming it, using the
 * application context.
 */
package com.fennedex.android.common.badger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fennedex.android.common.utils.ContextUtil;

/** Puts a count on the app's launcher icon through the badge broadcast that launchers listen to. */
public class Badger {

    public static void updateBadgerCount(int count) {
        Context context = ContextUtil.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        // With no launch intent or component there is nothing to name, so no broadcast is sent.
        if (launcher == null) {
            return;
        }
        // Negative counts are clamped, so -3 is sent as 0.
        context.sendBroadcast(new Intent("android.intent.action.BADGE_COUNT_UPDATE")
                .putExtra("badge_count", Math.max(0, count))
                .putExtra("badge_count_package_name", launcher.getPackageName())
                .putExtra("badge_count_class_name", launcher.getClassName()));
    }
}
