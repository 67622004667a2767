/*
 * Entry page for one-tap login: it hides the system bars, ignores back presses, and either hands
 * off to the mobile-number login page or runs LoginUIManager's login. When OneLoginHelper reports
 * that initialization failed, it routes to mobile login and finishes at once. Otherwise it posts a
 * runnable 10 ms later that builds LoginUIManager and calls login. That flow finishes the page on
 * success and falls back to mobile login on error. The runnable field doubles as the schedule-once
 * guard, and onDestroy clears pending posts.
 */
package com.fennedex.android.login.xinyu.activity;

import android.os.Bundle;
import android.os.Handler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.geetest.onelogin.OneLoginHelper;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.login.xinyu.R;
import com.fennedex.android.login.xinyu.databinding.LoginEntranceBinding;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;

/**
 * 一键登录入口页
 */
@Route(path = RouterPathConstants.LOGIN_PAGE_ENTRY)
public class LoginEntranceActivity extends MvvmBaseActivity<LoginEntranceBinding, IMvvmBaseViewModel> {

    /**
     * Created along with the activity on the main thread, so the posted login runs on that thread.
     */
    private final Handler mHandler = new Handler();

    private Runnable runnable;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_entrance;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // No view model; this page loads no data of its own.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onBackPressed() {
    }

    private void init() {
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        initOneLogin();
    }

    private void initOneLogin() {
        // The login is scheduled once per page; the resume right after onCreate and later ones
        // leave it be.
        if (runnable != null) {
            return;
        }
        if (!OneLoginHelper.with().isInitSuccess()) {
            // 一键登录未初始化成功，直接跳转手机号登录页面
            RouterUtils.startPageLoginMobile(this.activity, true);
            finish();
            return;
        }
        // The runnable is assigned before it is posted, so a resume that arrives before it runs
        // still sees it as non-null and returns.
        runnable = () -> new LoginUIManager(this.activity, new LoginUIManager.OnFallbackListener() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                // 一键登录过程中出现错误，降级进入手机号登录页面
                RouterUtils.startPageLoginMobile(activity, true);
                finish();
            }
        }).login();
        // Posting defers the login until the current create or resume pass has returned.
        mHandler.postDelayed(runnable, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the login if it is still pending, so LoginUIManager is never started after the
        // page is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (runnable != null) mHandler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume re-runs init, including the one right after onCreate; the login is
        // scheduled only the first time.
        init();
    }

}
