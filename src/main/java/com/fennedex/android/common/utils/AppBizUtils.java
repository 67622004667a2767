/*
 * Stateless helpers that reach the shared app state through AppKit and StorageUtils. Each call
 * stands alone; only the steps inside logout depend on their order.
 */
package com.fennedex.android.common.utils;

import android.app.Activity;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.CacheConstants;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.bean.UserInfo;
import com.zhouyou.http.EasyHttp;

import java.util.Calendar;

public class AppBizUtils {

    /**
     * Observers hear of the logout first; then the IM account, the profile and the account are cleared,
     * and the login entry page replaces the signed-in pages.
     */
    public static void logout() {
        // Observers are told before anything is cleared, so they can still read the account and
        // the profile.
        AppKit.getLogoutObservable().notifyLogout();
        AppKit.getImAccountProvider().clear();
        AppKit.getUserInfoProvider().clear();
        AppKit.getUserAccountProvider().setAccount(null);
        // The route adds NEW_TASK, which a start from the application context needs, and
        // CLEAR_TASK, which drops the signed-in pages.
        RouterUtils.startPageLoginEntry(BaseApplication.getInstance());
    }

    /** A path without a scheme is taken as relative to the API endpoint. */
    public static String formatImgURL(String url) {
        // null, empty and absolute URLs (anything containing "://") pass through unchanged.
        if (url == null || url.isEmpty() || url.contains("://")) {
            return url;
        }
        // A slash is added only when missing: with base B, both "img/a.png" and "/img/a.png"
        // become "B/img/a.png".
        return EasyHttp.getBaseUrl() + (url.startsWith("/") ? "" : "/") + url;
    }

    /** No decoder here: the value is handed back as given. */
    public static String appDecrypt(String value) {
        return value;
    }

    public static boolean isAppAgreementTipsAgreed() {
        // Kept as JSON in the device store, so it outlives logout; false until it is set.
        return StorageUtils.deviceMMKV().getObject(CacheConstants.MMKVDevice.APP_AGREEMENT_TIPS_AGREED, Boolean.class, false);
    }

    public static void setAppAgreementTipsAgreed(boolean agreed) {
        StorageUtils.deviceMMKV().putObject(CacheConstants.MMKVDevice.APP_AGREEMENT_TIPS_AGREED, agreed);
    }

    /** Whether the stored profile is complete. */
    public static boolean isAccountInitialized() {
        return isAccountInitialized(AppKit.getUserInfoProvider().getUserInfo());
    }

    /** A profile is complete once registration has set its gender. */
    public static boolean isAccountInitialized(UserInfo userInfo) {
        // A null gender means registration isn't finished; a missing profile counts as incomplete
        // as well.
        return userInfo != null && userInfo.getGender() != null;
    }

    /**
     * A birthday picker in a dialog with a transparent background, so the caller's window background
     * shows: from 100 years ago to today, starting at 18 years ago.
     */
    public static TimePickerView createTimePickerTransparent(Activity activity, OnTimeSelectListener listener) {
        Calendar start = Calendar.getInstance();
        // The earliest date is 100 years before now.
        start.add(Calendar.YEAR, -100);
        Calendar date = Calendar.getInstance();
        date.add(Calendar.YEAR, -18);
        // The range ends at the current moment, so no future date can be picked; the picker opens
        // at the date 18 years ago.
        return new TimePickerBuilder(activity, listener)
                .setRangDate(start, Calendar.getInstance())
                .setDate(date)
                .setBgColor(Color.TRANSPARENT)
                .build();
    }
}
