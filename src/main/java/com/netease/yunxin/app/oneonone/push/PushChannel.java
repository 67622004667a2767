/*
 * Contract for adding push keys in place to one session's payload map.
 */
package com.netease.yunxin.app.oneonone.push;

import java.util.Map;

public interface PushChannel {

    void apply(Map<String, Object> payload, int sessionType, String sessionId);
}
