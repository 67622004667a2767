/*
 * Registered under a router path so it can be opened by that path; onCreate only sets the charge
 * settings layout, with no data loading or listeners.
 */
package com.fennedex.user.mine;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.base.activity.BaseActivity;
import com.fennedex.user.R;

/**
 * 收费设置: the page's title only.
 */
@Route(path = RouterPathConstants.USER_CHARGE_SETTINGS)
public class ChargeSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_charge_settings);
    }
}
