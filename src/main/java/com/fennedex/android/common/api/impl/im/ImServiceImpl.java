/*
 * Implements ImService by building EasyHttp GET or POST requests against /im paths and wrapping
 * each one with the inherited createLazyRequest. Read calls use CACHE_AND_REMOTE_DISTINCT with a
 * cache key made from AppKit.getUid() plus a CacheConstants name, so each signed-in user has
 * separate entries. Where a target id is queried, the key gets a ":" suffix so that different
 * targets do not share an entry. Writes and the AV token fetch use NO_CACHE. POST bodies come from
 * a parameter map passed to createRequestBody, except in uploadPushRegID, which sends its map as
 * request params.
 */
package com.fennedex.android.common.api.impl.im;

import android.text.TextUtils;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.im.AVToken;
import com.fennedex.android.common.api.bean.im.BlackListBean;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.fennedex.android.common.api.bean.im.P2PChatInfo;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.api.impl.AppClientImpl;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.CacheConstants;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImServiceImpl extends AppClientImpl.BaseService implements ImService {

    public ImServiceImpl() {
    }

    @Override
    public LazyRequest<P2PChatInfo> getChatInfo(String uid) {
        // The key appends the peer's uid, so each chat partner's info is cached on its own; for
        // uid 42 the key name is IM_P2P_CHAT_INFO + ":42".
        return createLazyRequest(EasyHttp.get("/im/account/getChatInfo")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.IM_P2P_CHAT_INFO + ":" + uid)
                .params("uid", uid));
    }

    @Override
    public LazyRequest<AVToken> getAVToken(String uid) {
        // With NO_CACHE, every call reaches the server and no earlier token is served from the
        // cache.
        return createLazyRequest(EasyHttp.get("/im/account/getChannel")
                .cacheMode(CacheMode.NO_CACHE)
                .params("uid", uid));
    }

    @Override
    public LazyRequest<BlackListBean> getBlackList() {
        // Sends no parameters, so the key has no suffix and there is one cached block/mute list
        // per signed-in user.
        return createLazyRequest(EasyHttp.get("/im/user/listBlockAndMute")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.IM_LIST_BLOCK_AND_MUTE));
    }

    @Override
    public LazyRequest<UpdateBean> updateRelation(String uid, int relationType, int value) {
        // Relation type and value are converted to strings before they go into the body; for
        // example relationType 2 and value 1 are sent as "2" and "1", unlike sendGift, which puts
        // its amount in as an int.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("relationType", String.valueOf(relationType));
        params.put("value", String.valueOf(value));

        return createLazyRequest(EasyHttp.post("/im/user/updateRelation")
                .requestBody(createRequestBody(params))
                .cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<List<ImAccountInfo>> getUserInfo() {
        // Both the uids parameter and the key owner come from AppKit.getUid(), and the key has no
        // suffix, which keeps it apart from the per-uid overload's entries.
        return createLazyRequest(EasyHttp.get("/im/account/getUserInfo")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.IM_GET_USER_INFO)
                .params("uids", AppKit.getUid()));
    }

    @Override
    public LazyRequest<List<ImAccountInfo>> getUserInfo(String uid) {
        // The queried uid is used as the key suffix, so looking up user A and then user B does not
        // overwrite A's cached result.
        return createLazyRequest(EasyHttp.get("/im/account/getUserInfo")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.IM_GET_USER_INFO + ":" + uid)
                .params("uids", uid));
    }

    @Override
    public LazyRequest<List<ImAccountInfo>> getUserInfoByAccid(String accId) {
        // Uses the same endpoint and the IM_GET_USER_INFO key prefix as the uid overloads, but
        // sends the id as accids with the accId as the key suffix.
        return createLazyRequest(EasyHttp.get("/im/account/getUserInfo")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.IM_GET_USER_INFO + ":" + accId)
                .params("accids", accId));
    }

    @Override
    public LazyRequest<BreakTheIceResultBean> breakTheIce(List<String> uids, EBreakTheIceSource source) {
        Map<String, Object> param = new HashMap<>();
        // The uid list is put into the map as a List, and source is put in by its getCode() value
        // rather than its name; a null source throws NullPointerException here, before any request
        // is built.
        param.put("uids", uids);
        param.put("source", source.getCode());

        return createLazyRequest(EasyHttp.post("/im/msg/breakTheIce")
                .requestBody(createRequestBody(param))
                .cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<Object> sendGift(String uid, String giftId, int amount) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", uid);
        param.put("giftId", giftId);
        // Amounts of zero or less are raised to 1: an amount of 0 or -3 sends 1, and 5 sends 5.
        param.put("amount", amount <= 0 ? 1 : amount);

        return createLazyRequest(EasyHttp.post("/im/msg/sendGift")
                .requestBody(createRequestBody(param))
                .cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<Object> sendSuperLike(String uid) {
        // Only the target uid goes in the body.
        Map<String, Object> param = new HashMap<>();
        param.put("uid", uid);
        return createLazyRequest(EasyHttp.post("/im/msg/sendSuperLike")
                .requestBody(createRequestBody(param))
                .cacheMode(CacheMode.NO_CACHE));
    }

    @Override
    public LazyRequest<List<String>> getHotVerbalText() {
        // There are no parameters, so one cached phrase list is kept per signed-in user;
        // getRecomVerbalText below follows the same pattern with its own key.
        return createLazyRequest(EasyHttp.get("/im/im/chat/verbal/hot")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.IM_GET_HOT_VERBAL_TEXT));
    }

    @Override
    public LazyRequest<List<String>> getRecomVerbalText() {
        return createLazyRequest(EasyHttp.get("/im/im/chat/verbal/recom")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.IM_GET_RECOM_VERBAL_TEXT));
    }

    /**
     * The list is sorted in place, so callers see their list reordered, and passing an
     * unmodifiable list throws UnsupportedOperationException.
     */
    @Override
    public LazyRequest<List<Map<String, Double>>> getIntimacyList(List<String> uids) {
        // Sorted so the same set of uids always maps to the same cache key
        uids.sort((x, y) -> x.compareTo(y));

        // After sorting, ["b","a"] joins to "a,b", which is used both as the key suffix and as the
        // uids parameter; an empty list joins to an empty string.
        String uidsText = TextUtils.join(",", uids);
        return createLazyRequest(EasyHttp.get("/im/account/intimacy/list")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.IM_GET_INTIMACY + ":" + uidsText)
                .params("uids", uidsText));
    }

    @Override
    public LazyRequest<Void> uploadPushRegID(String manufacturer, String regId) {
        Map<String, String> map = new HashMap<>();
        // The manufacturer is lower-cased with the default locale, so "ABC" is sent as "abc"; a
        // null manufacturer throws NullPointerException.
        map.put("manufacturer", manufacturer.toLowerCase());
        map.put("regId", regId);

        // The fields go out as request params, not through createRequestBody as in the other POSTs
        // here.
        return createLazyRequest(EasyHttp.post("/im/user/push/deviceInfo/upload")
                .params(map)
                .cacheMode(CacheMode.NO_CACHE));
    }
}
