/*
 * Builds the three post list requests with EasyHttp and wraps each in a LazyRequest, so none is
 * sent before execute. Each cache key joins the current uid with a per-list constant, which keeps
 * the cached lists of different accounts apart.
 */
package com.fennedex.android.common.api.impl.post;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.api.impl.AppClientImpl;
import com.fennedex.android.common.api.post.PostService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.base.bean.SimplePageInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;

/**
 * Only the first page of a list is cached: a later page delivered from the cache and then fresh
 * would be appended twice.
 */
public class PostServiceImpl extends AppClientImpl.BaseService implements PostService {

    public PostServiceImpl() {
    }

    private static CacheMode cacheMode(int page) {
        // Pages count from 1. Page 1 delivers the cached copy and then the network result, only if
        // that result differs; page 2 or later goes straight to the network.
        return page == 1 ? CacheMode.CACHE_AND_REMOTE_DISTINCT : CacheMode.NO_CACHE;
    }

    @Override
    public LazyRequest<SimplePageInfo<PostBean>> getFollowPosts(int page) {
        // AppKit.getUid() is read when the request is built, not when it is executed, so the key
        // matches the user at build time.
        return createLazyRequest(EasyHttp.get("/post/list/follow")
                .cacheMode(cacheMode(page))
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.POST_LIST_FOLLOW)
                .params("page", String.valueOf(page)));
    }

    @Override
    public LazyRequest<SimplePageInfo<PostBean>> getLocalPosts(int page, double lat, double lng) {
        return createLazyRequest(EasyHttp.get("/post/list/local")
                .cacheMode(cacheMode(page))
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.POST_LIST_LOCAL)
                .params("page", String.valueOf(page))
                .params("lat", String.valueOf(lat))
                .params("lng", String.valueOf(lng)));
    }

    @Override
    public LazyRequest<SimplePageInfo<PostBean>> getUserPosts(String uid, int page) {
        // The viewed uid is appended to the key, so each author's first page is cached separately.
        return createLazyRequest(EasyHttp.get("/post/list/user")
                .cacheMode(cacheMode(page))
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.POST_LIST_USER + ":" + uid)
                .params("uid", uid)
                .params("page", String.valueOf(page)));
    }
}
