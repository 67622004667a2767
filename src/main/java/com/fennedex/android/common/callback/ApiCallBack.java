/*
 * Adapts EasyHttp's CallBack so that subclasses also receive the value in onCompleted. The last
 * value given to onSuccess is kept in a field and handed to onCompleted(data). onStart does
 * nothing unless overridden.
 */
package com.fennedex.android.common.callback;

import com.zhouyou.http.callback.CallBack;

/**
 * On success, onSuccess(data, code) for each value (a cached one, then a differing fresh one) and then
 * onCompleted with the last value; on failure, onError only.
 */
public abstract class ApiCallBack<T> extends CallBack<T> {
    private T data;

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(T t) {
        data = t;
        // The code passed here is always 0.
        onSuccess(t, 0);
    }

    @Override
    public void onCompleted() {
        // If onCompleted runs before any onSuccess, data is still null.
        onCompleted(data);
    }

    protected abstract void onSuccess(T data, int code);

    protected abstract void onCompleted(T data);
}
