/*
 * Lombok's getCode() returns a boxed Integer, so compare codes with equals.
 */
package com.fennedex.android.common.api.enums;

import lombok.Getter;

/**
 * Style of a quest's button as the server gives it: a quest still to do, or one done.
 */
public enum EDailyQuestBtnStyle {

    NEW(0),

    COMPLETED(1);

    @Getter
    private final Integer code;

    EDailyQuestBtnStyle(Integer code) {
        this.code = code;
    }
}
