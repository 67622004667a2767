/*
 * Looks the password up in account storage on every call, so a missing value and an empty value
 * both mean the mode is off.
 */
package com.fennedex.android.common.utils;

import android.text.TextUtils;

import com.fennedex.android.common.constants.CacheConstants;

/**
 * Teenager mode: on while the account has a teenager-mode password.
 */
public class TeenagerUtils {

    public static boolean isTeenagerModel() {
        return !TextUtils.isEmpty(StorageUtils.accountMMKV().getObject(CacheConstants.MMKVAccount.TEENAGER_PASSWORD, String.class));
    }
}
