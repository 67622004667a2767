/*
 * Keeps at most one banner over the page in front. A lifecycle callback records which activity is
 * resumed; showMessage adds a RecentMsgTopView to that page's decor view and posts its removal on
 * the main-looper handler; hide takes the banner down and cancels that timeout. init must run
 * first, since resumed stays null until then. showMessage adds a view, so it must be called on the
 * main thread.
 */
package com.fennedex.android.common.ui.chat.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.common.constants.RouterPathConstants;

/**
 * Shows the banner of an incoming message on top of the page in front for a few seconds; a tap
 * opens the chat. A newer banner replaces the shown one.
 */
public class GlobalMsgTopManager {
    private static final long SHOW_MILLIS = 3000;
    private static final GlobalMsgTopManager INSTANCE = new GlobalMsgTopManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held as one Runnable instance so that removeCallbacks in hide cancels exactly the timeout
     * posted by showMessage.
     */
    private final Runnable hide = this::hide;
    private Application application;
    private Activity resumed;
    private RecentMsgTopView shown;

    public static GlobalMsgTopManager getInstance() {
        return INSTANCE;
    }

    /** Starts following which page is in front; again for the same application does nothing. */
    public void init(Application application) {
        // Compared by identity; a different application object gets a second set of callbacks
        // without the first being removed.
        if (this.application == application) {
            return;
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Leaving a page takes its banner down, so a banner never stays on a page that is
                // behind.
                hide();
                // Cleared only when the paused page is the one recorded, in case a different page
                // has been recorded since.
                if (resumed == activity) {
                    resumed = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void showMessage(RecentMsgTopView.IChatMessage message) {
        // With no page in front (before init, or between a pause and the next resume) the message
        // is dropped.
        if (resumed == null) {
            return;
        }
        // Removes the previous banner and its pending timeout first, so only one banner is on
        // screen and an old timer can't take the new one down early.
        hide();
        shown = new RecentMsgTopView(resumed, message);
        shown.setOnClickListener(v -> {
            // Hidden before navigating, so the banner doesn't stay on the page left behind.
            hide();
            ARouter.getInstance().build(RouterPathConstants.IMKIT_PAGE_CHAT_P2P).withString("accid", message.getAccount()).navigation(v.getContext());
        });
        ((ViewGroup) resumed.getWindow().getDecorView()).addView(shown, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The banner goes after 3000 ms unless a newer banner, a tap or a pause hides it sooner.
        handler.postDelayed(hide, SHOW_MILLIS);
    }

    private void hide() {
        handler.removeCallbacks(hide);
        // The parent check lets hide run when nothing is shown or the view is already detached.
        if (shown != null && shown.getParent() != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        shown = null;
    }
}
