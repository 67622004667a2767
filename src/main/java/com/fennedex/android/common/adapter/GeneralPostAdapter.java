/*
 * Fills each recycled row from a PostBean in convert, setting every view on every bind, hidden
 * ones included, so nothing from the row's previous post lingers. The list type fixed at
 * construction chooses between place and time for the location line. The follow label also depends
 * on the logged-in uid from AppKit.
 */
package com.fennedex.android.common.adapter;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.enums.EPostListType;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.AppBizUtils;

/**
 * Post rows: author, text, first image or video, place (LOCAL lists) or time, likes and comments.
 * The video URL is kept as the player's tag for AutoPlayScrollListener.
 */
public class GeneralPostAdapter extends BaseQuickAdapter<PostBean, BaseViewHolder> {
    private final EPostListType type;
    private final boolean showFollow;

    /** showFollow: shows whether I follow the author, on posts not my own. */
    public GeneralPostAdapter(EPostListType type, boolean showFollow) {
        super(R.layout.common_item_general_post);
        this.type = type;
        this.showFollow = showFollow;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostBean item) {
        ImageLoaderKit.loadAvatar(helper.getView(R.id.iv_avatar), AppBizUtils.formatImgURL(item.getAvatar()));
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());

        TextView follow = helper.getView(R.id.tv_follow);
        // The label is hidden on my own posts, found by comparing the author's uid with
        // AppKit.getUid() in a null-safe way.
        follow.setVisibility(showFollow && !StringUtils.equals(item.getUid(), AppKit.getUid()) ? View.VISIBLE : View.GONE);
        follow.setText(item.isFollow() ? R.string.common_post_followed : R.string.common_post_follow);

        ImageView image = helper.getView(R.id.iv_image);
        // A null or empty list hides the image; with several images, only images.get(0) shows.
        boolean hasImage = item.getImages() != null && !item.getImages().isEmpty();
        image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            ImageLoaderKit.loadImage(image, AppBizUtils.formatImgURL(item.getImages().get(0)));
        }

        VideoView player = helper.getView(R.id.gsy_video_player);
        // Stops whatever the recycled player was playing for its previous row.
        player.stopPlayback();
        // The tag is set even when null, which clears the previous row's URL from a reused player.
        player.setTag(item.getVideo() == null ? null : AppBizUtils.formatImgURL(item.getVideo()));
        player.setVisibility(item.getVideo() == null ? View.GONE : View.VISIBLE);

        // LOCAL lists show the location; any other type shows the publish time relative to now,
        // for example "3 minutes ago".
        helper.setText(R.id.tv_location, type == EPostListType.LOCAL ? item.getLocation()
                : DateUtils.getRelativeTimeSpanString(item.getTime()));

        TextView likes = helper.getView(R.id.tv_likes);
        likes.setText(getContext().getString(R.string.common_post_likes, item.getLikes()));
        likes.setTextColor(item.isLike() ? ContextCompat.getColor(getContext(), R.color.common_red)
                : ContextCompat.getColor(getContext(), R.color.common_text_secondary));
        helper.setText(R.id.tv_comments, getContext().getString(R.string.common_post_comments, item.getComments()));
    }
}
