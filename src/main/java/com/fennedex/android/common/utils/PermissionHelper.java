package com.fennedex.android.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Asks for the runtime permissions the app needs and tells the answer. */
public class PermissionHelper {
    public interface OnPermissionCallback {
        void onResult(boolean granted);
    }

    /** Reading the user's pictures. */
    public static void requestImagePermission(Activity activity, OnPermissionCallback callback) {
        request(activity, callback, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean notificationGranted(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Asks for the notification permission where Android has one; when notifications are turned off
     * in the system settings, opens them there, since only the user can turn them back on.
     */
    public static void requestNotificationPermission(Context context, OnPermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !granted(context, Manifest.permission.POST_NOTIFICATIONS)) {
            request(context, callback, Manifest.permission.POST_NOTIFICATIONS);
            return;
        }
        if (!notificationGranted(context)) {
            context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        callback.onResult(notificationGranted(context));
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks through a short-lived fragment of the page; without a page to ask from, tells what is granted. */
    private static void request(Context context, OnPermissionCallback callback, String permission) {
        if (granted(context, permission) || !(context instanceof FragmentActivity)) {
            callback.onResult(granted(context, permission));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permission = permission;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, null).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        private String permission;
        private OnPermissionCallback callback;
        private final ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), granted -> {
                    if (callback != null) {
                        callback.onResult(granted);
                    }
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permission == null) {
                // Recreated after the page was: the asker is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                launcher.launch(permission);
            }
        }
    }
}
