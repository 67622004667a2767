/*
 * A plain enum with no codes; callers compare the constants directly.
 */
package com.fennedex.android.common.enums;

/**
 * Which posts a list shows: those of the users I follow, those near me, or one user's.
 */
public enum EPostListType {
    FOLLOW,
    LOCAL,
    USER
}
