// Stand-in for the NetEase IM SDK (not served by the registry): kind of a signalling event.
package com.netease.nimlib.sdk.avsignalling.constant;

public enum SignallingEventType {
    INVITE, CANCEL_INVITE, REJECT, ACCEPT, JOIN, LEAVE, CLOSE, CONTROL
}
