// Stand-in for the NetEase IM SDK (not served by the registry): signalling channel state (INVALID once closed).
package com.netease.nimlib.sdk.avsignalling.constant;

public enum ChannelStatus {
    NORMAL, INVALID
}
