// Stand-in for the NIM SDK's notification folding style.
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    /** One notification per contact. */
    CONTACT
}
