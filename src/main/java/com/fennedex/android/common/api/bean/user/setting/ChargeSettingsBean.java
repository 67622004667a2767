package com.fennedex.android.common.api.bean.user.setting;

/**
 * A user setting API bean type declared with no members.
 */
public class ChargeSettingsBean {
}
