// Stand-in for the NetEase IM SDK (not served by the registry): status bar notification settings (kept; this stand-in shows none).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

public class StatusBarNotificationConfig {
    public Class<? extends android.app.Activity> notificationEntrance;
    public boolean titleOnlyShowAppName;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public NotificationExtraTypeEnum notificationExtraType;
    public boolean downTimeEnableNotification;
    public boolean showBadge;
    public int notificationColor;
}
