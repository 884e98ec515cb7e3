// Stand-in for the NetEase IM SDK (not served by the registry): format of notification extras (a setting only; no notifications are shown).
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum {
    JSON_ARR_STR
}
