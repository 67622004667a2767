/*
 * Immutable event with the post id, whether the post is now liked, and the new like total. Because
 * it carries the total, a receiver can set the count rather than add or subtract. Its type number
 * goes straight to BaseEvent.
 */
package com.fennedex.android.common.event.post;

import com.fennedex.base.base.BaseEvent;

/** The current user liked or unliked a post; likes is the post's new total. */
public class PostLikeEvent extends BaseEvent {
    private final String postId;
    private final boolean like;
    private final int likes;

    public PostLikeEvent(String postId, boolean like, int likes) {
        super(13003);
        this.postId = postId;
        this.like = like;
        this.likes = likes;
    }

    public String getPostId() {
        return postId;
    }

    public boolean isLike() {
        return like;
    }

    public int getLikes() {
        return likes;
    }
}
