// Stand-in for the NIM SDK's message types, each with the placeholder shown for it.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text(0, ""),
    notification(5, "[通知]"),
    avchat(7, "[音视频通话]"),
    tip(10, "[提醒]"),
    nrtc_netcall(12, "[音视频通话]"),
    custom(100, "[自定义消息]");

    private final int value;
    private final String sendMessageTip;

    MsgTypeEnum(int value, String sendMessageTip) {
        this.value = value;
        this.sendMessageTip = sendMessageTip;
    }

    public int getValue() {
        return value;
    }

    public String getSendMessageTip() {
        return sendMessageTip;
    }
}
