/*
 * Runs each login flow through UserCenterService and sends every successful result into one shared
 * second stage. The public methods (WeChat authorization, one-tap login, mobile login,
 * registration) each turn their server call into a UserAccount. loadUserInfoAndLogin then rejects
 * accounts lacking accid or accid token, stores the account in AppKit's account provider, and
 * either opens the cancellation-revoke page or fetches the user profile. The profile fetch reports
 * through the single LoginCallBack given at construction and clears the stored account again on
 * failure. A loading dialog is shown in most onStart handlers and dismissed before the next stage
 * or on error.
 */
package com.fennedex.android.login.api.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.thirdparty.umeng.WxHelper;
import com.fennedex.android.common.thirdparty.yidun.RiskProtect;
import com.fennedex.android.common.utils.DateUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.login.api.bean.WxUserInfo;
import com.fennedex.android.login.api.enums.ELoginMethod;
import com.fennedex.android.login.api.listener.LoginCallBack;
import com.fennedex.base.bean.UserInfo;
import com.zhouyou.http.exception.ApiException;

import java.util.Date;

/**
 * <pre>
 * 登录
 * </pre>
 */
public class LoginService {

    private static final String TAG = "LoginService";
    /**
     * Receives every reported outcome: onLoginFailed for server errors, missing accid data or a
     * failed profile fetch, and onLoginSuccess only after the profile fetch completes.
     */
    private final LoginCallBack mLoginCallback;

    /**
     * The callback is held for the object's lifetime and shared by every flow started on this
     * instance.
     */
    public LoginService(LoginCallBack callBack) {
        mLoginCallback = callBack;
    }

    /**
     * 微信登录
     */
    public void wechatLogin(Activity activity) {
        // This is a two-step flow: WxHelper authorization yields openId, access token, nickname
        // and avatar, and only onComplete continues to the server login. Error and cancel just
        // show a toast and never reach mLoginCallback.
        WxHelper.authorize(activity, new WxHelper.WxAuthCallBack() {
            @Override
            public void onStart() {
                AppUtils.showLoadingDialog(activity, "微信授权中");
            }

            @Override
            public void onComplete(WxHelper.WxAuthInfo authInfo) {
                AppUtils.dismissLoadingDialog();
                // The dialog is dismissed first because wxLogin opens its own loading dialog in
                // its onStart.
                wxLogin(activity, authInfo);
            }

            @Override
            public void onError(String message) {
                AppUtils.dismissLoadingDialog();
                AppUtils.showToast(activity, "微信授权失败");
            }

            @Override
            public void onCancel() {
                AppUtils.dismissLoadingDialog();
                AppUtils.showToast(activity, "微信授权取消");
            }
        });
    }

    private void wxLogin(Context context, WxHelper.WxAuthInfo wxAuthInfo) {
        AppClient.getService(UserCenterService.class)
                .wxLogin(wxAuthInfo.getOpenId(), wxAuthInfo.getAccessToken())
                .observeOnMain(true)
                .execute(new ApiCallBack<UserAccount>() {
                    @Override
                    public void onStart() {
                        AppUtils.showLoadingDialog(context, "正在登录，请稍后");
                    }

                    @Override
                    public void onSuccess(UserAccount account, int code) {
                        AppUtils.dismissLoadingDialog();
                        // Nickname and avatar come from the WeChat auth result, not the server
                        // account, and are carried through to onLoginSuccess.
                        WxUserInfo wxUserInfo = WxUserInfo.builder()
                                .nick(wxAuthInfo.getNickname())
                                .avatar(wxAuthInfo.getAvatar())
                                .build();
                        loadUserInfoAndLogin(context, ELoginMethod.WECHAT_LOGIN, account, wxUserInfo);
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        mLoginCallback.onLoginFailed(e.getMessage());
                    }

                    @Override
                    protected void onCompleted(UserAccount account) {

                    }
                });
    }

