// Stand-in for the NetEase IM SDK (not served by the registry): SignallingService and its observers over the
// in-memory server. Channels keep their members and pending invitations; each operation sends the matching
// event to the other party: straight to observeOnlineNotification observers when that party is the account
// logged in here (with a snapshot of the channel), otherwise kept for it and handed to
// observeOfflineNotification observers once it logs in here (with the channel as it is then, so a channel
// closed meanwhile shows INVALID). Codes are listed in SignallingService.
package com.netease.nimlib.sdk;

import static com.netease.nimlib.sdk.NimServer.LOCK;
import static com.netease.nimlib.sdk.NimServer.account;
import static com.netease.nimlib.sdk.NimServer.actor;
import static com.netease.nimlib.sdk.NimServer.done;
import static com.netease.nimlib.sdk.NimServer.isHere;

import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Channels, their members and pending invitations are kept in the static channels map and in
 * NimServer accounts, changed under NimServer.LOCK, rather than on the real SDK's servers. Each
 * call acts for NimServer.actor() and sends its event through send. If the recipient is logged in
 * here, send posts the event to online observers with a fresh ChannelBaseInfo snapshot. Otherwise
 * it stores the event with the live info, so a later close shows INVALID when the event is handed
 * out. Pending invitations are keyed requestId/invitee and hold the inviter. answer removes one
 * only when param's account names that inviter, so an invitation can be accepted or rejected only
 * once. deliverOffline hands out kept events after login or when an offline observer registers,
 * and only if such an observer exists.
 */
final class NimSignalling implements SignallingService, SignallingServiceObserver {
    /** channelId -> open channel. */
    static final Map<String, Channel> channels = new HashMap<>();

    static final class Channel {
        /** The live info: its status turns INVALID on close. */
        final ChannelBaseInfo info;
        /** account -> uid */
        final Map<String, Long> members = new LinkedHashMap<>();
        /** requestId + "/" + invitee -> inviter */
        final Map<String, String> invitations = new HashMap<>();

        Channel(ChannelBaseInfo info) {
            this.info = info;
        }
    }

