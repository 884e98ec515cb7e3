// Stand-in for the NetEase IM SDK (not served by the registry): a published event (type, value, config text) and its publisher.
package com.netease.nimlib.sdk.event.model;

public class Event {
    private final int eventType;
    private final int eventValue;
    private final long expiry;
    private String config;
    private String publisherAccount;
    private boolean syncSelfEnable;
    private boolean broadcastOnlineOnly;

    public Event(int eventType, int eventValue, long expiry) {
        this.eventType = eventType;
        this.eventValue = eventValue;
        this.expiry = expiry;
    }

    public int getEventType() {
        return eventType;
    }

    public int getEventValue() {
        return eventValue;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /** The config published from the given client (one client per account here). */
    public String getConfigByClient(int clientType) {
        return NimOnlineStateEvent.getOnlineClients(this).contains(clientType) ? config : null;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }

    /** Set by the server when the event is published. */
    public void setPublisherAccount(String publisherAccount) {
        this.publisherAccount = publisherAccount;
    }

    public boolean isSyncSelfEnable() {
        return syncSelfEnable;
    }

    public void setSyncSelfEnable(boolean syncSelfEnable) {
        this.syncSelfEnable = syncSelfEnable;
    }

    public void setBroadcastOnlineOnly(boolean broadcastOnlineOnly) {
        this.broadcastOnlineOnly = broadcastOnlineOnly;
    }

    @Override
    public String toString() {
        return "Event{type=" + eventType + ", value=" + eventValue + ", publisher=" + publisherAccount + "}";
    }
}
