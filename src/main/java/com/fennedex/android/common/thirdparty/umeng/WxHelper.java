/*
 * Wraps Umeng's getPlatformInfo for WeChat and turns its four listener events into calls on a
 * WxAuthCallBack. On success, the platform's result map is copied into a WxAuthInfo.
 */
package com.fennedex.android.common.thirdparty.umeng;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * WeChat authorisation through Umeng: the user's openId and access token, plus nickname and avatar.
 */
public class WxHelper {

    public interface WxAuthCallBack {
        void onStart();

        void onComplete(WxAuthInfo authInfo);

        void onError(String message);

        void onCancel();
    }

    @Getter
    @AllArgsConstructor
    public static class WxAuthInfo {
        private final String openId;
        private final String accessToken;
        private final String nickname;
        private final String avatar;
    }

    public static void authorize(Activity activity, WxAuthCallBack callBack) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                callBack.onStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Values are read from Umeng's result map by key, and an absent key leaves that
                // field null. The id is read from "openid" and the token from "accessToken".
                callBack.onComplete(new WxAuthInfo(data.get("openid"), data.get("accessToken"), data.get("name"), data.get("iconurl")));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // The message is whatever the Throwable carries, which may be null.
                callBack.onError(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callBack.onCancel();
            }
        });
    }
}
