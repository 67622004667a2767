/*
 * Base event carrying an int type. It is posted as sticky, so subscribers that register later
 * still receive the latest one of its class.
 */
package com.fennedex.base.base;

import org.greenrobot.eventbus.EventBus;

/**
 * An EventBus event told apart by its type code. Subscribers take BaseEvent and cast by the code, so a
 * code is always posted with the same class.
 */
public class BaseEvent {
    private final int type;

    public BaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void postSticky() {
        EventBus.getDefault().postSticky(this);
    }
}
