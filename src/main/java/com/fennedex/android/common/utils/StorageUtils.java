package com.fennedex.android.common.utils;

import com.fennedex.android.common.business.AppKit;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/** Key-value stores: one for the device, one per logged-in account; values are kept as JSON. */
public class StorageUtils {
    private static final Gson GSON = new Gson();

    public static Store deviceMMKV() {
        return store("device");
    }

    public static Store accountMMKV() {
        return store("account_" + AppKit.getUid());
    }

    private static Store store(String id) {
        MMKV.initialize(ContextUtil.getApplicationContext());
        return new Store(MMKV.mmkvWithID(id));
    }

    public static class Store {
        private final MMKV mmkv;

        Store(MMKV mmkv) {
            this.mmkv = mmkv;
        }

        /** null when absent. */
        public <T> T getObject(String key, Class<T> type) {
            return getObject(key, type, null);
        }

        public <T> T getObject(String key, Class<T> type, T defaultValue) {
            String json = mmkv.decodeString(key);
            return json == null ? defaultValue : GSON.fromJson(json, type);
        }

        /** null removes the key. */
        public void putObject(String key, Object value) {
            if (value == null) {
                mmkv.removeValueForKey(key);
            } else {
                mmkv.encode(key, GSON.toJson(value));
            }
        }
    }
}
