/*
 * Holds one instance of each provider, created when the class loads, and hands them out through
 * static getters. All callers therefore share the same account, profile, IM, media and logout
 * objects.
 */
package com.fennedex.android.common.business;

import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.impl.im.ImAccountProvider;
import com.fennedex.android.common.business.impl.media.MediaProvider;
import com.fennedex.android.common.business.impl.user.LogoutObservable;
import com.fennedex.android.common.business.impl.user.UserAccountProvider;
import com.fennedex.android.common.business.impl.user.UserInfoProvider;
import com.fennedex.android.common.business.model.im.IImAccountProvider;

/** The logged-in account, its profile and IM account, media upload and the logout hook. */
public class AppKit {
    private static final UserAccountProvider USER_ACCOUNT = new UserAccountProvider();
    private static final UserInfoProvider USER_INFO = new UserInfoProvider();
    private static final ImAccountProvider IM_ACCOUNT = new ImAccountProvider();
    private static final MediaProvider MEDIA = new MediaProvider();
    private static final LogoutObservable LOGOUT = new LogoutObservable();

    /** The logged-in uid, or null. */
    public static String getUid() {
        // Read anew from the account provider on every call, so a login or logout shows at once;
        // null when no account is stored.
        UserAccount account = USER_ACCOUNT.getAccount();
        return account == null ? null : account.getUid();
    }

    /**
     * True exactly when getUid() is non-null, so an account stored without a uid counts as logged
     * out.
     */
    public static boolean isLogin() {
        return getUid() != null;
    }

    public static UserAccountProvider getUserAccountProvider() {
        return USER_ACCOUNT;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return USER_INFO;
    }

    /**
     * Handed out as the interface type rather than the concrete provider.
     */
    public static IImAccountProvider getImAccountProvider() {
        return IM_ACCOUNT;
    }

    public static MediaProvider getMediaProvider() {
        return MEDIA;
    }

    public static LogoutObservable getLogoutObservable() {
        return LOGOUT;
    }
}
