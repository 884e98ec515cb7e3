// Replacement for the app's API server (which these machines lack): the endpoints of the wallet,
// VIP and daily sign-in jobs, state in memory. Coin goods and VIP goods; orders, which stay unpaid
// until they are paid, either through Google Play (checkGooglePayOrder: the billing stand-in's
// store must have sold the token for the order's product, which only a test can bring about) or
// on the web pay page that this server serves (v1/pay answers its URL; its Pay button marks the
// order paid, as a payment provider's page does). Only a paid order adds coins (or VIP time), and
// its bonus coins come with a reward message on the realtime socket, a paid VIP order with a VIP
// paid message (1012). Coin, point and pay-order
// records; props; the daily sign-in and its rewards; withdrawals of a user's coins and of an
// anchor's points, never more than the balance, kept under review.
package com.valsalor.stubs;

import static com.valsalor.stubs.ApiServer.number;

import com.android.billingclient.api.BillingClient;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

final class ApiPay implements ApiServer.Area {
    /** Types of the coin records: coins added. */
    static final int RECHARGE = 1, SIGN_IN = 2, VIP_COINS = 3, GRANTED = 4;
    /** Types of the coin records: coins taken, and the points an anchor earns from them. */
    static final int CONSUMPTION = 11, VIDEO_CALL = 12, GIFT = 13, PRIVATE_PHOTO = 14, PRIVATE_VIDEO = 15,
            LIVE = 16, WITHDRAWAL = 17;
    private static final Map<Integer, String> TYPES = Map.ofEntries(Map.entry(RECHARGE, "Recharge"),
            Map.entry(SIGN_IN, "Daily sign-in"), Map.entry(VIP_COINS, "VIP coins"), Map.entry(GRANTED, "Reward"),
            Map.entry(CONSUMPTION, "Consumption"), Map.entry(VIDEO_CALL, "Video call"), Map.entry(GIFT, "Gift"),
            Map.entry(PRIVATE_PHOTO, "Private photo"), Map.entry(PRIVATE_VIDEO, "Private video"),
            Map.entry(LIVE, "Live room"), Map.entry(WITHDRAWAL, "Withdrawal"));
    /** Socket codes of the app (SocketMessage). */
    private static final int USER_GOLD_UPDATE = 1000, VIP_PAY_CODE = 1012, APP_REWARD_CODE = 1110;
    /** A user's coins withdraw at 10 a rupee, an anchor's points at 100 a dollar. */
    private static final int COINS_PER_RUPEE = 10, POINTS_PER_DOLLAR = 100;
    private static final int UNPAID = 0, PAID = 1;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Coin goods: goods_id, coins, bonus coins, price (₹), how many times a user may buy it (0: always), quick. */
    private static final Object[][] GOODS = {
            {1, 60, 40, "9", 1, true}, {2, 100, 0, "80", 0, true}, {3, 550, 50, "399", 0, true},
            {4, 1200, 200, "799", 0, true}, {5, 2600, 600, "1599", 0, false}, {6, 7000, 2000, "3999", 0, false}};
    /** VIP goods: goods_id, months, price (₹), coins that come with it. */
    private static final Object[][] VIP_GOODS = {{101, 1, "399", 100}, {102, 3, "999", 400}, {103, 12, "2999", 2000}};
    private static final String[][] VIP_RIGHTS = {
            {"VIP badge", "A VIP badge beside your name"}, {"VIP gifts", "Send the gifts kept for VIP members"},
            {"Monthly coins", "Coins with every VIP month you buy"}};
    /** The daily sign-in of day 1 to 7 in a row: coins, or video call cards. */
    private static final int[] SIGN_COINS = {0, 10, 20, 0, 30, 50, 100};
    private static final int[] SIGN_CARDS = {1, 0, 0, 1, 0, 0, 0};
    private static final int CALL_CARD = 1;
    private static final List<String> PATHS = List.of("/api/getUserWallet", "/api/getGoodsList",
            "/api/getQuickPayGoods", "/api/submitPayOrder", "/api/checkGooglePayOrder", "/api/v1/pay",
            "/api/v1/pay/vip", "/api/v1/queryOrder", "/api/getUserGoldAddLog", "/api/getUserGoldMinusLog",
            "/api/getUserPayOrderLog", "/api/getUserProp", "/api/calueUserWithdrawalMoney",
            "/api/userApplyWithdrawal", "/api/v1/user/getUserGoldWithdrawalLog", "/api/getUserEarn",
            "/api/getUserEarnAddLog", "/api/getUserEarnMinusLog", "/api/calueAnchorWdrawMoney",
            "/api/submitWdrawAudit", "/api/getUserWdrawLog", "/api/vip/getVipGood", "/api/vip/getVipDescription",
            "/api/vip/submitPayOrder", "/api/vip/checkGooglePayOrder", "/api/vip/getUserVipOrder", "/api/signCheck");

