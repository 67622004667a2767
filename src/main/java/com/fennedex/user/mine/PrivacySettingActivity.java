/*
 * Registered under a router path so it can be opened by that path; onCreate only sets the privacy
 * settings layout, with no data loading or listeners.
 */
package com.fennedex.user.mine;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.base.activity.BaseActivity;
import com.fennedex.user.R;

/**
 * 隐私设置: the page's title only.
 */
@Route(path = RouterPathConstants.USER_PAGE_PRIVACY_SETTING)
public class PrivacySettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_privacy_settings);
    }
}
