/*
 * Collects the avatar, nickname, gender, birthday and optional invite code a new user supplies
 * before reaching the main page. onCreate injects the router extras, paints defaults, wires
 * listeners and asks the view model for the registration config. The config comes back through
 * loadConfig, which stores it in mData and fills in a default avatar and a random nickname
 * wherever no extra was given. The listeners share mData, mParamAvatar, mGender and
 * genderDialogPopup. Submit builds CompleteRegInfoParams and sends it through the view model,
 * after a one-time gender confirmation; onUpdateRegInfoSuccess then refreshes user info and opens
 * the main page.
 */
package com.fennedex.android.login.xinyu.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.api.bean.ucenter.RegConfigBean;
import com.fennedex.android.common.api.bean.user.CompleteRegInfoParams;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.thirdparty.pictureselector.PictureSelectorHelper;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.android.login.xinyu.R;
import com.fennedex.android.login.xinyu.databinding.LoginActivityCompleteRegBinding;
import com.fennedex.android.login.xinyu.mvvm.view.ILoginCompleteRegView;
import com.fennedex.android.login.xinyu.mvvm.viewmodel.LoginCompleteRegViewModel;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.zhouyou.http.callback.EmptyCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * 完善信息页
 */
@Route(path = RouterPathConstants.LOGIN_PAGE_COMPLETE_REG_INFO)
public class LoginCompleteRegActivity extends MvvmBaseActivity<LoginActivityCompleteRegBinding, LoginCompleteRegViewModel> implements ILoginCompleteRegView {

    /**
     * Registration config from the view model; null until loadConfig runs, and the submit handler
     * returns at its first check while it is null.
     */
    private RegConfigBean mData;

    /**
     * The picture selector also overwrites this with the chosen file's path; once it is non-empty,
     * gender changes and the config no longer replace the avatar, and getAvatar submits it.
     */
    @Autowired
    public String mParamAvatar; // 路由传入的头像
    @Autowired
    public String mParamNickname; // 路由传入的昵称

