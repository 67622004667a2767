/*
 * Collects app-wide settings as constants: a background heartbeat switch, a heartbeat interval (30
 * * 1000 is computed in int arithmetic as 30000, then widened to long), a location provider name,
 * assistant ids and icon, API and H5 base addresses, and a nearby-distance threshold; as
 * compile-time constants they are inlined into callers.
 */
package com.fennedex.android.common.config;

public class AppConfig {

    // 是否在App切到后台时继续运行心跳机制
    public static final boolean RUN_HEARTBEAT_DURING_BACKGROUND = false;

    // 心跳间隔时间
    public static final long HEARTBEAT_INTERVAL = 30 * 1000;

    // 地址提供者
    public static final String LBS_PROVIDER = "gaode";

    // 助手uid
    public static final String ASSISTANT_UID = "22222222";

    // 助手accid
    public static final String ASSISTANT_ACCID = "9615154443";

    // 助手图标
    public static final String ASSISTANT_ICON = "https://img.cdn.example/static/assistant/icon_m.png";


    // apiEndpoint
    public static final String API_ENDPOINT = "https://api.app.example";

    // h5Endpoint
    public static final String H5_ENDPOINT = "https://m.app.example";

    // 附近的人单位距离小于这个值时会才进行提示
    public static final double MAX_DISTANCE_WHEN_HINT = 10;
}
