/*
 * Decides whether an incoming IM message is an audio/video call, going by the message type and,
 * for custom messages, by the class name of the attachment.
 */
package com.netease.yunxin.app.oneonone.push;

import android.util.Log;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class PushMessageUtils {
    private static final String TAG = "PushMessageUtils";

    public static boolean isAvchatMessage(IMMessage message) {
        // The message must be non-null, because its type is read here before any check, so a null
        // argument throws.
        Log.d(TAG, "isAvchatMessage: MsgType = " + message.getMsgType());
        if (message.getMsgType() == MsgTypeEnum.avchat) {
            // 这是网易云信的音视频呼叫消息
            return true;
        }
        if (message.getMsgType() == MsgTypeEnum.nrtc_netcall) {
            return true;
        }
        if (message.getMsgType() == MsgTypeEnum.custom) {
            // 附件类名包含 AVChatAttachment 的自定义消息也视为音视频消息
            MsgAttachment attachment = message.getAttachment();
            // This is a substring test on the simple class name, so a class named
            // GroupAVChatAttachment also matches; a custom message with no attachment falls
            // through to false.
            if (attachment != null && attachment.getClass().getSimpleName().contains("AVChatAttachment")) {
                return true;
            }
        }
        return false;
    }
}
