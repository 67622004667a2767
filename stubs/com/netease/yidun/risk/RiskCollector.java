// Stand-in for the NetEase Yidun risk SDK (device risk data for a business scene), in-process.
package com.netease.yidun.risk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * collect gathers the device's risk data for a scene (device id, model, time) and returns the risk
 * token a server would check; it blocks, so callers run it off the main thread.
 */
public class RiskCollector {
    private static final String TAG = "RiskCollector";

    public static String collect(Context context, String scene) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String data = androidId + "|" + Build.MODEL + "|" + scene + "|" + System.currentTimeMillis();
        try {
            StringBuilder token = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8))) {
                token.append(String.format("%02x", b));
            }
            Log.d(TAG, scene + " -> " + token);
            return token.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
