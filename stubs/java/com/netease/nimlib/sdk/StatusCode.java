// Stand-in for the NetEase IM SDK (not served by the registry): login state reported to observeOnlineStatus observers.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED, KICKOUT, FORBIDDEN;

    /** True for states the SDK never leaves by logging in again on its own. */
    public boolean wontAutoLoginForever() {
        return this == KICKOUT || this == FORBIDDEN;
    }
}
