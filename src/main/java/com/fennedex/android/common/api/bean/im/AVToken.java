/*
 * A bean type of the IM API declared with no members.
 */
package com.fennedex.android.common.api.bean.im;

public class AVToken {
}
