/*
 * deviceMMKV and accountMMKV open their store by id on every call, so the account store always
 * follows whichever uid AppKit reports at that moment. The database, by contrast, is cached in
 * static fields and replaced when the uid or the application context changes, and the old one is
 * closed first. Both need ContextUtil.init to have run first.
 */
package com.fennedex.android.common.utils;

import android.content.Context;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.data.db.AppDatabase;
import com.fennedex.android.data.db.table.dao.RecentMessageDao;
import com.fennedex.android.data.db.table.dao.UserInfoDao;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * Key-value stores: one for the device, one per logged-in account; values are kept as JSON. The
 * conversation tables live in a database per account.
 */
public class StorageUtils {
    private static final Gson GSON = new Gson();
    private static AppDatabase sDatabase;
    private static String sDatabaseName;
    private static Context sDatabaseContext;

    public static Store deviceMMKV() {
        return store("device");
    }

    public static Store accountMMKV() {
        // A different uid gives a separate store; the previous account's values stay on disk.
        return store("account_" + AppKit.getUid());
    }

    public static RecentMessageDao recentMessageDao() {
        // A new DAO on each call, over the shared database.
        return new RecentMessageDao(database());
    }

    public static UserInfoDao userInfoDao() {
        return new UserInfoDao(database());
    }

    /**
     * synchronized, so two threads can't both open a database at once.
     */
    private static synchronized AppDatabase database() {
        String name = "im_" + AppKit.getUid() + ".db";
        Context context = ContextUtil.getApplicationContext();
        // Reopened when the account changes, for example from im_1.db to im_2.db after a switch,
        // or when the context object differs.
        if (sDatabase == null || !name.equals(sDatabaseName) || context != sDatabaseContext) {
            if (sDatabase != null) {
                sDatabase.close();
            }
            sDatabase = new AppDatabase(context, name);
            sDatabaseName = name;
            sDatabaseContext = context;
        }
        return sDatabase;
    }

    private static Store store(String id) {
        // Initialized before every open, so the stores need no separate startup step.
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
            // A missing key gives the default, such as false for the agreement flag; otherwise
            // Gson builds an object of the given type from the stored JSON.
            return json == null ? defaultValue : GSON.fromJson(json, type);
        }

        /** null removes the key. */
        public void putObject(String key, Object value) {
            // Removing the key on null means a later read returns the caller's default rather than
            // a stored null.
            if (value == null) {
                mmkv.removeValueForKey(key);
            } else {
                mmkv.encode(key, GSON.toJson(value));
            }
        }
    }
}
