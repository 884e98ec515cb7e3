// Stand-in for the NetEase IM SDK (not served by the registry): state of a message's attachment file on this device.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def, transferred, fail
}
