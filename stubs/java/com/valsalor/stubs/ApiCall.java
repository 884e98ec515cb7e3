// Replacement for the app's API server (which these machines lack): the endpoints of 1-to-1 video
// calls. A call (call/callTo, or livehub/callTo for an anchor of the LiveHub source) gets an id, a
// signalling channel name and a state: calling, invited, connected, then refused, busy, cancelled,
// timed out or ended. Each request must come from the party it names (uid). The side that is no
// anchor pays the anchor's price (PRICE coins a minute; nothing between two anchors or two users):
// a caller who pays and holds less than a minute is answered 20000; once connected, each started
// minute is taken by the heartbeat (pollingHttp, which runs from the call's start) and at hang-up
// (the anchor earns it as points), and a heartbeat the payer can't pay ends the call. The answer makes the call's team chat (NetEase IM stand-in); gifts sent in a
// call (sendGiftToUser with call_id, paid as in the message area) count to the anchor's profit.
// After the call: evaluation settings, grade labels, the payer's evaluation, the anchor's profit.
package com.valsalor.stubs;

import static com.valsalor.stubs.ApiServer.number;

import com.netease.nimlib.sdk.NimServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

final class ApiCall implements ApiServer.Area {
    /** Coins a minute of a call with an anchor (the anchor's video_gold_price). */
    static final int PRICE = 60;
    private static final int NOT_ENOUGH_COINS = 20000;
    /** Socket code of a balance change (the app's SocketMessage.USER_GOLD_UPDATE). */
    private static final int GOLD_UPDATE = 1000;
    private static final String[][] LABELS = {
            {"Rude", "Boring"}, {"Impatient", "Distracted"}, {"Polite", "Quiet"},
            {"Friendly", "Funny"}, {"Beautiful", "Sweet voice", "Good listener"},
    };

    private enum State { CALLING, INVITED, CONNECTED, REFUSED, BUSY, CANCELLED, TIMEOUT, ENDED }

    private static final class Call {
        int id;
        int caller;
        int answerer;
        int payer;
        int price;
        State state = State.CALLING;
        String channel;
        long connectedAt;
        long endedAt;
        int minutesPaid;
        int giftCoins;
        final Map<Integer, Integer> gifts = new LinkedHashMap<>();
        int grade;

        boolean open() {
            return state == State.CALLING || state == State.INVITED;
        }

        boolean active() {
            return open() || state == State.CONNECTED;
        }

        int anchor() {
            return payer == caller ? answerer : caller;
        }
    }

    private final Map<Integer, Call> calls = new HashMap<>();
    private int nextId = 1;

    @Override
    public Object answer(String path, Map<String, String> form, HttpUrl url, String token, ApiAccounts accounts) {
        if (!path.startsWith("/api/call/") && !path.startsWith("/api/livehub/")
                && !(path.equals("/api/sendGiftToUser") && form.containsKey("call_id"))) {
            return null;
        }
        Integer me = accounts.idOf(token);
        if (me == null) return ApiServer.fail("Please log in again");
        synchronized (this) {
            return area(path.substring(path.lastIndexOf('/') + 1), path.startsWith("/api/livehub/"), form, url, me, accounts);
        }
    }

