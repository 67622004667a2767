/*
 * The code is what MediaProvider sends as the upload's prefix parameter; Lombok supplies getCode
 * and the constructor.
 */
package com.fennedex.android.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** Where an uploaded file is filed. */
@Getter
@AllArgsConstructor
public enum EOSSPrefix {
    AVATAR_B("avatar_b");

    private final String code;
}
