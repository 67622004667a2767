/*
 * Starts one-to-one calls through CallKitUI. The two public methods choose audio or video from
 * ChannelType. toCallPage fills the extra info with app version and the caller's and callee's ids,
 * names and avatars. It passes that info to CallParam both as text and inside the push
 * configuration, then launches the call.
 */
package com.fennedex.android.rtc.yunxincallkit.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.rtc.yunxincallkit.model.CustomCallParamExtraInfo;
import com.fennedex.android.rtc.yunxincallkit.model.UserModel;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.kit.call.p2p.model.NECallPushConfig;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.nertc.ui.CallKitUI;
import com.netease.yunxin.nertc.ui.base.CallParam;

import java.util.HashMap;
import java.util.Map;

public class NavUtils {

    private static final String TAG = "NavUtils";

    private static void toCallPage(Context context, UserModel userModel, int type) {

        // When CallKitUI has not been initialised, only a short toast is shown and no call starts.
        if (!CallKitUI.INSTANCE.getInit()) {
            ToastX.showShortToast("callkit has not init");
            return;
        }
        CustomCallParamExtraInfo callParamExtraInfo = CustomCallParamExtraInfo.builder()
                .appVersion(AppUtils.getVersionName(context))
                .appVCode(AppUtils.getVersionCode(context))
                .callerUid(UserInfoManager.getSelfUid())
                .callerUserName(UserInfoManager.getSelfNick())
                .callerUserAvatar(UserInfoManager.getSelfAvatar())
                .calledUid(userModel.getUid())
                .calledUserName(userModel.getNick())
                .calledUserAvatar(userModel.getAvatar())
                .build();
        CallParam singleCallParam = new CallParam.Builder()
                .callType(type)
                .callExtraInfo(callParamExtraInfo.toString())
                .calledAccId(userModel.getAccid())
                .callerAccId(UserInfoManager.getSelfAccid())
                .pushConfig(providePushConfig(context, callParamExtraInfo))
                .build();
        CallKitUI.startSingleCall(context, singleCallParam);
    }

    private static NECallPushConfig providePushConfig(Context context, CustomCallParamExtraInfo callParamExtraInfo) {
        String callerUserName = UserInfoManager.getSelfNick();
        // Falls back to the current user's nickname when the extra info carries an empty caller
        // name.
        String callerName = !TextUtils.isEmpty(callParamExtraInfo.getCallerUserName()) ? callParamExtraInfo.getCallerUserName() : callerUserName;
        Map<String, Object> customConfig = new HashMap<>();
        // The push payload holds the extra-info object itself under "attachment", not its string
        // form.
        customConfig.put("attachment", callParamExtraInfo);
        return new NECallPushConfig(true, AppUtils.getAppName(context), callerName, customConfig);
    }


    public static void toCallAudioPage(Context context, UserModel userModel) {
        toCallPage(context, userModel, ChannelType.AUDIO.getValue());
    }

    public static void toCallVideoPage(Context context, UserModel userModel) {
        toCallPage(context, userModel, ChannelType.VIDEO.getValue());
    }
}
