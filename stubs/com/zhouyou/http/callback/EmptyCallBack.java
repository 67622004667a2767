// Replacement of the RxEasyHttp variant's EmptyCallBack: a callback that ignores every outcome.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public class EmptyCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(ApiException e) {
    }

    @Override
    public void onSuccess(T t) {
    }
}
