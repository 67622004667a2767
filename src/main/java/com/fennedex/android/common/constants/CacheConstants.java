/*
 * Defines string keys grouped into nested static classes, each key a literal made of a version tag
 * such as V1 or V4 followed by colon-separated words. Because the version tag is part of the
 * string, raising it yields a different key, so anything stored under the old string is not found
 * under the new one. Several field names recur in more than one nested class, sometimes with
 * different strings and sometimes the same, so callers choose the value by qualifying with the
 * nested class name. All fields are static final String literals, hence compile-time constants
 * that Java inlines into the code referencing them, so changing a value needs every user
 * recompiled.
 */
package com.fennedex.android.common.constants;

/**
 * Acts only as a namespace for the four nested classes, so a key is always reached as
 * CacheConstants.Group.NAME, for example CacheConstants.MMKVAccount.USER_INFO. The nesting matters
 * because names collide across groups: MMKVAccount.USER_INFO is V4:USER:INFO while
 * ApiLogin.USER_INFO is V2:USER:INFO, and a bare USER_INFO would be ambiguous to the compiler if
 * both classes' members were statically imported.
 */
public class CacheConstants {

    /**
     * 设备级别常量，每台设备都有唯一标识
     */
    public static class MMKVDevice {

        // 登录账号
        public static final String LOGIN_ACCOUNT_V1 = "V1:LOGIN:ACCOUNT";
        /**
         * Shares the LOGIN:ACCOUNT path with LOGIN_ACCOUNT_V1 and differs only in the leading tag,
         * so the two constants name separate entries and a lookup with this key never returns what
         * was written under V1:LOGIN:ACCOUNT. The version shows twice, in the field name suffix
         * and in the string prefix, and here both say 2.
         */
        public static final String LOGIN_ACCOUNT_V2 = "V2:LOGIN:ACCOUNT";
        // 当前登录的手机号
        public static final String LOGIN_MOBILE = "V1:LOGIN:MOBILE";

        // 应用地址
        public static final String APP_LOCATION = "V1:APP:LOCATION";

        // 安装ID
        public static final String APP_INSTALL_ID = "V1:APP:INSTALL:ID";

        // 安装信息
        public static final String APP_INSTALL_INFO = "V1:APP:INSTALL:INFO";

        // App同意用户协议
        public static final String APP_AGREEMENT_AGREED = "V1:APP:AGREEMENT:AGREED";

        // 使用协议后是否激活
        public static final String APP_ACTIVATED = "V1:APP:ACTIVATED";

        // 需要弹窗显示App协议
        public static final String APP_AGREEMENT_TIPS_AGREED = "V1:APP:AGREEMENT:TIPS:AGREED";
    }

    /**
     * 用户级别常量，每个用于拥有单独的数据
     */
    public static class MMKVAccount {

        // 用户信息
        public static final String USER_INFO = "V4:USER:INFO";

        // 是否获取过私聊关系
        public static final String IS_GET_INTIMACY_LIST = "V1:IS:GET:INTIMACY:LIST";

        // 通讯录 是否已打开
        public static final String IM_CONTACT_FRIEND_OPENED = "V1:IM:CONTACT:FRIEND:OPENED";

        //是否登录成功
        public static final String IM_IS_LOGIN = "V1:IM:IS_LOGIN";

        // APP配置
        public static final String APP_CONFIG_BASIC = "V2:APP:CONFIG:BASIC";
        /**
         * Tagged V4, while ApiLogin.APP_CONFIG_EXP, with the same field name, is
         * V1:APP:CONFIG:EXP, so the two names refer to different keys and cannot stand in for one
         * another. The basic config key above follows the same split, V2 here against V1 under
         * ApiLogin.
         */
        public static final String APP_CONFIG_EXP = "V4:APP:CONFIG:EXP";
        /**
         * Has no counterpart among the ApiLogin keys, so the finance config key exists only in
         * this group, as V1:APP:CONFIG:FINANCE.
         */
        public static final String APP_CONFIG_FINANCE = "V1:APP:CONFIG:FINANCE";
        /**
         * Holds exactly the same string as ApiLogin.APP_CONFIG_GEO, V1:APP:CONFIG:GEO, unlike the
         * basic and exp keys above, whose versions differ between the groups. So equals on the two
         * constants gives true, and because both are compile-time constant literals that Java
         * interns, == also gives true.
         */
        public static final String APP_CONFIG_GEO = "V1:APP:CONFIG:GEO";

