// Stand-in for the Yunxin call kit UI: the init flag and the 1-to-1 call entry, handed to NECallEngine.
package com.netease.yunxin.nertc.ui;

import android.content.Context;

import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.nertc.ui.base.CallParam;

public class CallKitUI {
    public static final CallKitUI INSTANCE = new CallKitUI();

    private boolean init;

    public boolean getInit() {
        return init;
    }

    /** Ready once the logged-in user's RTC uid is known. */
    public static void init(long currentUserRtcUid) {
        INSTANCE.init = currentUserRtcUid > 0;
    }

    public static void startSingleCall(Context context, CallParam param) {
        // Unlike the real kit, no call screen opens and the context is ignored.
        if (INSTANCE.init) {
            NECallEngine.sharedInstance().call(param);
        }
    }
}
