/*
 * Keeps the IM account in the account MMKV store and fetches it from ImService on request.
 * fetchAccount stores the first returned account, so getAccount and getAccountId see it
 * afterwards. clear removes the stored account and resets the login flag.
 */
package com.fennedex.android.common.business.impl.im;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.business.model.im.IImAccountProvider;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.android.common.utils.StorageUtils;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/** The IM account, kept in the account store; the NIM-login flag lives only as long as the process. */
public class ImAccountProvider implements IImAccountProvider {
    /**
     * volatile, so a flag set on one thread is seen by reads on others.
     */
    private volatile boolean nimLogin;

    @Override
    public String getAccountId() {
        ImAccountInfo account = getAccount();
        return account == null ? null : account.getAccid();
    }

    @Override
    public ImAccountInfo getAccount() {
        return StorageUtils.accountMMKV().getObject(CacheConstants.MMKVAccount.IM_ACCOUNT, ImAccountInfo.class);
    }

    /** Loads the own IM account, stores it and hands the final one to the callback once. */
    @Override
    public void fetchAccount(CallBack<ImAccountInfo> callBack) {
        AppClient.getService(ImService.class).getUserInfo().execute(new ApiCallBack<List<ImAccountInfo>>() {
            @Override
            public void onStart() {
                callBack.onStart();
            }

            // Left empty; all the work happens in onCompleted.
            @Override
            protected void onSuccess(List<ImAccountInfo> data, int code) {
            }

            @Override
            protected void onCompleted(List<ImAccountInfo> data) {
                // An empty or null list ends in onError with code -1, and the caller's onCompleted
                // is then never called.
                if (data == null || data.isEmpty()) {
                    callBack.onError(new ApiException(-1, "no IM account"));
                    return;
                }
                // Only the first account is kept. It is stored before the callback runs, so the
                // callback can already read it through getAccount.
                StorageUtils.accountMMKV().putObject(CacheConstants.MMKVAccount.IM_ACCOUNT, data.get(0));
                callBack.onSuccess(data.get(0));
                callBack.onCompleted();
            }

            @Override
            public void onError(ApiException e) {
                callBack.onError(e);
            }
        });
    }

    @Override
    public void setIsNimLogin(boolean isNimLogin) {
        nimLogin = isNimLogin;
    }

    @Override
    public boolean isNimLogin() {
        return nimLogin;
    }

    @Override
    public void clear() {
        StorageUtils.accountMMKV().putObject(CacheConstants.MMKVAccount.IM_ACCOUNT, null);
        // The flag is reset together with the stored account, so a later session starts as not
        // logged in to NIM.
        nimLogin = false;
    }
}
