/*
 * A user invite API bean type declared with no fields or methods.
 */
package com.fennedex.android.common.api.bean.user.invite;

public class InviteConfigInfo {
}
