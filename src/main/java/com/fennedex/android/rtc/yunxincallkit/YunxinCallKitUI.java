/*
 * Starts the call kit for a user and, as the call engine's delegate, starts a foreground
 * balance-checking service when a call connects and stops it when the call ends. The peer's uid
 * and whether the call is video reach that service as the intent extras "uid" and "type".
 * initialize must run before any call, since the callbacks arrive only after it registers this
 * singleton as the delegate.
 */
package com.fennedex.android.rtc.yunxincallkit;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.ContextUtil;
import com.fennedex.android.rtc.yunxincallkit.service.BalanceCheckerService;
import com.fennedex.android.rtc.yunxincallkit.service.CallStateManager;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.nertc.ui.CallKitUI;
import com.netease.yunxin.nertc.ui.base.CallParam;

/**
 * Sets the call kit up for the logged-in user and runs the balance guard while a call is connected.
 */
public class YunxinCallKitUI implements NECallEngineDelegate {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final YunxinCallKitUI instance = new YunxinCallKitUI();

    public static YunxinCallKitUI getInstance() {
        return instance;
    }

    /** Safe to repeat: the listener is added once. */
    public void initialize(long uid) {
        CallKitUI.init(uid);
        NECallEngine.sharedInstance().addCallDelegate(this);
    }

    @Override
    public void onCallConnected(CallParam call) {
        // The peer is whichever side of the call's extra info is not me.
        JSONObject extra = JSONObject.parseObject(call.getCallExtraInfo());
        String callerUid = extra.getString("callerUid");
        String peerUid = callerUid != null && callerUid.equals(AppKit.getUid()) ? extra.getString("calledUid") : callerUid;
        // The type extra is 1 for a video call and 0 for any other call type.
        Intent intent = new Intent(context(), BalanceCheckerService.class)
                .putExtra("uid", peerUid)
                .putExtra("type", call.getCallType() == ChannelType.VIDEO.getValue() ? 1 : 0);
        // On Android 8 and later a service started from the background must be a foreground one,
        // and it then has to call startForeground in time.
        ContextCompat.startForegroundService(context(), intent);
    }

    @Override
    public void onCallEnd(CallParam call) {
        // No float window outlives the call, and the service cleans up only when it sees none.
        CallStateManager.getInstance().updateFloatWindow(false);
        // Stops the service started on connect; stopService does nothing if it is not running.
        context().stopService(new Intent(context(), BalanceCheckerService.class));
    }

    /**
     * Uses the application context, since the callbacks hold no activity.
     */
    private static Context context() {
        return ContextUtil.getApplicationContext();
    }
}
