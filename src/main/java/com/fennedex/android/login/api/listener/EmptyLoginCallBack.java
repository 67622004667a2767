/*
 * Both methods have empty bodies, so a subclass can override only one of them, and the other
 * outcome is then ignored.
 */
package com.fennedex.android.login.api.listener;

import com.fennedex.android.login.api.bean.WxUserInfo;
import com.fennedex.base.bean.UserInfo;

/**
 * A LoginCallBack that does nothing; callers override what they need.
 */
public class EmptyLoginCallBack implements LoginCallBack {

    @Override
    public void onLoginSuccess(UserInfo userInfo, WxUserInfo wxUserInfo) {
    }

    @Override
    public void onLoginFailed(String msg) {
    }
}
