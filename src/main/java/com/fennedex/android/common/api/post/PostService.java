package com.fennedex.android.common.api.post;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.base.bean.SimplePageInfo;

/**
 * The post lists, one page at a time; pages start at 1.
 */
public interface PostService {

    /**
     * 我关注用户的帖子列表
     */
    LazyRequest<SimplePageInfo<PostBean>> getFollowPosts(int page);

    /**
     * 同城帖子，离给定位置由近到远
     */
    LazyRequest<SimplePageInfo<PostBean>> getLocalPosts(int page, double lat, double lng);

    /**
     * 某个用户的帖子，最新的在前
     */
    LazyRequest<SimplePageInfo<PostBean>> getUserPosts(String uid, int page);
}
