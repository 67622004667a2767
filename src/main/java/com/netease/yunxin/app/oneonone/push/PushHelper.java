/*
 * Prepares outgoing messages for offline push. setPushContent sets the notification text and then
 * calls setPushPayload. That method resolves the session target and the sender name, builds the
 * base payload map, lets a PushChannel add vendor keys, and attaches the map to the message.
 * getPushSchemeUri turns a deep-link intent into a string for the channels. The nested classes are
 * Lombok beans that the channels fill and then turn into fastjson objects.
 */
package com.netease.yunxin.app.oneonone.push;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.ContextUtil;
import com.fennedex.im.utils.MessageUtils;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.repo.ContactRepo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

public class PushHelper {
    private static final String TAG = "PushHelper";

    private PushHelper() {

    }

    /**
     * Empty content leaves the existing push text unchanged, but the payload is still set.
     */
    public static void setPushContent(IMMessage message) {
        // 设置平台内发送的消息推送内容
        String content = MessageUtils.getContent(message);
        if (!TextUtils.isEmpty(content)) {
            message.setPushContent(content); // 设置推送文案
        }
        setPushPayload(message);
    }

    public static void setPushPayload(IMMessage message) {
        // 设置平台内发送的消息推送自定义属性
        String sessionId;
        // For team messages the target is the team id. For P2P it is the sender's account, so on
        // the receiving side sessionId names the sender.
        if (message.getSessionType() == SessionTypeEnum.Team) {
            sessionId = message.getSessionId();
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            sessionId = message.getFromAccount();
        } else {
            sessionId = "";
        }

        // Any other session type, or a P2P message with an empty sender, stops here and leaves the
        // message's push payload untouched.
        if (TextUtils.isEmpty(sessionId)) {
            Log.d(TAG, "sessionId=" + sessionId + ", set payload failed");
            return;
        }
        int sessionType = message.getSessionType().getValue();

        String senderName = "";
        UserInfo userInfo = ContactRepo.getUserInfo(message.getFromAccount());
        if (userInfo != null) {
            senderName = userInfo.getName();
        } else {
            // Fallback when the contact repo has no entry: the nickname comes from the app's user
            // info provider.
            com.fennedex.base.bean.UserInfo appUserInfo = AppKit.getUserInfoProvider().getUserInfo();
            if (appUserInfo != null) {
                senderName = appUserInfo.getNickname();
            }
        }

        // 自定义推送属性
        Map<String, Object> payload = new HashMap<>();
        payload.put("sessionId", sessionId);
        payload.put("sessionType", sessionType);
        // pushTitle is set only when a name was found; otherwise the key is left out.
        if (!TextUtils.isEmpty(senderName)) {
            payload.put("pushTitle", senderName);
        }
        Log.d(TAG, "setPushPayload: isAvchatMessage = " + PushMessageUtils.isAvchatMessage(message));
        PushChannel pushChannel;
        // Call messages use VoipPushChannel and all others use ImPushChannel. Either one fills
        // payload before the map is attached below.
        if (PushMessageUtils.isAvchatMessage(message)) {
            pushChannel = new VoipPushChannel();
        } else {
            pushChannel = new ImPushChannel();
        }
        pushChannel.apply(payload, sessionType, sessionId);
        // 设置自定义推送属性
        message.setPushPayload(payload);
    }

    public static String getPushSchemeUri(int sessionType, String sessionId) {
        String packageName = AppUtils.getPackageName(ContextUtil.getApplicationContext());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri pushSchemeUri = Uri.parse("pushscheme://" + packageName + ".push/deeplink?");
        intent.setData(pushSchemeUri);
        intent.putExtra("sessionId", sessionId);
        // Both extras are strings, so the receiver must read sessionType with getStringExtra and
        // parse it.
        intent.putExtra("sessionType", String.valueOf(sessionType));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent.toUri(Intent.URI_INTENT_SCHEME);
    }

    @Data
    public static class HonorField {
        /**
         * The final nested objects are created with the bean and get only getters from Lombok, so
         * they are configured in place through those getters.
         */
        private final Notification notification = new Notification();
        private String importance;
        private final ClickAction click_action = new ClickAction();

        @Data
        public static class Notification {
            private String title;
            private String body;
            private String bigTitle;
            private String bigBody;
            private final ClickAction clickAction = new ClickAction();
            private List<Button> buttons;
        }

        @Data
        public static class ClickAction {
            private int type;
            private String intent;
            private String action;

            private String url;
        }

        @Data
        public static class Button {
            private int actionType;
            private String name;
            private String intent;
            private int intentType;
            private String data;
        }

        /**
         * The bean round-trips through a JSON string, so the result is a plain JSONObject keyed by
         * getter names such as click_action. fastjson leaves out null fields by default.
         */
        public JSONObject toJSONObject() {
            return JSONObject.parseObject(JSONObject.toJSONString(this));
        }
    }

    @Data
    public static class HWField {

        private final AndroidConfig androidConfig = new AndroidConfig();
        private String importance;
        private final ClickAction click_action = new ClickAction();

        @Data
        public static class AndroidConfig {
            // 华为推送消息分类
            private String category;
        }

        @Data
        public static class ClickAction {
            private int type;
            private String intent;
            private String url;
            private String action;
        }

        public JSONObject toJSONObject() {
            return JSONObject.parseObject(JSONObject.toJSONString(this));
        }
    }

    @Data
    public static class OppoField {
        private int click_action_type;
        private String click_action_activity;

        private String click_action_url;
        /**
         * Expected as JSON text, as ImPushChannel builds it, not as a nested object.
         */
        private String action_parameters;
        private String channel_id;

        public JSONObject toJSONObject() {
            return JSONObject.parseObject(JSONObject.toJSONString(this));
        }
    }
}
