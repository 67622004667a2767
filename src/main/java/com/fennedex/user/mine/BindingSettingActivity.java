/*
 * Shows the account and security screen: mobile, WeChat, Alipay, login password, inviter and
 * account cancellation rows. Settings are requested from the view model on creation and again on
 * every resume. The view model answers through onLoadAccountSettings, which caches the bean in
 * mData and refreshes the labels and visibilities. Each row's click handler reads mData to choose
 * between a toast, a routed page or nothing, so most rows stay inert until the first load arrives.
 * A WeChat bind result updates only its label, with the returned nickname.
 */
package com.fennedex.user.mine;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.common.config.AppConfig;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.common.api.bean.ucenter.BindAccountBean;
import com.fennedex.android.common.api.bean.user.setting.AccountSettingsBean;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.user.R;
import com.fennedex.user.databinding.BindingSettingBinding;
import com.fennedex.user.mvvm.view.IBindingSettingView;
import com.fennedex.user.mvvm.viewmodel.BindingSettingViewModel;
import com.maning.mndialoglibrary.config.MToastConfig;

/**
 * 绑定设置页面
 */
public class BindingSettingActivity
        extends MvvmBaseActivity<BindingSettingBinding, BindingSettingViewModel>
        implements IBindingSettingView {

    /**
     * Latest settings from the view model; null until the first onLoadAccountSettings call, which
     * is why most handlers check it.
     */
    private AccountSettingsBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects routed parameters before any view setup uses them.
        ARouter.getInstance().inject(this);

        //初始化沉浸式
        ImmersionBar.with(this).statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        // Views and listeners are set up before initData starts the load, so the result callback
        // finds them ready.
        initView();
        initListener();
        initData();
    }

    @Override
    protected BindingSettingViewModel getViewModel() {
        return new ViewModelProvider(this).get(BindingSettingViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_setting;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    /** 初始化视图 **/
    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("账号与安全");
        // Stays hidden until loaded settings enable cancellation in updateView.
        viewDataBinding.tvCancel.setVisibility(View.GONE);
    }

    /** 初始化监听器 **/
    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> {
            finish();
        });

        // 绑定/更换手机号
        viewDataBinding.rlMobile.setOnClickListener(new OnLimitClickHelper(v -> {
            // 已绑定时提示
            if (mData != null && !StringUtils.isNullOrEmpty(mData.getMobile())) {
                showToast("您已绑定手机号！", MToastConfig.MToastGravity.CENTRE);
                return;
            }

            RouterUtils.startPageLoginMobileBind(activity, false);
        }));

        // 绑定微信
        viewDataBinding.rlWx.setOnClickListener(new OnLimitClickHelper(v -> {
            viewModel.wxAuthAndBind(activity);
        }));

        // 绑定支付宝
        viewDataBinding.rlAlipay.setOnClickListener(v -> {
            if (mData != null) {
                // An existing account is passed only when both name and account are non-empty; for
                // example, an account with an empty name sends null.
                BindAccountBean bean = (!StringUtils.isNullOrEmpty(mData.getAlipayName()) &&
                        !StringUtils.isNullOrEmpty(mData.getAlipayAccount()))
                        ? new BindAccountBean(mData.getAlipayAccount(), mData.getAlipayName()) : null;
                RouterUtils.startPageBindAlipay(this, bean);
            }
        });

        // 修改/设置登录密码
        viewDataBinding.rlPwd.setOnClickListener(new OnLimitClickHelper(v -> {
            if (mData != null) {
                // Passes isPwdSet, the same flag that labels the row 点击修改 or 点击设置.
                RouterUtils.startPageLoginPasswordUpdate(this, mData.isPwdSet());
            }
        }));

        // 绑定好友邀请码
        viewDataBinding.rlInviterCode.setOnClickListener(new OnLimitClickHelper(v -> {
            if (mData == null) {
                return;
            }
            // With an inviter uid the inviter's profile opens, otherwise the invite-code page
            // opens; when isShowInviter is false nothing happens, which matches the row being
            // hidden in updateView.
            if (mData.isShowInviter()) {
                if (!StringUtils.isNullOrEmpty(mData.getInviterUid())) {
                    RouterUtils.startPageUserInfo(this, mData.getInviterUid());
                } else {
                    RouterUtils.startPageSetInviteCode(this);
                }
            }
        }));

        // 注销账号
        viewDataBinding.tvCancel.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvCancel.setOnClickListener(v -> {
            // Opens the agreement page only when the cancel toggle is on, the same flag that makes
            // this label visible.
            if (mData.isCancelToggle())
                RouterUtils.startPageWebView(this, "注销协议", AppConfig.H5_ENDPOINT + "/h5/#/user/accountDeletionAgreement", true);
        });
    }

    /** 初始化视图数据 **/
    private void initData() {
        // The result comes back through onLoadAccountSettings.
        viewModel.getAccountSettings();
    }

    /** 刷新视图 **/
    private void updateView() {
        // 显示手机号，未绑定时显示为未绑定
        viewDataBinding.tvMobile.setText(StringUtils.isNullOrEmpty(mData.getMobile()) ? "未绑定" : mData.getMobile());

        // 绑定微信
        viewDataBinding.tvWx.setText(!StringUtils.isNullOrEmpty(mData.getWx()) ? String.format("已绑定（%s）", mData.getWx()) : "未绑定");

        // 绑定支付宝
        viewDataBinding.tvAlipayContent.setText(StringUtils.isNullOrEmpty(mData.getAlipayAccount()) ? "未填写" : String.format("已绑定（%s）", mData.getAlipayAccount()));

        viewDataBinding.tvPwd.setText(mData.isPwdSet() ? "点击修改" : "点击设置");

        // The inviter row is shown only when isShowInviter is true; inside it, a non-empty avatar
        // URL replaces the right-side hint with the avatar.
        if (mData.isShowInviter()) {
            viewDataBinding.rlInviterCode.setVisibility(View.VISIBLE);

            // 有邀请人头像时显示头像，否则显示右侧提示
            if (!StringUtils.isNullOrEmpty(mData.getInviterAvatar())) {
                viewDataBinding.tvInviterRight.setVisibility(View.GONE);
                viewDataBinding.ivInviterAvatar.setVisibility(View.VISIBLE);
                ImageLoaderKit.loadAvatar(viewDataBinding.ivInviterAvatar, mData.getInviterAvatar());
            } else {
                viewDataBinding.tvInviterRight.setVisibility(View.VISIBLE);
                viewDataBinding.ivInviterAvatar.setVisibility(View.GONE);
            }
        } else {
            viewDataBinding.rlInviterCode.setVisibility(View.GONE);
        }

        // 注销账号
        viewDataBinding.tvCancel.setVisibility(mData.isCancelToggle() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so changes made on pages opened from here appear on return; on
        // first start this follows onCreate's own call, so settings are requested twice.
        initData();
    }

    @Override
    public void onLoadAccountSettings(AccountSettingsBean data) {
        mData = data;
        updateView();
    }

    @Override
    public void onWxBindSuccess(String code, String nickName) {
        // Only the label changes here; mData keeps its old WeChat value until the next load
        // replaces it.
        viewDataBinding.tvWx.setText(String.format("已绑定（%s）", nickName));
    }
}
