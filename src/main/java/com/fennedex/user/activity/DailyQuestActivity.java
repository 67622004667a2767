/*
 * Shows a quest screen with two lists, newbie quests and daily quests, under a banner whose image
 * and click target depend on the user's gender. onCreate gives each RecyclerView its own
 * DailyQuestAdapter and asks the view model for quests, and every onResume and retry asks again.
 * Results arrive through the IBindDailyQuestView callbacks: onSuccess splits them by type into the
 * two adapters, and onFailed shows a toast and the empty state.
 */
package com.fennedex.user.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.user.DailyQuestBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.data.AppClickAgent;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.common.enums.IRechargeEntry;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.user.R;
import com.fennedex.user.adapter.DailyQuestAdapter;
import com.fennedex.user.databinding.UserDailyQuestBinding;
import com.fennedex.user.mvvm.view.IBindDailyQuestView;
import com.fennedex.user.mvvm.viewmodel.DailyQuestViewModel;

import java.util.List;
import java.util.stream.Collectors;

@Route(path = RouterPathConstants.USER_PAGE_DAILY_QUEST)
public class DailyQuestActivity extends MvvmBaseActivity<UserDailyQuestBinding, DailyQuestViewModel> implements IBindDailyQuestView {

    private static final String TAG = "DailyQuestActivity";
    private DailyQuestAdapter mNewbieAdapter; // 新手任务适配器
    private DailyQuestAdapter mDailyAdapter; // 日常任务
    /**
     * Read once in initView; both the banner image and the banner click branch test its gender.
     */
    private UserInfo mUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_daily_quest;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView and initListener use viewDataBinding and viewModel, so they run only after the
        // base onCreate has returned.
        super.onCreate(savedInstanceState);
        // 注入ARouter
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG, marking the start and end of each
        // visible period.
        AppClickAgent.onPageStart(TAG);
        // Refreshes quests on every return to the screen; because onResume also follows onCreate,
        // the first display requests them both here and from initView.
        reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppClickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onRetryBtnClick() {
        showLoading();
        reload();
    }

    private void initView() {

        viewDataBinding.title.tvCommonTitle.setText("任务中心");
        mUserInfo = AppKit.getUserInfoProvider().getUserInfo();
        // equals is called on the enum code, so a null gender falls through to the recharge banner
        // instead of throwing.
        if (EUserGender.FEMALE.getCode().equals(mUserInfo.getGender())) {
            viewDataBinding.ivBanner.setImageResource(R.drawable.banner_invite);
        } else {
            viewDataBinding.ivBanner.setImageResource(R.drawable.banner_recharge);
        }

        mNewbieAdapter = new DailyQuestAdapter(activity);
        viewDataBinding.rvNewbie.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.rvNewbie.setAdapter(mNewbieAdapter);

        mDailyAdapter = new DailyQuestAdapter(activity);
        viewDataBinding.rvDaily.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.rvDaily.setAdapter(mDailyAdapter);
        setLoadSir(viewDataBinding.rvDaily);

        viewModel.getDailyQuest();
    }

    private void reload() {
        viewModel.getDailyQuest();
    }

    private void initListener() {
        viewDataBinding.title.imageBack.setOnClickListener(v -> finish());

        viewDataBinding.ivBanner.setOnClickListener(v -> {
            // The same gender test as initView picks the target, so image and destination match:
            // the invite page for female users, otherwise the recharge page with the daily-quest
            // banner source and first-guide position.
            if (mUserInfo != null) {
                if (EUserGender.FEMALE.getCode().equals(mUserInfo.getGender())) {
                    RouterUtils.startPageUserInvite(activity);
                } else {
                    RouterUtils.startPageRecharge(activity, IRechargeEntry.SOURCE.DAILY_QUEST_BANNER.getCode(), IRechargeEntry.GUIDE_POSITION.FIRST_GUIDE.getCode());
                }
            }
        });
    }

    @Override
    protected DailyQuestViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the same DailyQuestViewModel across
        // configuration changes.
        return new ViewModelProvider(this).get(DailyQuestViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void onSuccess(List<DailyQuestBean> questBeans) {

        // Splits the result by type code: "0" goes to the newbie list, "1" to the daily list, and
        // any other code appears in neither. For example, types 0, 1, 1, 2 give one newbie row and
        // two daily rows, and the type-2 quest is dropped.
        List<DailyQuestBean> newbieQuestBeans = questBeans.stream().filter(
                v -> v.getType().equals("0")).collect(Collectors.toList());
        List<DailyQuestBean> dailyQuestBeans = questBeans.stream().filter(
                v -> v.getType().equals("1")).collect(Collectors.toList());

        // The newbie header text is set only when that list has items, while the daily header is
        // always set, even for an empty list.
        if (!newbieQuestBeans.isEmpty()) {
            viewDataBinding.tvTypeNewbie.setText("新手任务");
        }
        viewDataBinding.tvTypeDaily.setText("每日任务");

        // setNewInstance replaces each adapter's data with the new list, so a reload shows only
        // the latest result rather than appending.
        mNewbieAdapter.setNewInstance(newbieQuestBeans);
        mDailyAdapter.setNewInstance(dailyQuestBeans);
    }

    @Override
    public void onFailed(String errorMsg) {
        AppUtils.showToast(activity, errorMsg);
        // Shows the error message, then switches to the base class empty state.
        showEmpty();
    }
}