    /**
     * 一键登录
     */
    public void oneLogin(Context context, String token, String operator, String code) {
        // Sends the one-tap token, operator and code as given. No WxUserInfo exists for this path,
        // so onLoginSuccess later receives null for it.
        AppClient.getService(UserCenterService.class)
                .oneLogin(token, operator, code)
                .observeOnMain(true)
                .execute(new ApiCallBack<UserAccount>() {
                    @Override
                    public void onSuccess(UserAccount account, int code) {
                        AppUtils.dismissLoadingDialog();
                        loadUserInfoAndLogin(context, ELoginMethod.ONE_LOGIN, account, null);
                    }

                    @Override
                    public void onStart() {
                        AppUtils.showLoadingDialog(context, "正在登录，请稍后");
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        mLoginCallback.onLoginFailed(e.getMessage());
                    }

                    @Override
                    protected void onCompleted(UserAccount account) {
                    }
                });
    }

    /**
     * 手机号登录注册
     */
    public void mobileLoginRegister(Context context, String mobile, String verifyCode) {
        // A single call that logs in or creates the account by verification code; success is
        // recorded as MOBILE_LOGIN, the same as the password login.
        AppClient.getService(UserCenterService.class)
                .mobileLoginRegister(mobile, verifyCode)
                .observeOnMain(true)
                .execute(new ApiCallBack<UserAccount>() {
                    @Override
                    protected void onSuccess(UserAccount account, int code) {
                        AppUtils.dismissLoadingDialog();
                        loadUserInfoAndLogin(context, ELoginMethod.MOBILE_LOGIN, account, null);
                    }

                    @Override
                    public void onStart() {
                        AppUtils.showLoadingDialog(context, "正在登录，请稍后");
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        mLoginCallback.onLoginFailed(e.getMessage());
                    }

                    @Override
                    protected void onCompleted(UserAccount account) {
                    }
                });
    }

    /**
     * 手机号登录
     */
    public void mobileLogin(Context context, String mobile, String password, boolean pic) {
        // Password login; the pic flag is forwarded unchanged to mobileLogin.
        AppClient.getService(UserCenterService.class)
                .mobileLogin(mobile, password, pic)
                .observeOnMain(true)
                .execute(new ApiCallBack<UserAccount>() {
                    @Override
                    public void onSuccess(UserAccount account, int code) {
                        AppUtils.dismissLoadingDialog();
                        loadUserInfoAndLogin(context, ELoginMethod.MOBILE_LOGIN, account, null);
                    }

                    @Override
                    public void onStart() {
                        AppUtils.showLoadingDialog(context, "正在登录，请稍后");
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        mLoginCallback.onLoginFailed(e.getMessage());
                    }

                    @Override
                    protected void onCompleted(UserAccount account) {
                    }
                });
    }

    /**
     * 手机号注册
     */
    public void mobileRegister(Context context, String mobile, String password, String verifyCode) {
        // Registration also reports MOBILE_LOGIN, so parseProtectType gives it the same risk type
        // as a mobile login.
        AppClient.getService(UserCenterService.class)
                .mobileRegister(mobile, password, verifyCode)
                .observeOnMain(true)
                .execute(new ApiCallBack<UserAccount>() {
                    @Override
                    public void onSuccess(UserAccount account, int code) {
                        AppUtils.dismissLoadingDialog();
                        loadUserInfoAndLogin(context, ELoginMethod.MOBILE_LOGIN, account, null);
                    }

                    @Override
                    public void onStart() {
                        // onStart here shows a toast rather than a loading dialog; the dismiss
                        // calls in onSuccess and onError still run either way.
                        AppUtils.showToast(context, "正在账户创建，请稍后");
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        mLoginCallback.onLoginFailed(e.getMessage());
                    }

                    @Override
                    protected void onCompleted(UserAccount account) {
                    }
                });
    }

