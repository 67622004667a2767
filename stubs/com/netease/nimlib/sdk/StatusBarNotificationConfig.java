// Stand-in for the NIM SDK's status-bar notification config.
package com.netease.nimlib.sdk;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

public class StatusBarNotificationConfig {
    public boolean ring;
    public String notificationSound;
    public boolean vibrate;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean hideContent;
    public boolean downTimeToggle;
    public String downTimeBegin;
    public String downTimeEnd;
    public boolean downTimeEnableNotification;
    public Class<? extends Activity> notificationEntrance;
    public boolean titleOnlyShowAppName;
    public boolean notificationFolded;
    public NotificationFoldStyle notificationFoldStyle;
    public int notificationColor;
    public boolean showBadge;
    public NotificationExtraTypeEnum notificationExtraType;
    public StatusBarNotificationFilter notificationFilter;
}
