// Stand-in for the NetEase IM SDK (not served by the registry): channel info returned to a member that joined.
package com.netease.nimlib.sdk.avsignalling.model;

public class ChannelFullInfo extends ChannelBaseInfo {
    public ChannelFullInfo(ChannelBaseInfo info) {
        super(info.getChannelId(), info.getChannelName(), info.getType(), info.getChannelStatus());
    }
}
