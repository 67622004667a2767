/*
 * Builds each receipt URL once, at class load, from AppConfig.API_ENDPOINT plus a fixed path. The
 * api.endpoint property that AppClient reads does not change these URLs.
 */
package com.fennedex.android.appcfg.constants;

import com.fennedex.android.common.config.AppConfig;

/**
 * Values the app hands to outside services.
 */
public class AppConstant {
    // Receipt callbacks the Xiaomi and OPPO push services call on the server when a push is delivered.
    public static final String PUSH_XM_NOTIFY_URL = AppConfig.API_ENDPOINT + "/push/receipt/xiaomi";
    public static final String PUSH_OPPO_NOTIFY_URL = AppConfig.API_ENDPOINT + "/push/receipt/oppo";
}
