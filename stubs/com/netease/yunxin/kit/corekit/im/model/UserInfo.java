// Stand-in for the Yunxin core kit's user profile.
package com.netease.yunxin.kit.corekit.im.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class UserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    private final String extension;
}
