/*
 * Holds a built request until execute and chooses the executor that its callbacks are handed to.
 */
package com.fennedex.android.common.api;

import android.os.Handler;
import android.os.Looper;

import com.fennedex.android.common.callback.ApiCallBack;
import com.zhouyou.http.request.BaseRequest;

/**
 * A request that runs when executed. Callbacks arrive on the main thread unless observeOnMain(false),
 * which leaves them on the request's worker thread.
 */
public class LazyRequest<T> {
    private final BaseRequest<?> request;
    /**
     * observeOnMain returns this, so it can be chained before execute.
     */
    private boolean onMain = true;

    public LazyRequest(BaseRequest<?> request) {
        this.request = request;
    }

    public LazyRequest<T> observeOnMain(boolean onMain) {
        this.onMain = onMain;
        return this;
    }

    public void execute(ApiCallBack<T> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        // main::post queues each callback on the main looper; Runnable::run runs it at once on the
        // thread that delivers it.
        request.execute(callBack, onMain ? main::post : Runnable::run);
    }
}
