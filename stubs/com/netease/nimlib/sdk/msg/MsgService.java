// Stand-in for the NIM SDK's message service.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MsgService {
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return NimCloud.send(message);
    }

    /** The session's messages, oldest first. */
    public List<IMMessage> queryMessageList(String account, SessionTypeEnum sessionType) {
        return NimCloud.messages(account);
    }

    /** Messages of the open session count as read; null closes it. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        NimCloud.setChatting(account);
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        NimCloud.clearUnread(account);
    }

    public void clearAllUnreadCount() {
        NimCloud.clearUnread(null);
    }

    public void deleteRecentContact(String account, SessionTypeEnum sessionType) {
        NimCloud.deleteContact(account);
    }
}
