// Replacement for the app's API server (which these machines lack): the random match area. Free
// match tickets (one to receive every TICKET_INTERVAL seconds, at most RECEIVES_A_DAY times a day),
// each match paid with a ticket or else with coins (code 20000: neither); a match pairs the account
// that asks with a waiting account of the other kind (a user with an anchor, an anchor with a user):
// one that is online in the NetEase IM stand-in and in no open match. A match stays open until one
// side cancels it (missed) or hangs it up (paired); likes in a match are pushed over the realtime
// socket (41000: the other likes me, 41001: I like the other, 41002: each other), and when the
// asking user can't pay another match the socket warns it (1002) that its coins run out.
// The app reports a match's talk as a call (the call area's /api/call/ endpoints, /api/livehub/ with
// a LiveHub anchor, with the match's id): those reports are answered here, and the answering anchor's
// profit is what the match took. Match ids are numbered apart from the call area's. A VIP account
// pays the VIP price. A match with an anchor of the LiveHub source carries livehub fields (Agora).
package com.valsalor.stubs;

import static com.valsalor.stubs.ApiServer.number;

import com.netease.nimlib.sdk.NimServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

final class ApiMatch implements ApiServer.Area {
    static final int NORMAL_PRICE = 60;
    static final int VIP_PRICE = 30;
    static final int TICKET_INTERVAL = 600;
    static final int RECEIVES_A_DAY = 3;
    static final int TICKETS_A_RECEIVE = 1;
    /** Codes of the app: not enough tickets or coins; socket pushes of likes and of coins running out. */
    static final int INSUFFICIENT = 20000;
    static final int OTHER_LIKES_ME = 41000;
    static final int I_LIKE_OTHER = 41001;
    static final int LIKE_EACH_OTHER = 41002;
    static final int GOLD_NOT_ENOUGH = 1002;
    /**
     * Seconds after a match starts that the asker who can't pay another hears so; then the seconds
     * its talk lasts, and after which the recharge offer shows.
     */
    static final int WARN_SECONDS = 1;
    static final int FINISH_SECONDS = 120;
    static final int SHOW_SECONDS = 1;
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "match-timer");
        thread.setDaemon(true);
        return thread;
    });
    private static final int PAGE_SIZE = 20;

    private static final class Tickets {
        int num;
        int received;
        LocalDate day = LocalDate.now();
        long nextAt;
    }

    private static final class Match {
        int id;
        int from;
        int to;
        String channel;
        /** 0 open, 1 paired (hung up), 2 missed (cancelled). */
        int state;
        final Set<Integer> likers = new HashSet<>();
        /** Coins the match took (none when a ticket paid); when it was answered and when it ended (ms). */
        int coins;
        long answeredAt;
        long endedAt;

        int other(int me) {
            return me == from ? to : from;
        }
    }

    private final Map<Integer, Tickets> tickets = new HashMap<>();
    private final Map<Integer, Match> matches = new LinkedHashMap<>();
    private int nextMatchId = 500001;

    @Override
    public Object answer(String path, Map<String, String> form, HttpUrl url, String token, ApiAccounts accounts) {
        if (path.startsWith("/api/call/") || path.startsWith("/api/livehub/")) {
            Match m = matches.get(number(path.endsWith("callProfit") ? url.queryParameter("call_id") : form.get("call_id")));
            Integer me = accounts.idOf(token);
            return m == null || me == null || (m.from != me && m.to != me) ? null : callReport(path, m, me);
        }
        if (!path.startsWith("/api/match/")) return null;
        Integer me = accounts.idOf(token);
        if (me == null) return ApiServer.fail("Please log in again");
        switch (path) {
            case "/api/match/index":
            case "/api/match/refreshMatch":
                return ApiServer.ok(page(accounts, me));
            case "/api/match/receiveTicket":
                return receive(me);
            case "/api/match/do":
                return match(accounts, me);
            case "/api/match/cancel":
            case "/api/match/hangup": {
                Match m = matches.get(number(form.get("call_id")));
                if (m == null || (m.from != me && m.to != me)) return ApiServer.fail("The match does not exist");
                end(m, path.endsWith("hangup") ? 1 : 2);
                return ApiServer.ok(new HashMap<>());
            }
            case "/api/match/iLike":
                return like(me, matches.get(number(form.get("call_id"))), number(form.get("to_user_id")));
            case "/api/match/getMatchUserInfo":
                return userInfo(accounts, me, matches.get(number(url.queryParameter("call_id"))));
            case "/api/match/pairedList":
            case "/api/match/missList":
                return history(accounts, me, path.endsWith("pairedList") ? 1 : 2, number(form.get("page"), 1));
            case "/api/match/recharge":
                // The offer is the wallet area's (ApiPay) quick coin goods 3.
                return ApiServer.ok(ApiConfig.map("one", "Your coins are running out",
                        "two", "Recharge now to keep matching", "three", "+50 coins", "pro", List.of(
                                ApiConfig.map("app_id", 8, "apple_product_id", "", "describe", "+50",
                                        "gift_gold_num", 50, "gold_num", 550, "goods_id", 3, "goods_name", "550 coins",
                                        "goods_type", 1, "google_product_id", "coins_3", "max_buy_num", 0,
                                        "money", "399", "sort", 3, "status", 1, "time", 0))));
            default:
                return null;
        }
    }

    private static void end(Match m, int state) {
        if (m.state != 0) return;
        m.state = state;
        m.endedAt = System.currentTimeMillis();
    }

    /** A report of the match's talk sent as a call's: the answer, a refusal or timeout (missed), the hang-up, the profit. */
    private Object callReport(String path, Match m, int me) {
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "callAnswer":
                if (me == m.to && m.state == 0) m.answeredAt = System.currentTimeMillis();
                break;
            case "callRefuse":
            case "callBusy":
            case "callTimeout":
            case "callCancel":
                end(m, 2);
                break;
            case "callHangUp":
                end(m, 1);
                break;
            case "callProfit": {
                if (me != m.to || m.state != 1) return ApiServer.fail("No profit for this match");
                long week = 0;
                for (Match other : matches.values()) {
                    if (other.to == me && other.state == 1 && other.answeredAt > 0
                            && other.endedAt > System.currentTimeMillis() - 7L * 24 * 3600 * 1000) {
                        week += (other.endedAt - other.answeredAt) / 1000;
                    }
                }
                long duration = m.answeredAt == 0 ? 0 : (m.endedAt - m.answeredAt) / 1000;
                return ApiServer.ok(ApiConfig.map("call_earn", String.valueOf(m.coins), "duration", String.valueOf(duration),
                        "earn_income", String.valueOf(m.coins), "exp_ticket", m.coins == 0 ? 1 : 0, "gift_earn", 0,
                        "gift_list", new ArrayList<>(), "ticket_desc", m.coins == 0 ? "Paid with a match ticket" : "",
                        "week_duration", String.valueOf(week)));
            }
            default:
                break;
        }
        return ApiServer.ok(new HashMap<>());
    }

    private Tickets tickets(int id) {
        Tickets t = tickets.computeIfAbsent(id, k -> new Tickets());
        if (!t.day.equals(LocalDate.now())) {
            t.day = LocalDate.now();
            t.received = 0;
        }
        return t;
    }

    /** Seconds until the next ticket can be received, or -1 when today's are all received. */
    private int nextTicket(Tickets t) {
        if (t.received >= RECEIVES_A_DAY) return -1;
        return (int) Math.max(0, (t.nextAt - System.currentTimeMillis() + 999) / 1000);
    }

    private Map<String, Object> page(ApiAccounts accounts, int me) {
        Tickets t = tickets(me);
        List<Integer> waiting = waiting(accounts, me);
        Collections.shuffle(waiting);
        List<Object> users = new ArrayList<>();
        for (int id : waiting.subList(0, Math.min(4, waiting.size()))) users.add(accounts.publicUser(id));
        int next = nextTicket(t);
        return ApiConfig.map("btn_status", next == 0 ? 2 : 1, "can_receive_ticket_num", TICKETS_A_RECEIVE,
                "can_use_ticket_num", t.num, "gold_num", accounts.publicUser(me).get("gold_num"),
                "match_number", waiting.size(), "next_ticket_time", next,
                "price", ApiConfig.map("normal", NORMAL_PRICE, "vip", VIP_PRICE), "user_list", users);
    }

    private Map<String, Object> receive(int me) {
        Tickets t = tickets(me);
        if (nextTicket(t) != 0) return ApiServer.fail("No ticket to receive now");
        t.num += TICKETS_A_RECEIVE;
        t.received++;
        t.nextAt = System.currentTimeMillis() + TICKET_INTERVAL * 1000L;
        int next = nextTicket(t);
        return ApiServer.ok(ApiConfig.map("btn_status", 1, "next_interval", next,
                "next_receive_num", next < 0 ? 0 : TICKETS_A_RECEIVE, "num", t.num, "this_num", TICKETS_A_RECEIVE));
    }

    /** The accounts of the other kind that are online and in no open match, oldest first. */
    private List<Integer> waiting(ApiAccounts accounts, int me) {
        boolean anchor = accounts.hasRole(me, 2);
        Set<Integer> busy = new HashSet<>();
        for (Match m : matches.values()) {
            if (m.state == 0) {
                busy.add(m.from);
                busy.add(m.to);
            }
        }
        List<Integer> ids = accounts.ids();
        Collections.sort(ids);
        List<Integer> waiting = new ArrayList<>();
        for (int id : ids) {
            String nim = accounts.nimAccount(id);
            if (id != me && accounts.hasRole(id, 2) != anchor && !busy.contains(id) && nim != null
                    && NimServer.isOnline(nim)) {
                waiting.add(id);
            }
        }
        return waiting;
    }

    private Map<String, Object> match(ApiAccounts accounts, int me) {
        // A new match request ends the asker's match that is still open: it was missed.
        for (Match m : matches.values()) {
            if (m.from == me) end(m, 2);
        }
        boolean pays = !accounts.hasRole(me, 2);
        int price = Integer.valueOf(1).equals(accounts.publicUser(me).get("vip")) ? VIP_PRICE : NORMAL_PRICE;
        Tickets t = tickets(me);
        if (pays && t.num == 0 && coins(accounts, me) < price) {
            return ApiServer.reply(INSUFFICIENT, "Not enough match tickets or coins", null);
        }
        List<Integer> waiting = waiting(accounts, me);
        if (waiting.isEmpty()) return ApiServer.fail("No one is free to match now, please try again later");
        Match m = new Match();
        if (pays && t.num > 0) {
            t.num--;
        } else if (pays) {
            accounts.spend(me, price);
            m.coins = price;
        }
        m.id = nextMatchId++;
        m.from = me;
        m.to = waiting.get(0);
        m.channel = "match" + m.id + "_" + ApiServer.randomHex().substring(0, 8);
        matches.put(m.id, m);
        if (pays && t.num == 0 && coins(accounts, me) < price) {
            // Once the match is under way, the asker hears that its coins won't pay another.
            TIMER.schedule(() -> {
                synchronized (ApiServer.class) {
                    if (m.state == 0) ApiSettings.send(me, GOLD_NOT_ENOUGH, ApiConfig.map("call_id", m.id,
                            "room_id", m.channel, "finish_time", FINISH_SECONDS, "show_time", SHOW_SECONDS, "call_type", "2"));
                }
            }, WARN_SECONDS, TimeUnit.SECONDS);
        }
        // A match with an anchor of the LiveHub source runs on its Agora channel (the signalling channel's name).
        boolean liveHub = "1".equals(accounts.publicUser(m.to).get("source_type"));
        return ApiServer.ok(ApiConfig.map("call_id", m.id, "signalling_channel_id", m.channel, "user_id", m.to,
                "livehub_id", liveHub ? m.channel : null, "livehub_uid", liveHub ? String.valueOf(m.to) : null,
                "livehub_my_id", liveHub ? me : null, "livehub_my_token", liveHub ? ApiServer.randomHex() : null));
    }

    private static int coins(ApiAccounts accounts, int id) {
        return (Integer) accounts.publicUser(id).get("gold_num_int");
    }

    private Object like(int me, Match m, int to) {
        if (m == null || (m.from != me && m.to != me) || m.other(me) != to) return ApiServer.fail("The match does not exist");
        if (!m.likers.add(me)) return ApiServer.fail("You already liked");
        if (m.likers.contains(to)) {
            ApiSettings.send(me, LIKE_EACH_OTHER, null);
            ApiSettings.send(to, LIKE_EACH_OTHER, null);
        } else {
            ApiSettings.send(me, I_LIKE_OTHER, null);
            ApiSettings.send(to, OTHER_LIKES_ME, null);
        }
        return ApiServer.ok(new HashMap<>());
    }

    /** The other side of my match: 1 it likes me, 2 I like it, 3 each other. */
    private Object userInfo(ApiAccounts accounts, int me, Match m) {
        if (m == null || (m.from != me && m.to != me)) return ApiServer.fail("The match does not exist");
        int other = m.other(me);
        Map<String, Object> u = accounts.publicUser(other);
        int like = (m.likers.contains(other) ? 1 : 0) + (m.likers.contains(me) ? 2 : 0);
        return ApiServer.ok(ApiConfig.map("h_img", u.get("head_img_url"), "like_status", like,
                "nick", u.get("nick_name"), "pl", ApiServer.home().photoUrls(other, me), "uid", String.valueOf(other)));
    }

    /** The users of my paired (or missed) matches, newest first, each once: type 1 I liked, 2 liked me, 3 both. */
    private Object history(ApiAccounts accounts, int me, int state, int page) {
        List<Integer> others = new ArrayList<>();
        List<Match> mine = new ArrayList<>();
        List<Match> all = new ArrayList<>(matches.values());
        Collections.reverse(all);
        for (Match m : all) {
            if (m.state == state && (m.from == me || m.to == me) && !others.contains(m.other(me))) {
                others.add(m.other(me));
                mine.add(m);
            }
        }
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            Match m = mine.get(i);
            int other = others.get(i);
            Map<String, Object> u = accounts.publicUser(other);
            list.add(ApiConfig.map("country", u.get("country"), "head_img_url", u.get("head_img_url"),
                    "index_img_url", u.get("index_img_url"), "nick_name", u.get("nick_name"),
                    "online_status", NimServer.isOnline(accounts.nimAccount(other)) ? "1" : "0",
                    "source_type", number((String) u.get("source_type")),
                    "type", (m.likers.contains(me) ? 1 : 0) + (m.likers.contains(other) ? 2 : 0), "user_id", other));
        }
        return ApiServer.ok(list);
    }
}
