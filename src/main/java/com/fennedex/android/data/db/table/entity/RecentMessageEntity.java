/*
 * Lombok's @Data supplies the getters and setters that other code uses. BaseDao reads and writes
 * the fields directly by reflection, so each field name must equal a column of tab_recent_message.
 */
package com.fennedex.android.data.db.table.entity;

import lombok.Data;

/**
 * A row of tab_recent_message, keyed by the contact's accid. uid stays null until the contact's
 * profile arrives.
 */
@Data
public class RecentMessageEntity {
    private String accid;
    private String uid;
    private int priority;
    private double intimacy;
    private int newNum;
    private String lastMsgId;
    private long lastMsgTime;
    private String msgId;
    private String fromUid;
    private int msgType;
    private int msgSubType;
    private long msgTime;
    private String message;
    private int state;
    private int stickTop;
    private int hidden;
}