    /**
     * Picks an index into the config's nickname list: nextInt(size) yields 0 to size-1, so 0, 1 or
     * 2 for three names.
     */
    private Random mRandom;
    /**
     * Set only through updateGender, so it holds MALE or FEMALE; initView sets MALE before any
     * listener can fire.
     */
    private EUserGender mGender;
    /**
     * Becomes true on a positive close of the gender dialog, whether it was opened by choosing
     * female or by submitting; after that neither path shows the dialog again.
     */
    private boolean genderDialogPopup;

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_complete_reg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initView, so the avatar and nickname extras are already in
        // the fields it reads.
        ARouter.getInstance().inject(this);
        mRandom = new Random();
        initView();
        initListener();
        // The config is requested after views and listeners are set up, because its reply writes
        // into the avatar and nickname views.
        initData();
    }

    @Override
    protected LoginCompleteRegViewModel getViewModel() {
        return new ViewModelProvider(this).get(LoginCompleteRegViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
        // Retrying re-requests the config; its reply runs loadConfig again, which re-randomizes
        // the nickname unless one was passed in.
        initData();
    }

    private void setStatusBarHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewDataBinding.imageBack.getLayoutParams();
        int statusBarHeight = AppUtils.getStatusBarHeight(activity);
        // Pushes the back button below the status bar; when the reported height is 0, a fallback
        // top margin of 20 pixels is used.
        params.topMargin = (statusBarHeight == 0) ? 20 : statusBarHeight;
        viewDataBinding.imageBack.setLayoutParams(params);
    }

    private void initView() {
        AppUtils.statusInScreen(this.activity); // 沉浸式状态栏
        setStatusBarHeight();
        // mData is still null here, so the bundled male drawable is shown; a passed-in avatar is
        // loaded just after and replaces it.
        updateGender(false); // 默认是男性性别
        if (!TextUtils.isEmpty(mParamAvatar)) {
            ImageLoaderKit.loadImage(viewDataBinding.ivAvatar, mParamAvatar);
        }
        if (!TextUtils.isEmpty(mParamNickname)) {
            viewDataBinding.etNickname.setText(mParamNickname);
        }
    }

    /**
     * Called from loadConfig right after mData is set, and only fills what the router extras did
     * not supply: the avatar from the config URL for the current gender, and a random nickname.
     */
    private void updateView() {
        if (TextUtils.isEmpty(mParamAvatar)) {
            if (EUserGender.FEMALE.getCode().equals(mGender.getCode())) {
                ImageLoaderKit.loadImage(viewDataBinding.ivAvatar, mData.getAvatarFemale());
            } else if (EUserGender.MALE.getCode().equals(mGender.getCode())) {
                ImageLoaderKit.loadImage(viewDataBinding.ivAvatar, mData.getAvatarMale());
            }
        }
        if (TextUtils.isEmpty(mParamNickname) && mData != null) {
            // Replaces whatever is in the nickname field; with three configured names, nextInt(3)
            // picks index 0, 1 or 2.
            viewDataBinding.etNickname.setText(mData.getNicknames().get(mRandom.nextInt(mData.getNicknames().size())));
        }
    }

    /**
     * Sets only the selected look of submit; the click handler repeats its own checks. Selected
     * needs a non-blank nickname and birthday, plus male gender or isAvatarValid.
     */
    private void updateBtnView() {
        boolean isMale = EUserGender.MALE.getCode().equals(mGender.getCode());
        boolean isFemale = EUserGender.FEMALE.getCode().equals(mGender.getCode());
        // Female with the config requiring an avatar and none chosen gives false, which leaves the
        // button unselected; female with a chosen avatar gives true.
        boolean isAvatarValid = isFemale && !(mData != null && mData.isFemaleAvatarRequired() && TextUtils.isEmpty(mParamAvatar));
        boolean isNicknameValid = !TextUtils.isEmpty(viewDataBinding.etNickname.getText()) && !TextUtils.isEmpty(viewDataBinding.etNickname.getText().toString().trim());
        boolean isBirthdayValid = !TextUtils.isEmpty(viewDataBinding.tvBirthday.getText()) && !TextUtils.isEmpty(viewDataBinding.tvBirthday.getText().toString().trim());
        boolean isGenderValid = mGender != null;
        // Male with nickname "Ann" and no birthday: isBirthdayValid is false, so invalid is true
        // and the button is shown unselected.
        boolean isCompleteBtnInvalid = !(isMale || isAvatarValid) || !isNicknameValid || !isBirthdayValid || !isGenderValid;
        viewDataBinding.tvSubmit.setSelected(!isCompleteBtnInvalid);
    }

    /**
     * 委托OnClick.OnTouch方法
     */
    private void initListener() {
        // 返回
        viewDataBinding.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // 头像
        viewDataBinding.clAvatar.setOnClickListener(v -> PermissionHelper.requestImagePermission(activity, isGranted -> {
            // The selector opens only after image permission is granted; a denial leaves the
            // avatar as it is.
            if (isGranted) showPictureSelector();
        }));
        viewDataBinding.clAvatar.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // 昵称
        viewDataBinding.tvRandomNickname.performClick();
        viewDataBinding.tvRandomNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the config arrives, since the nickname list comes from it.
                if (mData != null) {
                    viewDataBinding.etNickname.setText(mData.getNicknames().get(mRandom.nextInt(mData.getNicknames().size())));
                    updateBtnView();
                }
            }
        });
        viewDataBinding.tvRandomNickname.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // 性别
        viewDataBinding.clGenderMale.setOnClickListener(v -> {
            updateGender(false);
            // The button state is recomputed because the avatar requirement depends on gender.
            updateBtnView();
        });
        viewDataBinding.clGenderFemale.setOnClickListener(v -> {
            updateGender(true);
            updateBtnView();
        });
        // 生日
        viewDataBinding.clBirthday.setOnClickListener(v -> showPickerBirthday());
        viewDataBinding.clBirthday.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // 完成按钮
        viewDataBinding.tvSubmit.setOnClickListener(v -> {
            if (mData == null) return;
            // Checks run in order: avatar (only for female, and only when the config requires
            // one), then nickname, birthday and gender; the first failing check stops the handler.
            if (TextUtils.isEmpty(mParamAvatar) && EUserGender.FEMALE.getCode().equals(mGender.getCode()) && mData.isFemaleAvatarRequired()) {
                showToast("请设置头像", MToastConfig.MToastGravity.CENTRE);
                return;
            }
            if (TextUtils.isEmpty(viewDataBinding.etNickname.getText()) || TextUtils.isEmpty(viewDataBinding.etNickname.getText().toString().trim())) {
                showToast("请输入昵称", MToastConfig.MToastGravity.CENTRE);
                return;
            }
            if (TextUtils.isEmpty(viewDataBinding.tvBirthday.getText()) || TextUtils.isEmpty(viewDataBinding.tvBirthday.getText().toString().trim())) {
                // A missing birthday opens the date picker instead of showing a toast.
                showPickerBirthday();
                return;
            }
            if (mGender == null) {
                showToast("请设置性别", MToastConfig.MToastGravity.CENTRE);
                return;
            }
            // A blank or whitespace-only invite code becomes null rather than an empty string; any
            // other code is trimmed.
            String inviteCode = (TextUtils.isEmpty(viewDataBinding.etInvitor.getText()) || TextUtils.isEmpty(viewDataBinding.etInvitor.getText().toString().trim())) ? null : viewDataBinding.etInvitor.getText().toString().trim();
            CompleteRegInfoParams params = CompleteRegInfoParams.builder()
                    .avatar(getAvatar())
                    .nickname(viewDataBinding.etNickname.getText().toString().trim())
                    .birthday(viewDataBinding.tvBirthday.getText().toString().trim())
                    .gender(mGender.getCode())
                    .inviteCode(inviteCode).build();
            // Before any confirmation, submit shows the gender dialog and sends the request only
            // from its positive close. Once confirmed, later submits go straight to the view
            // model.
            if (!genderDialogPopup) {
                CustomDialog dialog = buildGenderConfirmDialog();
                dialog.setOnCloseListener(closePositive -> {
                    if (closePositive) {
                        genderDialogPopup = true;
                        dialog.dismiss();
                        viewModel.updateRegInfo(params);
                    }
                });
                dialog.show();
            } else {
                viewModel.updateRegInfo(params);
            }
        });
        viewDataBinding.tvSubmit.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
    }

    /**
     * Prefers the passed-in or picked avatar, which can be a local file path from the selector;
     * otherwise it uses the config URL for the current gender. Only the submit handler calls it,
     * after its mData check.
     */
    private String getAvatar() {
        if (!TextUtils.isEmpty(mParamAvatar)) return mParamAvatar;
        if (EUserGender.FEMALE.getCode().equals(mGender.getCode())) return mData.getAvatarFemale();
        return mData.getAvatarMale();
    }

    /**
     * 更新性别
     */
    private void updateGender(boolean checkFemale) {
        mGender = (checkFemale) ? EUserGender.FEMALE : EUserGender.MALE;
        // Exactly one gender row is selected, and each label's icon switches between its enabled
        // and disabled drawable.
        viewDataBinding.clGenderMale.setSelected(!checkFemale);
        viewDataBinding.clGenderFemale.setSelected(checkFemale);
        viewDataBinding.tvGenderMale.setCompoundDrawablesWithIntrinsicBounds(checkFemale ? R.drawable.login_xinyu_ic_male_disable : R.drawable.login_xinyu_ic_male_enabled, 0, 0, 0);
        viewDataBinding.tvGenderFemale.setCompoundDrawablesWithIntrinsicBounds(checkFemale ? R.drawable.login_xinyu_ic_female_enabled : R.drawable.login_xinyu_ic_female_disable, 0, 0, 0);

        // Once an avatar is picked this value is non-empty, so gender changes no longer replace the
        // avatar. Before the config arrives bundled drawables are shown; afterwards the config
        // URLs are used.
        if (TextUtils.isEmpty(mParamAvatar)) { // 没有头像时按性别显示默认头像
            if (mData == null) {
                ImageLoaderKit.loadImage(viewDataBinding.ivAvatar, checkFemale ? R.drawable.login_xinyu_default_avatar_female : R.drawable.login_xinyu_default_avatar_male);
            } else {
                ImageLoaderKit.loadImage(viewDataBinding.ivAvatar, checkFemale ? mData.getAvatarFemale() : mData.getAvatarMale());
            }
        }

        // Choosing female shows the confirmation until it has once been accepted; only a positive
        // close sets the flag, so submit will not ask again.
        if (checkFemale && !genderDialogPopup) {
            CustomDialog dialog = buildGenderConfirmDialog();
            dialog.setOnCloseListener(closePositive -> {
                if (closePositive) {
                    genderDialogPopup = true;
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * 构建性别弹窗
     */
    private CustomDialog buildGenderConfirmDialog() {
        // Single-button dialog, so the only button is the positive one and the close listeners
        // receive true when it is pressed.
        CustomDialog dialog = new CustomDialog(LoginCompleteRegActivity.this);
        dialog.setTitle("友情提示").setContent("性别设置完成后就不可以修改了哦").setSingleButton(true).setPositiveButton("好");
        return dialog;
    }

    /**
     * 显示图片选择器
     */
    private void showPictureSelector() {
        PictureSelectorHelper.showPictureSelector(this, false, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first selected item is used; an empty result changes nothing.
                if (!result.isEmpty()) {
                    // Converts the item's available path with AppUtils.getRealPath and stores it
                    // in mParamAvatar, which now takes priority over the gender defaults and is
                    // what getAvatar submits.
                    mParamAvatar = AppUtils.getRealPath(activity, result.get(0).getAvailablePath());
                    ImageLoaderKit.loadImage(viewDataBinding.ivAvatar, mParamAvatar);
                    updateBtnView();
                }
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * 显示日期选择器
     */
    private void showPickerBirthday() {
        TimePickerView pvTime = AppBizUtils.createTimePickerTransparent(this, (date, v) -> {
            // Produces zero-padded year-month-day text, and that exact string is what the submit
            // handler sends as the birthday.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            String dateValue = formatter.format(date);
            viewDataBinding.tvBirthday.setText(dateValue);
            viewDataBinding.etInvitor.requestFocus(); // 完成选择生日后焦点移到邀请码输入框
            updateBtnView();
        });
        // Restyles the picker's dialog window as a full-width sheet at the bottom; this is skipped
        // when the picker has no dialog or window.
        Dialog dialog = pvTime.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.login_xinyu_bg_picker);
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        pvTime.show();
    }

    /**
     * Nothing is done here, so mData keeps its value and submit keeps returning at its first check
     * until a retry loads the config.
     */
    @Override
    public void loadFailed(String errorMsg) {
    }

    public void initData() {
        viewModel.loadConfig();
    }

    @Override
    public void loadConfig(RegConfigBean response) {
        // The reply replaces any earlier config, so a retry refreshes the default avatar URLs and
        // the nickname list used afterwards.
        mData = response;
        updateView();
    }

    @Override
    public void onUpdateRegInfoSuccess() {
        // User info is refreshed without waiting for its result, so the main page opens right
        // away.
        AppKit.getUserInfoProvider().fetchUserInfo(new EmptyCallBack()); // 获取用户信息
        RouterUtils.startActivity(activity, RouterPathConstants.MainModule.MAIN_PAGE); // 进入主页
        finish(); // 进入主页后就可以直接finish
    }

}
