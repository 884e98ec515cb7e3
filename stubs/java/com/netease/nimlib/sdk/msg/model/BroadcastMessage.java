// Stand-in for the NetEase IM SDK (not served by the registry): an app-wide broadcast; nothing in this stand-in sends one.
package com.netease.nimlib.sdk.msg.model;

public class BroadcastMessage {
}
