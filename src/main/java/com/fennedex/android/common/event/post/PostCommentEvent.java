/*
 * Immutable event carrying the id of the post that gained a comment; its type number goes straight
 * to BaseEvent.
 */
package com.fennedex.android.common.event.post;

import com.fennedex.base.base.BaseEvent;

/** One comment was added to a post. */
public class PostCommentEvent extends BaseEvent {
    private final String postId;

    public PostCommentEvent(String postId) {
        super(13005);
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }
}
