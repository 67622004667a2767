/*
 * Sends account-settings and WeChat-bind requests and reports their results to the attached page
 * view. getAccountSettings stands alone; wxAuthAndBind first runs WeChat authorisation, whose
 * onStart opens a loading dialog, and on completion bindWx sends the openId and access token to
 * the server. Every exit of that flow (server success, server error, authorisation error or
 * cancel) closes the dialog, directly or through fail. Each callback checks getPageView() for null
 * first, so a result that arrives with no view attached is dropped.
 */
package com.fennedex.user.mvvm.viewmodel;

import android.app.Activity;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.setting.AccountSettingsBean;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.thirdparty.umeng.WxHelper;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IBindingSettingView;
import com.zhouyou.http.exception.ApiException;

/**
 * Account and security: loads the account's settings and binds a WeChat account to it.
 */
public class BindingSettingViewModel extends MvmBaseViewModel<IBindingSettingView, SuperBaseModel> {

    /**
     * Results are delivered on the main thread; a null body is ignored, and an error only shows
     * its message as a toast, since no loading dialog was opened.
     */
    public void getAccountSettings() {
        AppClient.getService(UserService.class)
                .getAccountSettings()
                .observeOnMain(true)
                .execute(new ApiCallBack<AccountSettingsBean>() {
                    @Override
                    protected void onSuccess(AccountSettingsBean data, int code) {
                        if (data != null && getPageView() != null) {
                            getPageView().onLoadAccountSettings(data);
                        }
                    }

                    // Nothing remains to do once the request ends, so this hook is empty.
                    @Override
                    protected void onCompleted(AccountSettingsBean data) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().showToast(e.getMessage());
                        }
                    }
                });
    }

    /** Asks WeChat for the user's authorisation, then binds that WeChat account on the server. */
    public void wxAuthAndBind(Activity activity) {
        WxHelper.authorize(activity, new WxHelper.WxAuthCallBack() {
            @Override
            public void onStart() {
                if (getPageView() != null) {
                    // Stays open across both the authorisation and the server call; it is closed
                    // by bindWx's success path or by fail.
                    getPageView().showLoadingDialog("微信授权中");
                }
            }

            @Override
            public void onComplete(WxHelper.WxAuthInfo authInfo) {
                // The dialog is deliberately left open here, since the server request is still to
                // come.
                bindWx(authInfo);
            }

            @Override
            public void onError(String message) {
                // The message WeChat passes in is not used; a fixed text is shown instead.
                fail("微信授权失败");
            }

            @Override
            public void onCancel() {
                fail("微信授权取消");
            }
        });
    }

    /**
     * The openId and nickname handed to the view on success come from the same authInfo, not from
     * the server's response, which is ignored.
     */
    private void bindWx(WxHelper.WxAuthInfo authInfo) {
        AppClient.getService(UserCenterService.class)
                .wxBind(authInfo.getOpenId(), authInfo.getAccessToken())
                .observeOnMain(true)
                .execute(new ApiCallBack<Object>() {
                    @Override
                    protected void onSuccess(Object data, int code) {
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            getPageView().onWxBindSuccess(authInfo.getOpenId(), authInfo.getNickname());
                        }
                    }

                    @Override
                    protected void onCompleted(Object data) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Server errors reuse fail, so the dialog closes and the server's message
                        // is shown as a toast.
                        fail(e.getMessage());
                    }
                });
    }

    /**
     * Shared exit for every failed path of the bind flow: closes the loading dialog and toasts
     * message, and does nothing when no view is attached.
     */
    private void fail(String message) {
        if (getPageView() != null) {
            getPageView().dismissLoadingDialog();
            getPageView().showToast(message);
        }
    }

    /**
     * No model is built; requests go straight through AppClient services.
     */
    @Override
    protected void initModel() {
    }
}
