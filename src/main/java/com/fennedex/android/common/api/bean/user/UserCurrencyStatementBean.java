/*
 * A bean type of the user API that declares no members.
 */
package com.fennedex.android.common.api.bean.user;

public class UserCurrencyStatementBean {
}