    private Object area(String name, boolean liveHub, Map<String, String> form, HttpUrl url, int me, ApiAccounts accounts) {
        switch (name) {
            case "callTo":
                return callTo(form, me, liveHub, accounts);
            case "getEvaluateSetting":
                return ApiServer.ok(ApiConfig.map("evaluate_switch", setting("evaluate_switch", "Evaluate", true),
                        "evaluate_tag_max", ApiConfig.map("dict", "evaluate_tag_max", "title", "Labels", "value", 3)));
            case "getProfitSetting": {
                Map<String, Object> settings = new LinkedHashMap<>();
                for (String key : new String[]{"call_points_revenue_switch", "endcall_profit_show_switch",
                        "experience_coupon_num_switch", "gift_list_switch", "gift_points_income_switch",
                        "talk_time_switch", "total_points_revenue_switch"}) {
                    settings.put(key, setting(key, key, true));
                }
                return ApiServer.ok(settings);
            }
            case "getGradeLabel":
                return ApiServer.ok(labels());
            default:
                break;
        }
        Call call = calls.get(number(name.equals("callProfit") ? url.queryParameter("call_id") : form.get("call_id")));
        if (call == null || (me != call.caller && me != call.answerer)) return ApiServer.fail("Call does not exist");
        if (!name.equals("callProfit") && !name.equals("callEvaluate") && !name.equals("sendGiftToUser")
                && number(form.get("uid")) != me) {
            return ApiServer.fail("Please log in again");
        }
        switch (name) {
            case "callInvite":
                if (me != call.caller || !call.open()) return ended();
                call.state = State.INVITED;
                call.channel = form.get("signalling_channel_id");
                return ok();
            case "callAnswer":
                if (me != call.answerer || !call.open()) return ended();
                call.state = State.CONNECTED;
                call.connectedAt = ApiServer.millis();
                NimServer.createTeam("call" + call.id, accounts.nimAccount(call.caller), accounts.nimAccount(call.answerer));
                return ok();
            case "callRefuse":
            case "callBusy":
                if (me != call.answerer || !call.open()) return ended();
                call.state = name.equals("callBusy") ? State.BUSY : State.REFUSED;
                return ok();
            case "callCancel":
                if (me != call.caller || !call.open()) return ended();
                call.state = State.CANCELLED;
                return ok();
            case "callTimeout":
                if (!call.open()) return ended();
                call.state = State.TIMEOUT;
                return ok();
            case "callHangUp":
                if (call.open()) call.state = me == call.caller ? State.CANCELLED : State.REFUSED;
                if (call.state == State.CONNECTED) {
                    bill(call, accounts);
                    end(call);
                }
                return ok();
            case "pollingHttp":
                if (call.open()) return ok();
                if (call.state != State.CONNECTED) return ended();
                if (!bill(call, accounts)) {
                    end(call);
                    return ApiServer.fail("Not enough coins, the call has ended");
                }
                return ok();
            case "callPullStreamCallback":
                return call.state == State.CONNECTED ? ok() : ended();
            case "sendGiftToUser":
                return gift(call, form, me, accounts);
            case "callEvaluate":
                return evaluate(call, form, me);
            case "callProfit":
                return profit(call, me);
            default:
                return null;
        }
    }

    private Object callTo(Map<String, String> form, int me, boolean liveHub, ApiAccounts accounts) {
        int answerer = number(form.get("answer_id"));
        if (number(form.get("caller_id")) != me) return ApiServer.fail("Please log in again");
        if (answerer == me || accounts.publicUser(answerer) == null) return ApiServer.fail("User does not exist");
        for (Call other : calls.values()) {
            if (!other.active()) continue;
            if (other.caller == me || other.answerer == me) return ApiServer.fail("You are in another call");
        }
        Call call = new Call();
        call.caller = me;
        call.answerer = answerer;
        boolean callerAnchor = accounts.hasRole(me, 2);
        if (callerAnchor != accounts.hasRole(answerer, 2)) {
            call.payer = callerAnchor ? answerer : me;
            call.price = PRICE;
        }
        if (call.payer == me && coins(accounts, me) < call.price) {
            return ApiConfig.map("code", NOT_ENOUGH_COINS, "msg", "Not enough coins", "data", null);
        }
        call.id = nextId++;
        calls.put(call.id, call);
        Map<String, Object> data = ApiConfig.map("call_id", call.id, "signalling_channel_id", "call" + call.id,
                "user_id", answerer);
        if (liveHub) {
            data.putAll(ApiConfig.map("livehub_id", "call" + call.id, "livehub_uid", String.valueOf(answerer),
                    "livehub_my_id", me, "livehub_my_token", ApiServer.randomHex()));
        }
        return ApiServer.ok(data);
    }

    /** Takes each started minute not yet paid; false when the payer holds too few coins. */
    private boolean bill(Call call, ApiAccounts accounts) {
        int started = (int) ((ApiServer.millis() - call.connectedAt) / 60000) + 1;
        boolean paid = true;
        while (call.price > 0 && call.minutesPaid < started
                && (paid = accounts.spend(call.payer, call.price, ApiPay.VIDEO_CALL, call.anchor()))) {
            call.minutesPaid++;
        }
        if (call.price > 0) {
            ApiSettings.send(call.payer, GOLD_UPDATE, ApiConfig.map("user_id", String.valueOf(call.payer),
                    "gold_num", coins(accounts, call.payer)));
        }
        return paid;
    }

