// Stand-in for the NetEase IM SDK (not served by the registry): a signalling channel's id, name, type and state.
package com.netease.nimlib.sdk.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

public class ChannelBaseInfo {
    private final String channelId;
    private final String channelName;
    private final ChannelType type;
    private ChannelStatus channelStatus;

    public ChannelBaseInfo(String channelId, String channelName, ChannelType type, ChannelStatus channelStatus) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.type = type;
        this.channelStatus = channelStatus;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public ChannelType getType() {
        return type;
    }

    public ChannelStatus getChannelStatus() {
        return channelStatus;
    }

    /** Set by the server when the channel is closed. */
    public void setChannelStatus(ChannelStatus channelStatus) {
        this.channelStatus = channelStatus;
    }

    @Override
    public String toString() {
        return "Channel{id=" + channelId + ", name=" + channelName + ", " + type + ", " + channelStatus + "}";
    }
}
