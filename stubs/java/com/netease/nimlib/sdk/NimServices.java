// Stand-in for the NetEase IM SDK (not served by the registry): auth, user, team and event-subscribe
// services over the in-memory server. login checks the token registered with NIMClient.registerAccount
// (else 302); status observers hear LOGINED after the login callback has run (then signalling events kept
// while the account was offline are handed out), UNLOGIN on logout, KICKOUT from NimServer.kickOut; an
// observer registered while logged in hears LOGINED at once. Logging in/out publishes the account's
// online-state event to its subscribers. Team codes: 803 no such team, 804 not a member; 1000 = no
// account logged in.
package com.netease.nimlib.sdk;

import static com.netease.nimlib.sdk.NimServer.LOCK;
import static com.netease.nimlib.sdk.NimServer.account;
import static com.netease.nimlib.sdk.NimServer.actor;
import static com.netease.nimlib.sdk.NimServer.done;
import static com.netease.nimlib.sdk.NimServer.isHere;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;
import com.netease.nimlib.sdk.event.model.NimOnlineStateEvent;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Auth, user, team and event-subscribe calls are answered at once from the static state in
 * NimServer, under its LOCK, rather than by a remote server as in the real SDK. Each call returns
 * an already decided Result, whose callback is posted to the main looper. Calls act for
 * NimServer.actor(), so runAs can run them as a peer, and notifications reach observers only when
 * isHere holds for that account. On login, the queued check runs before the login callback, but it
 * then posts LOGINED and the delivery of kept signalling events. So the login callback runs first,
 * and offline observers registered inside it still receive those events.
 */
final class NimServices implements AuthService, AuthServiceObserver, UserService, TeamService, TeamServiceObserver,
        EventSubscribeService, EventSubscribeServiceObserver {

    // ---- AuthService / AuthServiceObserver ----

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        synchronized (LOCK) {
            NimServer.Account acc = info == null ? null : NimServer.accounts.get(info.getAccount());
            if (acc == null || acc.token == null || !acc.token.equals(info.getToken())) {
                return done(302, null);
            }
            String previous = NimServer.loggedIn;
            if (previous != null && !previous.equals(acc.id)) {
                logout();
            }
            NimServer.loggedIn = acc.id;
            if (!acc.id.equals(previous)) {
                NimServer.publishOnlineState(acc.id);
            }
            NimServer.post(() -> {
                if (acc.id.equals(NimServer.loggedIn)) {
                    NimServer.notify("status", StatusCode.LOGINED);
                    NimServer.post(NimSignalling::deliverOffline);
                }
            });
            return done(200, info);
        }
    }

    @Override
    public void logout() {
        synchronized (LOCK) {
            String was = NimServer.loggedIn;
            if (was == null) {
                return;
            }
            NimServer.loggedIn = null;
            NimServer.chattingId = null;
            NimServer.publishOnlineState(was);
            NimServer.notify("status", StatusCode.UNLOGIN);
        }
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimServer.observe("status", observer, register);
        if (register && observer != null) {
            String account = NimServer.loggedIn;
            NimServer.post(() -> {
                if (account != null && account.equals(NimServer.loggedIn)) {
                    observer.onEvent(StatusCode.LOGINED);
                }
            });
        }
    }

    // ---- UserService ----

    @Override
    public NimUserInfo getUserInfo(String account) {
        synchronized (LOCK) {
            NimServer.Account acc = account == null ? null : NimServer.accounts.get(account);
            return acc == null ? null : acc.info;
        }
    }

    // ---- TeamService / TeamServiceObserver ----

    @Override
    public InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
        synchronized (LOCK) {
            String me = actor();
            if (me == null) {
                return done(1000, null);
            }
            NimServer.TeamRecord record = NimServer.teams.get(teamId);
            if (record == null) {
                record = new NimServer.TeamRecord(teamId);
                NimServer.teams.put(teamId, record);
            }
            record.members.add(me);
            Team team = new Team(teamId, teamId, true);
            if (isHere(me)) {
                NimServer.notify("teamUpdate", Collections.singletonList(team));
            }
            return done(200, team);
        }
    }

    @Override
    public InvocationFuture<Void> quitTeam(String teamId) {
        synchronized (LOCK) {
            String me = actor();
            NimServer.TeamRecord record = NimServer.teams.get(teamId);
            if (me == null) {
                return done(1000, null);
            }
            return done(record == null ? 803 : record.members.remove(me) ? 200 : 804, null);
        }
    }

    @Override
    public InvocationFuture<Void> dismissTeam(String teamId) {
        synchronized (LOCK) {
            if (actor() == null) {
                return done(1000, null);
            }
            return done(NimServer.teams.remove(teamId) == null ? 803 : 200, null);
        }
    }

    @Override
    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        NimServer.observe("teamUpdate", observer, register);
    }

    // ---- EventSubscribeService / EventSubscribeServiceObserver ----

    @Override
    public InvocationFuture<List<String>> subscribeEvent(EventSubscribeRequest request) {
        synchronized (LOCK) {
            String me = actor();
            if (me == null) {
                return done(1000, null);
            }
            long seconds = request.getExpiry() > 0 ? request.getExpiry() : 24 * 3600;
            List<Event> current = new ArrayList<>();
            for (String publisher : request.getPublishers()) {
                account(me).subscriptions.put(request.getEventType() + ":" + publisher, System.currentTimeMillis() + seconds * 1000);
                if (request.isSyncCurrentValue() && request.getEventType() == NimOnlineStateEvent.EVENT_TYPE) {
                    Event event = new Event(NimOnlineStateEvent.EVENT_TYPE,
                            NimServer.isOnline(publisher) ? NimOnlineStateEvent.LOGIN : NimOnlineStateEvent.LOGOUT, 0);
                    event.setPublisherAccount(publisher);
                    event.setConfig(account(publisher).publishedConfig.get(NimOnlineStateEvent.EVENT_TYPE));
                    current.add(event);
                }
            }
            if (!current.isEmpty() && isHere(me)) {
                NimServer.notify("eventChanged", current);
            }
            return done(200, new ArrayList<>());
        }
    }

    @Override
    public InvocationFuture<List<String>> unSubscribeEvent(EventSubscribeRequest request) {
        synchronized (LOCK) {
            String me = actor();
            if (me == null) {
                return done(1000, null);
            }
            for (String publisher : request.getPublishers()) {
                account(me).subscriptions.remove(request.getEventType() + ":" + publisher);
            }
            return done(200, new ArrayList<>());
        }
    }

    @Override
    public InvocationFuture<Event> publishEvent(Event event) {
        synchronized (LOCK) {
            String me = actor();
            if (me == null) {
                return done(1000, null);
            }
            event.setPublisherAccount(me);
            account(me).publishedConfig.put(event.getEventType(), event.getConfig());
            NimServer.deliverEvent(event);
            return done(200, event);
        }
    }

    @Override
    public void observeEventChanged(Observer<List<Event>> observer, boolean register) {
        NimServer.observe("eventChanged", observer, register);
    }
}
