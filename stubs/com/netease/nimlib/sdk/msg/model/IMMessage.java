// Stand-in for the NIM SDK's message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/** The session id is the peer's account (P2P); sending or receiving sets the sender and direction. */
@Getter
public class IMMessage {
    /**
     * In the NIM SDK, IMMessage is an interface whose instances come from MessageBuilder; in this
     * stub it is a plain class with a public constructor.
     */
    private final String uuid = UUID.randomUUID().toString();
    private final long time = System.currentTimeMillis();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String content;
    private final MsgAttachment attachment;
    @Setter
    private String fromAccount;
    @Setter
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    @Setter
    private MsgStatusEnum status = MsgStatusEnum.success;
    @Setter
    private String pushContent;
    @Setter
    private Map<String, Object> pushPayload;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                     MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
    }
}
