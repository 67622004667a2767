package com.fennedex.android.main;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennedex.android.R;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.moments.fragment.MomentsTabFragment;
import com.fennedex.base.activity.BaseActivity;
import com.fennedex.im.chat.ui.fragment.RecentMessageFragment;

/**
 * The main page: its title and a container that the tabs' fragments fill.
 */
@Route(path = RouterPathConstants.MainModule.MAIN_PAGE)
public class MainIndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_index);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_messages, new RecentMessageFragment())
                    .add(R.id.main_moments, new MomentsTabFragment()).commit();
        }
    }
}
