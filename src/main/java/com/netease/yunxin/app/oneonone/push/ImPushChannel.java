/*
 * Adds the vendor push options for ordinary chat messages to a payload map in place. PushHelper
 * builds the map with sessionId, sessionType and, when known, pushTitle, picks this channel for
 * messages that are not calls, and then calls apply. After that it attaches the map to the
 * message. The click targets set here carry the same session, through the intent URI from
 * getPushSchemeUri or, for oppoField, through a JSON parameter string.
 */
package com.netease.yunxin.app.oneonone.push;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.fennedex.android.appcfg.constants.AppConstant;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.utils.ContextUtil;
import com.netease.yunxin.app.oneonone.ui.R;

import java.util.HashMap;
import java.util.Map;

public class ImPushChannel implements PushChannel {
    /**
     * Application context taken once in the constructor and used only to read channel, category
     * and callback strings from resources.
     */
    private final Context context;

    public ImPushChannel() {
        context = ContextUtil.getApplicationContext();
    }

    @Override
    public void apply(Map<String, Object> payload, int sessionType, String sessionId) {
        // 云信第三方推送服务属性: MiPush
        {
            // These keys are written at the top level of payload, not inside a nested object, so
            // they share one namespace with extra, call_back_url and the other vendor keys.
            payload.put("channel_id", context.getString(R.string.appcfg_xm_channel_id_im));
            payload.put("notify_effect", "2");
            payload.put("callback", AppConstant.PUSH_XM_NOTIFY_URL);
            payload.put("callback.param", "xiaomi");
            payload.put("callback.type", "1267");
        }
        // 设置 intent
        payload.put("intent_uri", PushHelper.getPushSchemeUri(sessionType, sessionId));
        // 云信第三方推送服务属性 HWPush
        {
            String category = context.getString(R.string.appcfg_hw_category_im);
            PushHelper.HWField hwField = new PushHelper.HWField();
            // click_action is final and created with the bean, so it is configured through its
            // getter and cannot be replaced.
            hwField.getClick_action().setType(1);
            hwField.getClick_action().setIntent(PushHelper.getPushSchemeUri(sessionType, sessionId));
            // IM消息
            hwField.getAndroidConfig().setCategory(category);
            hwField.setImportance("NORMAL");
            // toJSONObject builds a new object, so later changes to hwField would not reach the
            // payload.
            payload.put("hwField", hwField.toJSONObject());
        }
        // 云信第三方推送服务属性 HonorPush
        {
            PushHelper.HonorField honorField = new PushHelper.HonorField();
            honorField.getClick_action().setType(1);
            honorField.getClick_action().setIntent(PushHelper.getPushSchemeUri(sessionType, sessionId));
            honorField.setImportance("NORMAL");
            payload.put("honorField", honorField.toJSONObject());
        }
        // 云信第三方推送服务属性：vivoPush
        {
            String category = context.getString(R.string.appcfg_vivo_category_im);
            Map<String, Object> vivoField = new HashMap<>();
            vivoField.put("classification", 1);
            vivoField.put("category", category);
            String callbackId = context.getString(R.string.appcfg_push_vivo_callback_id);
            {
                // This object goes under the top-level key extra, beside vivoField rather than
                // inside it.
                JSONObject extra = new JSONObject();
                extra.put("callback.id", callbackId);
                extra.put("callback.param", "vivo");
                payload.put("extra", extra);
            }
            payload.put("vivoField", vivoField);
        }
        // 云信第三方推送服务属性: OppoPush
        {
            String packageName = AppUtils.getPackageName(ContextUtil.getApplicationContext());
            String channelId = context.getString(R.string.appcfg_oppo_channel_id_im);
            PushHelper.OppoField oppoField = new PushHelper.OppoField();
            oppoField.setClick_action_type(1);
            // Built from the package name at runtime, e.g. com.example.app gives
            // com.example.app.push.intent.action.oppo.
            oppoField.setClick_action_activity(packageName + ".push.intent.action.oppo");
            {
                JSONObject actionParameters = new JSONObject();
                actionParameters.put("sessionId", sessionId);
                actionParameters.put("sessionType", sessionType);
                // The session is stored as JSON text holding sessionId and sessionType, not as the
                // intent URI that the HW and Honor blocks use.
                oppoField.setAction_parameters(actionParameters.toString());
            }
            oppoField.setChannel_id(channelId);
            payload.put("call_back_url", AppConstant.PUSH_OPPO_NOTIFY_URL);
            payload.put("call_back_parameter", "oppo");
            payload.put("oppoField", oppoField.toJSONObject());
        }
    }
}
