// Stand-in for the Yunxin 1-to-1 call engine: one in-process call at a time; the called side answers
// through peerAccept, the delegates hear of it on the main thread, and a finished call is reported to
// the app's server (the setting api.endpoint), as the call cloud does.
package com.netease.yunxin.kit.call.p2p;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.yunxin.kit.call.p2p.model.NECallEngineDelegate;
import com.netease.yunxin.kit.call.p2p.param.NEHangupParam;
import com.netease.yunxin.nertc.ui.base.CallParam;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NECallEngine {
    private static final NECallEngine INSTANCE = new NECallEngine();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<NECallEngineDelegate> delegates = new CopyOnWriteArrayList<>();
    private final OkHttpClient http = new OkHttpClient();
    private CallParam call;
    /** elapsedRealtime when the call connected, 0 while it rings. */
    private long connectedAt;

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
        connectedAt = 0;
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
                if (call == null || connectedAt != 0) {
                    return;
                }
                connectedAt = SystemClock.elapsedRealtime();
                current = call;
            }
            for (NECallEngineDelegate d : delegates) {
                d.onCallConnected(current);
            }
        });
    }

    /** Ends the current call, ringing or connected. */
    public void hangup(NEHangupParam param, Runnable done) {
        main.post(() -> {
            CallParam ended;
            long duration;
            synchronized (this) {
                ended = call;
                duration = connectedAt == 0 ? 0 : (SystemClock.elapsedRealtime() - connectedAt) / 1000;
                call = null;
                connectedAt = 0;
            }
            if (ended == null) {
                return;
            }
            for (NECallEngineDelegate d : delegates) {
                d.onCallEnd(ended);
            }
            report(ended, duration);
            if (done != null) {
                done.run();
            }
        });
    }

    private void report(CallParam ended, long duration) {
        String endpoint = System.getProperty("api.endpoint");
        if (endpoint == null) {
            return;
        }
        FormBody body = new FormBody.Builder()
                .add("callerAccId", ended.getCallerAccId())
                .add("calledAccId", ended.getCalledAccId())
                .add("callType", String.valueOf(ended.getCallType()))
                .add("duration", String.valueOf(duration))
                .build();
        http.newCall(new Request.Builder().url(endpoint + "/im/call/record").post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
            }

            @Override
            public void onResponse(Call c, Response response) {
                response.close();
            }
        });
    }
}
