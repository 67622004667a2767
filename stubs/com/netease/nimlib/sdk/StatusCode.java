// Stand-in for the NIM SDK's online status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED, KICKOUT;

    /** Kicked off by the cloud: the SDK will not log in again by itself. */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }

    public boolean shouldReLogin() {
        return this == UNLOGIN;
    }
}
