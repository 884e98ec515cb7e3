// Stand-in for the NetEase IM SDK (not served by the registry): a message attachment; its toJson(false) becomes the message's attachStr.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
