// Stand-in for the NetEase IM SDK (not served by the registry): a control command (nothing here sends one).
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class ControlEvent extends ChannelCommonEvent {
    public ControlEvent(ChannelBaseInfo info, String fromAccountId, String customInfo) {
        super(info, SignallingEventType.CONTROL, fromAccountId, customInfo);
    }
}
