// Stand-in for the NetEase IM SDK (not served by the registry): event subscriptions on the in-memory server.
package com.netease.nimlib.sdk.event;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import java.util.List;

public interface EventSubscribeService {
    /** Result: the publishers that could not be subscribed (always empty here). */
    InvocationFuture<List<String>> subscribeEvent(EventSubscribeRequest request);

    /** Result: the publishers that could not be unsubscribed (always empty here). */
    InvocationFuture<List<String>> unSubscribeEvent(EventSubscribeRequest request);

    InvocationFuture<Event> publishEvent(Event event);
}
