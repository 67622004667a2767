/*
 * Drives the block-list screen. It owns a BlockListModel, listens to its page results and turns
 * them into IBlockListView calls. It also sends, on its own, the request that removes a user from
 * the list. initModel must run before reload or loadMore, because that is where the model is
 * created and the listener registered. detachUi unregisters the listener again.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.bean.BlockListBean;
import com.fennedex.base.model.BasePagingModel;
import com.fennedex.base.model.IPagingModelListener;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.BlockListModel;
import com.fennedex.user.mvvm.view.IBlockListView;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class BlockListViewModel extends MvmBaseViewModel<IBlockListView, SuperBaseModel> {

    private BlockListModel model;

    private final IPagingModelListener<BlockListBean> mBlockListener =
            new IPagingModelListener<BlockListBean>() {
                @Override
                public void onLoadFinish(BasePagingModel model, List<BlockListBean> data, int page, boolean hasMore) {
                    // Results can arrive after the screen has detached, so each callback checks
                    // for a view before using it.
                    if(getPageView() == null){
                        return;
                    }

                    // An empty first page shows the empty view, and an empty later page ends
                    // load-more. Any data goes to onLoadBlock with isInit true only for page 1;
                    // for example, page 3 gives false.
                    if(data == null || data.isEmpty()){
                        if(page == 1) {
                            getPageView().showEmpty();
                        } else {
                            getPageView().onLoadMoreEmpty();
                        }
                    } else {
                        getPageView().onLoadBlock(data,page==1);
                    }
                }

                @Override
                public void onLoadFail(BasePagingModel model, int page, String message) {
                    if(getPageView() == null){
                        return;
                    }

                    // A failed first page also shows the empty view rather than an error. Later
                    // pages pass the message on to onLoadMoreFailure.
                    if(page == 1) {
                        getPageView().showEmpty();
                    } else {
                        getPageView().onLoadMoreFailure(message);
                    }
                }

                @Override
                public void onLoadInitCache(BasePagingModel model, List<BlockListBean> data) {

                }
            };

    public void removeBlock(String uid) {
        // Only the outcome reaches the view. The loaded list is not changed here, so removing or
        // refreshing the entry happens outside this method.
        AppClient.getService(ImService.class)
                .updateRelation(uid, 1, 0)
                .observeOnMain(true)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onRemoveFailure();
                        }
                    }

                    @Override
                    public void onSuccess(UpdateBean data, int code) {
                        if (getPageView() != null) {
                            getPageView().onRemoveSuccess();
                        }
                    }

                    @Override
                    public void onCompleted(UpdateBean data) {

                    }
                });
    }

    @Override
    public void initModel() {
        model = new BlockListModel();
        model.register(mBlockListener);
    }

    @Override
    public void detachUi() {
        super.detachUi();
        // Guards against a detach that happens before initModel has ever run.
        if (model != null) {
            model.unRegister(mBlockListener);
        }
    }

    public void reload() {
        // Both paging calls use model directly, so they need initModel to have run first.
        model.getCacheDataAndLoad();
    }

    public void loadMore() {
        model.loadMore();
    }
}
