/*
 * Entry screen that decides where a launch goes. onCreate drops a duplicate launcher start, hides
 * the system bars, then runs three steps in order: module setup if the agreement was accepted
 * earlier, turning notification extras into a sticky PushNotificationClickEvent, and routing.
 * Routing shows the agreement dialog first when it is still unaccepted. Otherwise it sends the
 * user to the teenager page, the main index or the login entry, and most outcomes finish this
 * activity. The agreement flag read through AppBizUtils is the state that initialize, startToMain
 * and showActivity all share.
 */
package com.fennedex.android.login.xinyu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.config.ModuleLifecycleConfig;
import com.fennedex.android.common.event.im.PushNotificationClickEvent;
import com.fennedex.android.common.install.Installation;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.TeenagerUtils;
import com.fennedex.android.common.views.AgreementDialog;
import com.fennedex.android.login.xinyu.R;
import com.fennedex.base.activity.BaseActivity;
import com.fennedex.base.app.AppStatusManager;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.bean.UserInfo;
import com.zhouyou.http.exception.ApiException;

@Route(path = RouterPathConstants.LOGIN_SPLASH_PAGE)
public class LoginSplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set when the base class's
        // onCreate runs.
        needCheckAppStatus = false;
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        setContentView(R.layout.login_activity_splash);
        Intent intent = getIntent();
        // A launcher start while this activity is not the task root means the app's task already
        // exists, so finishing here returns the user to it instead of running the splash flow
        // again.
        if (!isTaskRoot() && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            String action = intent.getAction();
            if (action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        Installation.install();
        initialize();
        // Runs before startToMain so the sticky event is already posted when later screens start
        // and subscribe.
        parseIntent();
        startToMain();
    }

    /**
     * Message extras take precedence, and post extras are read only when either sessionId or
     * sessionType is missing.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // 解析消息id
                if (intent.hasExtra("sessionId") && intent.hasExtra("sessionType")) {
                    String sessionId = intent.getStringExtra("sessionId");
                    String sessionType = intent.getStringExtra("sessionType");
                    // The message event is posted even when sessionId itself is empty; only
                    // sessionType is checked.
                    if (TextUtils.isEmpty(sessionType)) {
                        // 空的sessionType按0处理
                        new PushNotificationClickEvent(0, sessionId, null, null).postSticky();
                    } else {
                        // A sessionType of "3" posts type 3; a non-numeric value makes
                        // Integer.parseInt throw inside onCreate.
                        new PushNotificationClickEvent(Integer.parseInt(sessionType), sessionId, null, null).postSticky();
                    }
                } else if (intent.hasExtra("postId") && intent.hasExtra("postReqId")) {
                    // 解析广播id
                    String postId = intent.getStringExtra("postId");
                    String postReqId = intent.getStringExtra("postReqId");
                    // The post event is posted only when both ids are non-empty, and it uses type
                    // -1.
                    if (!TextUtils.isEmpty(postId) && !TextUtils.isEmpty(postReqId)) {
                        new PushNotificationClickEvent(-1, null, postId, postReqId).postSticky();
                    }
                }
            }
        }
    }

    /**
     * 根据协议弹窗开关打开所有模块调用初始化
     */
    private void initialize() {
        // Module init runs here if the agreement was accepted on an earlier launch, else once the
        // dialog's agree button accepts it.
        if (AppBizUtils.isAppAgreementTipsAgreed()) {
            // Receives the application instance rather than this activity, so module setup is not
            // bound to the splash's lifetime.
            ModuleLifecycleConfig.getInstance().initModuleAhead(BaseApplication.getInstance());
        }
    }

    /**
     * 跳转到首页
     */
    private void startToMain() {
        // On a first launch the dialog's callback, not this method, performs module setup and
        // navigation.
        if (!AppBizUtils.isAppAgreementTipsAgreed()) {
            new AgreementDialog(LoginSplashActivity.this)
                    .setTitle(getString(R.string.appcfg_main_agreement_welcome_title))
                    .setAgreeButtonText(getString(R.string.login_xinyu_agreement_welcome_agree_btn))
                    .setDisagreeButtonText(getString(R.string.login_xinyu_agreement_welcome_disagree_btn))
                    .setClickCallBack(new AgreementDialog.ClickCallBack() {
                        @Override
                        public void onClick(View view, boolean isAgree) {
                            if (isAgree) {
                                // Saved before initialize() because initialize re-reads this flag
                                // and would otherwise skip module setup.
                                AppBizUtils.setAppAgreementTipsAgreed(true);
                                initialize();
                                showActivity(LoginSplashActivity.this);
                            } else {
                                // Declining closes the splash with no navigation at all.
                                finish();
                            }
                        }
                    })
                    .show();
        } else {
            showActivity(LoginSplashActivity.this);
        }
    }

    /**
     * 跳转对应的页面
     *
     * @param context 上下文
     */
    private void showActivity(final Context context) {
        // 优先判断是否是青少年模式
        if (TeenagerUtils.isTeenagerModel()) {
            // Checked before login state, so teenager mode wins even for a logged-in user; this
            // branch returns without calling finish().
            ARouter.getInstance().build(RouterPathConstants.USER_PAGE_TEENAGER)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(context);
            return;
        }
        // 已同意协议并且已登录时，根据账号是否已初始化决定进入首页还是登录页
        if (AppBizUtils.isAppAgreementTipsAgreed() && AppKit.isLogin()) {
            // The stored flag allows a direct jump; when it is not set, fresh user info decides
            // instead of the cached state.
            if (AppBizUtils.isAccountInitialized()) {
                RouterUtils.startPageMainIndex(context);
                overridePendingTransition(0, 0);
                finish();
            } else {
                // The splash stays on screen until this request answers, because each callback
                // path ends in finish().
                AppKit.getUserInfoProvider().fetchUserInfo(new ApiCallBack<UserInfo>() {
                    @Override
                    protected void onCompleted(UserInfo bean) {

                    }

                    @Override
                    public void onSuccess(UserInfo userInfo, int code) {
                        if (AppBizUtils.isAccountInitialized(userInfo)) {
                            RouterUtils.startPageMainIndex(context);
                        } else {
                            RouterUtils.startPageLoginEntry(context);
                        }
                        // Both outcomes of a successful fetch switch screens without animation.
                        overridePendingTransition(0, 0);
                        finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Any failed fetch falls back to the login entry with a fade, as for a
                        // logged-out user.
                        RouterUtils.startPageLoginEntry(context);
                        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
                        finish();
                    }
                });
            }
        } else {
            // 未同意协议或未登录
            RouterUtils.startPageLoginEntry(context);
            overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
            finish();
        }
    }
}
