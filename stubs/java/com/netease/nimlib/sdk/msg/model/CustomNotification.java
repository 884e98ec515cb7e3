// Stand-in for the NetEase IM SDK (not served by the registry): a custom (non-message) notification; nothing in this stand-in sends one.
package com.netease.nimlib.sdk.msg.model;

public class CustomNotification {
    private final String content;

    public CustomNotification(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
