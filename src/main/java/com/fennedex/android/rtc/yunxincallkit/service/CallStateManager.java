/*
 * Holds call state for the whole process as three LiveData values: elapsed seconds, the
 * insufficient-balance flag and the float-window flag. Every update goes through postValue, so it
 * can come from any thread, and hangUp ends the current call through NECallEngine.
 */
package com.fennedex.android.rtc.yunxincallkit.service;

import androidx.lifecycle.MutableLiveData;

import com.netease.yunxin.kit.call.p2p.NECallEngine;
import com.netease.yunxin.kit.call.p2p.param.NEHangupParam;

public class CallStateManager {

    private final static CallStateManager instance = new CallStateManager();

    private final MutableLiveData<Long> mDuration = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mInsufficient = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsFloatWindow = new MutableLiveData<>();

    private CallStateManager() {}

    public static CallStateManager getInstance() {
        return instance;
    }

    public MutableLiveData<Long> getDuration() {
        return mDuration;
    }

    public MutableLiveData<Boolean> getInsufficient() {
        return mInsufficient;
    }

    public MutableLiveData<Boolean> getFloatWindow() {
        return mIsFloatWindow;
    }

    public void updateDuration(long duration) {
        // postValue applies the value later on the main thread, so getValue read right afterwards
        // may still return the old value, and of several posts made before then only the last is
        // delivered.
        mDuration.postValue(duration);
    }

    public void updateBalanceStatus(boolean insufficient) {
        mInsufficient.postValue(insufficient);
    }

    public void updateFloatWindow(boolean show) {
        mIsFloatWindow.postValue(show);
    }

    /**
     * 强制挂断
     */
    public void hangUp() {
        NECallEngine.sharedInstance().hangup(new NEHangupParam(), null);
    }

}
