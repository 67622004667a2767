/*
 * Declares balance checks before an audio or a video call to a given uid, reporting free,
 * remaining and maximum minutes or an ApiException through Callback.
 */
package com.fennedex.android.common.business.model.user;

import com.zhouyou.http.exception.ApiException;

/**
 * 用户余额检查器接口
 */
public interface IBalanceChecker {

    void checkAudioCall(String uid, Callback callback);

    void checkVideoCall(String uid, Callback callback);

    public interface Callback {
        void onSuccess(int freeMinutes, int remainMinutes, double maxMinutes);

        void onError(ApiException e);
    }

}
