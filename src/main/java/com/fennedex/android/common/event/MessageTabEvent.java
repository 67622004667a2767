/*
 * Immutable event that carries the unread total and is tagged with TYPE for BaseEvent.
 */
package com.fennedex.android.common.event;

import com.fennedex.base.base.BaseEvent;

/** The total unread count, for the message tab's badge. */
public class MessageTabEvent extends BaseEvent {
    public static final int TYPE = 14001;

    private final int unreadCount;

    public MessageTabEvent(int unreadCount) {
        super(TYPE);
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
