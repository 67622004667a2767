/*
 * Binds BaseDao to tab_user_info. addOrUpdate inserts with CONFLICT_REPLACE, so a profile whose
 * uid already exists replaces the whole row.
 */
package com.fennedex.android.data.db.table.dao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennedex.android.data.db.table.entity.UserInfoEntity;

/** tab_user_info: one profile per uid. */
public class UserInfoDao extends BaseDao<UserInfoEntity> {

    public UserInfoDao(SQLiteOpenHelper helper) {
        super(helper, "tab_user_info", UserInfoEntity.class);
    }

    public void addOrUpdate(UserInfoEntity entity) {
        insert(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteByUid(String uid) {
        deleteBy("uid", uid);
    }

    /**
     * accid is not a key in this table, so every profile with that accid is removed.
     */
    public void deleteByAccid(String accid) {
        deleteBy("accid", accid);
    }
}
