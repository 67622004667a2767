/*
 * Holds route path strings for pages and fragments. Every value begins with a slash and is split
 * by slashes; most start with a module word such as user, post, imkit or login, then page or
 * fragment, then the screen path, as in /user/page/auth/realName. A few depart from that layout:
 * USER_PAGE_SEARCH and USER_FRAGMENT_USER_LIST_RECOM begin with /home/user,
 * USER_PAGE_VISITOR_RECORDS with /user/user, and the avatar and profile-guide pages with /tmp1, so
 * a field name does not give the full path and the literal must be read. MAIN_PAGE sits in the
 * nested interface MainModule; the other paths are static final fields on the class itself. All
 * are compile-time constants inlined into referencing code.
 */
package com.fennedex.android.common.constants;

/**
 * 路由表
 */
public class RouterPathConstants {

    /****
     * 根模块
     */
    public interface MainModule {
        /**
         * Has no modifiers because every field of an interface is implicitly public, static and
         * final, so it is a constant like the class's own fields. Callers reach it as
         * RouterPathConstants.MainModule.MAIN_PAGE, not RouterPathConstants.MAIN_PAGE, and its
         * value /main/page/index follows the module, page, name layout.
         */
        String MAIN_PAGE = "/main/page/index";
    }

    // 浏览图片
    public static final String APP_PAGE_BROWSE_PICTURE = "/appUser/page/browsePicture";

    // 视频播放
    public static final String APP_PAGE_VIDEO_PLAY = "/app/page/video/play";

    // 美颜设置
    public static final String APP_PAGE_BEAUTY_SETTINGS = "/appBeauty/page/settings";

    // 通用网页容器
    public static final String APP_PAGE_WEB_VIEW = "/appMain/page/webView";

    // APP-用户设置
    public static final String APP_PAGE_USER_SETTINGS = "/appUser/page/settings";

    // APP-用户通知设置
    public static final String APP_PAGE_USER_NOTIFICATION_SETTINGS = "/appUser/page/settings/notification";

    // APP-用户通话设置
    public static final String APP_PAGE_USER_CALL_SETTINGS = "/appUser/page/settings/call";

    // IM最近联系人fragment
    public static final String IM_FRAGMENT_RECENT_CONTACTS = "/im/fragment/recentContacts";

    // 用户相关-个人主页
    public static final String USER_PAGE_USERINFO = "/user/page/userinfo";

    // 用户相关-官方会员页
    public static final String USER_PAGE_VIP = "/user/page/vip";

    // 用户相关-账户充币列表页
    public static final String USER_PAGE_RECHARGE = "/user/page/recharge";

    // 用户相关-充币订单结果页
    public static final String USER_PAGE_RECHARGE_ORDER_RESULT = "/user/page/recharge/order/result";

    // 用户相关-邀请页
    public static final String USER_PAGE_INVITE = "/user/page/invite";

    // 用户搜索
    public static final String USER_PAGE_SEARCH = "/home/user/page/user/search";

    // 设置-编辑个人资料
    public static final String USER_PAGE_MINE_EDIT_INFO = "/user/page/mine/editInfo";

    // 设置-邀请码信息
    public static final String USER_PAGE_SETTINGS_INVITE_CODE = "/user/page/settings/inviteCode";

    // 用户相关-我的页
    public static final String USER_FRAGMENT_USER_MINE = "/user/fragment/user/mine";

    // 用户列表-推荐查询
    public static final String USER_FRAGMENT_USER_LIST_RECOM = "/home/user/fragment/user/list/recom";

    // 用户聊天-收费设置
    public static final String USER_CHARGE_SETTINGS = "/user/page/charge/settings";

    // 用户-相册
    public static final String USER_PAGE_MINE_ALBUM = "/user/page/mine/album";

    // 用户-绑定支付宝
    public static final String USER_PAGE_BIND_ALIPAY = "/user/page/bind/alipay";

    // 用户-绑定手机号
    public static final String USER_PAGE_MOBILE_BIND = "/user/page/mobile/bind";

    // 听币商城详情
    public static final String USER_PAGE_POINT_PRODUCT_DETAIL = "/user/page/point/product/detail";

    // 听币商城提现
    public static final String USER_PAGE_POINT_WITHDRAW = "/user/page/point/withdraw";

    // 听币商城流水
    public static final String USER_PAGE_POINT_STATEMENT = "/user/page/point/statement";

    // 每日任务
    public static final String USER_PAGE_DAILY_QUEST = "/user/page/daily/quest";

    // 认证-首页
    public static final String USER_PAGE_AUTH = "/user/page/auth";

    // 实名认证-真实姓名验证
    public static final String USER_PAGE_AUTH_REAL_NAME = "/user/page/auth/realName";

