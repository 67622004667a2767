// Stand-in for the NIM SDK's entry point: one instance of each service, backed by the in-process NimCloud.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private NIMClient() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        // The requested class is built here through its public no-argument constructor, so only a
        // concrete class works. The real SDK hands back implementations of its service interfaces.
        return (T) SERVICES.computeIfAbsent(clazz, c -> {
            try {
                return c.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No NIM service " + c, e);
            }
        });
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NimCloud.setNotificationConfig(config);
    }
}