        // IM账号
        public static final String IM_ACCOUNT = "V2:IM:ACCOUNT";

        // 缓存用户设置未拉取服务器前
        public static final String USER_SETTINGS = "V1:USER:SETTINGS";

        // 新用户资料引导是否开启
        public static final String NEWER_PROFILE_GUIDE_ENABLED = "V1:NEWER:PROFILE:GUIDE:ENABLED";

        // 播放状态缓存
        public static final String AUDIO_PLAY_STATUS = "V1:USER:AUDIO:PLAY_STATUS";

        // oss上传配置
        public static final String OSS_CONFIG = "V2:OSS:CONFIG";

        // 访问页面记录
        public static final String LOG_VISIT_PAGES = "V1:LOG:VISIT_PAGES";

        // 邀请弹窗最后弹出时间
        public static final String INVITE_DIALOG_PUSHED_TIME = "V1:INVITE:DIALOG:PUSHED:TIME";

        // 广告奖励信息
        public static final String AD_REWARD_INFO = "V1:AD:REWARD:INFO";

        // 活跃排序条件
        public static final String USER_LIST_SEARCH_CONDITION = "V1:USER:LIST:SEARCH:CONDITION";

        // 一 app 生命周期设置记录网页打开时间
        public static final String WEB_CACHE_TIME = "V1:WEB:CACHE_TIME";

        // 动态通知最后阅读时间
        public static final String POST_NOTIFICATION_LAST_READ_TIME = "V1:POST:NOTIFICATION:LAST_READ_TIME";

        // 最近联系人是否已迁移
        public static final String RECENT_CONTACT_MIGRATED = "V2:RECENT_CONTACT:MIGRATED";

        // 消息当前tab选择
        public static final String RECENT_MSG_SELECTED_ITEM = "V1:SELECTED:RECENT:MENU:ITEM";

        //超级喜欢提示 true：已提示 false:未提示
        public static final String SUPER_LIKE_HINT = "V1:SUPER_LIKE:HINT";

        //用户锁定状态
        public static final String USER_LOCK_STATUS = "V1:USER:LOCK_STATUS";

        //ui Local缓存用户列表
        public static final String UI_LOCAL_USER_LIST = "V1:UI:LOCAL_USER_LIST";

        //消息弹窗的展示时间
        public static final String NOTIFICATION_GUIDE_DIALOG_SHOW_TIME = "V1:NOTIFICATION_GUIDE_DIALOG:SHOW_TIME";

        //青少年模式密码
        public static final String TEENAGER_PASSWORD = "V1:TEENAGER:PASSWORD";
    }

    /**
     * 公开接口常量
     */
    public static class ApiPublic {

        // 是否存在当前手机号
        public static final String MOBILE_EXISTS = "V1:MOBILE:EXISTS";
    }

    /**
     * 登录接口常量
     */
    public static class ApiLogin {

        // 应用配置 - 基础配置
        public static final String APP_CONFIG_BASIC = "V1:APP:CONFIG:BASIC";

        // 应用配置 - 体验配置
        public static final String APP_CONFIG_EXP = "V1:APP:CONFIG:EXP";

        // 应用配置 - 地理位置服务
        public static final String APP_CONFIG_GEO = "V1:APP:CONFIG:GEO";

        // 用户信息
        public static final String USER_INFO = "V2:USER:INFO";

        // 用户锁定状态
        public static final String UCENTER_APP_LOCK_STATUS = "V1:UCENTER:APP:LOCK:STATUS";