    private static void end(Call call) {
        call.state = State.ENDED;
        call.endedAt = ApiServer.millis();
    }

    private Object gift(Call call, Map<String, String> form, int me, ApiAccounts accounts) {
        Map<?, ?> reply = (Map<?, ?>) ApiMessage.sendGift(accounts, me, form);
        if (Integer.valueOf(ApiServer.SUCCESS).equals(reply.get("code")) && me != call.anchor()) {
            for (Object o : ApiConfig.gifts(ApiServer.baseUrl())) {
                Map<?, ?> gift = (Map<?, ?>) o;
                if (!String.valueOf(gift.get("gift_id")).equals(form.get("gift_id"))) continue;
                int num = number(form.get("gift_num"));
                call.gifts.merge((Integer) gift.get("gift_id"), num, Integer::sum);
                call.giftCoins += (Integer) gift.get("gift_price") * num;
            }
        }
        return reply;
    }

    /** The payer rates an ended call once: a grade of 1 to 5 stars and labels of that grade ("[3,7]"). */
    private Object evaluate(Call call, Map<String, String> form, int me) {
        if (me != call.payer || call.state != State.ENDED) return ApiServer.fail("Only the user of an ended call can rate it");
        if (call.grade > 0) return ApiServer.fail("The call is rated already");
        int grade = number(form.get("eval_grade"));
        if (grade < 1 || grade > 5) return ApiServer.fail("Please choose a rating");
        String list = form.getOrDefault("eval_list", "").replaceAll("[\\[\\]\\s]", "");
        if (list.isEmpty()) return ApiServer.fail("Please select");
        for (String id : list.split(",")) {
            int label = number(id);
            if (label / 10 != grade || label % 10 < 1 || label % 10 > LABELS[grade - 1].length) {
                return ApiServer.fail("Unknown label");
            }
        }
        call.grade = grade;
        return ok();
    }

    /** What the anchor earned by an ended call; week_duration sums the anchor's calls of the last 7 days. */
    private Object profit(Call call, int me) {
        if (me != call.anchor() || call.state != State.ENDED) return ApiServer.fail("No profit for this call");
        long week = talk(me, ApiServer.millis() - 7L * 24 * 3600 * 1000)[0];
        List<Object> gifts = new ArrayList<>();
        call.gifts.forEach((id, num) -> gifts.add(ApiConfig.map("gift_id", id, "gift_count", String.valueOf(num),
                "gift_num", String.valueOf(num))));
        int callEarn = call.minutesPaid * call.price;
        return ApiServer.ok(ApiConfig.map("call_earn", String.valueOf(callEarn),
                "duration", String.valueOf((call.endedAt - call.connectedAt) / 1000),
                "earn_income", String.valueOf(callEarn + call.giftCoins), "exp_ticket", 0, "gift_earn", call.giftCoins,
                "gift_list", gifts, "ticket_desc", "", "week_duration", String.valueOf(week)));
    }

    /** The talk time (seconds) and the number of an anchor's calls ended since a time (ms). */
    long[] talk(int anchor, long since) {
        long[] talk = new long[2];
        for (Call call : calls.values()) {
            if (call.state == State.ENDED && call.anchor() == anchor && call.endedAt >= since) {
                talk[0] += (call.endedAt - call.connectedAt) / 1000;
                talk[1]++;
            }
        }
        return talk;
    }

    /** Labels of each star grade: id grade * 10 + n. */
    private static List<Object> labels() {
        List<Object> list = new ArrayList<>();
        for (int grade = 1; grade <= LABELS.length; grade++) {
            for (int n = 1; n <= LABELS[grade - 1].length; n++) {
                list.add(ApiConfig.map("id", grade * 10 + n, "label_name", LABELS[grade - 1][n - 1], "star_num", grade,
                        "status", 1));
            }
        }
        return list;
    }

    private static int coins(ApiAccounts accounts, int id) {
        return (Integer) accounts.publicUser(id).get("gold_num_int");
    }

    /** A switch of the settings: the app reads "1" as on. */
    private static Map<String, Object> setting(String dict, String title, boolean value) {
        return ApiConfig.map("dict", dict, "title", title, "value", value ? "1" : "0");
    }

    private static Map<String, Object> ok() {
        return ApiServer.ok(new HashMap<>());
    }

    private static Map<String, Object> ended() {
        return ApiServer.fail("The call has ended");
    }
}
