/*
 * Implemented by callers of the login flows; LoginUIManager, for example, routes onward on success
 * and passes msg to its fallback on failure.
 */
package com.fennedex.android.login.api.listener;

import com.fennedex.android.login.api.bean.WxUserInfo;
import com.fennedex.base.bean.UserInfo;

/**
 * Result of a LoginService call: exactly one of the two methods runs.
 */
public interface LoginCallBack {

    /**
     * @param wxUserInfo the WeChat nickname and avatar on a WeChat login, null otherwise
     */
    void onLoginSuccess(UserInfo userInfo, WxUserInfo wxUserInfo);

    void onLoginFailed(String msg);
}