        // 接口 - APP注册配置
        public static final String UCENTER_APP_REG_CONFIG = "V1:UCENTER:APP:REG_CONFIG";

        // 接口 - 升级信息
        public static final String UCENTER_APP_UPGRADE_INFO = "V1:UCENTER:APP:UPGRADE_INFO";

        // 接口 - 实名认证信息
        public static final String REAL_NAME_INFO = "V1:REAL:NAME:INFO";

        // 用户个人主页配置
        public static final String USER_PAGE_CONFIG = "V1:USER:PAGE:CONFIG";

        // 礼物配置
        public static final String GIFT_CONFIG = "V1:GIFT:CONFIG";

        // 用户账户配置
        public static final String USER_SETTINGS_ACCOUNT = "V2:USER:SETTINGS:ACCOUNT";

        // 用户账单
        @Deprecated
        public static final String USER_BILLS_LIST = "V1:USER:BILLS";

        // 充值信息
        public static final String FINANCE_RECHARGE_INFO = "V1:FINANCE:RECHARGE:INFO";

        // 快速充值信息
        public static final String FINANCE_QUICK_RECHARGE_INFO = "V1:FINANCE:QUICK:RECHARGE:INFO";

        // 听币商品信息
        public static final String FINANCE_POINT_PRODUCT_INFO = "V1:FINANCE:POINT:PRODUCT:INFO";

        // VIP产品列表
        public static final String FINANCE_VIP_INFO = "V1:FINANCE:VIP:INFO";

        // 听币提现配置
        public static final String FINANCE_WITHDRAW_CONFIG = "V1:FINANCE:WITHDRAW:CONFIG";

        // 提现服务列表
        public static final String FINANCE_WITHDRAW_PRODUCT_LIST = "V2:FINANCE:WITHDRAW:PRODUCT:LIST";

        // 我的听币信息
        public static final String FINANCE_MINE_POINT_CONFIG = "V2:FINANCE:MINE:POINT:CONFIG";

        // K币流水
        public static final String USER_CURRENCY_STATEMENT = "V1:USER:CURRENCY:STATEMENT";

        // 每日任务
        public static final String USER_DAILY_QUEST = "V1:USER:DAILY_QUEST";
        // 每日任务V2
        public static final String USER_DAILY_QUEST_V2 = "V2:USER:DAILY:QUEST";

        // im获取用户信息
        public static final String IM_GET_USER_INFO = "V1:IM:GET_USER_INFO";

        // im最新的亲密关系列表信息
        public static final String IM_GET_INTIMACY = "V1:IM:GET_INTIMACY";

        // 真人认证信息
        public static final String REAL_PERSON_AUTH_INFO = "V1:AUTH:RP:INFO";

        // im 热门话术
        public static final String IM_GET_HOT_VERBAL_TEXT = "V1:IM:VERBAL:HOT";

        // im 推荐话术
        public static final String IM_GET_RECOM_VERBAL_TEXT = "V1:IM:VERBAL:RECOM";

        // im 私聊信息
        public static final String IM_P2P_CHAT_INFO = "V2:IM:P2P:CHAT_INFO";

        // im 拉黑和免打扰列表
        public static final String IM_LIST_BLOCK_AND_MUTE = "V1:IM:LIST_BLOCK_AND_MUTE";

        // 分页获取拉黑列表
        public static final String USER_LIST_BLOCK_BY_PAGES = "V1:USER:LIST_BLOCK_BY_PAGES";

        // 根据用户id获取备注
        public static final String GET_NICKNAMES = "V1:UCENTER:GET_NICKNAMES";

        // 应用市场评分配置
        public static final String MARKET_RATING_CONFIG = "V1:AUDIT:MARKET_RATING:CONFIG";

        // 语音签名配置
        public static final String USER_AUDIO_SIGNATURE_CONFIG = "V1:USER:AUDIO:SIGNATURE:CONFIG";

        // 动态 - 个人最新和热门帖子
        public static final String POST_LIST_USER = "V2:POST:LIST:USER";

