/*
 * A user config API bean type declared with no members.
 */
package com.fennedex.android.common.api.bean.user.config;

public class AdministrativeCityBean {
}
