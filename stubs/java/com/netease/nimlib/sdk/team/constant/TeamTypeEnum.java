// Stand-in for the NetEase IM SDK (not served by the registry): team kind (teams joined by application are advanced teams).
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Advanced
}
