// Stand-in for the NetEase IM SDK (not served by the registry): the inviter withdrew its invitation.
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class CanceledInviteEvent extends ChannelCommonEvent {
    private final String toAccountId;
    private final String requestId;

    public CanceledInviteEvent(ChannelBaseInfo info, String fromAccountId, String toAccountId, String requestId, String customInfo) {
        super(info, SignallingEventType.CANCEL_INVITE, fromAccountId, customInfo);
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
