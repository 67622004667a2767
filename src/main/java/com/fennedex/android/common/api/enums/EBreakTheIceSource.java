/*
 * Lombok supplies getCode() and a constructor that takes each constant's int code.
 */
package com.fennedex.android.common.api.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** Where an ice-breaking greeting was sent from. */
@Getter
@AllArgsConstructor
public enum EBreakTheIceSource {
    ;

    private final int code;
}
