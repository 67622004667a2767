package com.fennedex.android.rtc.yunxincallkit;

/** Sets the call kit up for the logged-in user. */
public class YunxinCallKitUI {
    private static final YunxinCallKitUI INSTANCE = new YunxinCallKitUI();

    private long uid;

    public static YunxinCallKitUI getInstance() {
        return INSTANCE;
    }

    /** Safe to repeat for the same user. */
    public void initialize(long uid) {
        this.uid = uid;
    }
}
