// Stand-in for Umeng Share's API (WeChat auth and profile), in-process: the device's WeChat user is kept in its preferences.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * getPlatformInfo asks the WeChat user (a consent dialog) and hands back openid, accessToken, name
 * and iconurl. The access token is "wxat_" + openid, which the login server checks. WeChat must have
 * been configured through PlatformConfig first.
 */
public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private final Context mContext;

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (!PlatformConfig.sWeixinSet || PlatformConfig.sWXFileProvider == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("微信未配置"));
            return;
        }
        String openId = openId();
        new AlertDialog.Builder(activity)
                .setTitle("微信授权登录")
                .setMessage("申请获得你的公开信息（昵称、头像）")
                .setPositiveButton("允许", (d, w) -> {
                    Map<String, String> data = new HashMap<>();
                    data.put("openid", openId);
                    data.put("accessToken", "wxat_" + openId);
                    data.put("name", "微信用户" + openId.substring(0, 4));
                    data.put("iconurl", "https://wx.invalid/avatar/" + openId + ".png");
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                })
                .setNegativeButton("拒绝", (d, w) -> listener.onCancel(platform, ACTION_GET_PROFILE))
                .setOnCancelListener(d -> listener.onCancel(platform, ACTION_GET_PROFILE))
                .show();
    }

    private String openId() {
        SharedPreferences sp = mContext.getSharedPreferences("umeng_wx_user", Context.MODE_PRIVATE);
        String openId = sp.getString("openid", null);
        if (openId == null) {
            openId = "o" + UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("openid", openId).apply();
        }
        return openId;
    }
}
