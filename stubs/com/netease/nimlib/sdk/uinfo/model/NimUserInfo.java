// Stand-in for the NIM SDK's user profile; the extension is the app's JSON.
package com.netease.nimlib.sdk.uinfo.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class NimUserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    private final String extension;
}
