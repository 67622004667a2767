/*
 * True for null or a zero-length string; a string of only spaces counts as not empty.
 */
package com.fennedex.android.common.utils;

public class StringUtils {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
