/*
 * Loads one page of the user's block list from UserService and reports the result through the
 * paging base class. A page that arrives is passed to loadSuccess; an error or an empty answer
 * goes to loadFail with a message.
 */
package com.fennedex.user.mvvm.model;

import android.util.Log;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.bean.BlockListBean;
import com.fennedex.base.bean.SimplePageInfo;
import com.fennedex.base.model.BasePagingModel;
import com.zhouyou.http.exception.ApiException;

public class BlockListModel extends BasePagingModel<BlockListBean> {

    private static final String TAG = "BlockListModel";

    /**
     * The page number goes straight into the request. An ApiException hands its message to
     * loadFail, so listeners still get a reason to display.
     */
    @Override
    protected void loadPage(int page) {
        AppClient.getService(UserService.class)
                .getBlockListByPages(page)
                .execute(new ApiCallBack<SimplePageInfo<BlockListBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        loadFail(e.getMessage());
                    }

                    @Override
                    public void onSuccess(SimplePageInfo<BlockListBean> data, int code) {
                        Log.d(TAG, "loadPage: pageInfo = " + data);
                        // A null page counts as a failed load, so listeners still hear back.
                        if (data!=null){
                            loadSuccess(data);
                        } else {
                            loadFail("暂无数据");
                        }
                    }

                    @Override
                    protected void onCompleted(SimplePageInfo<BlockListBean> data) {
                        
                    }
                });
    }
    
}
