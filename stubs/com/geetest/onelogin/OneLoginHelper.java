// Stand-in for the Geetest OneLogin SDK (one-tap sign-in with the SIM's own number), in-process.
package com.geetest.onelogin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The number comes from the device's TelephonyManager (no SIM number: no token). The auth page is a
 * dialog showing the masked number, with a one-tap button and an "other login" button. The token
 * carries the number for the login server: Base64("number:nonce").
 */
public class OneLoginHelper {
    private static final String TAG = "OneLogin";
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private Context mContext;
    private String mAppId;
    private boolean mLog;
    private boolean mInitSuccess;
    private AlertDialog mAuthDialog;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper init(Context context, String appId) {
        mContext = context.getApplicationContext();
        mAppId = appId;
        return this;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        mLog = enable;
        return this;
    }

    /** Timeouts of the carrier's pre-fetch and token calls; the in-process stand-in answers at once. */
    public OneLoginHelper setRequestTimeout(int preGetTokenTimeout, int requestTokenTimeout) {
        return this;
    }

    public void register(String customId) {
        mInitSuccess = mContext != null && !TextUtils.isEmpty(mAppId);
        if (mLog) Log.d(TAG, "register: " + mInitSuccess);
    }

    public boolean isInitSuccess() {
        return mInitSuccess;
    }

    /** Opens the auth page over the activity; the result comes on the main thread. */
    public void requestToken(Activity activity, AbstractOneLoginListener listener) {
        String number = simNumber(activity);
        if (number == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(error("-20103", "无可用的本机号码")));
            return;
        }
        dismissAuthActivity();
        mAuthDialog = new AlertDialog.Builder(activity)
                .setTitle("本机号码一键登录")
                .setMessage(number.substring(0, 3) + "****" + number.substring(7))
                .setPositiveButton("一键登录", (d, w) -> listener.onResult(token(number)))
                .setNegativeButton("其他方式登录", (d, w) -> listener.onResult(error("-20301", "用户选择其他方式登录")))
                .setOnCancelListener(d -> listener.onResult(error("-20302", "用户取消登录")))
                .show();
    }

    public void dismissAuthActivity() {
        if (mAuthDialog != null && mAuthDialog.isShowing()) {
            mAuthDialog.dismiss();
        }
        mAuthDialog = null;
    }

    private static String simNumber(Context context) {
        try {
            TelephonyManager tm = context.getSystemService(TelephonyManager.class);
            String digits = tm == null || tm.getLine1Number() == null ? "" : tm.getLine1Number().replaceAll("\\D", "");
            return digits.length() >= 11 ? digits.substring(digits.length() - 11) : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    private static JSONObject token(String number) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        JSONObject result = new JSONObject();
        try {
            result.put("status", 200)
                    .put("token", Base64.encodeToString((number + ":" + nonce).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))
                    .put("process_id", nonce)
                    .put("authcode", nonce.substring(0, 8))
                    .put("operator", "CM");
        } catch (JSONException ignored) {
            // keys and values are never null
        }
        return result;
    }

    private static JSONObject error(String code, String msg) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500).put("errorCode", code).put("msg", msg);
        } catch (JSONException ignored) {
            // keys and values are never null
        }
        return result;
    }
}
