// Stand-in for the NetEase IM SDK (not served by the registry): decides which received messages are dropped before storage.
package com.netease.nimlib.sdk.msg.model;

public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
