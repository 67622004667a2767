// Stand-in for the Yunxin chat kit's conversation repository, over the NIM message service.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

public final class ConversationRepo {
    private ConversationRepo() {
    }

    public static void clearAllUnreadCount() {
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
    }
}
