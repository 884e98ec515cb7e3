// Stand-in for the NetEase IM SDK (not served by the registry): signalling channel kind.
package com.netease.nimlib.sdk.avsignalling.constant;

public enum ChannelType {
    AUDIO, VIDEO
}
