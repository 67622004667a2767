/*
 * Renders each quest row with an icon, a title, optional content, reward text and an action
 * button. The button's look follows the quest's button style, and its click routes to the quest's
 * link through the activity passed in.
 */
package com.fennedex.user.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.user.DailyQuestBean;
import com.fennedex.android.common.api.enums.EDailyQuestBtnStyle;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.AppLinkUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.user.R;

public class DailyQuestAdapter extends BaseQuickAdapter<DailyQuestBean, BaseViewHolder> {

    private final Activity mActivity;
    /**
     * These view fields are shared by all rows and re-pointed by initView at the start of each
     * convert, so they refer to the current row only during that call.
     */
    private ImageView icon;
    private TextView title, content, rewardDesc, button;

    public DailyQuestAdapter(Activity activity) {
        super(R.layout.user_item_daily_quest);
        this.mActivity = activity;
    }

    private void initView(BaseViewHolder helper) {
        icon = helper.findView(R.id.iv_icon);
        title = helper.findView(R.id.tv_title);
        content = helper.findView(R.id.tv_content);
        rewardDesc = helper.findView(R.id.tv_reward_desc);
        button = helper.findView(R.id.tv_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyQuestBean item) {

        initView(helper);

        ImageLoaderKit.loadImage(icon, item.getIcon());

        title.setText(item.getTitle());
        // Visibility is set in both branches so a recycled row that hid content for one item shows
        // it again for the next.
        if (!StringUtils.isNullOrEmpty(item.getContent())) {
            content.setText(item.getContent());
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }
        rewardDesc.setText(item.getRewardDesc());
        button.setText(item.getBtnText());
        // 根据按钮样式调整背景色
        if (EDailyQuestBtnStyle.NEW.getCode().equals(item.getBtnStyle())) {
            button.setBackground(mActivity.getDrawable(R.drawable.common_bg_pink_button));
            button.setSelected(true);
        } else if (EDailyQuestBtnStyle.COMPLETED.getCode().equals(item.getBtnStyle())) {
            button.setBackground(mActivity.getDrawable(R.drawable.bg_text_signed));
            button.setSelected(false);
        }
        button.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        button.setOnClickListener(v -> {
            // Only a non-null link is routed; the lambda captures item rather than the shared
            // fields, so it still targets this row after later binds.
            if (item.getBtnLink() != null) {
                AppLinkUtils.route(mActivity, item.getBtnLink());
            }
        });
    }

}
