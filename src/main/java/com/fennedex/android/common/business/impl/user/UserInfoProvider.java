/*
 * Caches the current user's UserInfo in the account store. fetchUserInfo requests the profile for
 * AppKit.getUid() through UserService, stores the final value, and only then tells the caller.
 * Because of that order, a getUserInfo call made inside the caller's callback already sees the new
 * profile. clear writes null under the same key.
 */
package com.fennedex.android.common.business.impl.user;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.base.bean.UserInfo;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

/** The logged-in user's profile, kept in the account store. */
public class UserInfoProvider {

    /** The stored profile, or null. */
    public UserInfo getUserInfo() {
        return StorageUtils.accountMMKV().getObject(CacheConstants.MMKVAccount.USER_INFO, UserInfo.class);
    }

    public void clear() {
        StorageUtils.accountMMKV().putObject(CacheConstants.MMKVAccount.USER_INFO, null);
    }

    /** Loads the profile from the server, stores it and hands the final one to the callback once. */
    public void fetchUserInfo(CallBack<UserInfo> callBack) {
        AppClient.getService(UserService.class).getUserInfo(AppKit.getUid()).execute(new ApiCallBack<UserInfo>() {
            @Override
            public void onStart() {
                callBack.onStart();
            }

            @Override
            protected void onSuccess(UserInfo data, int code) {
            }

            @Override
            protected void onCompleted(UserInfo data) {
                // Storing before calling back lets the callback read the fresh profile. The
                // intermediate onSuccess is ignored, so the caller gets exactly one onSuccess
                // followed by onCompleted.
                StorageUtils.accountMMKV().putObject(CacheConstants.MMKVAccount.USER_INFO, data);
                callBack.onSuccess(data);
                callBack.onCompleted();
            }

            @Override
            public void onError(ApiException e) {
                // On failure the stored profile stays as it was, and the caller gets no
                // onCompleted.
                callBack.onError(e);
            }
        });
    }
}
