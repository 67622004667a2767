/*
 * Reads and writes the logged-in UserAccount as one object under LOGIN_ACCOUNT_V2, in the device
 * store rather than the account store that the profile and settings use.
 */
package com.fennedex.android.common.business.impl.user;

import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.android.common.utils.StorageUtils;

/** The logged-in account, kept in the device store. */
public class UserAccountProvider {

    public UserAccount getAccount() {
        return StorageUtils.deviceMMKV().getObject(CacheConstants.MMKVDevice.LOGIN_ACCOUNT_V2, UserAccount.class);
    }

    /** null logs the account out of the store. */
    public void setAccount(UserAccount account) {
        StorageUtils.deviceMMKV().putObject(CacheConstants.MMKVDevice.LOGIN_ACCOUNT_V2, account);
    }
}
