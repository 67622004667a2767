/*
 * Declares the user account requests: recommendations and visitors, profiles and albums, real-name
 * and real-person verification, charge settings, remote configuration, account cancellation,
 * contacts, daily quests and sign-in, invitations, follows, block lists and app settings. Most
 * methods return a LazyRequest typed to the expected bean. Paged feeds such as listLocal,
 * getRecomPageModel, getVisitorPageModel, getCurrencyStatement, getExchangeRecords,
 * getInviteIncome and getInviteUsers return a PageModel instead, while listAlbum, listBills, the
 * contact lists and getBlockListByPages take an explicit page number and return SimplePageInfo or
 * PageInfo. realNameInit has to run before realNameResult, because the second call needs the
 * values the first returns.
 */
package com.fennedex.android.common.api.user;

import com.fennedex.android.common.PageModel;
import com.fennedex.android.common.api.LazyRequest;
import com.fennedex.android.common.api.bean.DeleteBean;
import com.fennedex.android.common.api.bean.InsertBean;
import com.fennedex.android.common.api.bean.PageInfo;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.user.CompleteRegInfoParams;
import com.fennedex.android.common.api.bean.user.ContactBean;
import com.fennedex.android.common.api.bean.user.DailyQuestBean;
import com.fennedex.android.common.api.bean.user.DailyQuestResultBean;
import com.fennedex.android.common.api.bean.user.InviteUserInfoBean;
import com.fennedex.android.common.api.bean.user.PointExchangeRecordBean;
import com.fennedex.android.common.api.bean.user.ProfileCardBean;
import com.fennedex.android.common.api.bean.user.RichCharmLevelBean;
import com.fennedex.android.common.api.bean.user.SignInBean;
import com.fennedex.android.common.api.bean.user.SignInConfigBean;
import com.fennedex.android.common.api.bean.user.SignInPopupBean;
import com.fennedex.android.common.api.bean.user.UserAlbumBean;
import com.fennedex.android.common.api.bean.user.UserCurrencyStatementBean;
import com.fennedex.android.common.api.bean.user.UserItemBean;
import com.fennedex.android.common.api.bean.user.VisitorInfoBean;
import com.fennedex.android.common.api.bean.user.ad.AdLogBean;
import com.fennedex.android.common.api.bean.user.ad.AdRewardInfoBean;
import com.fennedex.android.common.api.bean.user.audio.AudioSignBean;
import com.fennedex.android.common.api.bean.user.auth.RealNameAuthInitBean;
import com.fennedex.android.common.api.bean.user.auth.RealNameAuthResultBean;
import com.fennedex.android.common.api.bean.user.auth.RealNameInfoBean;
import com.fennedex.android.common.api.bean.user.auth.RealPersonAuthInfoBean;
import com.fennedex.android.common.api.bean.user.auth.UserAuthBean;
import com.fennedex.android.common.api.bean.user.cancel.CancelAssetBean;
import com.fennedex.android.common.api.bean.user.cancel.CancelRecordBean;
import com.fennedex.android.common.api.bean.user.config.AdministrativeCityBean;
import com.fennedex.android.common.api.bean.user.config.AppConfigBean;
import com.fennedex.android.common.api.bean.user.config.BasicConfigBean;
import com.fennedex.android.common.api.bean.user.config.ExperimentConfigBean;
import com.fennedex.android.common.api.bean.user.invite.InviteConfigInfo;
import com.fennedex.android.common.api.bean.user.invite.InviteIncomeInfo;
import com.fennedex.android.common.api.bean.user.invite.InviteStatInfo;
import com.fennedex.android.common.api.bean.user.invite.InviteUserInfo;
import com.fennedex.android.common.api.bean.user.mine.MinePageBean;
import com.fennedex.android.common.api.bean.user.setting.AccountSettingsBean;
import com.fennedex.android.common.api.bean.user.setting.AppSettingsBean;
import com.fennedex.android.common.api.bean.user.setting.ChargeSettingsBean;
import com.fennedex.android.common.api.bean.user.setting.PrivacySettingBean;
import com.fennedex.android.common.api.bean.user.setting.ReqPrivacySetting;
import com.fennedex.android.common.api.bean.user.userpage.UserPageBean;
import com.fennedex.android.common.api.enums.ECurrencyType;
import com.fennedex.android.common.api.enums.ERichCharmLevel;
import com.fennedex.base.bean.BlockListBean;
import com.fennedex.base.bean.SimplePageInfo;
import com.fennedex.base.bean.UserInfo;

import java.util.List;

/**
 * Of the PageModel methods, only listLocal and getRecomPageModel take page and pageSize, and they
 * take them as boxed Integer rather than int.
 */
