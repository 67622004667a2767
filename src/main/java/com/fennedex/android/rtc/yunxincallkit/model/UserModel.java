/*
 * Immutable holder with a constructor taking uid, accid, nick and avatar in that order, and
 * getters only.
 */
package com.fennedex.android.rtc.yunxincallkit.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The user called: app uid, IM account, nickname and avatar.
 */
@Getter
@AllArgsConstructor
public class UserModel {
    private String uid;
    private String accid;
    private String nick;
    private String avatar;
}
