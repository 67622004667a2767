/*
 * A user page API bean type declared with no members.
 */
package com.fennedex.android.common.api.bean.user.userpage;

public class UserPageBean {
}
