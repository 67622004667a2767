/*
 * Binds each blocked-user row: avatar, nickname and block time, plus two click actions. The avatar
 * opens that user's page, and the remove button hands the row's item to an OnRemoveBlockListener.
 */
package com.fennedex.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.base.bean.BlockListBean;
import com.fennedex.user.R;

public class BlockAdapter extends BaseQuickAdapter<BlockListBean, BaseViewHolder> {

    public interface OnRemoveBlockListener {
        void onRemoveBlock(BlockListBean item);
    }

    /**
     * May be null; the remove click then does nothing.
     */
    private final OnRemoveBlockListener listener;

    public BlockAdapter(OnRemoveBlockListener listener) {
        super(R.layout.item_block_list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockListBean item) {
        // A null item returns early and leaves the row's views unchanged.
        if (item == null) {
            return;
        }
        ImageView imgAvatar = helper.getView(R.id.img_avatar);
        TextView tvNick = helper.getView(R.id.tv_nick);
        TextView tvBlockTime = helper.getView(R.id.tv_block_time);
        TextView tvRemoveBlock = helper.getView(R.id.tv_remove_block);

        String formatImgURL = AppBizUtils.formatImgURL(item.getAvatar());
        ImageLoaderKit.loadImage(imgAvatar, formatImgURL);

        // A null or empty nickname shows a fixed placeholder and a missing time shows an empty
        // string, so a recycled row never keeps the previous user's text.
        tvNick.setText(StringUtils.isNullOrEmpty(item.getNickname()) ? "未知用户" : item.getNickname());
        tvBlockTime.setText(StringUtils.isNullOrEmpty(item.getTime()) ? "" : item.getTime());

        // Listeners are set on every bind so each lambda captures the item now shown, not one
        // bound earlier to the recycled row.
        imgAvatar.setOnClickListener(view ->
                RouterUtils.startPageUserInfo(imgAvatar.getContext(), item.getUid()));
        tvRemoveBlock.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRemoveBlock(item);
            }
        });
    }
}
