/*
 * Each method builds an ARouter postcard for one route, adds the extras the target page reads and
 * navigates from the given context. ARouter must be initialized before any call, and the extra
 * keys must keep matching the names of the target pages' fields.
 */
package com.fennedex.android.common.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.constants.RouterPathConstants;

import java.io.Serializable;

/**
 * Opens the app's pages by their routes. The extras carry the names of the target pages' @Autowired
 * fields.
 */
public class RouterUtils {
    /**
     * Every navigation here starts from a postcard built by this method.
     */
    private static Postcard page(String path) {
        return ARouter.getInstance().build(path);
    }

    public static void startActivity(Context context, String path) {
        // path can be any registered route; AppLinkUtils passes server-given ones here.
        page(path).navigation(context);
    }

    public static void startActivity(Context context, Class<?> activityClass) {
        // Goes by class instead of route, through AppUtils.
        AppUtils.startActivity(context, activityClass);
    }

    /** The main page, as the only page of a new task. */
    public static void startPageMainIndex(Context context) {
        // NEW_TASK with CLEAR_TASK finishes every page already in the task, so back leaves the
        // app; NEW_TASK also lets a non-activity context start it.
        page(RouterPathConstants.MainModule.MAIN_PAGE)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(context);
    }

    /** The login entry, as the only page of a new task. */
    public static void startPageLoginEntry(Context context) {
        // Same flags as the main page; logout relies on them to drop the signed-in pages.
        page(RouterPathConstants.LOGIN_PAGE_ENTRY)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(context);
    }

    /** isEntry: opened as the way in, instead of one-tap login. */
    public static void startPageLoginMobile(Context context, boolean isEntry) {
        // Passed as a boolean extra under the key "isEntry".
        page(RouterPathConstants.LOGIN_PAGE_MOBILE).withBoolean("isEntry", isEntry).navigation(context);
    }

    /** The avatar and nickname to start from; either may be null. */
    public static void startPageCompleteRegInfo(Context context, String avatar, String nickname) {
        // Null values are put as they are, and the page then receives null for them.
        page(RouterPathConstants.LOGIN_PAGE_COMPLETE_REG_INFO)
                .withString("mParamAvatar", avatar).withString("mParamNickname", nickname).navigation(context);
    }

    /** The pending account cancellation, with the ms left before it takes effect. */
    public static void startPageCancelProgress(Context context, long remainingMs) {
        // Sent as a long extra, so the target field must be a long.
        page(RouterPathConstants.USER_PAGE_CANCEL_PROGRESS).withLong("remainingMs", remainingMs).navigation(context);
    }

    public static void startPageUserInvite(Context context) {
        page(RouterPathConstants.USER_PAGE_INVITE).navigation(context);
    }

    /** source and guidePosition: IRechargeEntry codes of where the page was opened from. */
    public static void startPageRecharge(Context context, int source, int guidePosition) {
        // Both codes go as int extras under their own keys.
        page(RouterPathConstants.USER_PAGE_RECHARGE)
                .withInt("source", source).withInt("guidePosition", guidePosition).navigation(context);
    }

    public static void startPageLoginMobileBind(Context context, boolean isForce) {
        // isForce is passed on unchanged as a boolean extra.
        page(RouterPathConstants.USER_PAGE_MOBILE_BIND).withBoolean("isForce", isForce).navigation(context);
    }

    /** The account bound so far, or null. */
    public static void startPageBindAlipay(Context context, Serializable bindAccount) {
        // Carried as a Serializable extra, so the page receives a copy and changes there don't
        // reach the caller's object.
        page(RouterPathConstants.USER_PAGE_BIND_ALIPAY).withSerializable("bindAccount", bindAccount).navigation(context);
    }

    /** pwdSet: a password exists, so the page changes it rather than setting a first one. */
    public static void startPageLoginPasswordUpdate(Context context, boolean pwdSet) {
        page(RouterPathConstants.USER_PAGE_UPDATE_PASSWORD).withBoolean("pwdSet", pwdSet).navigation(context);
    }

    public static void startPageUserInfo(Context context, String uid) {
        // uid is sent as a string extra.
        page(RouterPathConstants.USER_PAGE_USERINFO).withString("uid", uid).navigation(context);
    }

    public static void startPageSetInviteCode(Context context) {
        page(RouterPathConstants.USER_PAGE_SETTINGS_INVITE_CODE).navigation(context);
    }

    public static void startPageWebView(Context context, String title, String url) {
        // Opens without the confirm button.
        startPageWebView(context, title, url, false);
    }

    /** showConfirm: the page ends with a button to confirm what it shows. */
    public static void startPageWebView(Context context, String title, String url, boolean showConfirm) {
        // title may be empty, as when AppLinkUtils opens a web link.
        page(RouterPathConstants.APP_PAGE_WEB_VIEW).withString("title", title).withString("url", url)
                .withBoolean("showConfirm", showConfirm).navigation(context);
    }

    public static void startPageBeautySettings(Context context) {
        // Takes no extras; the page opens with its own defaults.
        page(RouterPathConstants.APP_PAGE_BEAUTY_SETTINGS).navigation(context);
    }

    public static void startPageNotificationSettings(Context context) {
        // Takes no extras.
        page(RouterPathConstants.APP_PAGE_USER_NOTIFICATION_SETTINGS).navigation(context);
    }
}
