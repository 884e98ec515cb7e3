// Stand-in for the NetEase IM SDK (not served by the registry): the built-in online-state event type. The server publishes
// it with value LOGIN when an account logs in and LOGOUT when it logs out; an account publishing its own
// config (any other value) is online.
package com.netease.nimlib.sdk.event.model;

import java.util.Collections;
import java.util.List;

public final class NimOnlineStateEvent {
    public static final int EVENT_TYPE = 1;
    public static final int LOGIN = 1;
    public static final int LOGOUT = 2;
    /** Client type of every login in this stand-in. */
    public static final int CLIENT_ANDROID = 1;

    private NimOnlineStateEvent() {
    }

    public static boolean isOnlineStateEvent(Event event) {
        return event != null && event.getEventType() == EVENT_TYPE;
    }

    /** The publisher's online client types: empty once it logged out. */
    public static List<Integer> getOnlineClients(Event event) {
        if (!isOnlineStateEvent(event) || event.getEventValue() == LOGOUT) {
            return Collections.emptyList();
        }
        return Collections.singletonList(CLIENT_ANDROID);
    }
}