        // 动态 - 标签列表
        public static final String POST_TOPIC_BANNER_LIST = "V1:POST:TOPIC:BANNER:LIST";

        // 动态 - 标签详情
        public static final String POST_TOPIC_DETAIL = "V1:POST:TOPIC:DETAIL";

        // 动态 - 推荐的帖子列表
        public static final String POST_LIST_RECOM = "V1:POST:LIST:RECOM";

        // 动态 - 我关注用户的帖子列表
        public static final String POST_LIST_FOLLOW = "V2:POST:LIST:FOLLOW";

        // 动态 - 帖子同城
        public static final String POST_LIST_LOCAL = "V2:POST:LIST:LOCAL";

        // 动态 - 帖子详情
        public static final String POST_DETAIL = "V1:POST:DETAIL";

        // 动态 - 帖子话题列表
        public static final String POST_LIST_TOPIC = "V1:POST:LIST:TOPIC";

        // 动态 - 帖子点赞列表
        public static final String POST_LIST_THUMB = "V1:POST:LIST:THUMB";

        // 动态 - 帖子评论列表
        public static final String POST_COMMENT_LIST = "V1:POST:COMMENT:LIST";

        // 动态 - 帖子通知
        public static final String POST_NOTIFICATION_LIST = "V1:POST:NOTIFICATION:LIST";

        // 动态 - 帖子通知未读数
        public static final String POST_NOTIFICATION_UNREAD = "V1:POST:NOTIFICATION:UNREAD";

        // 每日签到配置
        public static final String USER_SIGN_IN_CONFIG = "V1:USER:SIGN_IN_CONFIG";

        // 签到弹窗信息
        @Deprecated
        public static final String USER_SIGN_IN_POPUP_INFO = "V1:USER:SIGN_IN_INFO";

        // 我的页面配置
        public static final String USER_MINE_PAGE_CONFIG = "V1:USER:MINE:PAGE:CONFIG";

        //邀请好友配置
        public static final String USER_INVITE_CONFIG = "V2:USER:INVITE:CONFIG";

        //邀请好友收益记录列表
        public static final String USER_INVITE_INCOME_LIST = "V1:USER:INVITE:INCOME";

        //邀请用户列表
        public static final String USER_INVITE_USER_LIST = "V1:USER:INVITE:USER:LIST";

        //邀请状态
        public static final String USER_INVITE_STAT = "V1:USER:INVITE:STAT";

        // 用户认证配置
        public static final String USER_AUTH_CONFIG = "V1:USER:AUTH:CONFIG";

        // 收费设置配置
        public static final String USER_CHARGE_SETTINGS_CONFIG = "V1:USER:CHARGE:SETTINGS:CONFIG";

        // 用户相册一次性获取
        public static final String USER_ALBUM_LIST = "V1:USER:ALBUM_LIST";

        // 我的页面轮播相册
        public static final String USER_ALBUM_LIST_ROTATION = "V1:USER:ALBUM:LIST_ROTATION";

        // 魅力专区
        public static final String USER_RICH_CHARM_CONFIG = "V1:USER:RICH:CHARM:CONFIG";

        // 用户个人主页名片信息
        public static final String USER_PROFILE_CARD = "V1:USER:PROFILE:CARD";

        // 注销页面状态
        public static final String USER_PAGE_CANCEL_RECORD_CONFIG = "V1:USER:PAGE:CANCEL:RECORD:CONFIG";

        /**
         * Shares the V1:USER:PAGE:CANCEL: prefix with the record key above and differs only in its
         * last word, ASSET instead of RECORD, which is enough to make it a separate key.
         */
        public static final String USER_PAGE_CANCEL_ASSET_CONFIG = "V1:USER:PAGE:CANCEL:ASSET:CONFIG";

        // 隐私配置
        public static final String USER_PRIVACY_CONFIG = "V1:USER:PRIVACY:CONFIG";

        //积分兑换记录
        public static final String USER_POINT_EXCHANGE_RECORD = "V1:USER:POINT:EXCHANGE:RECORD";
    }
}
