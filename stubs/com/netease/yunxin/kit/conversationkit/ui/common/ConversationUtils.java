// Stand-in for the Yunxin conversation kit's helpers: the preview text of a conversation.
package com.netease.yunxin.kit.conversationkit.ui.common;

import android.content.Context;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.chatkit.model.ConversationInfo;

public final class ConversationUtils {
    private ConversationUtils() {
    }

    /** Text and tips show their content; other types show their placeholder. */
    public static String getConversationText(Context context, ConversationInfo conversationInfo) {
        RecentContact contact = conversationInfo.getRecentContact();
        MsgTypeEnum type = contact.getMsgType();
        return type == MsgTypeEnum.text || type == MsgTypeEnum.tip || type == MsgTypeEnum.notification
                ? contact.getContent() : type == null ? "" : type.getSendMessageTip();
    }
}
