/*
 * Turns each user-service call into a request builder for a /user path and passes it to the
 * inherited createLazyRequest. The list calls that return a PageModel instead give PageModel a
 * start page and a lambda that builds the request for any page number p. Cached reads pair
 * CACHE_AND_REMOTE_DISTINCT with a key made of AppKit.getUid() and a CacheConstants name. Calls
 * about another user, type or config key append ":" plus that argument, so each gets its own
 * entry. Writes are POSTs carrying form parameters, or a body built by createRequestBody from a
 * bean, and numbers and enums are always sent as text.
 */
package com.fennedex.android.common.api.impl.user;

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
import com.fennedex.android.common.api.impl.AppClientImpl;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.base.bean.BlockListBean;
import com.fennedex.base.bean.SimplePageInfo;
import com.fennedex.base.bean.UserInfo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.List;

/**
 * Each call is one request to a path named after the method; reads that a CacheConstants key names are
 * cached per logged-in uid. The block list is not cached, as its pages are appended.
 */
public class UserServiceImpl extends AppClientImpl.BaseService implements UserService {

    /**
     * The whole AdLogBean goes as the request body through createRequestBody rather than as
     * separate form fields.
     */
    @Override
    public LazyRequest<Object> uploadAdLog(AdLogBean adLog) {
        return createLazyRequest(EasyHttp.post("/user/uploadAdLog")
                .requestBody(createRequestBody(adLog)));
    }

    /**
     * The lambda captures cityName and pageSize, so every page request repeats them and only page
     * changes. For listLocal("X", 2, 20), PageModel gets 2 as its start page, and for p = 3 the
     * lambda builds page=3&pageSize=20. A null pageSize becomes the text null through
     * String.valueOf.
     */
    @Override
    public PageModel<UserItemBean> listLocal(String cityName, Integer page, Integer pageSize) {
        return new PageModel<>(page, p -> createLazyRequest(EasyHttp.get("/user/listLocal")
                .params("cityName", cityName)
                .params("pageSize", String.valueOf(pageSize))
                .params("page", String.valueOf(p))));
    }

    /**
     * Pages the same way as listLocal, with version instead of cityName repeated on every page.
     */
    @Override
    public PageModel<UserItemBean> getRecomPageModel(String version, Integer page, Integer pageSize) {
        return new PageModel<>(page, p -> createLazyRequest(EasyHttp.get("/user/getRecomPageModel")
                .params("version", version)
                .params("pageSize", String.valueOf(pageSize))
                .params("page", String.valueOf(p))));
    }

    /**
     * Paging starts at page 1 and sends no pageSize; isVip goes as true or false.
     */
    @Override
    public PageModel<VisitorInfoBean> getVisitorPageModel(boolean isVip) {
        return new PageModel<>(1, p -> createLazyRequest(EasyHttp.get("/user/getVisitorPageModel")
                .params("isVip", String.valueOf(isVip))
                .params("page", String.valueOf(p))));
    }

