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

/**
 * The IM's start: status-bar notifications that open the app's launch page, the in-app message
 * banner, the IM logout with the account's, and the IM login of an account already logged in.
 */
public class ImModuleInit implements IModuleInit {
    private static final LogoutObserver IM_LOGOUT = () -> IMLoginManager.getInstance().logout();

    @Override
    public boolean onPreInit(BaseApplication application) {
        return false;
    }

    @Override
    public boolean onInitAhead(BaseApplication application) {
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (launch != null && launch.getComponent() != null) {
            try {
                NotificationConfigManager.init(application,
                        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class));
                NIMClient.updateStatusBarNotificationConfig(NotificationConfigManager.getConfig());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        GlobalMsgTopManager.getInstance().init(application);
        AppKit.getLogoutObservable().registerObserver(IM_LOGOUT, true);
        if (AppKit.isLogin()) {
            IMLoginManager.getInstance().loginNim();
        }
        return true;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return false;
    }
}
