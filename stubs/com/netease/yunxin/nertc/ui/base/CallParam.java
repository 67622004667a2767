// Stand-in for the Yunxin call kit's call parameters and their builder.
package com.netease.yunxin.nertc.ui.base;

import com.netease.yunxin.kit.call.p2p.model.NECallPushConfig;

public class CallParam {
    private int callType;
    private String callExtraInfo;
    private String calledAccId;
    private String callerAccId;
    private NECallPushConfig pushConfig;

    public int getCallType() {
        return callType;
    }

    public String getCallExtraInfo() {
        return callExtraInfo;
    }

    public String getCalledAccId() {
        return calledAccId;
    }

    public String getCallerAccId() {
        return callerAccId;
    }

    public NECallPushConfig getPushConfig() {
        return pushConfig;
    }

    public static class Builder {
        private final CallParam param = new CallParam();

        public Builder callType(int callType) {
            param.callType = callType;
            return this;
        }

        public Builder callExtraInfo(String callExtraInfo) {
            param.callExtraInfo = callExtraInfo;
            return this;
        }

        public Builder calledAccId(String calledAccId) {
            param.calledAccId = calledAccId;
            return this;
        }

        public Builder callerAccId(String callerAccId) {
            param.callerAccId = callerAccId;
            return this;
        }

        public Builder pushConfig(NECallPushConfig pushConfig) {
            param.pushConfig = pushConfig;
            return this;
        }

        public CallParam build() {
            return param;
        }
    }
}
