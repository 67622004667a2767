/*
 * Immutable: both values are set once through the Lombok builder and read back through getters.
 */
package com.fennedex.android.login.api.bean;

import lombok.Builder;
import lombok.Getter;

/**
 * The WeChat nickname and avatar of a WeChat login, handed on to complete-registration.
 */
@Getter
@Builder
public class WxUserInfo {
    private final String nick;
    private final String avatar;
}
