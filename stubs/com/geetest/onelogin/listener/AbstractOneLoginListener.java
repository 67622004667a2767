// Stand-in for the Geetest OneLogin SDK's result listener (one-tap sign-in), in-process.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

/**
 * Receives the end of a token request: "status" 200 with "token", "process_id", "authcode" and
 * "operator", or another status with "errorCode" and "msg".
 */
public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject result);
}
