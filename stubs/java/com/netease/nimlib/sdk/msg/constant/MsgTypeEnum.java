// Stand-in for the NetEase IM SDK (not served by the registry): message kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, audio, video, custom, notification
}
