// Stand-in for the Yunxin call engine's push config: what the called side's offline push shows and carries.
package com.netease.yunxin.kit.call.p2p.model;

import java.util.Map;

public class NECallPushConfig {
    public final boolean needPush;
    public final String pushTitle;
    public final String pushContent;
    public final Map<String, Object> pushPayload;

    public NECallPushConfig(boolean needPush, String pushTitle, String pushContent, Map<String, Object> pushPayload) {
        this.needPush = needPush;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.pushPayload = pushPayload;
    }
}
