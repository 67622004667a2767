/*
 * Posts every toast to the main looper and builds it on the application context, so the caller's
 * activity is not held.
 */
package com.fennedex.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short toasts, shown on the main thread whatever thread asks. */
public class ToastUtil {
    public static void show(Context context, String message) {
        show(context, message, 0);
    }

    /** A gravity of 0 keeps the system's place. */
    public static void show(Context context, String message, int gravity) {
        // Taken before posting, so the queued runnable keeps only the application context.
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast toast = Toast.makeText(app, message, Toast.LENGTH_SHORT);
            if (gravity != 0) {
                // Offsets are 0, so gravity alone places the toast; any non-zero gravity replaces
                // the system's default.
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        });
    }
}
