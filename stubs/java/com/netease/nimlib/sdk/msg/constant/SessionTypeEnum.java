// Stand-in for the NetEase IM SDK (not served by the registry): conversation kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team, System
}