    private static final class Order {
        int id;
        String num;
        int user;
        Object[] goods;
        boolean vip;
        int platform;
        int status = UNPAID;
        long time = now();
        long paidAt;

        Object price() {
            return goods[vip ? 2 : 3];
        }

        String product() {
            return vip ? "vip_" + goods[1] + "m" : "coins_" + goods[0];
        }
    }

    private static final class Sign {
        LocalDate last;
        int days;
    }

    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> usedTokens = new HashSet<>();
    private final Map<Integer, Sign> signs = new HashMap<>();
    private final Map<Integer, Integer> cards = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> withdrawals = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> audits = new HashMap<>();
    private int nextId = 1;

    @Override
    public synchronized Object answer(String path, Map<String, String> form, HttpUrl url, String token, ApiAccounts accounts) {
        if (path.equals("/pay/page")) return payPage(url.queryParameter("order_num"), false, accounts);
        if (path.equals("/pay/complete")) return payPage(form.get("order_num"), true, accounts);
        if (!PATHS.contains(path)) return null;
        Integer me = accounts.idOf(token);
        if (me == null) return ApiServer.fail("Please log in again");
        switch (path) {
            case "/api/getUserWallet":
                return ApiServer.ok(wallet(accounts, me));
            case "/api/getGoodsList":
            case "/api/getQuickPayGoods": {
                List<Object> list = new ArrayList<>();
                for (Object[] g : GOODS) {
                    if (available(me, g) && (path.equals("/api/getGoodsList") || (boolean) g[5])) list.add(goods(g));
                }
                return ApiServer.ok(list);
            }
            case "/api/submitPayOrder":
            case "/api/v1/pay":
            case "/api/vip/submitPayOrder":
            case "/api/v1/pay/vip": {
                boolean vip = path.contains("vip");
                boolean web = path.startsWith("/api/v1/");
                Object[] g = find(vip ? VIP_GOODS : GOODS, number(form.get("goods_id")));
                if (g == null || !vip && !available(me, g)) return ApiServer.fail("This item is not on sale");
                // The web pay (plat_form 3) or Google Play (whatever pay_platform the app sends).
                if (web && number(form.get("plat_form")) != 3) return ApiServer.fail("Unsupported payment method");
                Order o = order(me, g, vip, web ? 3 : 1);
                if (web) {
                    return ApiServer.ok(ApiConfig.map("url", ApiServer.baseUrl() + "pay/page?order_num=" + o.num,
                            "order_num", o.num));
                }
                if (vip) {
                    return ApiServer.ok(ApiConfig.map("order_id", o.id, "order_num", o.num, "product_id", o.product(),
                            "pay_status", o.status, "time", String.valueOf(o.time)));
                }
                return ApiServer.ok(ApiConfig.map("gift_gold_num", g[2], "goods_id", g[0], "goods_num", 1,
                        "ip_area", "", "order_id", o.id, "order_num", o.num, "pay_amount", g[3], "pay_platform", 1,
                        "pay_status", o.status, "pay_time", 0, "platform_order_num", "", "product_id", o.product(),
                        "time", (int) o.time, "user_gold_num", accounts.coins(me), "user_id", me));
            }
            case "/api/checkGooglePayOrder":
            case "/api/vip/checkGooglePayOrder": {
                // The coin check names the order by its number, the VIP check by its id (as the app sends them).
                boolean vip = path.contains("vip");
                Order o = vip ? byId(number(form.get("order_id"))) : orders.get(form.get("order_id"));
                if (o == null || o.user != me || o.vip != vip || o.platform != 1) return ApiServer.fail("Order does not exist");
                if (o.status == PAID) return ApiServer.fail("This order is already paid");
                String purchase = form.get("token");
                if (!o.product().equals(form.get("product_id")) || usedTokens.contains(purchase)
                        || !BillingClient.sold(purchase, o.product())) {
                    return ApiServer.fail("The payment could not be verified");
                }
                usedTokens.add(purchase);
                pay(o, accounts);
                return ApiServer.ok(new HashMap<>());
            }
            case "/api/v1/queryOrder": {
                Order o = orders.get(form.get("order_num"));
                if (o == null || o.user != me) return ApiServer.fail("Order does not exist");
                return ApiServer.ok(ApiConfig.map("pay_status", o.status, "report_code", "", "currency", "INR",
                        "price", o.price()));
            }
            case "/api/getUserGoldAddLog":
            case "/api/getUserGoldMinusLog": {
                boolean add = path.contains("Add");
                List<Object> list = new ArrayList<>();
                for (ApiAccounts.Entry e : accounts.coinLog(me)) {
                    if (add != e.amount > 0) continue;
                    list.add(0, add ? ApiConfig.map("add_gold_num", e.amount, "add_type", e.type, "add_type_txt",
                            TYPES.get(e.type), "time", (int) e.time)
                            : ApiConfig.map("minus_gold_num", -e.amount, "minus_type", e.type, "minus_type_txt",
                            TYPES.get(e.type), "time", (int) e.time, "to_user_id", e.other));
                }
                return page(list, form, url);
            }
            case "/api/getUserPayOrderLog": {
                List<Object> list = new ArrayList<>();
                for (Order o : orders.values()) {
                    if (o.user != me || o.vip) continue;
                    list.add(0, ApiConfig.map("order_id", o.id, "order_num", o.num, "pay_amount", o.price(),
                            "pay_status", o.status, "pay_status_txt", o.status == PAID ? "Paid" : "Unpaid",
                            "time", (int) o.time));
                }
                return page(list, form, url);
            }
            case "/api/getUserProp": {
                List<Object> list = new ArrayList<>();
                int n = cards.getOrDefault(me, 0);
                if (n > 0) {
                    list.add(ApiConfig.map("prop_id", CALL_CARD, "prop_num", n, "prop", ApiConfig.map("prop_id", CALL_CARD,
                            "prop_name", "Video call card", "prop_type", 1, "prop_val", "60",
                            "desc", "One minute of video call", "img_url", ApiServer.baseUrl() + "img/prop/1.png")));
                }
                return ApiServer.ok(list);
            }
            case "/api/calueUserWithdrawalMoney":
                return ApiServer.ok(ApiConfig.map("withdraw_money", String.valueOf(accounts.coins(me) / COINS_PER_RUPEE),
                        "withdraw_num", accounts.coins(me)));
            case "/api/userApplyWithdrawal":
                return withdraw(accounts, me, form, false);
            case "/api/submitWdrawAudit":
                return withdraw(accounts, me, form, true);
            case "/api/v1/user/getUserGoldWithdrawalLog":
                return page(new ArrayList<>(withdrawals.getOrDefault(me, List.of())), form, url);
            case "/api/getUserWdrawLog":
                return page(new ArrayList<>(audits.getOrDefault(me, List.of())), form, url);
            case "/api/getUserEarn":
                return ApiServer.ok(earn(accounts, me));
            case "/api/getUserEarnAddLog":
            case "/api/getUserEarnMinusLog": {
                boolean add = path.contains("Add");
                List<Object> list = new ArrayList<>();
                for (ApiAccounts.Entry e : accounts.pointLog(me)) {
                    if (add != e.amount > 0) continue;
                    list.add(0, add ? ApiConfig.map("add_earn_num", String.valueOf(e.amount), "add_type", e.type,
                            "add_type_txt", TYPES.get(e.type), "minus_user_id", e.other, "time", (int) e.time)
                            : ApiConfig.map("minus_earn_num", String.valueOf(-e.amount), "minus_type", e.type,
                            "minus_type_txt", TYPES.get(e.type), "time", (int) e.time));
                }
                return page(list, form, url);
            }
            case "/api/calueAnchorWdrawMoney":
                return ApiServer.ok(ApiConfig.map("earn_num", String.valueOf(accounts.points(me)),
                        "wdraw_money", String.valueOf(accounts.points(me) / POINTS_PER_DOLLAR), "has_agent", 0));
            case "/api/vip/getVipGood": {
                List<Object> list = new ArrayList<>();
                for (Object[] g : VIP_GOODS) {
                    int months = (int) g[1];
                    list.add(ApiConfig.map("goods_id", String.valueOf(g[0]), "describe", months > 1 ? "Save "
                            + (100 - 100 * Integer.parseInt((String) g[2]) / (months * 399)) + "%" : "",
                            "money", g[2], "num", String.valueOf(months), "unit", "month",
                            "google_product_id", "vip_" + months + "m", "goods_name", months + (months > 1 ? " months" : " month"),
                            "unit_text", "Month", "gold_num", String.valueOf(g[3])));
                }
                return ApiServer.ok(list);
            }
            case "/api/vip/getVipDescription": {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < VIP_RIGHTS.length; i++) {
                    list.add(ApiConfig.map("title", VIP_RIGHTS[i][0], "desc", VIP_RIGHTS[i][1],
                            "icon", ApiServer.baseUrl() + "img/vip/" + (i + 1) + ".png"));
                }
                return ApiServer.ok(list);
            }
            case "/api/vip/getUserVipOrder": {
                List<Object> list = new ArrayList<>();
                for (Order o : orders.values()) {
                    if (o.user != me || !o.vip || o.status != PAID) continue;
                    list.add(0, ApiConfig.map("id", o.id, "vip_good_id", String.valueOf(o.goods[0]),
                            "pay_status", String.valueOf(o.status), "price", o.price(), "num", String.valueOf(o.goods[1]),
                            "time", String.valueOf(o.paidAt), "status_name", "Paid",
                            "goods_name", "VIP " + o.goods[1] + (((int) o.goods[1]) > 1 ? " months" : " month")));
                }
                return ApiServer.ok(ApiConfig.map("list", list, "count", list.size(), "page", 1, "limit", 0));
            }
            default:
                return sign(accounts, me);
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Object[] find(Object[][] table, int id) {
        for (Object[] g : table) if ((int) g[0] == id) return g;
        return null;
    }

    /** A good the user may still buy: no limit, or fewer paid orders of it than the limit. */
    private boolean available(int me, Object[] g) {
        int limit = (int) g[4];
        if (limit == 0) return true;
        int bought = 0;
        for (Order o : orders.values()) if (o.user == me && !o.vip && o.goods == g && o.status == PAID) bought++;
        return bought < limit;
    }

    private static Map<String, Object> goods(Object[] g) {
        return ApiConfig.map("app_id", 8, "apple_product_id", "", "describe", (int) g[4] > 0 ? "First recharge"
                        : (int) g[2] > 0 ? "+" + g[2] : "", "gift_gold_num", g[2], "gold_num", g[1], "goods_id", g[0],
                "goods_name", g[1] + " coins", "goods_type", 1, "google_product_id", "coins_" + g[0],
                "max_buy_num", g[4], "money", g[3], "sort", g[0], "status", 1, "time", 0);
    }

    private Order order(int me, Object[] g, boolean vip, int platform) {
        Order o = new Order();
        o.id = nextId++;
        o.num = "P" + o.id + ApiServer.randomHex().substring(0, 12);
        o.user = me;
        o.goods = g;
        o.vip = vip;
        o.platform = platform;
        orders.put(o.num, o);
        return o;
    }

    private Order byId(int id) {
        for (Order o : orders.values()) if (o.id == id) return o;
        return null;
    }

    /** The order is paid: its coins (or VIP months and their coins) go to the user. */
    private static void pay(Order o, ApiAccounts accounts) {
        o.status = PAID;
        o.paidAt = now();
        int bonus;
        if (o.vip) {
            accounts.addVip(o.user, 30 * (int) o.goods[1]);
            bonus = (int) o.goods[3];
            if (bonus > 0) accounts.addCoins(o.user, bonus, VIP_COINS);
        } else {
            bonus = (int) o.goods[2];
            accounts.addCoins(o.user, (int) o.goods[1] + bonus, RECHARGE);
        }
        ApiSettings.send(o.user, USER_GOLD_UPDATE, ApiConfig.map("user_id", String.valueOf(o.user),
                "gold_num", accounts.coins(o.user)));
        if (o.vip) {
            ApiSettings.send(o.user, VIP_PAY_CODE, ApiConfig.map("currency", "INR",
                    "price", Integer.parseInt((String) o.price()), "user_id", o.user));
        }
        if (bonus > 0) {
            List<Object> items = List.of(ApiConfig.map("icon", ApiServer.baseUrl() + "img/coin.png", "num", bonus));
            ApiSettings.send(o.user, APP_REWARD_CODE, ApiConfig.map("title", o.vip ? "VIP coins" : "Recharge bonus",
                    "data", items, "desc", bonus + " coins were added to your wallet"));
        }
    }

    /** The web pay page of an order, and its Pay button's action (pay), which marks the order paid. */
    private MockResponse payPage(String num, boolean pay, ApiAccounts accounts) {
        Order o = num == null ? null : orders.get(num);
        if (o == null || o.platform != 3) return html(404, "Order not found", "<p>This order does not exist.</p>");
        String what = o.vip ? "VIP " + o.goods[1] + " month(s)" : o.goods[1] + " coins";
        String price = "&#8377; " + o.price();
        if (pay && o.status == UNPAID) {
            pay(o, accounts);
            return html(200, "Paid", "<p>Paid " + price + " for " + what + ". You may close this page.</p>");
        }
        if (o.status == PAID) return html(200, "Paid", "<p>This order is already paid.</p>");
        return html(200, "Pay", "<p>Order " + o.num + ": " + what + "</p><form method=\"post\" action=\"/pay/complete\">"
                + "<input type=\"hidden\" name=\"order_num\" value=\"" + o.num + "\"><button type=\"submit\">Pay "
                + price + "</button></form>");
    }

    private static MockResponse html(int code, String title, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1>" + body + "</body></html>");
    }

    private static Map<String, Object> wallet(ApiAccounts accounts, int me) {
        int[] coins = sums(accounts.coinLog(me));
        int[] points = sums(accounts.pointLog(me));
        return ApiConfig.map("add_earn_num", String.valueOf(points[0]), "add_gold_num", coins[0],
                "anchor_level_exp", points[0], "earn_num", String.valueOf(accounts.points(me)),
                "gold_num", accounts.coins(me), "level_exp", coins[1], "minus_earn_num", String.valueOf(points[1]),
                "minus_gold_num", coins[1], "withdraw_num", accounts.coins(me));
    }

    /** What the records added and what they took. */
    private static int[] sums(List<ApiAccounts.Entry> log) {
        int[] sums = new int[2];
        for (ApiAccounts.Entry e : log) sums[e.amount > 0 ? 0 : 1] += Math.abs(e.amount);
        return sums;
    }

    /** An anchor's earnings by kind: points, entries (each call once) and time (seconds of calls and lives). */
    static Map<String, Object> earn(ApiAccounts accounts, int me) {
        long weekAgo = now() - 7 * 86400L;
        int all = 0, week = 0;
        Map<Integer, int[]> byType = new HashMap<>();
        for (ApiAccounts.Entry e : accounts.pointLog(me)) {
            if (e.amount <= 0) continue;
            all += e.amount;
            if (e.time >= weekAgo) week += e.amount;
            int[] t = byType.computeIfAbsent(e.type, k -> new int[2]);
            t[0] += e.amount;
            t[1]++;
        }
        Map<String, Object> earn = ApiConfig.map("all_earn_num", String.valueOf(all),
                "earn_num", String.valueOf(accounts.points(me)), "week_earn_num", String.valueOf(week));
        int[] types = {GIFT, VIDEO_CALL, PRIVATE_VIDEO, PRIVATE_PHOTO, LIVE};
        String[] names = {"gift_earn", "video_earn", "private_video_earn", "private_photo_earn", "live_earn"};
        long[] talk = ApiServer.calls().talk(me, 0);
        for (int i = 0; i < types.length; i++) {
            int[] t = byType.getOrDefault(types[i], new int[2]);
            long duration = types[i] == VIDEO_CALL ? talk[0] : types[i] == LIVE ? ApiLive.liveSeconds(me) : 0;
            earn.put(names[i], ApiConfig.map("duration", duration, "earn_num", String.valueOf(t[0]),
                    "order_count", String.valueOf(types[i] == VIDEO_CALL ? talk[1] : t[1])));
        }
        return earn;
    }

    /**
     * A withdrawal of a user's coins (whole rupees, to a bank account with its IFSC) or of an anchor's
     * points (whole dollars): never more than the balance, which it takes at once; kept under review.
     */
    private Map<String, Object> withdraw(ApiAccounts accounts, int me, Map<String, String> form, boolean anchor) {
        int money = number(form.get(anchor ? "wdraw_money" : "withdraw_money"), -1);
        String name = form.getOrDefault(anchor ? "wallet_name" : "account_name", "").trim();
        String account = form.getOrDefault(anchor ? "wallet_account" : "account_no", "").trim();
        String ifsc = form.getOrDefault("ifsc", "").trim();
        if (money <= 0) return ApiServer.fail("Please enter a whole amount above zero");
        if (name.isEmpty() || account.isEmpty() || !anchor && ifsc.isEmpty()) return ApiServer.fail("Please fill in your account");
        int rate = anchor ? POINTS_PER_DOLLAR : COINS_PER_RUPEE;
        if ((long) money * rate > (anchor ? accounts.points(me) : accounts.coins(me))) {
            return ApiServer.fail("The amount is more than your balance");
        }
        if (anchor ? !accounts.takePoints(me, money * rate, WITHDRAWAL) : !accounts.spend(me, money * rate, WITHDRAWAL, 0)) {
            return ApiServer.fail("The amount is more than your balance");
        }
        int id = nextId++;
        if (anchor) {
            Map<String, Object> audit = ApiConfig.map("audit_status", 1, "audit_time", 0, "broker_user_id", 0,
                    "earn_num", accounts.points(me), "id", id, "remark", "Under review", "time", (int) now(),
                    "user_id", me, "wallet_account", account, "wallet_name", name,
                    "wallet_type", form.getOrDefault("wallet_type", ""), "wdraw_earn_num", String.valueOf(money * rate),
                    "wdraw_money", money);
            Map<String, Object> log = new LinkedHashMap<>(audit);
            log.put("earn_num", String.valueOf(accounts.points(me)));
            log.put("wdraw_money", String.valueOf(money));
            audits.computeIfAbsent(me, k -> new ArrayList<>()).add(0, log);
            return ApiServer.ok(audit);
        }
        int type = number(form.get("withdraw_type"));
        withdrawals.computeIfAbsent(me, k -> new ArrayList<>()).add(0, ApiConfig.map("audit_status", 1,
                "audit_status_mean", "Under review", "id", id, "pay_type", type, "withdraw_money", String.valueOf(money),
                "withdraw_no", "W" + id + ApiServer.randomHex().substring(0, 8),
                "withdraw_time", LocalDateTime.now(ZoneId.systemDefault()).format(TIME), "withdraw_type", type,
                "withdraw_type_mean", "Bank transfer"));
        return ApiServer.ok(new HashMap<>());
    }

    /** Signs the user in for today (once a day): day 1 to 7 in a row, each with its reward. */
    private Map<String, Object> sign(ApiAccounts accounts, int me) {
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        Sign s = signs.computeIfAbsent(me, k -> new Sign());
        if (!today.equals(s.last)) {
            s.days = today.minusDays(1).equals(s.last) && s.days < SIGN_COINS.length ? s.days + 1 : 1;
            s.last = today;
            int coins = SIGN_COINS[s.days - 1];
            if (coins > 0) accounts.addCoins(me, coins, SIGN_IN);
            cards.merge(me, SIGN_CARDS[s.days - 1], Integer::sum);
        }
        List<Object> days = new ArrayList<>();
        for (int d = 1; d <= SIGN_COINS.length; d++) {
            boolean coins = SIGN_COINS[d - 1] > 0;
            days.add(ApiConfig.map("day", String.valueOf(d), "icon", ApiServer.baseUrl() + (coins ? "img/coin.png" : "img/prop/1.png"),
                    "is_check", d <= s.days ? 1 : 0, "reward_desc", coins ? "Coins" : "Video call card",
                    "reward_num", String.valueOf(coins ? SIGN_COINS[d - 1] : SIGN_CARDS[d - 1])));
        }
        return ApiServer.ok(ApiConfig.map("sign_reward_content", "Signed in " + s.days + " day(s) in a row",
                "sign_reward_data", days, "sign_reward_day", s.days, "is_sign", 1, "sign_reward_title", "Daily sign-in"));
    }

    /** A page of a list, newest first (page and limit from the query or the form; limit 20 unless given). */
    private static Map<String, Object> page(List<Object> all, Map<String, String> form, HttpUrl url) {
        int page = Math.max(1, number(form.getOrDefault("page", url.queryParameter("page")), 1));
        int limit = Math.max(1, number(form.getOrDefault("limit", url.queryParameter("limit")), 20));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) list.add(all.get(i));
        return ApiServer.ok(ApiConfig.map("list", list, "count", all.size(), "page", page, "limit", limit));
    }
}
