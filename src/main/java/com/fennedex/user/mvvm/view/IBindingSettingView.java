/*
 * Callbacks BindingSettingViewModel drives: account settings arrive only when not null, and the
 * bind callback follows a server bind that worked.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.setting.AccountSettingsBean;
import com.fennedex.base.activity.IBaseView;

public interface IBindingSettingView extends IBaseView {

    void onLoadAccountSettings(AccountSettingsBean data);

    /** code: the WeChat openId now bound; nickName: its WeChat nickname. */
    void onWxBindSuccess(String code, String nickName);
}
