/*
 * Shows the user's block list as a paged list with pull-to-refresh and load-more. The view model
 * delivers pages through onLoadBlock, where a refresh replaces the adapter data and a load-more
 * appends to it. The end of the data is signalled by onLoadMoreEmpty or by a load-more failure
 * whose message is "No More". To unblock a user, the adapter's listener asks the view model to
 * remove that uid and records the row index in currentPosition. onRemoveSuccess removes that row
 * if the index is still in range, and onRemoveFailure clears it.
 */
package com.fennedex.user.mine;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.BlockListBean;
import com.fennedex.user.R;
import com.fennedex.user.adapter.BlockAdapter;
import com.fennedex.user.databinding.BlackListBinding;
import com.fennedex.user.mvvm.view.IBlockListView;
import com.fennedex.user.mvvm.viewmodel.BlockListViewModel;
import com.maning.mndialoglibrary.config.MToastConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BlockListActivity
        extends MvvmBaseActivity<BlackListBinding, BlockListViewModel>
        implements IBlockListView {

    private BlockAdapter mAdapter;

    /**
     * Index of the row whose removal is in flight, with -1 meaning none; it is a single slot, so
     * only the most recently tapped row is tracked.
     */
    private int currentPosition = -1;

    private final BlockAdapter.OnRemoveBlockListener removeBlockListener = bean -> {
        viewModel.removeBlock(bean.getUid());
        // indexOf returns -1 when the bean is not in the list, and that value makes
        // onRemoveSuccess skip the removal.
        currentPosition = mAdapter.getData().indexOf(bean);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);

        //初始化沉浸式
        ImmersionBar.with(this).statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        // The adapter is created and the first load starts before the refresh header, footer and
        // listeners are attached.
        initData();
        initListener();
    }

    @Override
    protected BlockListViewModel getViewModel() {
        return new ViewModelProvider(this).get(BlockListViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {
        // Retry uses the same reload call as pull-to-refresh, after showing the loading state.
        showLoading();
        viewModel.reload();
    }

    @Override
    public void onLoadMoreEmpty() {
        viewDataBinding.refreshBlock.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadBlock(List<BlockListBean> list, boolean isRefresh) {
        if (isRefresh) {
            // A refresh swaps in the whole list; a load-more appends to it. Each branch ends the
            // matching refresh-layout state with success.
            mAdapter.setNewInstance(list);
            showContent();
            viewDataBinding.refreshBlock.finishRefresh(true);
        } else {
            mAdapter.addData(list);
            showContent();
            viewDataBinding.refreshBlock.finishLoadMore(true);
        }
    }

    private void initData() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("黑名单");

        // 列表
        viewDataBinding.rlBlockList.setHasFixedSize(true);
        viewDataBinding.rlBlockList.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new BlockAdapter(removeBlockListener);
        viewDataBinding.rlBlockList.setAdapter(mAdapter);

        setLoadSir(viewDataBinding.refreshBlock);

        // The model is initialised before the first reload requests data.
        viewModel.initModel();
        viewModel.reload();
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> {
            finish();
        });

        viewDataBinding.refreshBlock.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.refreshBlock.setRefreshFooter(new ClassicsFooter(this));
        viewDataBinding.refreshBlock.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                viewModel.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                viewModel.reload();
            }
        });
    }

    @Override
    public void onLoadMoreFailure(String message) {
        // The exact message "No More" is treated as the end of the data, with a no-more footer and
        // no toast; any other message is shown as a toast and the load-more is marked failed.
        if ("No More".equals(message)) {
            viewDataBinding.refreshBlock.finishLoadMoreWithNoMoreData();
        } else {
            showToast(message);
            viewDataBinding.refreshBlock.finishLoadMore(false);
        }
    }

    @Override
    public void onRemoveSuccess() {
        AppUtils.showToast(this, "已移出黑名单", MToastConfig.MToastGravity.CENTRE);
        // 从列表中移除该项
        if (mAdapter == null || mAdapter.getData().isEmpty() ||
                currentPosition < 0 || currentPosition >= mAdapter.getData().size()) {
            return;
        }
        try {
            // Removes the item from the backing list and then notifies only that position, so one
            // row animates out without a full refresh; resetting the index prevents a later
            // success from removing another row.
            mAdapter.getData().remove(currentPosition);
            mAdapter.notifyItemRemoved(currentPosition);
            currentPosition = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoveFailure() {
        // Cleared so a stale index is never used by a later success.
        currentPosition = -1;
        AppUtils.showToast(this, "移出黑名单失败", MToastConfig.MToastGravity.CENTRE);
    }
}
