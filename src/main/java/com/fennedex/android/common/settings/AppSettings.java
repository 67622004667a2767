/*
 * Reads the stored AppSettingsBean from the account store on every call, with no caching.
 */
package com.fennedex.android.common.settings;

import com.fennedex.android.common.api.bean.user.setting.AppSettingsBean;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.android.common.utils.StorageUtils;

/** The account's app settings as last stored; on until the user turns them off. */
public class AppSettings {

    /** The switch for message notifications on the phone. */
    public static boolean isMsgNotificationEnabled() {
        AppSettingsBean settings = StorageUtils.accountMMKV()
                .getObject(CacheConstants.MMKVAccount.USER_SETTINGS, AppSettingsBean.class);
        // A missing bean counts as enabled, so notifications stay on until settings with
        // mobNotification false are stored.
        return settings == null || settings.isMobNotification();
    }
}
