/*
 * Settings screen, opened by its router path, that fills in the title and version label and then
 * wires each row to its target page. Most rows start another activity or open a web page. Logout
 * goes through a confirm dialog first. The version row asks the user-center service for upgrade
 * info and passes it to UpgradeManager, which answers with either an upgrade dialog or a toast.
 * The page binds a layout but supplies no view model, so all logic lives in the activity's own
 * listeners and helpers.
 */
package com.fennedex.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.common.enums.EH5Page;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.ucenter.AppUpgradeInfoBean;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.upgrade.UpgradeManager;
import com.fennedex.android.common.upgrade.bean.UpgradeOptions;
import com.fennedex.android.common.upgrade.listener.OnUpgradeListener;
import com.fennedex.android.common.upgrade.view.UpgradeDialog;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.user.R;
import com.fennedex.user.databinding.SettingBinding;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.zhouyou.http.exception.ApiException;

/**
 * 设置界面
 */
@Route(path = RouterPathConstants.APP_PAGE_USER_SETTINGS)
public class SettingActivity extends MvvmBaseActivity<SettingBinding, IMvvmBaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getBindingVariable() {
        // Paired with getViewModel returning null: the layout is inflated and bound, but no view
        // model is handed to it.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        //状态栏颜色设置
        ImmersionBar.with(this).statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        // Both helpers read viewDataBinding, so they must stay after super.onCreate; text is
        // filled in before any listener is attached.
        initView();
        initListener();
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        // No view model exists for this screen; the activity calls services directly, as
        // onCheckVersion does.
        return null;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initView(){
        viewDataBinding.includeTitle.tvCommonTitle.setText("设置");

        // The label is the fixed prefix followed by the version name that AppUtils reads for this
        // app.
        String version = "当前版本：" + AppUtils.getVersionName(this);
        viewDataBinding.tvAppVersion.setText(version);
    }


    private void initListener(){
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.rlCharge.setOnClickListener(v-> AppUtils.startActivity(activity, ChargeSettingsActivity.class));
        viewDataBinding.rlPrivacySetting.setOnClickListener(v-> AppUtils.startActivity(activity,PrivacySettingActivity.class));
        viewDataBinding.rlBlackList.setOnClickListener(v-> AppUtils.startActivity(activity, BlockListActivity.class));
        viewDataBinding.rlNotificationSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startActivity(activity, NotificationSettingsActivity.class);
            }
        });
        viewDataBinding.rlCallSettings.setOnClickListener(v-> RouterUtils.startActivity(activity, CallSettingsActivity.class));
        // Teenager mode is opened by router path. CLEAR_TOP together with SINGLE_TOP makes Android
        // reuse an instance already in the task and close anything above it, instead of stacking a
        // second copy.
        viewDataBinding.rlTeenager.setOnClickListener(v ->
                ARouter.getInstance().build(RouterPathConstants.USER_PAGE_TEENAGER)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(SettingActivity.this.activity)
        );
        // Both agreement rows open a web view titled with the row's name and loaded from the URL
        // held by the matching EH5Page constant.
        viewDataBinding.rlUser.setOnClickListener(v -> RouterUtils.startPageWebView(this,
                "用户协议", EH5Page.USER_AGREEMENT.getUrl()));
        viewDataBinding.rlPrivacy.setOnClickListener(v -> RouterUtils.startPageWebView(this,
                "隐私协议", EH5Page.PRIVACY_AGREEMENT.getUrl()));

        viewDataBinding.rlCheckVersion.setOnClickListener(v -> onCheckVersion());
        viewDataBinding.rlBeautySetting.setOnClickListener(v -> RouterUtils.startPageBeautySettings(this));
        viewDataBinding.rlFontsize.setOnClickListener(v -> AppUtils.startActivity(this, FontSizeActivity.class));
        viewDataBinding.tvLoginOut.setOnClickListener(v -> confirmAndLogout());
        // The logout text gets a press-effect touch listener in addition to its click listener, so
        // it shows visual feedback while touched.
        viewDataBinding.tvLoginOut.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.rlBindingSetting.setOnClickListener(v -> AppUtils.startActivity(this, BindingSettingActivity.class));
    }

    /**
     * Asks for confirmation before logging out. logOut runs only when the close listener's flag is
     * true, and the dialog is dismissed in either case, so a cancel simply closes it.
     */
    private void confirmAndLogout() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle("退出登录")
            .setContent("确定退出当前账号吗？")
                .setNegativeButton("取消")
                .setPositiveButton("退出");
        dialog.setOnCloseListener(isClickTrue -> {
            if (isClickTrue) {
                logOut();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Public entry that hands the whole logout to AppBizUtils; the activity clears no state of its
     * own.
     */
    public void logOut(){
        AppBizUtils.logout();
    }

    /**
     * 检查更新
     */
    private void onCheckVersion() {
        // The loading dialog opened in onStart is closed in both onError and onCompleted. The
        // upgrade info is acted on in onCompleted, while onSuccess is left empty.
        AppClient.getService(UserCenterService.class)
                .getUpgradeInfo()
                .observeOnMain(true)
                .execute(new ApiCallBack<AppUpgradeInfoBean>() {

                    @Override
                    public void onStart() {
                        AppUtils.showLoadingDialog(activity,"获取更新中...");
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        ToastUtil.show(activity,"获取更新失败，请稍候重试！");
                    }

                    @Override
                    protected void onCompleted(AppUpgradeInfoBean data) {
                        AppUtils.dismissLoadingDialog();
                        upgrade(data);
                    }

                    @Override
                    protected void onSuccess(AppUpgradeInfoBean data, int code) {

                    }
                });
    }

    /**
     * 升级
     * @param info 升级信息
     */
    private void upgrade(AppUpgradeInfoBean info) {
        // Copies the server answer into UpgradeOptions field by field: vcode becomes version, msg
        // becomes the content, wifiMsg becomes the Wi-Fi notice, and the required flag carries
        // over as is.
        UpgradeOptions upgradeOptions = UpgradeOptions.builder()
                .version(info.getVcode())
                .url(info.getUrl())
                .title(info.getTitle())
                .content(info.getMsg())
                .required(info.isRequired())
                .wifiContent(info.getWifiMsg())
                .build();
        // UpgradeManager decides whether an upgrade applies and reports its decision through the
        // listener below.
        UpgradeManager upgradeManager = new UpgradeManager(activity);
        upgradeManager.checkForUpgrade(upgradeOptions, new OnUpgradeListener() {

            @Override
            public void onUpgradeAvailable() {
                // The dialog receives the same options object, so it shows the title, content and
                // URL built above.
                new UpgradeDialog(activity, upgradeOptions).show();
            }

            @Override
            public void onUpgradeUnavailable(String message) {
                // The reason text from UpgradeManager is shown as a centred toast on the
                // application context.
                AppUtils.showToast(getApplicationContext(), message, MToastConfig.MToastGravity.CENTRE);
            }
        });
    }
}
