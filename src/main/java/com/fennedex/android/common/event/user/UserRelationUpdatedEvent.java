/*
 * Immutable event with the other user's uid and whether the current user now follows them, so
 * receivers set the state from follow rather than toggling it.
 */
package com.fennedex.android.common.event.user;

import com.fennedex.base.base.BaseEvent;

/** The current user followed or unfollowed the user uid. */
public class UserRelationUpdatedEvent extends BaseEvent {
    private final String uid;
    private final boolean follow;

    public UserRelationUpdatedEvent(String uid, boolean follow) {
        super(12001);
        this.uid = uid;
        this.follow = follow;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFollow() {
        return follow;
    }
}
