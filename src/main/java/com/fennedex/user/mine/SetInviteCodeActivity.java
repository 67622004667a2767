/*
 * Registered under a router path so it can be opened by that path; onCreate only sets its layout,
 * with no code entry handling or server calls.
 */
package com.fennedex.user.mine;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.base.activity.BaseActivity;
import com.fennedex.user.R;

/**
 * 填写邀请码: the page's title only.
 */
@Route(path = RouterPathConstants.USER_PAGE_SETTINGS_INVITE_CODE)
public class SetInviteCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_invite_code);
    }
}
