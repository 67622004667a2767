// Stand-in for the NIM SDK's custom notification: app-defined content from an account, not stored as a message.
package com.netease.nimlib.sdk.msg.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class CustomNotification {
    private final String fromAccount;
    private final String content;
}
