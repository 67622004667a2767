/*
 * Declares the user-centre calls; each returns a LazyRequest typed by its result, and every
 * sign-in call yields a UserAccount.
 */
package com.fennedex.android.common.api.ucenter;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.ucenter.AppUpgradeInfoBean;
import com.fennedex.android.common.api.bean.ucenter.RegConfigBean;
import com.fennedex.android.common.bean.UserAccount;

/**
 * Sign-in, registration and app-level calls of the user centre.
 */
public interface UserCenterService {

    /**
     * Signs in with a WeChat openId and access token.
     */
    LazyRequest<UserAccount> wxLogin(String openId, String accessToken);

    /** Signs in with a one-tap token of the given carrier. */
    LazyRequest<UserAccount> oneLogin(String token, String operator, String code);

    /** Signs in with an SMS code, registering the number if it is new. */
    LazyRequest<UserAccount> mobileLoginRegister(String mobile, String verifyCode);

    /**
     * Password sign-in; the implementation sends pic as the text true or false.
     */
    LazyRequest<UserAccount> mobileLogin(String mobile, String password, boolean pic);

    /**
     * Registers with a password and an SMS code.
     */
    LazyRequest<UserAccount> mobileRegister(String mobile, String password, String verifyCode);

    /** Sends an SMS code of codeLength digits. */
    LazyRequest<Object> sendCode(String mobile, int codeLength);

    /**
     * Registration config, which the implementation caches under the logged-in uid.
     */
    LazyRequest<RegConfigBean> getRegConfig();

    LazyRequest<AppUpgradeInfoBean> getUpgradeInfo();

    /** Binds a WeChat account to the logged-in user. */
    LazyRequest<Object> wxBind(String openId, String accessToken);
}