    // 实名认证-真实姓名认证 结果页
    public static final String USER_PAGE_AUTH_REAL_NAME_RESULT = "/user/page/auth/realName/result";

    // 真人认证
    public static final String USER_PAGE_AUTH_REAL_PERSON = "/user/page/auth/realPerson";

    // 真人认证 结果页
    public static final String USER_PAGE_AUTH_REAL_PERSON_RESULT = "/user/page/auth/realPerson/result";

    // 语音签名
    public static final String USER_PAGE_AUDIO_SIGNATURE = "/user/page/audio/signature";

    // 设置-隐私
    public static final String USER_PAGE_PRIVACY_SETTING = "/user/page/privacySetting";

    // 设置-意见反馈
    public static final String USER_PAGE_FEEDBACK = "/user/page/feedback";

    // 设置-修改账户密码
    public static final String USER_PAGE_UPDATE_PASSWORD = "/user/page/updatePasswd";

    // 应用市场评分结果页
    public static final String USER_PAGE_MARKET_RATING_RESULT = "/user/page/market/rating/result";

    // 动态通知页面
    public static final String POST_PAGE_NOTIFICATIONS = "/post/page/notifications";

    // 推荐帖子
    public static final String POST_FRAGMENT_LIST_RECOM = "/post/fragment/list/recom";

    /***************** chat start **********************/

    // 消息- 最近聊天列表
    public static final String IMKIT_FRAGMENT_RECENT_CONTACTS = "/imkit/fragment/recentContacts";

    // 消息- 联系人子列表
    public static final String IMKIT_FRAGMENT_CONTACTS_SUB = "/imkit/fragment/contacts/sub";

    // 消息- 全部联系人
    public static final String IMKIT_PAGE_CONTACTS_ALL = "/imkit/page/contacts/all";

    // 消息- 发起点对点视频
    public static final String IMKIT_PAGE_RTC_P2P = "/imkit/page/rtc/p2p";

    // 消息- 私聊
    public static final String IMKIT_PAGE_CHAT_P2P = "/imkit/page/chat/p2p";
    /***************** chat end ***********************/

    // 举报页面
    public static final String REPORT_PAGE_ADD = "/report/page/add";

    // 动态--用户帖子列表
    public static final String POST_PAGE_USER_POSTS = "/post/page/user/posts";

    // 动态--新增帖子
    public static final String POST_PAGE_ADD = "/post/page/add";

    // 动态--帖子详情
    public static final String POST_PAGE_INFO = "/post/page/info";

    // 青少年模式
    public static final String USER_PAGE_TEENAGER = "/user/page/teenager";
    // 修改青少年模式密码
    public static final String USER_PAGE_TEENAGER_PASSWORD = "/user/page/teenager/password";
    // 确认青少年模式密码
    public static final String USER_PAGE_TEENAGER_CONFIRM_PASSWORD = "/user/page/teenager/confirmPassword";

    // 访客记录
    public static final String USER_PAGE_VISITOR_RECORDS = "/user/user/page/visitor/records";

    // 魅力专区
    public static final String USER_PAGE_RICH_CHARM_LEVEL = "/user/page/rich/charm/level";

    // 我的页面-更新个性签名
    public static final String USER_PAGE_MINE_SIGNATURE_UPDATE = "/user/page/mine/signature/update";

    // 账号注销-页面状态判断
    public static final String USER_PAGE_CANCEL_PROGRESS = "/user/page/cancel/progress";

    // 账号注销-注销页面
    public static final String USER_PAGE_CANCEL_RECORD = "/user/page/cancel/record";

    // K币明细
    public static final String USER_PAGE_CURRENCY_STATEMENT = "/user/page/currency/statement";

    // 积分页面
    public static final String USER_PAGE_MINE_POINT = "/user/page/point/info";

    // 启动页面
    public static final String LOGIN_SPLASH_PAGE = "/login/page/splash";

    // 手机登录第一页面
    public static final String LOGIN_PAGE_MOBILE = "/login/page/mobile";

    // 手机号码输入
    public static final String LOGIN_PAGE_MOBILE_INPUT = "/login/page/mobile/input";

    // 手机验证码登录
    public static final String LOGIN_PAGE_MOBILE_CODE = "/login/page/mobile/code";

    // 手机密码登录
    public static final String LOGIN_PAGE_MOBILE_PASSWD = "/login/page/mobile/passwd";

    // 登录入口界面
    public static final String LOGIN_PAGE_ENTRY = "/login/page/entry";

    // 完善注册信息
    public static final String LOGIN_PAGE_COMPLETE_REG_INFO = "/login/page/completeRegInfo";

    // 更新头像
    public static final String USER_PAGE_MINE_AVATAR = "/tmp1/user/page/mine/avatar";

    // 资料引导
    public static final String USER_PAGE_PROFILE_GUIDE = "/tmp1/user/page/profile/guide";
}
