// Stand-in for the NetEase IM SDK (not served by the registry): push text for an invitation (kept; no push is sent here).
package com.netease.nimlib.sdk.avsignalling.model;

public class SignallingPushConfig {
    private final boolean needPush;
    private final String pushTitle;
    private final String pushContent;

    public SignallingPushConfig(boolean needPush, String pushTitle, String pushContent) {
        this.needPush = needPush;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
    }
}
