/*
 * Callbacks through which a daily quest screen receives load results: a single list holding every
 * quest, or an error message.
 */
package com.fennedex.user.mvvm.view;

import com.fennedex.android.common.api.bean.user.DailyQuestBean;
import com.fennedex.base.activity.IBaseView;

import java.util.List;

public interface IBindDailyQuestView extends IBaseView {

    /** All quests, newbie and daily. */
    void onSuccess(List<DailyQuestBean> questBeans);

    /**
     * Receives the error text of a load that did not work.
     */
    void onFailed(String errorMsg);

    /** Leaves the empty state after a load that works. */
    void showContent();
}