    /**
     * The key ends in ":" plus the viewed uid, so getUserInfo("42") and getUserInfo("43") keep
     * separate entries. The logged-in uid in the key also keeps one viewer's copies apart from
     * another's.
     */
    @Override
    public LazyRequest<UserInfo> getUserInfo(String uid) {
        return createLazyRequest(EasyHttp.get("/user/getUserInfo")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_INFO + ":" + uid)
                .params("uid", uid));
    }

    /**
     * Keyed per viewed uid like getUserInfo, under the profile-card constant.
     */
    @Override
    public LazyRequest<ProfileCardBean> getProfileCard(String uid) {
        return createLazyRequest(EasyHttp.get("/user/getProfileCard")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_PROFILE_CARD + ":" + uid)
                .params("uid", uid));
    }

    /**
     * One entry per logged-in user, since this key has no argument part.
     */
    @Override
    public LazyRequest<MinePageBean> getMinePageConfig() {
        return createLazyRequest(EasyHttp.get("/user/getMinePageConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_MINE_PAGE_CONFIG));
    }

    /**
     * Keyed per viewed uid, so each visited user page has its own cached config.
     */
    @Override
    public LazyRequest<UserPageBean> getUserPageConfig(String uid) {
        return createLazyRequest(EasyHttp.get("/user/getUserPageConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_PAGE_CONFIG + ":" + uid)
                .params("uid", uid));
    }

    /**
     * Cached per logged-in user, unlike realNameInit and realNameResult below, which set no cache
     * mode.
     */
    @Override
    public LazyRequest<RealNameInfoBean> getRealNameInfo() {
        return createLazyRequest(EasyHttp.get("/user/getRealNameInfo")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.REAL_NAME_INFO));
    }

    /**
     * Posts the name, ID number and method as plain form fields, and sets no cache mode.
     */
    @Override
    public LazyRequest<Boolean> uploadRealNameLog(String realName, String idCardNo, String method) {
        return createLazyRequest(EasyHttp.post("/user/uploadRealNameLog")
                .params("realName", realName)
                .params("idCardNo", idCardNo)
                .params("method", method));
    }

    /**
     * Cached per logged-in user, while authRealPerson, which posts a certifyId, sets no cache
     * mode.
     */
    @Override
    public LazyRequest<RealPersonAuthInfoBean> getRealPersonAuthResult() {
        return createLazyRequest(EasyHttp.get("/user/getRealPersonAuthResult")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.REAL_PERSON_AUTH_INFO));
    }

    @Override
    public LazyRequest<UpdateBean> authRealPerson(String certifyId) {
        return createLazyRequest(EasyHttp.post("/user/authRealPerson")
                .params("certifyId", certifyId));
    }

    /**
     * Posts name, ID number and phone as form fields. Neither this call nor realNameResult sets a
     * cache mode, and realNameResult is a GET taking the token and bizId.
     */
    @Override
    public LazyRequest<RealNameAuthInitBean> realNameInit(String realName, String idCardNo, String simplePhone) {
        return createLazyRequest(EasyHttp.post("/user/realNameInit")
                .params("realName", realName)
                .params("idCardNo", idCardNo)
                .params("simplePhone", simplePhone));
    }

    @Override
    public LazyRequest<RealNameAuthResultBean> realNameResult(String verifyToken, String bizId) {
        return createLazyRequest(EasyHttp.get("/user/realNameResult")
                .params("verifyToken", verifyToken)
                .params("bizId", bizId));
    }

    /**
     * Each profile update posts one field as the caller gave it; height and income are strings,
     * not numbers.
     */
    @Override
    public LazyRequest<UpdateBean> updateSignature(String signature) {
        return createLazyRequest(EasyHttp.post("/user/updateSignature")
                .params("signature", signature));
    }

    @Override
    public LazyRequest<UpdateBean> updateOccupation(String occupation) {
        return createLazyRequest(EasyHttp.post("/user/updateOccupation")
                .params("occupation", occupation));
    }

    @Override
    public LazyRequest<UpdateBean> updateIncome(String income) {
        return createLazyRequest(EasyHttp.post("/user/updateIncome")
                .params("income", income));
    }

    @Override
    public LazyRequest<UpdateBean> updateHeight(String height) {
        return createLazyRequest(EasyHttp.post("/user/updateHeight")
                .params("height", height));
    }

    /**
     * Province and city go as two fields of one request.
     */
    @Override
    public LazyRequest<UpdateBean> updateHometown(String province, String city) {
        return createLazyRequest(EasyHttp.post("/user/updateHometown")
                .params("province", province)
                .params("city", city));
    }

    @Override
    public LazyRequest<UpdateBean> updateAvatar(String avatarUrl) {
        return createLazyRequest(EasyHttp.post("/user/updateAvatar")
                .params("avatarUrl", avatarUrl));
    }

    /**
     * Posts only the image url; the answer is an InsertBean.
     */
    @Override
    public LazyRequest<InsertBean> addAlbum(String url) {
        return createLazyRequest(EasyHttp.post("/user/addAlbum")
                .params("url", url));
    }

    /**
     * The id to remove is sent under the parameter name uid.
     */
    @Override
    public LazyRequest<DeleteBean> deleteAlbum(String uid) {
        return createLazyRequest(EasyHttp.post("/user/deleteAlbum")
                .params("uid", uid));
    }

    /**
     * Keyed per type, so each rotation type has its own cached list.
     */
    @Override
    public LazyRequest<List<String>> listRotation(String type) {
        return createLazyRequest(EasyHttp.get("/user/listRotation")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_ALBUM_LIST_ROTATION + ":" + type)
                .params("type", type));
    }

    /**
     * The diamond price goes as decimal text; the voice and video variants below differ only in
     * path.
     */
    @Override
    public LazyRequest<UpdateBean> updateTextCharge(int diamond) {
        return createLazyRequest(EasyHttp.post("/user/updateTextCharge")
                .params("diamond", String.valueOf(diamond)));
    }

    @Override
    public LazyRequest<UpdateBean> updateVoiceCharge(int diamond) {
        return createLazyRequest(EasyHttp.post("/user/updateVoiceCharge")
                .params("diamond", String.valueOf(diamond)));
    }

    @Override
    public LazyRequest<UpdateBean> updateVideoCharge(int diamond) {
        return createLazyRequest(EasyHttp.post("/user/updateVideoCharge")
                .params("diamond", String.valueOf(diamond)));
    }

    /**
     * Returns a single page per call, with no cache mode. The page is sent as given and type as
     * its enum constant name, so a null type throws NullPointerException while the request is
     * built.
     */
    @Override
    public LazyRequest<SimplePageInfo<UserCurrencyStatementBean>> listBills(int page, ECurrencyType type) {
        return createLazyRequest(EasyHttp.get("/user/listBills")
                .params("page", String.valueOf(page))
                .params("type", type.name()));
    }

    /**
     * One cached entry per logged-in user under the charge-settings constant.
     */
    @Override
    public LazyRequest<ChargeSettingsBean> getChargeConfig() {
        return createLazyRequest(EasyHttp.get("/user/getChargeConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_CHARGE_SETTINGS_CONFIG));
    }

    @Override
    public LazyRequest<AudioSignBean> getAudioSignConfig() {
        return createLazyRequest(EasyHttp.get("/user/getAudioSignConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_AUDIO_SIGNATURE_CONFIG));
    }

    /**
     * duration is a long sent as decimal text alongside the object key.
     */
    @Override
    public LazyRequest<UpdateBean> updateAudioSign(String objKey, long duration) {
        return createLazyRequest(EasyHttp.post("/user/updateAudioSign")
                .params("objKey", objKey)
                .params("duration", String.valueOf(duration)));
    }

    /**
     * Paged by the caller: unlike the PageModel lists, this returns one page per call and is not
     * cached.
     */
    @Override
    public LazyRequest<SimplePageInfo<UserAlbumBean>> listAlbum(String uid, int page) {
        return createLazyRequest(EasyHttp.get("/user/listAlbum")
                .params("uid", uid)
                .params("page", String.valueOf(page)));
    }

    /**
     * Each config key gets its own entry, APP_CONFIG_BASIC + ":" + configKey. The exp and geo
     * reads below follow the same pattern under their own constants.
     */
    @Override
    public LazyRequest<AppConfigBean<BasicConfigBean>> getBasicConfig(String configKey) {
        return createLazyRequest(EasyHttp.get("/user/getBasicConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.APP_CONFIG_BASIC + ":" + configKey)
                .params("configKey", configKey));
    }

    @Override
    public LazyRequest<AppConfigBean<ExperimentConfigBean>> getExpConfig(String configKey) {
        return createLazyRequest(EasyHttp.get("/user/getExpConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.APP_CONFIG_EXP + ":" + configKey)
                .params("configKey", configKey));
    }

    @Override
    public LazyRequest<AppConfigBean<List<AdministrativeCityBean>>> getGeoConfig(String configKey) {
        return createLazyRequest(EasyHttp.get("/user/getGeoConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.APP_CONFIG_GEO + ":" + configKey)
                .params("configKey", configKey));
    }

    /**
     * The enum name serves as both the key suffix and the type parameter, so each level type is
     * cached apart; a null type throws while building.
     */
    @Override
    public LazyRequest<RichCharmLevelBean> getRichCharmConfig(ERichCharmLevel type) {
        return createLazyRequest(EasyHttp.get("/user/getRichCharmConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_RICH_CHARM_CONFIG + ":" + type.name())
                .params("type", type.name()));
    }

    /**
     * Both cancellation configs are cached per logged-in user under separate constants.
     */
    @Override
    public LazyRequest<CancelAssetBean> getCancelAssetConfig() {
        return createLazyRequest(EasyHttp.get("/user/getCancelAssetConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_PAGE_CANCEL_ASSET_CONFIG));
    }

    @Override
    public LazyRequest<CancelRecordBean> getCancelRecordConfig() {
        return createLazyRequest(EasyHttp.get("/user/getCancelRecordConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_PAGE_CANCEL_RECORD_CONFIG));
    }

    /**
     * One cached entry per logged-in user.
     */
    @Override
    public LazyRequest<AccountSettingsBean> getAccountSettings() {
        return createLazyRequest(EasyHttp.get("/user/getAccountSettings")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_SETTINGS_ACCOUNT));
    }

    /**
     * Registration details go as one request body built from the params bean.
     */
    @Override
    public LazyRequest<UpdateBean> updateRegInfo(CompleteRegInfoParams params) {
        return createLazyRequest(EasyHttp.post("/user/updateRegInfo")
                .requestBody(createRequestBody(params)));
    }

    /**
     * Cached per user. The matching updatePrivacy posts a ReqPrivacySetting body and returns a
     * Boolean.
     */
    @Override
    public LazyRequest<PrivacySettingBean> getPrivacyConfig() {
        return createLazyRequest(EasyHttp.get("/user/getPrivacyConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_PRIVACY_CONFIG));
    }

    @Override
    public LazyRequest<Boolean> updatePrivacy(ReqPrivacySetting reqPrivacySetting) {
        return createLazyRequest(EasyHttp.post("/user/updatePrivacy")
                .requestBody(createRequestBody(reqPrivacySetting)));
    }

    /**
     * The four contact lists take a page number per call, share the PageInfo result type and set
     * no cache mode.
     */
    @Override
    public LazyRequest<PageInfo<ContactBean>> listFriends(int page) {
        return createLazyRequest(EasyHttp.get("/user/listFriends")
                .params("page", String.valueOf(page)));
    }

    @Override
    public LazyRequest<PageInfo<ContactBean>> listFollows(int page) {
        return createLazyRequest(EasyHttp.get("/user/listFollows")
                .params("page", String.valueOf(page)));
    }

    @Override
    public LazyRequest<PageInfo<ContactBean>> listFans(int page) {
        return createLazyRequest(EasyHttp.get("/user/listFans")
                .params("page", String.valueOf(page)));
    }

    @Override
    public LazyRequest<PageInfo<ContactBean>> listIntimacy(int page) {
        return createLazyRequest(EasyHttp.get("/user/listIntimacy")
                .params("page", String.valueOf(page)));
    }

    /**
     * listDailyQuest and getDailyQuest read different paths under different constants, so the two
     * never share a cache entry.
     */
    @Override
    public LazyRequest<List<DailyQuestResultBean>> listDailyQuest() {
        return createLazyRequest(EasyHttp.get("/user/listDailyQuest")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_DAILY_QUEST));
    }

    @Override
    public LazyRequest<List<DailyQuestBean>> getDailyQuest() {
        return createLazyRequest(EasyHttp.get("/user/getDailyQuest")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_DAILY_QUEST_V2));
    }

    /**
     * A PageModel from page 1 whose lambda fixes the currency type by enum name. Because name()
     * runs inside the lambda, a null value throws only when a page request is built.
     */
    @Override
    public PageModel<UserCurrencyStatementBean> getCurrencyStatement(ECurrencyType value) {
        return new PageModel<>(1, p -> createLazyRequest(EasyHttp.get("/user/getCurrencyStatement")
                .params("type", value.name())
                .params("page", String.valueOf(p))));
    }

    /**
     * Exchange records page from 1 with no parameter besides the page.
     */
    @Override
    public PageModel<PointExchangeRecordBean> getExchangeRecords() {
        return new PageModel<>(1, p -> createLazyRequest(EasyHttp.get("/user/getExchangeRecords")
                .params("page", String.valueOf(p))));
    }

    /**
     * Posts with no parameters and no cache mode; getDailySignInInfo reads the cached popup state.
     */
    @Override
    public LazyRequest<SignInPopupBean> dailySignIn() {
        return createLazyRequest(EasyHttp.post("/user/dailySignIn"));
    }

    @Override
    public LazyRequest<SignInPopupBean> getDailySignInInfo() {
        return createLazyRequest(EasyHttp.get("/user/getDailySignInInfo")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_SIGN_IN_POPUP_INFO));
    }

    /**
     * A separate sign-in call on its own path, whose config comes from getSignInConfig rather than
     * the popup read.
     */
    @Override
    public LazyRequest<SignInBean> signIn() {
        return createLazyRequest(EasyHttp.post("/user/signIn"));
    }

    @Override
    public LazyRequest<SignInConfigBean> getSignInConfig() {
        return createLazyRequest(EasyHttp.get("/user/getSignInConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_SIGN_IN_CONFIG));
    }

    /**
     * Posts the code as given; the result is untyped.
     */
    @Override
    public LazyRequest<Object> bindInviteCode(String inviteCode) {
        return createLazyRequest(EasyHttp.post("/user/bindInviteCode")
                .params("inviteCode", inviteCode));
    }

    /**
     * Invite stats and config are each cached per logged-in user.
     */
    @Override
    public LazyRequest<InviteStatInfo> getInviteStat() {
        return createLazyRequest(EasyHttp.get("/user/getInviteStat")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_INVITE_STAT));
    }

    @Override
    public LazyRequest<InviteConfigInfo> getInviteConfig() {
        return createLazyRequest(EasyHttp.get("/user/getInviteConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_INVITE_CONFIG));
    }

    /**
     * Both invite lists page from 1 with only the page number.
     */
    @Override
    public PageModel<InviteIncomeInfo> getInviteIncome() {
        return new PageModel<>(1, p -> createLazyRequest(EasyHttp.get("/user/getInviteIncome")
                .params("page", String.valueOf(p))));
    }

    @Override
    public PageModel<InviteUserInfo> getInviteUsers() {
        return new PageModel<>(1, p -> createLazyRequest(EasyHttp.get("/user/getInviteUsers")
                .params("page", String.valueOf(p))));
    }

    /**
     * ivd is passed through as given, and the answer is not cached.
     */
    @Override
    public LazyRequest<InviteUserInfoBean> getInviteUserInfo(String ivd) {
        return createLazyRequest(EasyHttp.get("/user/getInviteUserInfo")
                .params("ivd", ivd));
    }

    /**
     * Follow and unfollow post only the target uid; nothing here touches the cached profile
     * entries of that user.
     */
    @Override
    public LazyRequest<UpdateBean> follow(String targetUid) {
        return createLazyRequest(EasyHttp.post("/user/follow")
                .params("targetUid", targetUid));
    }

    @Override
    public LazyRequest<UpdateBean> unfollow(String targetUid) {
        return createLazyRequest(EasyHttp.post("/user/unfollow")
                .params("targetUid", targetUid));
    }

    @Override
    public LazyRequest<UserAuthBean> getUserAuthConfig() {
        return createLazyRequest(EasyHttp.get("/user/getUserAuthConfig")
                .cacheMode(CacheMode.CACHE_AND_REMOTE_DISTINCT)
                .cacheKey(AppKit.getUid(), CacheConstants.ApiLogin.USER_AUTH_CONFIG));
    }

    /**
     * Returns one page per call.
     */
    @Override
    public LazyRequest<SimplePageInfo<BlockListBean>> getBlockListByPages(int page) {
        return createLazyRequest(EasyHttp.get("/user/getBlockListByPages")
                .params("page", String.valueOf(page)));
    }

    /**
     * Settings go as a request body; the result is untyped.
     */
    @Override
    public LazyRequest<Object> updateAppSettings(AppSettingsBean appSettingsBean) {
        return createLazyRequest(EasyHttp.post("/user/updateAppSettings")
                .requestBody(createRequestBody(appSettingsBean)));
    }

    /**
     * Sets no cache mode, unlike the config reads above.
     */
    @Override
    public LazyRequest<AdRewardInfoBean> getAdRewardInfo() {
        return createLazyRequest(EasyHttp.get("/user/getAdRewardInfo"));
    }
}
