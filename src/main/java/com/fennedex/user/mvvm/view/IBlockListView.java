/*
 * Block-list screen callbacks: the outcome of a removal and each delivered page, with isInit
 * marking the first page.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.base.activity.IBasePagingViewDeprecated;
import com.fennedex.base.bean.BlockListBean;

import java.util.List;

public interface IBlockListView extends IBasePagingViewDeprecated {

    void onRemoveSuccess();

    void onRemoveFailure();

    void onLoadBlock(List<BlockListBean> data, boolean isInit);
}
