/*
 * Opens the named database at version 1 and creates both tables on first open. Column names must
 * equal the entity field names, because the DAOs read and write each column under its field's
 * name.
 */
package com.fennedex.android.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One account's database: its conversations and the profiles of their users. Columns carry the
 * names of the entities' fields.
 */
public class AppDatabase extends SQLiteOpenHelper {

    public AppDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // accid is the key, so an insert with CONFLICT_REPLACE overwrites an existing conversation
        // row.
        db.execSQL("CREATE TABLE tab_recent_message (accid TEXT PRIMARY KEY, uid TEXT, priority INTEGER, intimacy REAL,"
                + " newNum INTEGER, lastMsgId TEXT, lastMsgTime INTEGER, msgId TEXT, fromUid TEXT, msgType INTEGER,"
                + " msgSubType INTEGER, msgTime INTEGER, message TEXT, state INTEGER, stickTop INTEGER NOT NULL DEFAULT 0,"
                + " hidden INTEGER NOT NULL DEFAULT 0)");
        // Only uid is unique here; many rows may share an accid.
        db.execSQL("CREATE TABLE tab_user_info (uid TEXT PRIMARY KEY, accid TEXT, nick TEXT, gender INTEGER, avatar TEXT,"
                + " age INTEGER, lat REAL, lng REAL, location TEXT, vip INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
