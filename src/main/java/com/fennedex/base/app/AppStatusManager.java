/*
 * Holds one status int per process in a singleton. The value starts at 0, so a page restored into
 * a fresh process sees something other than STATUS_NORMAL until the launcher page sets it.
 */
package com.fennedex.base.app;

/** Tells whether this process started the app through its launcher page. */
public class AppStatusManager {
    /** Set by the launcher page: the app went through its normal start in this process. */
    public static final int STATUS_NORMAL = 1;

    private static final AppStatusManager INSTANCE = new AppStatusManager();

    private int mAppStatus;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return mAppStatus;
    }

    public void setAppStatus(int appStatus) {
        mAppStatus = appStatus;
    }
}
