/*
 * Binds BaseDao to tab_recent_message. Inserts replace any row with the same accid, and whole-row
 * update and delete go by the entity's accid. Lookups and single-column updates go by accid or
 * uid, as their names say, and a lookup gives the first match or null.
 */
package com.fennedex.android.data.db.table.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennedex.android.data.db.table.entity.RecentMessageEntity;

/** tab_recent_message: rows keyed by accid; the column updates (stick top by uid) return true when a row changed. */
public class RecentMessageDao extends BaseDao<RecentMessageEntity> {

    public RecentMessageDao(SQLiteOpenHelper helper) {
        super(helper, "tab_recent_message", RecentMessageEntity.class);
    }

    /** Total unread of the conversations not hidden. */
    public int getUnreadCount() {
        // An aggregate with no GROUP BY always yields exactly one row, so moveToFirst succeeds
        // even when no conversation matches.
        try (Cursor cursor = rawQuery("SELECT SUM(newNum) FROM tab_recent_message WHERE hidden = ?", new String[]{"0"})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public RecentMessageEntity getByAccid(String accid) {
        return getBy("accid", accid);
    }

    public RecentMessageEntity getByUid(String uid) {
        return getBy("uid", uid);
    }

    public void insert(RecentMessageEntity entity) {
        // CONFLICT_REPLACE removes the existing row with that accid and writes the new one, so
        // this call also serves as an upsert.
        insert(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void update(RecentMessageEntity entity) {
        update(entity, "accid", entity.getAccid());
    }

    public void delete(RecentMessageEntity entity) {
        deleteBy("accid", entity.getAccid());
    }

    public void deleteByUid(String uid) {
        deleteBy("uid", uid);
    }

    public void deleteByAccid(String accid) {
        deleteBy("accid", accid);
    }

    public boolean updateStickTop(String uid, int stickTop) {
        return updateColumn("uid", uid, "stickTop", stickTop);
    }

    public boolean clearUnreadCount(String accid) {
        // Only newNum is reset; hidden and the other columns keep their values.
        return updateColumn("accid", accid, "newNum", 0);
    }

    public boolean updateHidden(String accid, int hidden) {
        return updateColumn("accid", accid, "hidden", hidden);
    }

    public boolean updateIntimacy(String accid, double intimacy) {
        return updateColumn("accid", accid, "intimacy", intimacy);
    }
}
