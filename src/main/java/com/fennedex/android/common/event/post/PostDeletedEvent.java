/*
 * Immutable event carrying the deleted post's id; its type number goes straight to BaseEvent.
 */
package com.fennedex.android.common.event.post;

import com.fennedex.base.base.BaseEvent;

/** A post was deleted. */
public class PostDeletedEvent extends BaseEvent {
    private final String postId;

    public PostDeletedEvent(String postId) {
        super(13001);
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }
}
