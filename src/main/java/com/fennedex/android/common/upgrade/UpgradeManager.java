/*
 * Decides synchronously whether the offered version is an upgrade and reports the result through
 * exactly one listener call.
 */
package com.fennedex.android.common.upgrade;

import android.app.Activity;
import android.text.TextUtils;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.upgrade.bean.UpgradeOptions;
import com.fennedex.android.common.upgrade.listener.OnUpgradeListener;

/**
 * Compares the version the server offers with the installed one.
 */
public class UpgradeManager {

    private final Activity activity;

    public UpgradeManager(Activity activity) {
        this.activity = activity;
    }

    /** An upgrade is available when the offered version is newer and comes with a package URL. */
    public void checkForUpgrade(UpgradeOptions options, OnUpgradeListener listener) {
        // Version codes are compared as ints; an equal or older code, or a newer one without a
        // URL, counts as no upgrade.
        if (options.getVersion() > AppUtils.getVersionCode(activity) && !TextUtils.isEmpty(options.getUrl())) {
            listener.onUpgradeAvailable();
        } else {
            // The message, shown to the user, says the app is already up to date.
            listener.onUpgradeUnavailable("当前已是最新版本");
        }
    }
}
