package com.fennedex.im.chat.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.fennedex.android.common.badger.Badger;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.user.LogoutObserver;
import com.fennedex.android.common.config.AppConfig;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.event.AbsHomeMessageLoopEvent;
import com.fennedex.android.common.event.MessageTabEvent;
import com.fennedex.android.common.im.login.IMLoginManager;
import com.fennedex.android.common.im.login.IMStatusManager;
import com.fennedex.android.common.settings.AppSettings;
import com.fennedex.android.common.ui.chat.view.GlobalMsgTopManager;
import com.fennedex.android.common.ui.chat.view.RecentMsgTopView;
import com.fennedex.android.common.ui.layout.LineOnboardingLayout;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.android.rtc.yunxincallkit.YunxinCallKitUI;
import com.fennedex.android.rtc.yunxincallkit.utils.UserInfoManager;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.fragment.MvvmLazyFragment;
import com.fennedex.base.utils.thread.MultipleThreadExecutor;
import com.fennedex.im.chat.bean.MenuItem;
import com.fennedex.im.chat.constants.Constant;
import com.fennedex.im.chat.manager.RecentMessageManager;
import com.fennedex.im.chat.model.RecentMessage;
import com.fennedex.im.chat.ui.adapter.MenuItemAdapter;
import com.fennedex.im.chat.ui.view.IRecentMessageView;
import com.fennedex.im.chat.ui.viewholder.IViewHolderClickListener;
import com.fennedex.im.chat.ui.viewmodel.RecentMessageViewModel;
import com.fennedex.im.utils.MessageUtils;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.databinding.RecentMessageBinding;
import com.netease.yunxin.app.oneonone.ui.utils.CustomNotificationManager;
import com.netease.yunxin.kit.chatkit.repo.ContactRepo;
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo;
import com.netease.yunxin.kit.common.ui.action.ActionItem;
import com.netease.yunxin.kit.common.ui.dialog.ListAlertDialog;
import com.netease.yunxin.kit.common.utils.NetworkUtils;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentMessageFragment extends MvvmLazyFragment<RecentMessageBinding, RecentMessageViewModel> implements IRecentMessageView {

    private static final String TAG = "RecentMessageFragment";

    protected RecentMessageBinding viewBinding;
    private IMStatusManager imStatusManager;

    private LineOnboardingLayout mLineOnboardingLayout;

    private final List<MenuItem> menuItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.oneonone_recent_message_fragment;
    }

    @Override
    protected RecentMessageViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecentMessageViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private final NetworkUtils.NetworkStateListener mNetworkStateListener = new NetworkUtils.NetworkStateListener() {
        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            Log.d(TAG, "onConnected: ");
            if (imStatusManager != null) imStatusManager.updateNetworkStatus(true);
        }

        @Override
        public void onDisconnected() {
            Log.d(TAG, "onDisconnected: ");
            if (imStatusManager != null) imStatusManager.updateNetworkStatus(false);
        }
    };

    private final Observer<List<RecentMessage>> mFetchAllRecentMessagesObserver = recentMessageList -> {

        // 获取未读会话，这可能会比较卡顿
        MultipleThreadExecutor.getInstance().execute(() -> updateUnreadCount(StorageUtils.recentMessageDao().getUnreadCount()));

        // 填充到主面板, 刷新UI，这是在主线程调用的
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            viewBinding.recentMessageView.setData(recentMessageList);
            refreshRecentListView();
        });

        // 监听亲密度数据
        // 如果是第一次进来，那么返回的消息会很多，那么就应该获取对应的亲密度
        if (viewBinding.recentMessageView.getDataSize() > 0
                && !StorageUtils.accountMMKV().getObject(CacheConstants.MMKVAccount.IS_GET_INTIMACY_LIST, Boolean.class, false)) {
            getIntimacyList(recentMessageList);
        }

    };

    // 查询亲密度，不能重复查询
    private boolean hasRequest = false;

    // 当前的排序类型
    private int currentSortType = Constant.SortType.SORT_TIME_POS;

    // 监听最近会话更新
    private final RecentMessageManager.IRecentMessageObserver mRecentMessageObserver = new RecentMessageManager.IRecentMessageObserver() {
        @Override
        public void onUpdate(List<RecentMessage> recentMessages) {
            Log.d(TAG, "onUpdate: recentMessages = " + recentMessages.size());
            if (recentMessages.isEmpty()) return;
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                filterBySortType(recentMessages);
                refreshMessageLoopView();
                refreshRecentListView();
            });
        }

        @Override
        public void onDelete(List<RecentMessage> deleteRecentMessages) {
            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                viewBinding.recentMessageView.remove(deleteRecentMessages);
                refreshMessageLoopView();
                refreshRecentListView();
            });
        }

        @Override
        public void onUnreadCountChanged(int unreadCount) {
            updateUnreadCount(unreadCount);
        }
    };

    // 被踢了，不再自主登录
    private boolean wontAutoLogin = false;

    private final com.netease.nimlib.sdk.Observer<StatusCode> mOnlineStatusObserver = status -> {
        Log.d(TAG, "mOnlineStatusObserver: status = " + status + ", " + status.wontAutoLogin());
        if (status.wontAutoLogin() && !wontAutoLogin) {
            wontAutoLogin = true;
            showLoginExpiredDialog();
        } else {
            if (status == StatusCode.LOGINED) {
                wontAutoLogin = false;
                YunxinCallKitUI.getInstance().initialize(Long.parseLong(AppKit.getUid()));
                refreshMessageLoopView();
                ImAccountInfo account = AppKit.getImAccountProvider().getAccount();
                if (account != null) saveUserInfoManager(account);
            } else if (status.shouldReLogin()) {
                Log.d(TAG, "shouldReLogin: end");
            }
        }
    };

    private final LogoutObserver mLogoutObserver = new LogoutObserver() {
        @Override
        public void logout() {
            NIMClient.getService(AuthService.class).logout();
        }
    };

    // 监听聊天消息
    private final com.netease.nimlib.sdk.Observer<List<IMMessage>> mIncomingMessageObserver = new com.netease.nimlib.sdk.Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> incomingMessages) {
            if (getContext()!= null) {
                for (IMMessage message : incomingMessages) {
                    if (MessageUtils.isHuman(message) && message.getDirect() == MsgDirectionEnum.In) {
                        UserInfo userInfo = ContactRepo.getUserInfo(message.getFromAccount());
                        if (userInfo != null) {
                            showTopViewMessage(userInfo, message);
                        } else {
                            List<String> accounts = Collections.singletonList(message.getFromAccount());
                            ContactRepo.fetchUserInfo(accounts, new FetchCallback<List<UserInfo>>() {
                                @Override
                                public void onSuccess(List<UserInfo> param) {
                                    if (param == null || param.isEmpty()) {
                                        return;
                                    }
                                    UserInfo userInfo = param.get(0);
                                    showTopViewMessage(userInfo, message);
                                }

                                @Override
                                public void onFailed(int code) {}

                                @Override
                                public void onException(Throwable exception) {}
                            });
                        }
                    }
                }
            }
        }

        private void showTopViewMessage(UserInfo userInfo, IMMessage message) {
            GlobalMsgTopManager.getInstance().showMessage(new RecentMsgTopView.IChatMessage() {
                @Override
                public String getAccount() {
                    return userInfo.getAccount();
                }

                @Override
                public String getNick() {
                    return userInfo.getName();
                }

                @Override
                public String getAvatar() {
                    return userInfo.getAvatar();
                }

                @Override
                public String getContent() {
                    return MessageUtils.getContent(message);
                }
            });
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated: ");

        viewBinding = viewDataBinding;
        viewModel.initModel();

        registerObservers(true);

        initData();

        initTitleBar();
        initListener();

        showOpenNotificationSettingsHint();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewBinding != null) viewBinding.recentMessageView.setShowTag(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        showOpenNotificationSettingsHint();
        Log.d(TAG, "onResume: end");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewBinding != null) viewBinding.recentMessageView.setShowTag(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        registerObservers(false);
        mLineOnboardingLayout = null;
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        refreshSortMsg();
        Log.d(TAG, "onFragmentResume: end");
    }

    private void refreshSortMsg() {
        int sortType = getSortType();
        if (currentSortType != sortType) {
            this.currentSortType = sortType;
            this.selectedSortType(sortType, false);
            Log.d(TAG, "refreshSortMsg: end");
        }
    }

    // 初始化标题栏
    private void initTitleBar() {
        viewBinding.titleBar.setHeadImageVisible(View.GONE);

        // 设置标题
        viewBinding.titleBar.setTitle(requireContext().getString(R.string.oneonone_recent_contacts_title));
        viewBinding.titleBar.showRightImageView(true);
        viewBinding.titleBar.setRightImageRes(R.drawable.icon_more);
        viewBinding.titleBar.setRightImageClick(v -> showPopupMenu(v));
        viewBinding.titleBar.showRight2ImageView(true);
        viewBinding.titleBar.setRight2ImageRes(R.mipmap.icon_clean_all_messages);
        viewBinding.titleBar.setRight2ImageClick(v -> clearUnreadCount(v));
    }

    private void clearUnreadCount(View view) {
        CustomDialog dialog = new CustomDialog(requireContext());
        dialog.setTitle(getString(R.string.one_on_one_ignore_unread_tip_titile));
        dialog.setContent(getString(R.string.one_on_one_ignore_unread_tip_content));

        dialog.setPositiveButton(getString(R.string.sure));
        dialog.setNegativeButton(getString(R.string.cancel));
        dialog.setCancelable(true);
        dialog.setOnCloseListener(b -> {
            if (b) {
                ConversationRepo.clearAllUnreadCount();
                AppUtils.showToast(requireContext(), getString(R.string.one_on_one_ignore_unread_tip_success), MToastConfig.MToastGravity.CENTRE);
            }
        });
        dialog.show();
    }

    private void showPopupMenu(View v) {
        PopupWindow popup = new PopupWindow(requireContext());
        View menuView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_custom_popup, null);
        popup.setContentView(menuView);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);

        ViewGroup rootView = (ViewGroup) ((Activity) requireContext()).getWindow().getDecorView();
        View maskView = new View(requireContext());
        maskView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(Color.argb(128, 0, 0, 0));
        maskView.setVisibility(View.GONE);
        rootView.addView(maskView);

        popup.setOnDismissListener(() -> {
            maskView.setVisibility(View.GONE);
            rootView.removeView(maskView);
        });

        maskView.setVisibility(View.VISIBLE);
        popup.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        menuView.setOnTouchListener((v1, event) -> {
            popup.dismiss();
            return false;
        });

        RecyclerView recyclerView = menuView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        MenuItemAdapter adapter = new MenuItemAdapter(menuItems);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(menuItemId -> {
            popup.dismiss();
            currentSortType = menuItemId;

            // 保存点击的ID
            StorageUtils.accountMMKV().putObject(CacheConstants.MMKVAccount.RECENT_MSG_SELECTED_ITEM, menuItemId);

            selectedSortType(menuItemId, true);
        });
    }

    /**
     * @param type       排序类型
     * @param needReport 是否需要选择后上报
     */
    private void selectedSortType(int type, boolean needReport) {
        switch (type) {
            case Constant.SortType.SORT_TIME_POS:
                viewModel.sortTimeMessages(requireContext(), needReport);
                break;
            case Constant.SortType.SORT_INTIMACY_POS:
                viewModel.sortIntimacyMessages(requireContext(), needReport);
                break;
            case Constant.SortType.REPLY_MINE_POS:
                viewModel.replyMineMessages(requireContext(), needReport);
                break;
            case Constant.SortType.REPLY_OTHER_POS:
                viewModel.replyOtherMessages(requireContext(), needReport);
                break;
        }
    }

    private void initListener() {

        viewBinding.retryLogin.setOnClickListener(v -> viewModel.initModel());

        viewBinding.recentMessageView.setItemClickListener(new IViewHolderClickListener() {
            @Override
            public boolean onClick(View view, RecentMessage recentContact, int position) {
                if (recentContact != null) {
                    ARouter.getInstance()
                            .build(RouterPathConstants.IMKIT_PAGE_CHAT_P2P)
                            .withString("uid", recentContact.getUid())
                            .withString("accid", recentContact.getAccid())
                            .navigation(getContext());
                    return true;
                }

                return false;
            }

            @Override
            public boolean onLongClick(View view, RecentMessage recentContact, int position) {
                // IM官方账号不要在这里删除
                if (!TextUtils.equals(recentContact.getUid(), AppConfig.ASSISTANT_UID)) {
                    showStickDialog(recentContact);
                    return true;
                }
                return false;
            }

        });
    }

    private void observeIntimacyList() {
        viewModel.getIntimacyListLiveData().observe(this, (intimacyList) -> {
            if (intimacyList == null) {
                Log.d(TAG, "registerObservers: intimacyList is null");
            } else {
                List<RecentMessage> recentMessages = viewModel.getQueryLiveData().getValue();
                if (recentMessages == null) {
                    Log.d(TAG, "registerObservers: recentMessages is null");
                } else {
                    // 刷新最近会话的亲密度
                    Map<String, Double> intimacyMap = new HashMap<>();
                    intimacyList.forEach(it -> it.forEach(intimacyMap::put));
                    recentMessages.forEach(it -> {
                        if (it != null) {
                            Double intimacy = intimacyMap.getOrDefault(it.getUid(), 0.0);
                            RecentMessageManager.updateIntimacyByAccId(it.getAccid(), intimacy);
                        }
                    });
                }
            }
        });
    }

    private void saveUserInfoManager(ImAccountInfo account) {
        UserInfoManager.setUid(account.getUid());
        UserInfoManager.setIMUserInfo(account.getAccid(), account.getNickname(), account.getAvatar());
    }

    private void registerObservers(boolean register) {
        imStatusManager = new IMStatusManager(new IMStatusManager.IIMStatusListener() {
            @Override
            public void showNetworkError(boolean show) {
                if (viewBinding != null) {
                    viewBinding.errorTv.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void showLoginError(boolean show) {
                if (viewBinding != null) {
                    viewBinding.rlError.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        });

        if (register) {
            IMLoginManager.getInstance().getLoginState().observe(getViewLifecycleOwner(), aBoolean -> {
                Log.d(TAG, "loginState: " + aBoolean);
                if (imStatusManager != null) {
                    imStatusManager.updateLoginStatus(Boolean.TRUE.equals(aBoolean));
                }
            });
        }

        IMLoginManager.getInstance().setOnIMLoginListener(new IMLoginManager.OnIMLoginListener() {
            @Override
            public void onLoginSuccess(LoginInfo info, ImAccountInfo account) {
                saveUserInfoManager(account);
                Log.d(TAG, "IM 登录成功");
            }

            @Override
            public void onLoginFailed(int code, String msg) {
                Log.e(TAG, "IM 登录失败: " + msg);
            }
        });

        if (register) {
            NetworkUtils.registerNetworkStatusChangedListener(mNetworkStateListener);
            EventBus.getDefault().register(this);

            viewModel.getQueryLiveData().observeForever(mFetchAllRecentMessagesObserver);

            observeIntimacyList();
        } else {
            NetworkUtils.unregisterNetworkStatusChangedListener(mNetworkStateListener);

            EventBus.getDefault().unregister(this);

            viewModel.getQueryLiveData().removeObserver(mFetchAllRecentMessagesObserver);
        }
        //注册/注销系统通知（包括自定义通知）的观察者
        CustomNotificationManager.getInstance().init(register);
        //注册/注销在线状态的观察者
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mOnlineStatusObserver, register);
        // 新消息到来通知
        if (register) {
            RecentMessageManager.registerObserver(mRecentMessageObserver);
        } else {
            RecentMessageManager.unregisterObserver(mRecentMessageObserver);
        }
        // 接收新消息
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mIncomingMessageObserver, register);
        // 注销登录
        AppKit.getLogoutObservable().registerObserver(mLogoutObserver, register);
    }

    private void showStickDialog(RecentMessage contact) {
        ListAlertDialog alertDialog = new ListAlertDialog();
        alertDialog.setContent(generateActionItems(contact.isStickTop()));
        alertDialog.setTitleVisibility(View.GONE);
        alertDialog.setDialogWidth(getResources().getDimension(R.dimen.alert_dialog_width));
        alertDialog.setItemClickListener(actionType -> {

            if (TextUtils.equals(actionType, Constant.Action.ACTION_DELETE)) {
                viewModel.deleteRecentMessage(contact);
            } else if (TextUtils.equals(actionType, Constant.Action.ACTION_STICK)) {
                if (contact.isStickTop()) {
                    viewModel.updateStickTop(contact, 0);
                } else {
                    viewModel.updateStickTop(contact, 1);
                }
            }

            alertDialog.dismiss();
        });

        alertDialog.show(getParentFragmentManager());
    }

    private List<ActionItem> generateActionItems(boolean isStick) {
        List<ActionItem> actions = new ArrayList<>();
        ActionItem stickAction = new ActionItem(Constant.Action.ACTION_STICK, 0,
                isStick ? R.string.oneonone_title_cancel_stick : R.string.oneonone_title_stick);
        ActionItem deleteAction = new ActionItem(Constant.Action.ACTION_DELETE, 0,
                R.string.oneonone_title_delete);
        actions.add(stickAction);
        actions.add(deleteAction);
        return actions;
    }

    private void initData() {
        menuItems.add(new MenuItem(Constant.SortType.SORT_TIME_POS, "按时间排序", R.mipmap.icon_sort_time));
        menuItems.add(new MenuItem(Constant.SortType.SORT_INTIMACY_POS, "按亲密度排序", R.mipmap.icon_sort_intimacy));
        menuItems.add(new MenuItem(Constant.SortType.REPLY_MINE_POS, "待我回复", R.mipmap.icon_reply_mine));
        menuItems.add(new MenuItem(Constant.SortType.REPLY_OTHER_POS, "待对方回复", R.mipmap.icon_reply_other));

        viewModel.fetchAllRecentMessages();

        refreshMessageLoopView();
    }

    private void showOpenNotificationSettingsHint() {
        if (AppSettings.isMsgNotificationEnabled() && PermissionHelper.notificationGranted(requireContext())) {
            if (mLineOnboardingLayout != null) {
                viewBinding.bottomLayout.removeView(mLineOnboardingLayout);
                mLineOnboardingLayout = null;
            }
            return;
        }

        if (getContext() == null) return;

        if (mLineOnboardingLayout == null) {
            mLineOnboardingLayout = new LineOnboardingLayout(getContext())
                    .setTitle("打开通知，及时接受信息")
                    .setContent("交友成功率提高10倍")
                    .setBtnText("去开启")
                    .setBtnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!AppSettings.isMsgNotificationEnabled()) {
                                RouterUtils.startPageNotificationSettings(v.getContext());
                            } else {
                                PermissionHelper.requestNotificationPermission(requireContext(), granted -> {
                                });
                            }
                        }
                    });

            viewBinding.bottomLayout.addView(mLineOnboardingLayout);
            viewBinding.bottomLayout.setPadding(10, 0, 10, 0);

        }
    }

    private void updateUnreadCount(int count) {
        Badger.updateBadgerCount(count);
        new MessageTabEvent(count).postSticky();
    }

    private void refreshMessageLoopView() {
        MultipleThreadExecutor.getInstance().execute(() -> {

            AbsHomeMessageLoopEvent<RecentMessage> event = new AbsHomeMessageLoopEvent<RecentMessage>() {
                @Override
                public void setData(List<RecentMessage> data) {
                    for (int i = 0; i < data.size(); i++) {
                        RecentMessage it = data.get(i);
                        // 官方消息不显示
                        if (!TextUtils.equals(it.getUid(), AppConfig.ASSISTANT_UID)) {
                            mData.add(new AbsHomeMessageLoopEvent.Data(it.getShowName(), it.getMessage(), it.getIconUrl(), it.getUid(), null));
                        }
                    }
                }
            };

            List<RecentMessage> data = RecentMessageManager.listUnread();

            event.setData(data);
            event.postSticky();
        });
    }

    private void refreshRecentListView() {
        if (viewBinding.recentMessageView.getDataSize() > 0) {
            viewBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            viewBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void getIntimacyList(List<RecentMessage> recentMessages) {
        try {
            if (!hasRequest) {
                hasRequest = true;
                List<String> uids = new ArrayList<>();
                recentMessages.forEach(recentMessage -> uids.add(recentMessage.getUid()));
                viewModel.getIntimacyList(uids);
            }
        } catch (Exception e) {
            Log.e(TAG, "getIntimacyList: e = " + e.getMessage());
        }
    }

    /**
     * 当前的排序类型
     */
    private int getSortType() {
        return StorageUtils.accountMMKV().getObject(CacheConstants.MMKVAccount.RECENT_MSG_SELECTED_ITEM, Integer.class, Constant.SortType.SORT_TIME_POS);
    }

    private void filterBySortType(List<RecentMessage> recentMessages) {
        int sortType = getSortType();
        recentMessages.forEach(it -> {
            if (sortType == Constant.SortType.REPLY_MINE_POS
                    && it.replyMine(it) != 0) {
                viewBinding.recentMessageView.removeConversation(it.getUid());
            } else if (sortType == Constant.SortType.REPLY_OTHER_POS
                    && it.replyOther(it) != 0) {
                viewBinding.recentMessageView.removeConversation(it.getUid());
            } else {
                viewBinding.recentMessageView.update(it);
            }
        });
    }


    private void showLoginExpiredDialog() {

        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> new CustomDialog(requireContext())
                .setTitle(getString(R.string.retry_login_title))
                .setContent(getString(R.string.im_login_has_expired))
                .setSingleButton(true)
                .setPositiveButton(getString(R.string.sure))
                .setOnCloseListener(b -> {
                    if (b) {
                        AppBizUtils.logout();
                    }
                }).show());

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveEvent(BaseEvent event) {
        if (event.getType() == 11001) {
            YunxinCallKitUI.getInstance().initialize(Long.parseLong(AppKit.getUid()));
        }

        if (event.getType() == 15002) {
            showOpenNotificationSettingsHint();
        }
    }

}