public interface UserService {

    /**
     * 上报广告行为日志
     */
    LazyRequest<Object> uploadAdLog(AdLogBean adLog);

    /**
     * 获取本地推荐分页
     */
    PageModel<UserItemBean> listLocal(String cityName, Integer page, Integer pageSize);

    /**
     * 获取推荐分页
     */
    PageModel<UserItemBean> getRecomPageModel(String version, Integer page, Integer pageSize);

    /**
     * 获取看过我的分页
     */
    PageModel<VisitorInfoBean> getVisitorPageModel(boolean isVip);

    /**
     * 获取用户信息
     */
    LazyRequest<UserInfo> getUserInfo(String uid);

    /**
     * 获取用户资料卡
     */
    LazyRequest<ProfileCardBean> getProfileCard(String uid);

    /**
     * 获取个人中心页面配置
     */
    LazyRequest<MinePageBean> getMinePageConfig();

    /**
     * 获取用户主页配置
     */
    LazyRequest<UserPageBean> getUserPageConfig(String uid);

    /**
     * 获取实名认证信息
     */
    LazyRequest<RealNameInfoBean> getRealNameInfo();

    /**
     * 上报实名认证日志
     */
    LazyRequest<Boolean> uploadRealNameLog(String realName, String idCardNo, String method);

    /**
     * 获取真人认证结果
     */
    LazyRequest<RealPersonAuthInfoBean> getRealPersonAuthResult();

    /**
     * 真人认证
     */
    LazyRequest<UpdateBean> authRealPerson(String certifyId);

    /**
     * 获取实名认证 Token
     * @param realName  用户的真实姓名
     * @param idCardNo  用户的身份证号码
     * @param simplePhone 用户正在使用的手机号
     */
    LazyRequest<RealNameAuthInitBean> realNameInit(String realName, String idCardNo, String simplePhone);

    /**
     * 获取实名认证结果
     * @param verifyToken 获取实名认证 Token 接口中返回的 verifyToken
     * @param bizId 获取实名认证 Token 接口中返回的 bizId
     */
    LazyRequest<RealNameAuthResultBean> realNameResult(String verifyToken, String bizId);

    /**
     * 修改个性签名
     */
    LazyRequest<UpdateBean> updateSignature(String signature);

    /**
     * 修改基本资料 自己的正式资料
     */
    LazyRequest<UpdateBean> updateOccupation(String occupation);
    /**
     * Changes one basic profile field, like updateOccupation above, and reports the outcome in an
     * UpdateBean; income is passed as a String, not a number.
     */
    LazyRequest<UpdateBean> updateIncome(String income);
    /**
     * Height is also passed as a String, so callers must format the value before the call.
     */
    LazyRequest<UpdateBean> updateHeight(String height);
    /**
     * Province and city are sent together in one call, so the hometown is changed as a pair.
     */
    LazyRequest<UpdateBean> updateHometown(String province, String city);

    /**
     * 更改头像 自己的正式资料
     */
    LazyRequest<UpdateBean> updateAvatar(String avatarUrl);
    /**
     * 添加相册 自己的正式资料
     */
    LazyRequest<InsertBean> addAlbum(String url);
    /**
     * 移除相册
     */
    LazyRequest<DeleteBean> deleteAlbum(String uid);

    /**
     * Fetches a list of strings for a rotation type; the type is a plain String rather than an
     * enum.
     */
    LazyRequest<List<String>> listRotation(String type);

    /**
     * 打招呼扣费设置
     */
    LazyRequest<UpdateBean> updateTextCharge(int diamond);
    /**
     * Voice counterpart of updateTextCharge: the diamond amount is an int, and this signature sets
     * no range on it.
     */
    LazyRequest<UpdateBean> updateVoiceCharge(int diamond);
    /**
     * Video counterpart of the same charge setting, also taking an int diamond amount.
     */
    LazyRequest<UpdateBean> updateVideoCharge(int diamond);

    /**
     * 获取本人话单
     */
    @Deprecated
    LazyRequest<SimplePageInfo<UserCurrencyStatementBean>> listBills(int page, ECurrencyType type);

    /**
     * 获取收费设置配置
     */
    LazyRequest<ChargeSettingsBean> getChargeConfig();

    /**
     * 获取音频个签配置
     */
    LazyRequest<AudioSignBean> getAudioSignConfig();

    /**
     * 修改音频个签
     */
    LazyRequest<UpdateBean> updateAudioSign(String objKey, long duration);

    /**
     * 获取相册
     */
    LazyRequest<SimplePageInfo<UserAlbumBean>> listAlbum(String uid, int page);