    /**
     * Common second stage for every login method. A null accid or accid token fails at once
     * without caching anything. Otherwise the account is cached first, so it is already stored
     * when either the revoke page or the profile fetch runs.
     */
    private void loadUserInfoAndLogin(Context context, ELoginMethod loginMethod, UserAccount account, WxUserInfo wxUserInfo) {
        if (account.getAccid() == null || account.getAccidToken() == null) {
            Log.e(TAG, "im accid or token is empty!");
            mLoginCallback.onLoginFailed("登录失败，请重试！");
            return;
        }
        // 缓存登录结果
        AppKit.getUserAccountProvider().setAccount(account);

        // 申请注销后登录的，直接显示撤销界面
        if (!StringUtils.isNullOrEmpty(account.getCancelDurationEndTime())) {
            // This path returns without calling mLoginCallback, so the caller gets neither success
            // nor failure, and the cached account stays set.
            showCancelRevokePage(context, account.getCancelDurationEndTime());
            return;
        }

        // wxUserInfo is non-null only on the WeChat path and is passed through untouched.
        refreshUserInfo(context, loginMethod, wxUserInfo);
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo(Context context, ELoginMethod loginMethod, WxUserInfo wxUserInfo) {
        // Success is handled in onCompleted, not in the empty onSuccess, so the dialog dismissal,
        // risk collection and onLoginSuccess all run there with whatever userInfo onCompleted
        // receives.
        AppKit.getUserInfoProvider().fetchUserInfo(new ApiCallBack<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo userInfo, int code) {

            }

            @Override
            protected void onCompleted(UserInfo userInfo) {
                AppUtils.dismissLoadingDialog();
                // 执行登录成功的风控采集
                RiskProtect.ERiskProtectType protectType = parseProtectType(loginMethod);
                // Risk collection starts before the callback and is keyed by login method; for
                // example, ONE_LOGIN maps to ERiskProtectType.ONE_LOGIN.
                RiskProtect.protectInBackground(protectType);
                mLoginCallback.onLoginSuccess(userInfo, wxUserInfo);
            }

            @Override
            public void onStart() {
                AppUtils.showLoadingDialog(context, "用户加载中，请稍后...");
            }

            @Override
            public void onError(ApiException e) {
                AppUtils.dismissLoadingDialog();
                // Clearing the cached account undoes the setAccount in loadUserInfoAndLogin, so a
                // failed profile load leaves no account stored.
                AppKit.getUserAccountProvider().setAccount(null);
                mLoginCallback.onLoginFailed("用户信息加载失败，请重试");
            }
        });
    }

    /**
     * Maps each login method to its risk type; any method not listed in the switch keeps UNKNOWN.
     */
    private RiskProtect.ERiskProtectType parseProtectType(ELoginMethod method) {
        RiskProtect.ERiskProtectType protectType = RiskProtect.ERiskProtectType.UNKNOWN;
        switch (method) {
            case WECHAT_LOGIN:
                protectType = RiskProtect.ERiskProtectType.WX_LOGIN;
                break;
            case ONE_LOGIN:
                protectType = RiskProtect.ERiskProtectType.ONE_LOGIN;
                break;
            case MOBILE_LOGIN:
                protectType = RiskProtect.ERiskProtectType.MOBILE_LOGIN;
                break;
        }
        return protectType;
    }

    private void showCancelRevokePage(Context context, String endTime) {
        // The end-time string is converted by DateUtils.dateToStamp and compared with
        // Date.getTime(). If the end stamp is 5000 ahead of now, the page gets 5000. If it has
        // already passed, say 3000 behind, the difference of -3000 is raised to 0.
        long endStamp = DateUtils.dateToStamp(endTime);
        long currentStamp = new Date().getTime();
        // 剩余的注销时长，已过期时取0
        RouterUtils.startPageCancelProgress(context, Math.max(0, endStamp - currentStamp));
    }
}
