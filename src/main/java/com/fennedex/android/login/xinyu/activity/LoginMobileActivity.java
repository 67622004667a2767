/*
 * Runs a phone-number and SMS-code login screen that also offers WeChat login. onCreate calls
 * init, which injects the routed isEntry flag, reads the configured lengths and the last cached
 * mobile, sets up the views, then wires the listeners. Text watchers enable the send-code and
 * login buttons and submit on their own once both fields reach their configured lengths. Each
 * login path checks the agreement checkbox first and goes through showAgreementAndLogin when it is
 * unchecked. Logins go to a LoginService created on first use. Its callback caches the mobile and
 * routes onward, while isCountDown and mSeconds carry the send-code countdown across the listeners
 * and onResume.
 */
package com.fennedex.android.login.xinyu.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.config.ModuleLifecycleConfig;
import com.fennedex.android.common.enums.EH5Page;
import com.fennedex.android.common.text.style.ClickableSpanBuilder;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.ui.widget.LimitRetryTextView;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.AgreementDialog;
import com.fennedex.android.login.api.bean.WxUserInfo;
import com.fennedex.android.login.api.enums.ELoginMethod;
import com.fennedex.android.login.api.listener.EmptyLoginCallBack;
import com.fennedex.android.login.api.service.LoginService;
import com.fennedex.android.login.xinyu.R;
import com.fennedex.android.login.xinyu.databinding.LoginMobileBinding;
import com.fennedex.android.login.xinyu.utils.KeyboardHelper;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>  登录页面 </p>
 */
@Route(path = RouterPathConstants.LOGIN_PAGE_MOBILE)
public class LoginMobileActivity extends MvvmBaseActivity<LoginMobileBinding, IMvvmBaseViewModel> {
    /**
     * Both come from integer resources in initParameters. Every "complete" check compares the text
     * length for equality with these, so a field counts as full only at exactly this length.
     */
    private int mMobileLength, mMobileCodeLength;
    /**
     * Holds the last cached mobile at start, used to prefill the field. mobileLogin replaces it
     * with the trimmed text it sends, and the success callback writes that value back to device
     * storage.
     */
    private String mMobile;
    /**
     * Built by initLoginService the first time either login path runs, then reused for later
     * attempts.
     */
    private LoginService mLoginService;

