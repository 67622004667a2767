/*
 * Every runtime request goes through request, which answers at once when the permission is held or
 * the context isn't a FragmentActivity, and otherwise adds a headless RequestFragment whose
 * launcher shows the system dialog, reports the answer and removes the fragment. Notification
 * access also checks the system switch. startLocation finds one location, keeps it in a static
 * field and announces it on EventBus for getLocation to read. Each request gets one callback.
 */
package com.fennedex.android.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fennedex.base.base.BaseEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/** Asks for the runtime permissions the app needs and tells the answer. */
public class PermissionHelper {
    /**
     * Written by onLocation, read by getLocation; each new fix replaces it and nothing clears it.
     */
    private static Location sLocation;

    public interface OnPermissionCallback {
        void onResult(boolean granted);
    }

    /** Reading the user's pictures. */
    public static void requestImagePermission(Activity activity, OnPermissionCallback callback) {
        // From Android 13, storage reads are split by media type, so READ_MEDIA_IMAGES takes the
        // place of READ_EXTERNAL_STORAGE.
        request(activity, callback, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean notificationGranted(Context context) {
        // Reflects the app's notification switch, which on Android 13 and up is also off while the
        // runtime permission is missing.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Asks for the notification permission where Android has one; when notifications are turned off
     * in the system settings, opens them there, since only the user can turn them back on.
     */
    public static void requestNotificationPermission(Context context, OnPermissionCallback callback) {
        // On Android 13 and up a missing permission goes through the dialog and returns here; the
        // callback then gives the dialog's answer, and no settings page is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !granted(context, Manifest.permission.POST_NOTIFICATIONS)) {
            request(context, callback, Manifest.permission.POST_NOTIFICATIONS);
            return;
        }
        // At this point the permission is held or not needed, so notifications being off can only
        // come from the user's switch.
        if (!notificationGranted(context)) {
            // NEW_TASK lets a non-activity context start the settings page.
            context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Reported right away, while the settings page is still opening, so it gives the state
        // before the user could change anything.
        callback.onResult(notificationGranted(context));
    }

    public static boolean locationGranted(Context context) {
        // Either grant counts, since the user may allow only the approximate location even when
        // the precise one was asked.
        return granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** precise: asks for the precise location instead of the approximate one. */
    public static void requestLocationPermission(Context context, OnPermissionCallback callback, boolean precise) {
        request(context, callback, precise ? Manifest.permission.ACCESS_FINE_LOCATION : Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The last location found by startLocation, or null. */
    public static Location getLocation() {
        return sLocation;
    }

    /**
     * Finds the location (a last known one, else the first fix of the network or GPS provider) and
     * then posts event 15001. Does nothing without the permission or an enabled provider.
     */
    @SuppressWarnings("MissingPermission")
    public static void startLocation() {
        // Needs ContextUtil.init to have run; the application context keeps the listener from
        // holding any page.
        Context context = ContextUtil.getApplicationContext();
        if (!locationGranted(context)) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Enabled providers only; with none, nothing happens and no event is posted.
        List<String> providers = manager.getProviders(true);
        // The first provider with a cached fix wins, however old the fix is.
        for (String provider : providers) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                onLocation(last);
                return;
            }
        }
        // Network is tried before GPS; any other enabled provider is never asked for updates.
        String provider = providers.contains(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider != null) {
            // Zero time and distance ask for updates as often as possible; the listener removes
            // itself at the first one, so only one fix is delivered, on the main looper.
            manager.requestLocationUpdates(provider, 0, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    manager.removeUpdates(this);
                    onLocation(location);
                }
            }, Looper.getMainLooper());
        }
    }

    private static void onLocation(Location location) {
        sLocation = location;
        // Listeners recognise the event by code 15001 and read the fix through getLocation.
        EventBus.getDefault().post(new BaseEvent(15001));
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks through a short-lived fragment of the page; without a page to ask from, tells what is granted. */
    private static void request(Context context, OnPermissionCallback callback, String permission) {
        // Without a FragmentActivity there is no page to host the dialog, so the current grant is
        // reported as it is.
        if (granted(context, permission) || !(context instanceof FragmentActivity)) {
            callback.onResult(granted(context, permission));
            return;
        }
        // The fields are set before the fragment is added, so onCreate finds them.
        RequestFragment fragment = new RequestFragment();
        fragment.permission = permission;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, null).commitAllowingStateLoss();
    }

    /**
     * Public with a no-argument constructor so the system can recreate it; a recreated instance
     * has null fields.
     */
    public static class RequestFragment extends Fragment {
        private String permission;
        private OnPermissionCallback callback;
        /**
         * Registered while the fragment is constructed, before onCreate, as the Activity Result
         * API requires.
         */
        private final ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), granted -> {
                    if (callback != null) {
                        callback.onResult(granted);
                    }
                    // The fragment removes itself after answering, so each instance serves one
                    // request.
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permission == null) {
                // Recreated after the page was: the asker is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                // Launching in onCreate shows the system dialog as soon as the fragment is
                // attached.
                launcher.launch(permission);
            }
        }
    }
}
