/*
 * Starts risk-data collection for a sensitive action on its own thread, so the caller never waits.
 * The scene name handed to the collector is the enum constant's name, for example MOBILE_LOGIN.
 */
package com.fennedex.android.common.thirdparty.yidun;

import android.content.Context;

import com.fennedex.android.common.utils.ContextUtil;
import com.netease.yidun.risk.RiskCollector;

/**
 * Risk-data collection (NetEase Yidun) for the app's sensitive actions.
 */
public class RiskProtect {

    public enum ERiskProtectType {
        UNKNOWN, WX_LOGIN, ONE_LOGIN, MOBILE_LOGIN
    }

    /** Collects the risk data of the scene on a background thread; returns at once. */
    public static void protectInBackground(ERiskProtectType type) {
        // The context is read on the calling thread and is null until ContextUtil.init has run.
        Context context = ContextUtil.getApplicationContext();
        Thread thread = new Thread(() -> RiskCollector.collect(context, type.name()), "risk-protect");
        // A daemon thread doesn't keep the process alive while collection is still running.
        thread.setDaemon(true);
        thread.start();
    }
}
