/*
 * Immutable event carrying only whether publishing succeeded; no post id travels with it.
 */
package com.fennedex.android.common.event.post;

import com.fennedex.base.base.BaseEvent;

/** A post of the current user was published, or publishing it failed. */
public class PostPublishEvent extends BaseEvent {
    private final boolean success;

    public PostPublishEvent(boolean success) {
        super(13007);
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
