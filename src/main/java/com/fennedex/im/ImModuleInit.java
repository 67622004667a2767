/*
 * Module hook that does all its work in onInitAhead and returns false from the other two stages.
 * It gets the launcher activity class from the package manager so notifications can open it. It
 * installs a send interceptor that adds push content, starts the global message banner, and
 * registers an observer that logs the IM out.
 */
package com.fennedex.im;

import android.app.Activity;
import android.content.Intent;

import com.fennedex.android.common.IModuleInit;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.user.LogoutObserver;
import com.fennedex.android.common.im.login.IMLoginManager;
import com.fennedex.android.common.notification.NotificationConfigManager;
import com.fennedex.android.common.ui.chat.view.GlobalMsgTopManager;
import com.fennedex.base.base.BaseApplication;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.yunxin.app.oneonone.push.PushHelper;

/**
 * The IM's start: status-bar notifications that open the app's launch page, push fields on outgoing
 * messages, the in-app message banner and the IM logout with the account's. The IM logs in on the main page.
 */
public class ImModuleInit implements IModuleInit {
    /**
     * One static instance, so the observable receives the same object however often the module is
     * initialised.
     */
    private static final LogoutObserver IM_LOGOUT = () -> IMLoginManager.getInstance().logout();

    @Override
    public boolean onPreInit(BaseApplication application) {
        return false;
    }

    @Override
    public boolean onInitAhead(BaseApplication application) {
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // Without a launch intent or component, the notification config is skipped entirely.
        if (launch != null && launch.getComponent() != null) {
            try {
                NotificationConfigManager.init(application,
                        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class));
                NIMClient.updateStatusBarNotificationConfig(NotificationConfigManager.getConfig());
            } catch (ClassNotFoundException e) {
                // A launcher class that cannot be loaded stops start-up instead of leaving
                // notifications without a target.
                throw new IllegalStateException(e);
            }
        }
        // Every outgoing message carries its push text and the vendors' push payload.
        NIMClient.getService(MsgService.class).setSendInterceptor(PushHelper::setPushContent);
        GlobalMsgTopManager.getInstance().init(application);
        AppKit.getLogoutObservable().registerObserver(IM_LOGOUT, true);
        return true;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return false;
    }
}
