/*
 * A bean type of the user ad API declared with no members.
 */
package com.fennedex.android.common.api.bean.user.ad;

public class AdLogBean {
}
