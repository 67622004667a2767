/*
 * Gender constants with integer codes; the Lombok-generated getCode returns a boxed Integer.
 */
package com.fennedex.android.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** The code is what UserInfo.getGender() holds. */
@Getter
@AllArgsConstructor
public enum EUserGender {
    MALE(1),
    FEMALE(2);

    private final Integer code;
}
