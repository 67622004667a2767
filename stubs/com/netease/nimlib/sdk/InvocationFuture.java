// Stand-in for the NIM SDK's request future: the request is already done, the callback hears the outcome on the main thread.
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private final T result;
    private final int code;

    public InvocationFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback != null) {
            NimCloud.post(() -> {
                // Only onSuccess or onFailed is ever called here. In the real SDK the callback can
                // also receive onException when the request throws.
                if (code == NimCloud.OK) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            });
        }
    }
}
