/*
 * Immutable event built when a push notification is tapped. All four values are set in the
 * constructor and never change. Lombok's class-level @Getter supplies getters for the instance
 * fields.
 */
package com.fennedex.android.common.event.im;

import com.fennedex.base.base.BaseEvent;

import lombok.Getter;

/**
 * A tapped push notification that opened the app: a chat session (sessionId, sessionType), or a post
 * (postId, postReqId) with sessionType -1.
 */
@Getter
public class PushNotificationClickEvent extends BaseEvent {
    public static final int TYPE = 14003;

    private final int sessionType;
    private final String sessionId;
    private final String postId;
    private final String postReqId;

    public PushNotificationClickEvent(int sessionType, String sessionId, String postId, String postReqId) {
        super(TYPE);
        this.sessionType = sessionType;
        this.sessionId = sessionId;
        this.postId = postId;
        this.postReqId = postReqId;
    }
}
