/*
 * Requests a one-tap token through OneLoginHelper, whose auth page the user answers. A result with
 * status 200 first has the modules initialised ahead, and then its token, operator and authcode go
 * to LoginService.oneLogin. On success the auth page closes, the next page depends on whether the
 * account is initialised, and onSuccess is called. Every failure goes through fallback.
 */
package com.fennedex.android.login.xinyu.activity;

import android.app.Activity;

import com.fennedex.android.common.config.ModuleLifecycleConfig;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.login.api.bean.WxUserInfo;
import com.fennedex.android.login.api.listener.LoginCallBack;
import com.fennedex.android.login.api.service.LoginService;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.bean.UserInfo;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONObject;

/**
 * One-tap login: the auth page of the SIM's number, then LoginService.oneLogin with its token. Success
 * opens complete-registration or the main page; a refusal, the "other login" choice or any error goes
 * to the fallback. While an auth request runs, further calls (of any manager) are ignored.
 */
public class LoginUIManager {

    public interface OnFallbackListener {
        void onSuccess();

        void onError(String errorMsg);
    }

    /**
     * Static, so it guards all instances at once. It is set before requestToken and cleared first
     * thing in onResult, whatever the status.
     */
    private static boolean sAuthorizing;
    private final Activity mActivity;
    private final OnFallbackListener mListener;

    public LoginUIManager(Activity activity, OnFallbackListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void login() {
        if (sAuthorizing) {
            return;
        }
        sAuthorizing = true;
        OneLoginHelper.with().requestToken(mActivity, new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject result) {
                // Cleared before the status check, so a failed result still lets the next login
                // call start a new request.
                sAuthorizing = false;
                // Any status but 200 fails, including a missing status, for which optInt gives 0.
                if (result.optInt("status") != 200) {
                    fallback(result.optString("msg"));
                    return;
                }
                ModuleLifecycleConfig.getInstance().initModuleAhead(BaseApplication.getInstance());
                // optString returns an empty string for a missing key, so oneLogin never gets null
                // from these lookups.
                new LoginService(new LoginCallBack() {
                    @Override
                    public void onLoginSuccess(UserInfo userInfo, WxUserInfo wxUserInfo) {
                        OneLoginHelper.with().dismissAuthActivity();
                        // An uninitialised account goes to complete-registration with both extra
                        // arguments null; an initialised one goes to the main page.
                        if (!AppBizUtils.isAccountInitialized(userInfo)) {
                            RouterUtils.startPageCompleteRegInfo(mActivity, null, null);
                        } else {
                            RouterUtils.startActivity(mActivity, RouterPathConstants.MainModule.MAIN_PAGE);
                        }
                        mListener.onSuccess();
                    }

                    @Override
                    public void onLoginFailed(String msg) {
                        fallback(msg);
                    }
                }).oneLogin(mActivity, result.optString("token"), result.optString("operator"), result.optString("authcode"));
            }
        });
    }

    /**
     * Shared by both failure paths, so the auth page is closed before onError whether the token
     * request or the login failed.
     */
    private void fallback(String msg) {
        OneLoginHelper.with().dismissAuthActivity();
        mListener.onError(msg);
    }
}
