/*
 * Declares the instant-messaging requests the app can make: chat info, AV tokens, block and mute
 * lists, relation updates, account lookups, ice-breaking, gifts, super likes, suggested phrases,
 * intimacy scores and push registration IDs. Each method returns a LazyRequest typed to the
 * expected response bean. ImServiceImpl builds the matching HTTP request and chooses the cache
 * mode for each one.
 */
package com.fennedex.android.common.api.im;

import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.im.AVToken;
import com.fennedex.android.common.api.bean.im.BlackListBean;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.fennedex.android.common.api.bean.im.P2PChatInfo;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;

import java.util.List;
import java.util.Map;

public interface ImService {

    /**
     * 获取单聊信息
     */
    LazyRequest<P2PChatInfo> getChatInfo(String uid);

    /**
     * 获取AV Token
     */
    LazyRequest<AVToken> getAVToken(String uid);

    /**
     * 获取拉黑 & 禁言列表
     */
    LazyRequest<BlackListBean> getBlackList();

    /**
     * 更新关系状态
     */
    LazyRequest<UpdateBean> updateRelation(String uid, int relationType, int value);

    /**
     * 获取用户im信息
     */
    LazyRequest<List<ImAccountInfo>> getUserInfo();
    /**
     * Looks up IM account info for one uid. In ImServiceImpl the no-argument form above instead
     * queries the current user's own uid from AppKit.
     */
    LazyRequest<List<ImAccountInfo>> getUserInfo(String uid);
    /**
     * Does the same lookup by IM account id rather than by uid. ImServiceImpl sends the id in the
     * accids parameter instead of uids.
     */
    LazyRequest<List<ImAccountInfo>> getUserInfoByAccid(String accId);

    /**
     * 破冰
     */
    LazyRequest<BreakTheIceResultBean> breakTheIce(List<String> uids, EBreakTheIceSource source);

    /**
     * 赠送礼物
     */
    LazyRequest<Object> sendGift(String uid, String giftId, int amount);

    /**
     * 发送超级点赞
     */
    LazyRequest<Object> sendSuperLike(String uid);

    /**
     * 获取热门语
     */
    LazyRequest<List<String>> getHotVerbalText();

    /**
     * 获取推荐说话框语
     */
    LazyRequest<List<String>> getRecomVerbalText();

    /**
     * 获取用户亲密度
     */
    LazyRequest<List<Map<String, Double>>> getIntimacyList(List<String> uids);

    /**
     * 上传推送的注册ID
     */
    LazyRequest<Void> uploadPushRegID(String manufacturer, String regId);
}
