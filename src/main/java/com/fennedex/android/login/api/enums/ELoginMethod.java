/*
 * Pairs each login method with a fixed lowercase string code, read through the Lombok getter
 * getCode.
 */
package com.fennedex.android.login.api.enums;

import lombok.Getter;

/**
 * 登录方式
 */
public enum ELoginMethod {

    WECHAT_LOGIN("wechat"),

    ONE_LOGIN("onelogin"),

    MOBILE_LOGIN("mobile");

    @Getter
    private final String code;

    ELoginMethod(String code) {
        this.code = code;
    }
}
