/*
 * Holds the caller's and callee's ids, names and avatars plus the app version, built through
 * Lombok's builder and sent as JSON through toString. The keys callerUid and calledUid are the
 * ones YunxinCallKitUI reads back when a call connects.
 */
package com.fennedex.android.rtc.yunxincallkit.model;

import com.alibaba.fastjson.JSON;

import lombok.Builder;
import lombok.Getter;

/**
 * Extra info a call carries to the other side; toString gives it as JSON.
 */
@Getter
@Builder
public class CustomCallParamExtraInfo {
    private String appVersion;
    private int appVCode;
    private String callerUid;
    private String callerUserName;
    private String callerUserAvatar;
    private String calledUid;
    private String calledUserName;
    private String calledUserAvatar;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
