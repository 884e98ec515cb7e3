// Stand-in for the NetEase IM SDK (not served by the registry): an invitation to the invitee.
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class InvitedEvent extends ChannelCommonEvent {
    private final String toAccountId;
    private final String requestId;

    public InvitedEvent(ChannelBaseInfo info, String fromAccountId, String toAccountId, String requestId, String customInfo) {
        super(info, SignallingEventType.INVITE, fromAccountId, customInfo);
        this.toAccountId = toAccountId;
        this.requestId = requestId;
    }

    public String getToAccountId() {
        return toAccountId;
    }

    public String getRequestId() {
        return requestId;
    }
}
