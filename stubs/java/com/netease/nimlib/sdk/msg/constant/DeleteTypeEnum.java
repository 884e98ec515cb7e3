// Stand-in for the NetEase IM SDK (not served by the registry): scope of a recent-contact deletion (this stand-in keeps one store, so both scopes are the same).
package com.netease.nimlib.sdk.msg.constant;

public enum DeleteTypeEnum {
    LOCAL_AND_REMOTE
}
