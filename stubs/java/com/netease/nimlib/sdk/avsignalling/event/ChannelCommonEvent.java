// Stand-in for the NetEase IM SDK (not served by the registry): a signalling event: the channel (as it was when the event was
// sent, or as it is now for events kept while offline), the type, the sender and its custom info.
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class ChannelCommonEvent {
    private final ChannelBaseInfo channelBaseInfo;
    private final SignallingEventType eventType;
    private final String fromAccountId;
    private final String customInfo;

    public ChannelCommonEvent(ChannelBaseInfo channelBaseInfo, SignallingEventType eventType, String fromAccountId, String customInfo) {
        this.channelBaseInfo = channelBaseInfo;
        this.eventType = eventType;
        this.fromAccountId = fromAccountId;
        this.customInfo = customInfo;
    }

    public ChannelBaseInfo getChannelBaseInfo() {
        return channelBaseInfo;
    }

    public SignallingEventType getEventType() {
        return eventType;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + eventType + " from=" + fromAccountId + ", " + channelBaseInfo + "}";
    }
}
