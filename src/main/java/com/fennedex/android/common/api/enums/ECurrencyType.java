/*
 * An API enum declared with no constants or members.
 */
package com.fennedex.android.common.api.enums;

public enum ECurrencyType {
}
