// Stand-in for the NetEase IM SDK (not served by the registry): message delivery/read state.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail, read, unread
}
