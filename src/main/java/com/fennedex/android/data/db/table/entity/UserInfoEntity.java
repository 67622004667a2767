/*
 * Each field name must equal a tab_user_info column, because BaseDao matches fields to columns by
 * name.
 */
package com.fennedex.android.data.db.table.entity;

import lombok.Data;

/** A row of tab_user_info, keyed by uid. */
@Data
public class UserInfoEntity {
    private String uid;
    private String accid;
    private String nick;
    private int gender;
    private String avatar;
    private int age;
    private double lat;
    private double lng;
    private String location;
    private int vip;
}
