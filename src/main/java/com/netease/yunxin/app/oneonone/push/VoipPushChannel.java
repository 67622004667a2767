/*
 * Fills a push request's parameter map with per-vendor settings for call notifications, pointing
 * each vendor's click action at data built from the session type and id. The caller's map is
 * changed in place and nothing is returned, and any entry already present under one of these keys
 * is overwritten. Channel ids, categories and the callback id come from string resources, read
 * through the context captured at construction.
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

public class VoipPushChannel implements PushChannel {
    private final Context context;

    public VoipPushChannel() {
        this.context = ContextUtil.getApplicationContext();
    }

    @Override
    public void apply(Map<String, Object> params, int sessionType, String sessionId) {
        // 小米推送
        params.put("channel_id", context.getString(R.string.appcfg_xm_channel_id_voip));
        params.put("notify_effect", "2");
        params.put("callback", AppConstant.PUSH_XM_NOTIFY_URL);
        params.put("callback.param", "");
        params.put("callback.type", "1267");
        // The same scheme URI is built again for the hwField and honorField click actions below,
        // so all three carry the same session target.
        params.put("intent_uri", PushHelper.getPushSchemeUri(sessionType, sessionId));
        // 华为推送
        String hwCategory = context.getString(R.string.appcfg_hw_category_voip);
        PushHelper.HWField hwField = new PushHelper.HWField();
        hwField.getClick_action().setType(1);
        hwField.getClick_action().setIntent(PushHelper.getPushSchemeUri(sessionType, sessionId));
        hwField.getAndroidConfig().setCategory(hwCategory);
        hwField.setImportance("HIGH");
        params.put("hwField", hwField.toJSONObject());
        // 荣耀推送
        PushHelper.HonorField honorField = new PushHelper.HonorField();
        honorField.getClick_action().setType(1);
        honorField.getClick_action().setIntent(PushHelper.getPushSchemeUri(sessionType, sessionId));
        honorField.setImportance("HIGH");
        params.put("honorField", honorField.toJSONObject());
        // vivo推送
        String vivoCategory = context.getString(R.string.appcfg_vivo_category_voip);
        Map<String, Object> vivoField = new HashMap<>();
        vivoField.put("classification", 1);
        vivoField.put("category", vivoCategory);
        String callbackId = context.getString(R.string.appcfg_push_vivo_callback_id);
        JSONObject extra = new JSONObject();
        extra.put("callback.id", callbackId);
        extra.put("callback.param", "vivo");
        // The callback settings go under the generic key "extra", while the category settings go
        // under vivoField; classification 1 is sent as an integer, not a string.
        params.put("extra", extra);
        params.put("vivoField", vivoField);
        // oppo推送
        String packageName = AppUtils.getPackageName(ContextUtil.getApplicationContext());
        String oppoChannelId = context.getString(R.string.appcfg_oppo_channel_id_voip);
        PushHelper.OppoField oppoField = new PushHelper.OppoField();
        oppoField.setClick_action_type(1);
        // The activity action is derived from the package name, so a package a.b gives
        // a.b.push.intent.action.oppo.
        oppoField.setClick_action_activity(packageName + ".push.intent.action.oppo");

        JSONObject oppoActionParams = new JSONObject();
        oppoActionParams.put("sessionId",sessionId);
        oppoActionParams.put("sessionType",sessionType);
        // This channel gets the session as a JSON string of sessionId and sessionType rather than
        // as a scheme URI, so session id x with type 0 becomes a JSON text holding both fields.
        oppoField.setAction_parameters(oppoActionParams.toString());

        oppoField.setChannel_id(oppoChannelId);
        params.put("call_back_url", AppConstant.PUSH_OPPO_NOTIFY_URL);
        params.put("call_back_parameter", "");
        params.put("oppoField", oppoField.toJSONObject());
    }
}
