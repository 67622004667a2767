/*
 * Event base whose subclasses convert their own item type into Data rows in setData; receivers
 * read those rows with getData.
 */
package com.fennedex.android.common.event;

import com.fennedex.base.base.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** The unread conversations that the home page shows in turn; a subclass turns its items into Data. */
public abstract class AbsHomeMessageLoopEvent<T> extends BaseEvent {
    /**
     * Passed to BaseEvent so receivers can tell this event apart; every subclass shares the same
     * value.
     */
    public static final int TYPE = 14002;

    protected final List<Data> mData = new ArrayList<>();

    protected AbsHomeMessageLoopEvent() {
        super(TYPE);
    }

    public abstract void setData(List<T> data);

    public List<Data> getData() {
        // Returns the live list rather than a copy, so changes a receiver makes show up in the
        // event.
        return mData;
    }

    @Getter
    @AllArgsConstructor
    public static class Data {
        private final String showName;
        private final String message;
        private final String iconUrl;
        private final String uid;
        private final Object extra;
    }
}
