// Stand-in for the NetEase IM SDK (not served by the registry): the invitee's answer (type ACCEPT or REJECT) to the inviter.
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class InviteAckEvent extends ChannelCommonEvent {
    private final String toAccountId;
    private final String requestId;

    public InviteAckEvent(ChannelBaseInfo info, SignallingEventType type, String fromAccountId, String toAccountId,
                          String requestId, String customInfo) {
        super(info, type, fromAccountId, customInfo);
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
