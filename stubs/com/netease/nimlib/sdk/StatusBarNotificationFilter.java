// Stand-in for the NIM SDK's status-bar notification filter.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface StatusBarNotificationFilter {
    FilterPolicy apply(IMMessage message);

    enum FilterPolicy {
        DEFAULT, DENY
    }
}
