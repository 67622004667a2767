/*
 * Static helpers, mostly thin calls into Context, the package manager and ToastUtil. The one piece
 * of shared state is the loading dialog. Both static fields are touched only inside blocks run
 * through runOnMain, so all access happens on the main thread and at most one dialog is tracked.
 */
package com.fennedex.android.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.view.WindowCompat;

import com.fennedex.android.R;
import com.fennedex.base.utils.ToastUtil;
import com.maning.mndialoglibrary.config.MToastConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** App-wide helpers: toasts, the one loading dialog, package facts, pages and the status bar. */
public class AppUtils {
    /**
     * The tracked dialog, or null once dismissed; a dialog closed some other way stays here until
     * the next show replaces it.
     */
    private static Dialog sLoadingDialog;
    /**
     * The context the tracked dialog was built on, compared by identity to decide whether a show
     * may reuse that dialog.
     */
    private static Context sLoadingOwner;

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** Any thread. */
    public static void showToast(Context context, String message) {
        ToastUtil.show(context, message);
    }

    /** Any thread. */
    public static void showToast(Context context, String message, MToastConfig.MToastGravity gravity) {
        // CENTRE becomes Gravity.CENTER; any other value, null included, passes 0.
        ToastUtil.show(context, message, gravity == MToastConfig.MToastGravity.CENTRE ? Gravity.CENTER : 0);
    }

    /** Shows the one loading dialog with the message, or changes its message if the page already shows it. Any thread. */
    public static void showLoadingDialog(Context context, String message) {
        runOnMain(() -> {
            // A finishing activity gets no dialog, since a new window on it may fail to attach;
            // the tracked dialog stays as it is.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            // A fresh dialog replaces the tracked one when none exists, when the context differs
            // or when the tracked one no longer shows. For example, two calls from one showing
            // page build one dialog, and the second call only swaps the text.
            if (sLoadingDialog == null || sLoadingOwner != context || !sLoadingDialog.isShowing()) {
                dismissDialog();
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.base_dialog_loading);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.show();
                sLoadingDialog = dialog;
                sLoadingOwner = context;
            }
            ((TextView) sLoadingDialog.findViewById(R.id.base_tv_loading_msg)).setText(message);
        });
    }

    /** Closes the loading dialog if one shows. Any thread. */
    public static void dismissLoadingDialog() {
        runOnMain(AppUtils::dismissDialog);
    }

    private static void dismissDialog() {
        if (sLoadingDialog != null) {
            sLoadingDialog.dismiss();
            sLoadingDialog = null;
            sLoadingOwner = null;
        }
    }

    /** Tells the outcome of an action in a dialog the user closes. Any thread. */
    public static void showStatusDialog(Context context, boolean success, String message) {
        // The title is one of two fixed strings chosen by success; the button has no listener, so
        // a tap just closes the dialog.
        runOnMain(() -> new AlertDialog.Builder(context)
                .setTitle(success ? "成功" : "失败")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show());
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the block runs before the call returns; from any other thread it is
        // posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        // The long code keeps versionCodeMajor in its high 32 bits; the int cast keeps only the
        // low 32, which hold the plain versionCode.
        return (int) PackageInfoCompat.getLongVersionCode(packageInfo(context));
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package comes out as an unchecked exception, with
            // the lookup error as its cause.
            throw new IllegalStateException(e);
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void startActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity can throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Lays the page out under a transparent status bar. */
    public static void statusInScreen(Activity activity) {
        Window window = activity.getWindow();
        // Content then draws behind the status bar as well, so the page must leave that room
        // itself, for example by using getStatusBarHeight.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** In px; 0 when the system doesn't tell. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    /**
     * A file path for a picked item: a path is kept as it is; a content URI is copied into the cache
     * folder, and null comes back if it can't be read.
     */
    public static String getRealPath(Context context, String pathOrUri) {
        if (pathOrUri == null || !pathOrUri.startsWith("content://")) {
            return pathOrUri;
        }
        Uri uri = Uri.parse(pathOrUri);
        // The extension comes from the provider's MIME type; for example, image/jpeg gives jpg. A
        // missing or unknown type leaves the file name without an extension.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + (extension == null ? "" : "." + extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed read or write gives null instead of a path.
            return null;
        }
        return file.getAbsolutePath();
    }
}
