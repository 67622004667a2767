// Stand-in for the Yunxin 1-to-1 call engine: one in-process call at a time; the called side answers
// through peerAccept, and the delegates hear of it on the main thread.
package com.netease.yunxin.kit.call.p2p;

import android.os.Handler;
import android.os.Looper;

import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.param.NEHangupParam;
import com.netease.yunxin.nertc.ui.base.CallParam;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NECallEngine {
    private static final NECallEngine INSTANCE = new NECallEngine();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<NECallEngineDelegate> delegates = new CopyOnWriteArrayList<>();
    private CallParam call;
    private boolean connected;

    public static NECallEngine sharedInstance() {
        return INSTANCE;
    }

    public void addCallDelegate(NECallEngineDelegate delegate) {
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    /** Rings the called side; refused while another call is up. */
    public synchronized boolean call(CallParam param) {
        if (call != null) {
            return false;
        }
        call = param;
        connected = false;
        return true;
    }

    public synchronized CallParam getCurrentCall() {
        return call;
    }

    /** The called side answers the ringing call. */
    public void peerAccept() {
        main.post(() -> {
            CallParam current;
            synchronized (this) {
                if (call == null || connected) {
                    return;
                }
                connected = true;
                current = call;
            }
            for (NECallEngineDelegate d : delegates) {
                d.onCallConnected(current);
            }
        });
    }

    /** Ends the current call, ringing or connected; done runs once it is down. */
    public void hangup(NEHangupParam param, Runnable done) {
        main.post(() -> {
            CallParam ended;
            synchronized (this) {
                ended = call;
                call = null;
                connected = false;
            }
            if (ended != null) {
                for (NECallEngineDelegate d : delegates) {
                    d.onCallEnd(ended);
                }
            }
            if (done != null) {
                done.run();
            }
        });
    }
}
