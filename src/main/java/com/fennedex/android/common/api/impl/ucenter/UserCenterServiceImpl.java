/*
 * Builds one request per user-centre call, each aimed at a /ucenter path named after the method,
 * and passes the builder to the inherited createLazyRequest, which produces the returned
 * LazyRequest. Sign-in, registration, code and bind calls are POSTs that carry their arguments as
 * form parameters. The two reads, registration config and upgrade info, are GETs cached under a
 * key made of the logged-in uid and a CacheConstants name.
 */
package com.fennedex.android.common.api.impl.ucenter;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.ucenter.AppUpgradeInfoBean;
import com.fennedex.android.common.api.bean.ucenter.RegConfigBean;
import com.fennedex.android.common.api.impl.AppClientImpl;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.CacheConstants;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;

public class UserCenterServiceImpl extends AppClientImpl.BaseService implements UserCenterService {

    /**
     * Sends the WeChat openId and access token, and the answer is read as the signed-in
     * UserAccount.
     */
    @Override
    public LazyRequest<UserAccount> wxLogin(String openId, String accessToken) {
        return createLazyRequest(EasyHttp.post("/ucenter/wxLogin")
                .params("openId", openId)
                .params("accessToken", accessToken));
    }

    @Override
    public LazyRequest<UserAccount> oneLogin(String token, String operator, String code) {
        return createLazyRequest(EasyHttp.post("/ucenter/oneLogin")
                .params("token", token)
                .params("operator", operator)
                .params("code", code));
    }

    @Override
    public LazyRequest<UserAccount> mobileLoginRegister(String mobile, String verifyCode) {
        return createLazyRequest(EasyHttp.post("/ucenter/mobileLoginRegister")
                .params("mobile", mobile)
                .params("verifyCode", verifyCode));
    }

    /**
     * The boolean pic goes over the wire as the text true or false, through String.valueOf.
     */
    @Override
    public LazyRequest<UserAccount> mobileLogin(String mobile, String password, boolean pic) {
        return createLazyRequest(EasyHttp.post("/ucenter/mobileLogin")
                .params("mobile", mobile)
                .params("password", password)
                .params("pic", String.valueOf(pic)));
    }

    @Override
    public LazyRequest<UserAccount> mobileRegister(String mobile, String password, String verifyCode) {
        return createLazyRequest(EasyHttp.post("/ucenter/mobileRegister")
                .params("mobile", mobile)
                .params("password", password)
                .params("verifyCode", verifyCode));
    }

    /**
     * codeLength is sent as decimal text, so sendCode(m, 6) posts codeLength=6.
     */
    @Override
    public LazyRequest<Object> sendCode(String mobile, int codeLength) {
        return createLazyRequest(EasyHttp.post("/ucenter/sendCode")
                .params("mobile", mobile)
                .params("codeLength", String.valueOf(codeLength)));
    }

    /**
     * Cached under the logged-in uid and the reg-config constant. Before login AppKit.getUid()
     * returns null, so that part of the key is null. CACHE_AND_REMOTE_DISTINCT lets a caller
     * receive the stored copy as well as the network answer.
     */
    @Override
    public LazyRequest<RegConfigBean> getRegConfig() {
        return createLazyRequest(EasyHttp.get("/ucenter/getRegConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.UCENTER_APP_REG_CONFIG));
    }

    /**
     * Cached the same way as getRegConfig, under the upgrade-info constant.
     */
    @Override
    public LazyRequest<AppUpgradeInfoBean> getUpgradeInfo() {
        return createLazyRequest(EasyHttp.get("/ucenter/getUpgradeInfo")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.UCENTER_APP_UPGRADE_INFO));
    }

    /**
     * Unlike wxLogin, this carries the same two parameters but returns no account, and its result
     * is untyped.
     */
    @Override
    public LazyRequest<Object> wxBind(String openId, String accessToken) {
        return createLazyRequest(EasyHttp.post("/ucenter/wxBind")
                .params("openId", openId)
                .params("accessToken", accessToken));
    }
}