    // 控制倒计时存在的
    private boolean isCountDown = false;
    /**
     * Seconds left, as last reported by onProgress. updateSendCodeView shows it in the label and
     * onResume restarts the countdown from it.
     */
    private long mSeconds;
    /**
     * Filled by ARouter.inject in init. When true it hides the back button, shows the agreement
     * and third-party rows, and makes showAgreementAndLogin ask through a dialog.
     */
    @Autowired
    public boolean isEntry = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Injection has to come before initView and the listeners, because they read isEntry.
        ARouter.getInstance().inject(this);
        initParameters();
        // 初始化页面
        initView();
        // 初始化控件监听
        initListeners();
    }

    /**
     * 初始化参数
     */
    private void initParameters() {
        mMobileLength = getResources().getInteger(R.integer.appcfg_mobile_length);
        mMobileCodeLength = getResources().getInteger(R.integer.appcfg_mobile_code_length);
        // Null or empty when nothing has been cached yet; initView tests it with
        // TextUtils.isEmpty.
        mMobile = StorageUtils.deviceMMKV().getObject(CacheConstants.MMKVDevice.LOGIN_MOBILE, String.class);
    }

    private void initLoginService() {
        // The null guard makes repeated calls do nothing, so a single callback instance serves
        // every login.
        if (mLoginService == null) {
            mLoginService = new LoginService(new EmptyLoginCallBack() {

                @Override
                public void onLoginSuccess(UserInfo userInfo, WxUserInfo thirdSubUserInfo) {
                    //缓存登录信息
                    StorageUtils.deviceMMKV().putObject(CacheConstants.MMKVDevice.LOGIN_MOBILE, mMobile);
                    // An account that is not yet initialized goes to the registration-completion
                    // page. It gets the third-party avatar and nick when thirdSubUserInfo is
                    // present, and nulls for a plain mobile login.
                    if (!AppBizUtils.isAccountInitialized(userInfo)) {
                        RouterUtils.startPageCompleteRegInfo(activity, thirdSubUserInfo == null ? null : thirdSubUserInfo.getAvatar(), thirdSubUserInfo != null ? thirdSubUserInfo.getNick() : null);
                    } else {
                        RouterUtils.startActivity(activity, RouterPathConstants.MainModule.MAIN_PAGE);
                    }
                }

                @Override
                public void onLoginFailed(String msg) {
                    // The message is shown centred and the fields are left as they are, so the
                    // user can try again straight away.
                    showToast(msg, MToastConfig.MToastGravity.CENTRE);
                }
            });
        }
    }

    /**
     * 初始化页面
     */
    private void initView() {
        AppUtils.statusInScreen(activity);
        setStatusBarHeight();
        // In entry mode there is no back button, while the agreement and third-party rows below
        // become visible.
        viewDataBinding.lytContainer.imageBack.setVisibility(isEntry ? View.GONE : View.VISIBLE);
        viewDataBinding.lytContainer.clContainer.setVisibility(View.VISIBLE);
        ImageLoaderKit.loadGif(viewDataBinding.lytContainer.ivBg, R.drawable.appcfg_login_entrance_bg);
        viewDataBinding.lytContainer.rlAgreement.setVisibility(isEntry ? View.VISIBLE : View.INVISIBLE);
        viewDataBinding.lytContainer.rlThirdLogin.setVisibility(isEntry ? View.VISIBLE : View.INVISIBLE);
        // initListeners runs after initView, so the setText below fires no TextWatcher and cannot
        // start a login. This is why updateSendCodeView is called explicitly. With a cached
        // number, focus and the number keypad go to the code field; otherwise the mobile field
        // gets the phone keypad while it is incomplete.
        if (!TextUtils.isEmpty(mMobile)) {
            // 设置手机号码
            viewDataBinding.lytContainer.editMobile.setText(mMobile);
            // 默认键盘弹出
            KeyboardHelper.showKeyboard(viewDataBinding.lytContainer.editCode, 200, InputType.TYPE_CLASS_NUMBER);
            // isCountDown is still false at creation, so this enables the send-code button.
            updateSendCodeView(!isCountDown);
        } else if (TextUtils.isEmpty(viewDataBinding.lytContainer.editMobile.getText()) || viewDataBinding.lytContainer.editMobile.getText().length() != mMobileLength) {
            // 默认键盘弹出
            KeyboardHelper.showKeyboard(viewDataBinding.lytContainer.editMobile, 200, InputType.TYPE_CLASS_PHONE);
            updateSendCodeView(false);
        } else if (TextUtils.isEmpty(viewDataBinding.lytContainer.editCode.getText()) || viewDataBinding.lytContainer.editCode.getText().length() == mMobileCodeLength) {
            // 默认键盘弹出
            KeyboardHelper.showKeyboard(viewDataBinding.lytContainer.editCode, 200, InputType.TYPE_CLASS_NUMBER);
            updateSendCodeView(false);
        }
        // Turns the two link words in the agreement text into clickable links to the user and
        // privacy H5 pages.
        new ClickableSpanBuilder(viewDataBinding.lytContainer.tvAgreement)
                .add(R.string.common_agreement_user_link_word, EH5Page.USER_AGREEMENT)
                .add(R.string.common_agreement_privacy_link_word, EH5Page.PRIVACY_AGREEMENT)
                .build();
        // The login button starts disabled. Only the watchers, the checkbox listener and the
        // agreement dialog enable it.
        updateBtnView(false);
    }

    /**
     * 设置状态栏的高度
     *
     */
    private void setStatusBarHeight() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewDataBinding.lytContainer.imageBack.getLayoutParams();
        int statusBarHeight = AppUtils.getStatusBarHeight(activity);
        // When the reported status bar height is 0, the margin falls back to 20. topMargin is in
        // pixels.
        lp.topMargin = statusBarHeight == 0 ? 20 : statusBarHeight;
        viewDataBinding.lytContainer.imageBack.setLayoutParams(lp);
    }

    /**
     * Rebuilt on every layout pass. The agreement row is included only in entry mode, the only
     * mode where it is visible.
     */
    private List<View> getMovableViews() {
        List<View> views = new ArrayList<>();
        if (isEntry) {
            views.add(viewDataBinding.lytContainer.rlAgreement);
        }
        views.add(viewDataBinding.lytContainer.tvLoginBtn);
        views.add(viewDataBinding.lytContainer.llCodeContainer);
        views.add(viewDataBinding.lytContainer.editMobile);
        views.add(viewDataBinding.lytContainer.tvSloganContent);
        views.add(viewDataBinding.lytContainer.tvSloganTitle);
        views.add(viewDataBinding.lytContainer.ivBg);
        return views;
    }

    /**
     * 监听按钮,初始化
     */
    private void initListeners() {

        viewDataBinding.lytContainer.imageBack.setOnClickListener(v -> finish());
        //监听键盘的高度
        viewDataBinding.lytContainer.clContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            viewDataBinding.lytContainer.clContainer.getWindowVisibleDisplayFrame(rect);
            int screenHeight = viewDataBinding.lytContainer.clContainer.getRootView().getHeight();
            int keyboardHeight = screenHeight - rect.bottom;
            List<View> movableViews = getMovableViews();
            if (keyboardHeight > screenHeight * 0.15) {  // 键盘弹起
                for (View v : movableViews) {
                    // The views move up by half the keyboard height, not all of it.
                    v.animate().translationY(-keyboardHeight / 2f).setDuration(200).start();
                }
            } else {  // 键盘隐藏
                for (View v : movableViews) {
                    v.animate().translationY(0f).setDuration(200).start();
                }
            }
        });

        viewDataBinding.lytContainer.editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires only when the length is exactly mMobileLength. It enables send-code
                // unless a countdown is running and moves the number keypad to the code field. If
                // the code is already complete, the login button is enabled and login starts at
                // once, through the agreement gate when the box is unchecked.
                if (s.length() == mMobileLength) {
                    updateSendCodeView(!isCountDown);
                    // 默认键盘弹出
                    KeyboardHelper.showKeyboard(viewDataBinding.lytContainer.editCode, 200, InputType.TYPE_CLASS_NUMBER);
                    if (!TextUtils.isEmpty(viewDataBinding.lytContainer.editCode.getText()) && viewDataBinding.lytContainer.editCode.getText().length() == mMobileCodeLength) {
                        updateBtnView(true);
                        if (!viewDataBinding.lytContainer.ckbAgree.isChecked()) {
                            showAgreementAndLogin(ELoginMethod.MOBILE_LOGIN);
                        } else {
                            mobileLogin();
                        }
                    } else {
                        viewDataBinding.lytContainer.editCode.requestFocus();
                    }
                } else {
                    // Any other length, shorter or longer, disables both send-code and login.
                    updateSendCodeView(false);
                    updateBtnView(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        viewDataBinding.lytContainer.editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The zero guard matters: with mMobileCodeLength 0, clearing the code would give
                // length 0 == 0 and start a login. A complete code with an incomplete mobile still
                // keeps the login button off.
                if (mMobileCodeLength == 0 || s.length() != mMobileCodeLength ||
                        TextUtils.isEmpty(viewDataBinding.lytContainer.editMobile.getText()) || viewDataBinding.lytContainer.editMobile.getText().length() != mMobileLength) {
                    updateBtnView(false);
                } else {
                    updateBtnView(true);
                    // The keyboard is hidden before logging in, so the layout listener slides the
                    // moved views back to 0.
                    KeyboardHelper.hideKeyboard(viewDataBinding.lytContainer.editCode);
                    if (!viewDataBinding.lytContainer.ckbAgree.isChecked()) {
                        showAgreementAndLogin(ELoginMethod.MOBILE_LOGIN);
                    } else {
                        mobileLogin();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //倒计时
        viewDataBinding.lytContainer.tvSendCode.setCallBack(new LimitRetryTextView.CallBack() {
            @Override
            public void onStart(TextView tv, long seconds) {
                // The button is disabled before the request goes out, so repeated taps during the
                // send do nothing. A countdown restarted on resume sends no new code.
                updateSendCodeView(false);
                if (!isCountDown) {
                    sendCode();
                }
                // onStart calls onProgress at once, so the label and isCountDown are set on the
                // first tick and not only on the next one.
                onProgress(tv, seconds);
            }

            @Override
            public void onProgress(TextView tv, long seconds) {
                mSeconds = seconds;
                // The flag is raised here rather than in the click listener. It then stays true
                // from the first tick until onCompleted, which is what stops further clicks and
                // suppresses sendCode on resume.
                isCountDown = true;
                tv.setText(String.format("重新获取 (%s秒)", seconds));
            }

            @Override
            public void onCompleted(TextView tv) {
                isCountDown = false;
                // The label goes back to the plain prompt because isCountDown was cleared just
                // before this call.
                updateSendCodeView(true);
            }
        });

        // Clicks during a countdown are ignored. Otherwise a 60000 ms countdown starts, and the
        // request itself goes out from onStart.
        viewDataBinding.lytContainer.tvSendCode.setOnClickListener(view -> {
            if (!isCountDown) {
                // 设置限制时长
                viewDataBinding.lytContainer.tvSendCode.setMillisecond(60 * 1000);
                // 防抖动启动
                viewDataBinding.lytContainer.tvSendCode.tryStart();
                viewDataBinding.lytContainer.editCode.requestFocus();
            }
        });

        // 登录按钮
        viewDataBinding.lytContainer.tvLoginBtn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Login goes through the agreement gate when the box is unchecked, and straight to
        // mobileLogin, with its own validation, when it is checked.
        viewDataBinding.lytContainer.tvLoginBtn.setOnClickListener(new OnLimitClickHelper(v -> {
            if (!viewDataBinding.lytContainer.ckbAgree.isChecked()) {
                showAgreementAndLogin(ELoginMethod.MOBILE_LOGIN);
            } else {
                mobileLogin();
            }
        }));

        viewDataBinding.lytContainer.ivWechatLogin.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // Same gate as the login button, but for WeChat login; this path needs no field input.
        viewDataBinding.lytContainer.ivWechatLogin.setOnClickListener(new OnLimitClickHelper(v -> {
            if (!viewDataBinding.lytContainer.ckbAgree.isChecked()) {
                showAgreementAndLogin(ELoginMethod.WECHAT_LOGIN);
            } else {
                wxLogin();
            }
        }));

        viewDataBinding.lytContainer.ckbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the box changes the login button only while both fields are complete.
                // Unchecking then disables it and checking enables it; otherwise the button is
                // left as it was.
                if (!TextUtils.isEmpty(viewDataBinding.lytContainer.editMobile.getText()) && viewDataBinding.lytContainer.editMobile.getText().length() == mMobileLength && !TextUtils.isEmpty(viewDataBinding.lytContainer.editCode.getText()) && viewDataBinding.lytContainer.editCode.getText().length() == mMobileCodeLength) {
                    updateBtnView(isChecked);
                }
            }
        });
    }

    /**
     * The label depends on isCountDown, not on enable. Example: mSeconds 42 during a countdown
     * shows the retry text with 42. enable only sets the clickable state and the pink or gray
     * colour.
     */
    private void updateSendCodeView(boolean enable) {
        if (isCountDown) {
            viewDataBinding.lytContainer.tvSendCode.setText(String.format("重新获取 (%s秒)", mSeconds));
        } else {
            viewDataBinding.lytContainer.tvSendCode.setText("获取验证码");
        }
        viewDataBinding.lytContainer.tvSendCode.setEnabled(enable);
        viewDataBinding.lytContainer.tvSendCode.setTextColor(getColor(enable ? R.color.login_xinyu_color_pink : R.color.login_xinyu_color_gray));
    }

    private void updateBtnView(boolean enable) {
        // Selected and enabled are set together so the button's drawable state matches whether it
        // can be pressed.
        viewDataBinding.lytContainer.tvLoginBtn.setSelected(enable);
        viewDataBinding.lytContainer.tvLoginBtn.setEnabled(enable);
    }

    /**
     * 登录的业务
     */
    private void mobileLogin() {
        // Checks run in this order: mobile empty, mobile length, code empty, code length. The
        // first failure shows a toast, focuses the field and returns before any service is
        // created.
        if (TextUtils.isEmpty(viewDataBinding.lytContainer.editMobile.getText())) {
            showToast("请输入手机号码", MToastConfig.MToastGravity.CENTRE);
            viewDataBinding.lytContainer.editMobile.requestFocus();
            return;
        }
        if (viewDataBinding.lytContainer.editMobile.getText().length() != mMobileLength) {
            showToast("手机号码输入有误", MToastConfig.MToastGravity.CENTRE);
            viewDataBinding.lytContainer.editMobile.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(viewDataBinding.lytContainer.editCode.getText())) {
            showToast("请输入验证码", MToastConfig.MToastGravity.CENTRE);
            viewDataBinding.lytContainer.editCode.requestFocus();
            return;
        }
        if (viewDataBinding.lytContainer.editCode.getText().length() != mMobileCodeLength) {
            showToast("验证码输入有误", MToastConfig.MToastGravity.CENTRE);
            viewDataBinding.lytContainer.editCode.requestFocus();
            return;
        }
        if (mLoginService == null) {
            initLoginService();
        }
        // 开始初始化模块
        ModuleLifecycleConfig.getInstance().initModuleAhead(BaseApplication.getInstance());

        // The trimmed number is stored in mMobile, so the success callback caches exactly the
        // value that was sent.
        mMobile = viewDataBinding.lytContainer.editMobile.getText().toString().trim();
        mLoginService.mobileLoginRegister(this, mMobile, viewDataBinding.lytContainer.editCode.getText().toString().trim());
    }

    private void wxLogin() {
        if (mLoginService == null) {
            initLoginService();
        }
        // 开始初始化模块
        ModuleLifecycleConfig.getInstance().initModuleAhead(BaseApplication.getInstance());

        // The outcome arrives through the same callback as mobile login, with thirdSubUserInfo
        // used when the account needs completing.
        mLoginService.wechatLogin(activity);
    }

    private void login(ELoginMethod method) {
        // Methods are matched by getCode. A method that is neither of the two does nothing.
        if (ELoginMethod.MOBILE_LOGIN.getCode().equals(method.getCode())) {
            mobileLogin();
        } else if (ELoginMethod.WECHAT_LOGIN.getCode().equals(method.getCode())) {
            wxLogin();
        }
    }

    /**
     * 展示隐私协议
     *
     * @param method 登陆方式
     */
    private void showAgreementAndLogin(ELoginMethod method) {
        // Outside entry mode the checkbox row is invisible and login proceeds at once. In entry
        // mode the dialog's answer is copied into the login button and the checkbox, and agreeing
        // resumes the same method that triggered the dialog.
        if (isEntry) {
            new AgreementDialog(this)
                    .setTitle(getString(R.string.login_xinyu_agreement_confirm_title, getString(R.string.appcfg_app_name)))
                    .setAgreeButtonText(activity.getString(R.string.login_xinyu_agreement_confirm_agree_btn))
                    .setDisagreeButtonText(activity.getString(R.string.login_xinyu_agreement_confirm_disagree_btn))
                    .setClickCallBack((v, agree) -> {
                        updateBtnView(agree);
                        // setChecked also fires the checkbox listener, which sets the login button
                        // again when both fields are complete.
                        viewDataBinding.lytContainer.ckbAgree.setChecked(agree);
                        if (agree) {
                            login(method);
                        }
                    })
                    .show();
        } else {
            login(method);
        }
    }

    /**
     * 验证码的逻辑
     */
    private void sendCode() {
        // This repeats mobileLogin's mobile checks; a failure toasts and returns without any
        // request.
        if (TextUtils.isEmpty(viewDataBinding.lytContainer.editMobile.getText())) {
            showToast("请输入手机号码", MToastConfig.MToastGravity.CENTRE);
            viewDataBinding.lytContainer.editMobile.requestFocus();
            return;
        }
        if (viewDataBinding.lytContainer.editMobile.getText().length() != mMobileLength) {
            showToast("手机号码输入有误", MToastConfig.MToastGravity.CENTRE);
            viewDataBinding.lytContainer.editMobile.requestFocus();
            return;
        }
        String mobile = viewDataBinding.lytContainer.editMobile.getText().toString().trim();
        // The request sends the trimmed number together with the configured code length.
        AppClient.getService(UserCenterService.class)
                .sendCode(mobile, mMobileCodeLength)
                .observeOnMain(true)
                .execute(new ApiCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error the server message is shown, but the running countdown is left
                        // alone, so resending waits until it finishes.
                        showToast(e.getMessage(), MToastConfig.MToastGravity.CENTRE);
                        viewDataBinding.lytContainer.editCode.requestFocus();
                    }

                    @Override
                    public void onSuccess(Object object, int code) {
                        showToast("验证码已发送", MToastConfig.MToastGravity.CENTRE);
                        // Both outcomes move focus to the code field, ready for the code to be
                        // typed.
                        viewDataBinding.lytContainer.editCode.requestFocus();
                    }

                    @Override
                    protected void onCompleted(Object o) {
                    }
                });
    }

    /**
     * 点击其他区域隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, if an EditText has focus and the touch lands outside its on-screen
        // bounds, focus is cleared and the keyboard hidden. The event is still passed on
        // unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    view.clearFocus();
                    //隐藏虚拟键盘
                    KeyboardHelper.hideKeyboard(view);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset after super.onDestroy, so these fields no longer carry countdown or mobile state.
        isCountDown = false;
        mMobile = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A running countdown continues from the stored value. Example: 37 seconds left gives
        // setMillisecond(37000), and onStart picks the label up from there.
        if (isCountDown && mSeconds > 0) {
            viewDataBinding.lytContainer.tvSendCode.setMillisecond(mSeconds * 1000);
            // 防抖动启动
            viewDataBinding.lytContainer.tvSendCode.tryStart();
        }
        //返回后判断焦点的选择
        if (viewDataBinding.lytContainer.editMobile.getText() == null || viewDataBinding.lytContainer.editMobile.getText().length() != getResources().getInteger(R.integer.appcfg_mobile_length)) {
            viewDataBinding.lytContainer.editMobile.requestFocus();
            KeyboardHelper.showKeyboard(viewDataBinding.lytContainer.editMobile, 200, InputType.TYPE_CLASS_PHONE);
        } else if (viewDataBinding.lytContainer.editCode.getText() == null || viewDataBinding.lytContainer.editCode.getText().length() != getResources().getInteger(R.integer.appcfg_mobile_code_length)) {
            viewDataBinding.lytContainer.editCode.requestFocus();
            KeyboardHelper.showKeyboard(viewDataBinding.lytContainer.editCode, 200, InputType.TYPE_CLASS_NUMBER);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated into viewDataBinding; all view access above goes through its
        // lytContainer.
        return R.layout.login_activity_mobile;
    }

    @Override
    protected int getBindingVariable() {
        // No binding variable and no view model are supplied; the activity works on
        // viewDataBinding directly.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

}
