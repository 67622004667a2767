// Stand-in for the NIM SDK's recent contact: a session's last message and unread count.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The NIM SDK's RecentContact is an interface; this stub is a class whose getters, except
 * getUnreadCount, all read the last message.
 */
public class RecentContact {
    private final IMMessage lastMessage;
    private final int unreadCount;

    public RecentContact(IMMessage lastMessage, int unreadCount) {
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }

    public IMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getContactId() {
        return lastMessage.getSessionId();
    }

    public String getRecentMessageId() {
        return lastMessage.getUuid();
    }

    public long getTime() {
        return lastMessage.getTime();
    }

    public String getFromAccount() {
        return lastMessage.getFromAccount();
    }

    public MsgTypeEnum getMsgType() {
        return lastMessage.getMsgType();
    }

    public MsgAttachment getAttachment() {
        return lastMessage.getAttachment();
    }

    public MsgStatusEnum getMsgStatus() {
        return lastMessage.getStatus();
    }

    public SessionTypeEnum getSessionType() {
        return lastMessage.getSessionType();
    }

    public String getContent() {
        return lastMessage.getContent();
    }
}
