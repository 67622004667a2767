/*
 * Holds one conversation's row and contact fields, supplies fallbacks for the shown name and icon,
 * and defines list order and identity. compareTo puts pinned rows first, then lower priority, then
 * the order chosen by RecentMessageManager's sort type. Changing the sort type therefore reorders
 * the list on the next sort. equals and hashCode use accid when either side has one and uid
 * otherwise, so list lookups match a conversation by account.
 */
package com.fennedex.im.chat.model;

import android.text.TextUtils;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.im.chat.manager.RecentMessageManager;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * A conversation as the list shows it: a tab_recent_message row joined with its user's
 * tab_user_info row. Gson fills it from the joined columns, so each field carries its column's name.
 */
@Getter
@Setter
public class RecentMessage implements Comparable<RecentMessage> {
    private String uid;
    private String accid;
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
    private String nick;
    private int gender;
    private String avatar;
    private int age;
    private double lat;
    private double lng;
    private String location;
    private int vip;
    /** Set on entries built in memory (the assistant); rows from the database bring avatar. */
    private String icon;

    public String getShowName() {
        // Falls back to the account id when the nickname is null or empty.
        return TextUtils.isEmpty(nick) ? accid : nick;
    }

    public String getIconUrl() {
        return TextUtils.isEmpty(icon) ? avatar : icon;
    }

    public boolean isStickTop() {
        return stickTop > 0;
    }

    /** 0 when the conversation waits for my reply: its last message came from the contact. */
    public int replyMine(RecentMessage message) {
        // Reads the argument, not this object. Example: with my uid "7", fromUid "5" gives 0, and
        // fromUid "7" or an empty one gives 1.
        return !TextUtils.isEmpty(message.fromUid) && !TextUtils.equals(message.fromUid, AppKit.getUid()) ? 0 : 1;
    }

    /** 0 when the conversation waits for the contact's reply: its last message is mine. */
    public int replyOther(RecentMessage message) {
        // Example: with my uid "7", fromUid "7" gives 0, and a contact's "5" gives 1.
        return TextUtils.equals(message.fromUid, AppKit.getUid()) ? 0 : 1;
    }

    /** Pinned first, then by priority (the assistant's 8 before 9), then as RecentMessageManager sorts. */
    @Override
    public int compareTo(RecentMessage other) {
        if (stickTop != other.stickTop) {
            // Arguments are swapped, so a higher stickTop sorts first, for example 1 before 0.
            return Integer.compare(other.stickTop, stickTop);
        }
        if (priority != other.priority) {
            // Lower priority values sort first.
            return Integer.compare(priority, other.priority);
        }
        switch (RecentMessageManager.getSortType()) {
            case RecentMessageManager.SortType.TIME_ASC:
                // Oldest last message first.
                return Long.compare(lastMsgTime, other.lastMsgTime);
            case RecentMessageManager.SortType.INTIMACY_DESC:
                // Highest intimacy first.
                return Double.compare(other.intimacy, intimacy);
            default:
                // Any other sort type puts the newest last message first.
                return Long.compare(other.lastMsgTime, lastMsgTime);
        }
    }

    /** The same conversation: the same accid, or the same uid when neither has an accid. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecentMessage)) {
            return false;
        }
        RecentMessage other = (RecentMessage) o;
        // Example: accids "a" and null are not equal even when the uids match. With both accids
        // null it falls back to uid, and two null uids are not equal.
        if (accid != null || other.accid != null) {
            return Objects.equals(accid, other.accid);
        }
        return uid != null && uid.equals(other.uid);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal objects share an accid or, when both accids are null, a
        // uid.
        return accid != null ? accid.hashCode() : Objects.hashCode(uid);
    }
}