    @Override
    public InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String channelExt) {
        synchronized (LOCK) {
            if (actor() == null) {
                return done(1000, null);
            }
            String name = channelName == null || channelName.isEmpty() ? UUID.randomUUID().toString() : channelName;
            for (Channel channel : channels.values()) {
                if (name.equals(channel.info.getChannelName())) {
                    return done(10405, null);
                }
            }
            Channel channel = new Channel(new ChannelBaseInfo(UUID.randomUUID().toString().replace("-", ""), name, type, ChannelStatus.NORMAL));
            channels.put(channel.info.getChannelId(), channel);
            return done(200, snapshot(channel.info));
        }
    }

    @Override
    public InvocationFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo, boolean offlineEnabled) {
        synchronized (LOCK) {
            String me = actor();
            Channel channel = channels.get(channelId);
            if (me == null) {
                return done(1000, null);
            }
            if (channel == null) {
                return done(10404, null);
            }
            return done(enter(channel, me, uid, customInfo), new ChannelFullInfo(channel.info));
        }
    }

    /** Adds the member and tells the others; 200 or 10407. */
    private static int enter(Channel channel, String me, long uid, String customInfo) {
        if (channel.members.containsKey(me)) {
            return 10407;
        }
        for (String other : channel.members.keySet()) {
            send(other, info -> new UserJoinEvent(info, me, customInfo), channel);
        }
        channel.members.put(me, uid);
        return 200;
    }

    @Override
    public InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo) {
        synchronized (LOCK) {
            String me = actor();
            if (me == null) {
                return done(1000, null);
            }
            Channel channel = channels.remove(channelId);
            if (channel == null) {
                return done(10404, null);
            }
            for (String other : channel.members.keySet()) {
                if (!other.equals(me)) {
                    send(other, info -> new ChannelCloseEvent(info, me, customInfo), channel);
                }
            }
            channel.info.setChannelStatus(ChannelStatus.INVALID);
            return done(200, null);
        }
    }

    @Override
    public InvocationFuture<Void> invite(InviteParamBuilder param) {
        synchronized (LOCK) {
            String me = actor();
            Channel channel = channels.get(param.getChannelId());
            if (me == null) {
                return done(1000, null);
            }
            if (channel == null) {
                return done(10404, null);
            }
            if (!channel.members.containsKey(me)) {
                return done(10406, null);
            }
            String invitee = param.getAccount();
            channel.invitations.put(param.getRequestId() + "/" + invitee, me);
            Function<ChannelBaseInfo, ChannelCommonEvent> event =
                    info -> new InvitedEvent(info, me, invitee, param.getRequestId(), param.getCustomInfo());
            if (isHere(invitee)) {
                send(invitee, event, channel);
                return done(200, null);
            }
            if (!param.isOfflineEnabled()) {
                return done(10202, null);
            }
            send(invitee, event, channel);
            return done(10201, null);
        }
    }

    @Override
    public InvocationFuture<Void> cancelInvite(InviteParamBuilder param) {
        synchronized (LOCK) {
            String me = actor();
            Channel channel = channels.get(param.getChannelId());
            String invitee = param.getAccount();
            if (channel == null || me == null || !me.equals(channel.invitations.get(param.getRequestId() + "/" + invitee))) {
                return done(me == null ? 1000 : 10408, null);
            }
            channel.invitations.remove(param.getRequestId() + "/" + invitee);
            send(invitee, info -> new CanceledInviteEvent(info, me, invitee, param.getRequestId(), param.getCustomInfo()), channel);
            return done(200, null);
        }
    }

    @Override
    public InvocationFuture<Void> rejectInvite(InviteParamBuilder param) {
        synchronized (LOCK) {
            String me = actor();
            Channel channel = channels.get(param.getChannelId());
            String inviter = answer(channel, param, me);
            if (inviter == null) {
                return done(me == null ? 1000 : 10408, null);
            }
            send(inviter, info -> new InviteAckEvent(info, SignallingEventType.REJECT, me, inviter, param.getRequestId(),
                    param.getCustomInfo()), channel);
            return done(200, null);
        }
    }

    @Override
    public InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder param, long uid) {
        synchronized (LOCK) {
            String me = actor();
            Channel channel = channels.get(param.getChannelId());
            String inviter = answer(channel, param, me);
            if (inviter == null) {
                return done(me == null ? 1000 : channel == null ? 10404 : 10408, null);
            }
            send(inviter, info -> new InviteAckEvent(info, SignallingEventType.ACCEPT, me, inviter, param.getRequestId(),
                    param.getCustomInfo()), channel);
            return done(enter(channel, me, uid, param.getCustomInfo()), new ChannelFullInfo(channel.info));
        }
    }

    /** Takes the pending invitation of me by param's account; returns the inviter or null. */
    private static String answer(Channel channel, InviteParamBuilder param, String me) {
        if (channel == null || me == null) {
            return null;
        }
        String key = param.getRequestId() + "/" + me;
        String inviter = channel.invitations.get(key);
        if (inviter == null || !inviter.equals(param.getAccount())) {
            return null;
        }
        channel.invitations.remove(key);
        return inviter;
    }

    /** Delivers to the account logged in here, or keeps the event for the account's next login. */
    private static void send(String to, Function<ChannelBaseInfo, ChannelCommonEvent> event, Channel channel) {
        if (isHere(to)) {
            NimServer.notify("sigOnline", event.apply(snapshot(channel.info)));
        } else {
            account(to).offlineSignals.add(event.apply(channel.info));
        }
    }

    /** Hands the events kept for the account logged in here to the offline observers, if any. */
    static void deliverOffline() {
        synchronized (LOCK) {
            String me = NimServer.loggedIn;
            if (me == null || !NimServer.hasObservers("sigOffline") || account(me).offlineSignals.isEmpty()) {
                return;
            }
            ArrayList<ChannelCommonEvent> events = new ArrayList<>(account(me).offlineSignals);
            account(me).offlineSignals.clear();
            NimServer.notify("sigOffline", events);
        }
    }

    private static ChannelBaseInfo snapshot(ChannelBaseInfo info) {
        return new ChannelBaseInfo(info.getChannelId(), info.getChannelName(), info.getType(), info.getChannelStatus());
    }

    // ---- SignallingServiceObserver ----

    @Override
    public void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register) {
        NimServer.observe("sigOnline", observer, register);
    }

    @Override
    public void observeOfflineNotification(Observer<ArrayList<ChannelCommonEvent>> observer, boolean register) {
        NimServer.observe("sigOffline", observer, register);
        if (register) {
            deliverOffline();
        }
    }
}