    /**
     * 查询配置
     * configKey：配置key
     */
    LazyRequest<AppConfigBean<BasicConfigBean>> getBasicConfig(String configKey);

    /**
     * 查询AB实验配置
     */
    LazyRequest<AppConfigBean<ExperimentConfigBean>> getExpConfig(String configKey);

    /**
     * 获取行政城市
     */
    LazyRequest<AppConfigBean<List<AdministrativeCityBean>>> getGeoConfig(String configKey);

    /***
     *  财富/魅力等级配置
     */
    LazyRequest<RichCharmLevelBean> getRichCharmConfig(ERichCharmLevel type);

    /**
     * 通用-设置-注销资产配置
     */
    LazyRequest<CancelAssetBean> getCancelAssetConfig();

    /**
     * 通用-设置-注销记录
     */
    LazyRequest<CancelRecordBean> getCancelRecordConfig();

    /**
     * 获取通用-设置-账号设置展示配置
     */
    LazyRequest<AccountSettingsBean> getAccountSettings();

    /**
     * 通用-设置-账号设置-更新个人信息
     */
    LazyRequest<UpdateBean> updateRegInfo(CompleteRegInfoParams params);

    /**
     * 获取通用-设置-隐私设置展示配置
     */
    LazyRequest<PrivacySettingBean> getPrivacyConfig();

    /**
     * 更新通用-设置-隐私设置展示配置
     */
    LazyRequest<Boolean> updatePrivacy(ReqPrivacySetting reqPrivacySetting);

    /**
     * 获取好友通讯录
     */
    LazyRequest<PageInfo<ContactBean>> listFriends(int page);

    /**
     * 获取好友通讯录 - 关注
     */
    LazyRequest<PageInfo<ContactBean>> listFollows(int page);

    /**
     * 获取好友通讯录 - 粉丝
     */
    LazyRequest<PageInfo<ContactBean>> listFans(int page);

    /**
     * 获取好友通讯录 - 亲密度
     */
    LazyRequest<PageInfo<ContactBean>> listIntimacy(int page);

    /**
     * 每日任务
     */
    @Deprecated
    LazyRequest<List<DailyQuestResultBean>> listDailyQuest();

    /**
     * 每日任务
     */
    LazyRequest<List<DailyQuestBean>> getDailyQuest();
    /**
     * 获取货币流水
     */
    PageModel<UserCurrencyStatementBean> getCurrencyStatement(ECurrencyType value);
    /**
     * 积分兑换记录
     */
    PageModel<PointExchangeRecordBean> getExchangeRecords();

    /**
     * 每日签到
     */
    @Deprecated
    LazyRequest<SignInPopupBean> dailySignIn();


    /***
     * 获取每日签到信息
     */
    LazyRequest<SignInPopupBean> getDailySignInInfo();

    /***
     * 签到
     */
    LazyRequest<SignInBean> signIn();
    /***
     * 获取签到配置信息
     */
    LazyRequest<SignInConfigBean> getSignInConfig();
    /**
     * 绑定邀请码
     */
    LazyRequest<Object> bindInviteCode(String inviteCode);
    /**
     * 邀请统计信息
     */
    LazyRequest<InviteStatInfo> getInviteStat();
    /**
     * 邀请配置简要信息
     */
    LazyRequest<InviteConfigInfo> getInviteConfig();
    /**
     * 邀请收益记录
     */
    PageModel<InviteIncomeInfo> getInviteIncome();
    /**
     * 被邀请人信息
     */
    PageModel<InviteUserInfo> getInviteUsers();

    /**
     * 获取邀请人
     */
    LazyRequest<InviteUserInfoBean> getInviteUserInfo(String ivd);

    /**
     * 关注
     */
    LazyRequest<UpdateBean> follow(String targetUid);

    /**
     * 取关
     */
    LazyRequest<UpdateBean> unfollow(String targetUid);


    /**
     * Fetches the authentication configuration as a UserAuthBean; it takes no uid argument.
     */
    LazyRequest<UserAuthBean> getUserAuthConfig();

    /**
     * Fetches the block list one page at a time by page number and returns SimplePageInfo, as
     * listAlbum does, rather than a PageModel.
     */
    LazyRequest<SimplePageInfo<BlockListBean>> getBlockListByPages(int page);

    /**
     * Sends all seven AppSettingsBean flags in one request; the result is typed Object, so callers
     * get no typed response body.
     */
    LazyRequest<Object> updateAppSettings(AppSettingsBean appSettingsBean);

    /**
     * Fetches ad reward info as an AdRewardInfoBean, with no parameters.
     */
    LazyRequest<AdRewardInfoBean> getAdRewardInfo();
}
