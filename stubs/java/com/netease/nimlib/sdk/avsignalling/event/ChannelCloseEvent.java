// Stand-in for the NetEase IM SDK (not served by the registry): the channel was closed.
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class ChannelCloseEvent extends ChannelCommonEvent {
    public ChannelCloseEvent(ChannelBaseInfo info, String fromAccountId, String customInfo) {
        super(info, SignallingEventType.CLOSE, fromAccountId, customInfo);
    }
}
