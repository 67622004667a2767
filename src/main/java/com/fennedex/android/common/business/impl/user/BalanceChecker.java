/*
 * Asks the server for the balance and per-minute price of an audio or a video call with a given
 * user, and passes them to the caller's Callback. Both public checks go through one singleton and
 * one private request, which differ only in the type parameter. Failures reach callback.onError
 * with the ApiException unchanged.
 */
package com.fennedex.android.common.business.impl.user;

import com.fennedex.android.common.api.impl.AppClientImpl;
import com.fennedex.android.common.business.model.user.IBalanceChecker;
import com.fennedex.android.common.callback.ApiCallBack;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

/**
 * Asks the server for the caller's balance and the price per minute of a call with the user, and
 * reports them in that order (balance, price, the minutes the balance pays for).
 */
public class BalanceChecker extends AppClientImpl.BaseService implements IBalanceChecker {
    private static final BalanceChecker instance = new BalanceChecker();

    public static BalanceChecker getInstance() {
        return instance;
    }

    @Override
    public void checkAudioCall(String uid, Callback callback) {
        check(uid, 0, callback);
    }

    @Override
    public void checkVideoCall(String uid, Callback callback) {
        check(uid, 1, callback);
    }

    /** type 0 audio, 1 video. */
    private void check(String uid, int type, Callback callback) {
        // NO_CACHE means only a fresh value reaches ApiCallBack, so onSuccess fires once per
        // check; that is why the result is delivered there rather than from onCompleted.
        this.<CallBalance>createLazyRequest(EasyHttp.get("/im/call/balance")
                .cacheMode(CacheMode.NO_CACHE)
                .params("uid", uid)
                .params("type", String.valueOf(type))).execute(new ApiCallBack<CallBalance>() {
            @Override
            protected void onSuccess(CallBalance data, int code) {
                callback.onSuccess(data.balance, data.price, data.maxMinutes);
            }

            @Override
            protected void onCompleted(CallBalance data) {
            }

            @Override
            public void onError(ApiException e) {
                callback.onError(e);
            }
        });
    }

    static class CallBalance {
        int balance;
        int price;
        /**
         * maxMinutes is passed on as a double, so a fraction of a minute is kept rather than
         * rounded.
         */
        double maxMinutes;
    }
}
