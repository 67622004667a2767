/*
 * A bean type of the user auth API that declares no members.
 */
package com.fennedex.android.common.api.bean.user.auth;

public class RealNameAuthResultBean {
}
