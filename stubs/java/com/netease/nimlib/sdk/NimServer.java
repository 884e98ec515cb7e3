// Stand-in for the NetEase IM SDK (not served by the registry): the in-memory IM "server" every service of
// this stand-in works on. It lives in static fields, so it survives logout/login within one JVM: accounts
// with tokens and profiles, each account's messages per conversation and recent contacts (with unread
// counts), teams and members, signalling channels and pending invitations, signalling events kept for
// accounts that are offline, online-state subscriptions. As with the real SDK, one account is logged in per
// process; the other party sees what was sent to it after it logs in here.
// Observers and callbacks run on the main thread (posted to Looper.getMainLooper()).
//
// Hooks (public, static):
//   NIMClient.registerAccount(account, token, name, avatar[, extension]) - for the app's API server stand-in:
//       registers/updates an account; login succeeds only with that token (else onFailed(302)).
//   runAs(account, action) - runs SDK calls as another account (its "other device"), e.g. a peer sending a
//       message or a call invitation to the account logged in here.
//   setOnline(account, online) - marks an account online/offline on another device (online-state event).
//   kickOut(account) - another device logged in with the account: this process gets StatusCode.KICKOUT.
//   takeSignals(account) - the signalling events kept for an account not logged in here (what its other
//       device receives), taken from the server.
//   createTeam(teamId, accounts) - for the app's API server stand-in: a team of these accounts, as the
//       server makes one; the account logged in here hears the team update.
//   reset() - forgets all state, observers included (for tests).
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.NimOnlineStateEvent;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.session.r;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NimServer {
    static final Object LOCK = new Object();

    static final Map<String, Account> accounts = new HashMap<>();
    static final Map<String, TeamRecord> teams = new HashMap<>();
    static final Set<String> remoteOnline = new HashSet<>();
    private static final Map<String, List<Observer<?>>> observers = new HashMap<>();
    private static final ThreadLocal<String> actingAs = new ThreadLocal<>();

    /** The account logged in in this process, or null. */
    static String loggedIn;
    static String chattingId;
    static SessionTypeEnum chattingType;
    static IMMessageFilter filter;
    static Context context;
    static SDKOptions options;
    private static long lastTime;

    static final class Account {
        final String id;
        String token;
        NimUserInfo info;
        /** Conversation key (type:sessionId) -> messages in sending order. */
        final Map<String, List<NimMessage>> messages = new HashMap<>();
        final Map<String, r> recents = new HashMap<>();
        final List<ChannelCommonEvent> offlineSignals = new ArrayList<>();
        /** eventType:publisher -> subscription end (ms). */
        final Map<String, Long> subscriptions = new HashMap<>();
        /** eventType -> config last published by this account. */
        final Map<Integer, String> publishedConfig = new HashMap<>();

        Account(String id) {
            this.id = id;
            this.info = new NimUserInfo(id, null, null, null);
        }
    }

    static final class TeamRecord {
        final String id;
        final Set<String> members = new LinkedHashSet<>();

        TeamRecord(String id) {
            this.id = id;
        }
    }

    private NimServer() {
    }

    // ---- hooks ----

    public static void registerAccount(String account, String token, String name, String avatar, Map<String, Object> extension) {
        synchronized (LOCK) {
            Account acc = account(account);
            acc.token = token;
            NimUserInfo old = acc.info;
            acc.info = new NimUserInfo(account, name != null ? name : old.getName(), avatar != null ? avatar : old.getAvatar(),
                    extension != null ? new LinkedHashMap<>(extension) : old.getExtensionMap());
        }
    }

    public static void runAs(String account, Runnable action) {
        String previous = actingAs.get();
        actingAs.set(account);
        try {
            action.run();
        } finally {
            actingAs.set(previous);
        }
    }

    public static void setOnline(String account, boolean online) {
        synchronized (LOCK) {
            if (online ? remoteOnline.add(account) : remoteOnline.remove(account)) {
                publishOnlineState(account);
            }
        }
    }

    public static void kickOut(String account) {
        synchronized (LOCK) {
            if (account.equals(loggedIn)) {
                loggedIn = null;
                chattingId = null;
                notify("status", StatusCode.KICKOUT);
            }
        }
    }

    public static List<ChannelCommonEvent> takeSignals(String account) {
        synchronized (LOCK) {
            List<ChannelCommonEvent> events = new ArrayList<>(account(account).offlineSignals);
            account(account).offlineSignals.clear();
            return events;
        }
    }

    public static void createTeam(String teamId, String... members) {
        synchronized (LOCK) {
            TeamRecord record = new TeamRecord(teamId);
            teams.put(teamId, record);
            for (String member : members) {
                record.members.add(member);
                if (member.equals(loggedIn)) {
                    List<Team> update = new ArrayList<>();
                    update.add(new Team(teamId, teamId, true));
                    notify("teamUpdate", update);
                }
            }
        }
    }

    public static void reset() {
        synchronized (LOCK) {
            accounts.clear();
            teams.clear();
            remoteOnline.clear();
            observers.clear();
            NimSignalling.channels.clear();
            loggedIn = null;
            chattingId = null;
            chattingType = null;
            filter = null;
        }
    }

    /** Used by MessageBuilder: a new outgoing message from the current account; time < 0 means now. */
    public static IMMessage newMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                                       MsgAttachment attachment, long time) {
        synchronized (LOCK) {
            NimMessage m = new NimMessage();
            m.uuid = UUID.randomUUID().toString().replace("-", "");
            m.sessionId = sessionId;
            m.sessionType = sessionType;
            m.msgType = msgType;
            m.content = content;
            m.attachment = attachment;
            m.attachStr = attachment != null ? attachment.toJson(false) : null;
            m.time = time >= 0 ? time : now();
            String from = actor();
            if (from != null) {
                m.fromAccount = from;
                m.fromNick = account(from).info.getName();
            }
            return m;
        }
    }

    // ---- state helpers (call with LOCK held) ----

    static Account account(String id) {
        Account acc = accounts.get(id);
        if (acc == null) {
            acc = new Account(id);
            accounts.put(id, acc);
        }
        return acc;
    }

    /** The account SDK calls act for: the runAs account, else the one logged in. */
    static String actor() {
        String as = actingAs.get();
        return as != null ? as : loggedIn;
    }

    /** True when events for this account go to this process's observers. */
    static boolean isHere(String account) {
        return account != null && account.equals(loggedIn) && !account.equals(actingAs.get());
    }

    public static boolean isOnline(String account) {
        return account.equals(loggedIn) || remoteOnline.contains(account);
    }

    /** Strictly increasing wall-clock time, so messages keep their sending order. */
    static long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    static String key(SessionTypeEnum type, String sessionId) {
        return type + ":" + sessionId;
    }

    /** Where this device keeps downloaded attachments. */
    static File storageRoot() {
        if (options != null && options.sdkStorageRootPath != null && !options.sdkStorageRootPath.isEmpty()) {
            return new File(options.sdkStorageRootPath, "nim");
        }
        return new File(context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir")), "nim");
    }

    /** Where the server keeps uploaded files. */
    static File serverStore() {
        return new File(context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir")), "nim_server");
    }

    static void publishOnlineState(String account) {
        Event event = new Event(NimOnlineStateEvent.EVENT_TYPE,
                isOnline(account) ? NimOnlineStateEvent.LOGIN : NimOnlineStateEvent.LOGOUT, 0);
        event.setPublisherAccount(account);
        event.setConfig(account(account).publishedConfig.get(NimOnlineStateEvent.EVENT_TYPE));
        deliverEvent(event);
    }

    /** Sends a published event to the subscriber logged in here, if it subscribed to the publisher. */
    static void deliverEvent(Event event) {
        String publisher = event.getPublisherAccount();
        boolean toSelf = event.isSyncSelfEnable() && isHere(publisher);
        Long until = loggedIn == null ? null
                : account(loggedIn).subscriptions.get(event.getEventType() + ":" + publisher);
        if (toSelf || (until != null && until > System.currentTimeMillis() && isHere(loggedIn))) {
            List<Event> events = new ArrayList<>();
            events.add(event);
            notify("eventChanged", events);
        }
    }

    // ---- observers and delivery ----

    static void observe(String kind, Observer<?> observer, boolean register) {
        if (observer == null) {
            return;
        }
        synchronized (LOCK) {
            List<Observer<?>> list = observers.get(kind);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                observers.put(kind, list);
            }
            if (!register) {
                list.remove(observer);
            } else if (!list.contains(observer)) {
                list.add(observer);
            }
        }
    }

    static boolean hasObservers(String kind) {
        List<Observer<?>> list = observers.get(kind);
        return list != null && !list.isEmpty();
    }

    /** Posts the event to the observers registered for kind when it is delivered. */
    @SuppressWarnings("unchecked")
    static void notify(String kind, Object event) {
        post(() -> {
            List<Observer<?>> list = observers.get(kind);
            if (list != null) {
                for (Observer<?> observer : list) {
                    ((Observer<Object>) observer).onEvent(event);
                }
            }
        });
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    static <T> Result<T> done(int code, T value) {
        return new Result<>(code, value);
    }

    /** An already decided call result, handed to the callback on the main thread. */
    static final class Result<T> implements AbortableFuture<T> {
        private final int code;
        private final T value;

        Result(int code, T value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            post(() -> {
                if (code == 200) {
                    callback.onSuccess(value);
                } else {
                    callback.onFailed(code);
                }
            });
        }
    }
}
