// Stand-in for the NetEase IM SDK (not served by the registry): a member left the channel (nothing here leaves).
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class UserLeaveEvent extends ChannelCommonEvent {
    public UserLeaveEvent(ChannelBaseInfo info, String fromAccountId, String customInfo) {
        super(info, SignallingEventType.LEAVE, fromAccountId, customInfo);
    }
}
