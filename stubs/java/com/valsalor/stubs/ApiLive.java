// Replacement for the app's API server (which these machines lack): the live rooms. An anchor
// (user_role 2) sets up a room (init, setInfo: title, notice, cover, theme, ticket price) and opens
// it (start: a new live record; its followers get the socket's "followed anchor is live" push);
// open rooms are listed (all, or the followed anchors'); a viewer who logs in (or switches) to a room
// is counted among its members until it logs out, a paid room's ticket is bought once a live record
// with the viewer's coins (code 20000: too few coins), gifts are paid with coins or taken from the
// user's bag (VIP gifts answer 50000, as no account here is VIP) and count for the room's audience
// rank, the hourly rank of the rooms, the daily/weekly/monthly room and sender ranks and the
// anchor's profit of the live; a lucky gift fills the room's prize pool and wins five times its
// coins with the chance of the setting api.lucky.chance (default 0.1), told to every user by the
// socket. The anchor kicks users out (they can't come back that live) and stops the live. Members,
// kicks and gifts are told to the anchor's socket as the room commands that the anchor's screen
// passes on to the video room. The IM team of a room is the NetEase IM stand-in's.
package com.valsalor.stubs;

import static com.valsalor.stubs.ApiServer.number;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.HttpUrl;

public final class ApiLive implements ApiServer.Area {
    static final int NO_COINS = 20000;
    static final int NEEDS_VIP = 50000;
    /** Socket codes of the app (SocketMessage) and the room commands (WatchLiveActivity). */
    static final int FOLLOWED_ANCHOR_LIVING = 31000;
    static final int LUCKY_WIN = 1003;
    static final int REFRESH_MEMBER = 33333;
    static final int KICK_OUT = 33334;
    static final int LUCKY_MULTIPLE = 5;
    /** A bag item's id: this plus its gift id. */
    static final int BAG_ID = 1000;
    static final List<Integer> PRICES = List.of(10, 30, 50, 100);
    static final List<String> THEMES = List.of("Chat", "Music", "Dance", "Games");

    private static final class Room {
        int anchor;
        String liveNum;
        String name;
        String notice;
        String cover;
        String theme;
        int price;
        boolean open;
        int record;
        LocalDateTime started;
        LocalDateTime ended;
        /** Seconds live, over the anchor's ended lives. */
        long seconds;
        int pool;
        int maxVisitors;
        int fansAtStart;
        final Set<Integer> members = new LinkedHashSet<>();
        final Set<Integer> paid = new HashSet<>();
        final Set<Integer> kicked = new HashSet<>();
        /** Coins each user gave this live (tickets and gifts). */
        final Map<Integer, Integer> senders = new LinkedHashMap<>();
    }

    /** Coins a user gave to an anchor's room, at a time. */
    private static final class Given {
        int from;
        int to;
        int coins;
        LocalDateTime time;
    }

    private static final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private static final List<Given> given = new ArrayList<>();
    private static final Map<Integer, Map<Integer, Integer>> bags = new HashMap<>();
    private static final Random random = new Random();
    private static int nextRecord = 1;

    @Override
    public Object answer(String path, Map<String, String> form, HttpUrl url, String token, ApiAccounts accounts) {
        // getPushAnchorData, a recommendation, is the settings area's.
        if (!path.startsWith("/api/v1/liveroom/") && !path.equals("/api/getUserPackageGift")) return null;
        Integer me = accounts.idOf(token);
        if (me == null) return ApiServer.fail("Please log in again");
        synchronized (ApiLive.class) {
            return area(path.substring(path.lastIndexOf('/') + 1), form, me, accounts);
        }
    }

    private static Object area(String name, Map<String, String> form, int me, ApiAccounts accounts) {
        Room room = byNum(form.get("live_num"));
        switch (name) {
            case "init":
            case "setInfo":
            case "start":
                if (!accounts.hasRole(me, 2)) return ApiServer.fail("Only anchors can go live");
                return setUp(name, form, me, accounts);
            case "stop":
            case "kictUser":
            case "liveRoomProfit":
                if (room == null || room.anchor != me) return ApiServer.fail("This is not your live room");
                if (name.equals("liveRoomProfit")) return ApiServer.ok(profit(room));
                if (name.equals("kictUser")) return kick(room, number(form.get("user_id")), accounts);
                if (room.open) room.seconds += java.time.Duration.between(room.started, LocalDateTime.now()).getSeconds();
                room.open = false;
                room.ended = LocalDateTime.now();
                room.members.clear();
                return ApiServer.ok(new HashMap<>());
            case "list":
            case "attentionList": {
                List<Object> list = new ArrayList<>();
                for (Room r : rooms.values()) {
                    if (r.open && r.anchor != me && (name.equals("list") || follows(me, r.anchor))) list.add(info(r));
                }
                return page(list, form);
            }
            case "login":
                return enter(room, me, accounts);
            case "switchRoom": {
                Room current = byNum(form.get("current_live_num"));
                if (current != null) leave(current, me);
                return enter(byNum(form.get("next_live_num")), me, accounts);
            }
            case "logout":
                if (room == null || !room.members.contains(me)) return ApiServer.fail("You are not in this live room");
                leave(room, me);
                return ApiServer.ok(new HashMap<>());
            case "payJoin":
                return pay(room, me, form, accounts);
            case "sendGift":
                return gift(room, me, form, accounts);
            case "getUserPackageGift":
                return ApiServer.ok(bag(me));
            case "liveRoomUserInfo": {
                Map<String, Object> user = liveUser(number(form.get("user_id")), me, accounts);
                return user == null ? ApiServer.fail("User does not exist") : ApiServer.ok(user);
            }
            case "liveRoomRank":
            case "liveUserRank":
                return ranks(name.equals("liveRoomRank"), number(form.get("type")), me, accounts);
            default:
                break;
        }
        if (room == null) return ApiServer.fail("The live room does not exist");
        switch (name) {
            case "getVisitorSmall":
                return ApiServer.ok(visitors(room, number(form.get("limit"), 3), accounts));
            case "memberList":
            case "consumList": {
                List<Object> list = new ArrayList<>();
                if (name.equals("memberList")) {
                    for (int id : room.members) list.add(liveUser(id, me, accounts));
                } else {
                    List<Map.Entry<Integer, Integer>> order = new ArrayList<>(room.senders.entrySet());
                    order.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed());
                    for (Map.Entry<Integer, Integer> e : order) {
                        Map<String, Object> user = liveUser(e.getKey(), me, accounts);
                        user.put("gold_nums", String.valueOf(e.getValue()));
                        list.add(user);
                    }
                }
                return page(list, form);
            }
            case "getHourRankData":
                return ApiServer.ok(hourRank(room));
            default:
                return ApiServer.fail("Not found: " + name);
        }
    }

    /** init answers the room's settings; setInfo and start change them, and start opens the room. */
    private static Object setUp(String name, Map<String, String> form, int me, ApiAccounts accounts) {
        Room room = rooms.get(me);
        if (room == null) {
            Map<String, Object> anchor = accounts.publicUser(me);
            room = new Room();
            room.anchor = me;
            room.liveNum = String.valueOf(700001 + rooms.size());
            room.name = anchor.get("nick_name") + "'s live";
            room.notice = "Welcome to my live room";
            room.cover = String.valueOf(anchor.get("head_img_url"));
            room.theme = THEMES.get(0);
            rooms.put(me, room);
        }
        if (!name.equals("init")) {
            String title = form.getOrDefault("name", "").trim();
            String theme = form.getOrDefault("theme", room.theme);
            int price = number(form.get("price"), -1);
            if (title.isEmpty()) return ApiServer.fail("Please enter a title");
            if (!THEMES.contains(theme)) return ApiServer.fail("Please choose a theme");
            if (price != 0 && !PRICES.contains(price)) return ApiServer.fail("Please choose a ticket price");
            room.name = title;
            room.notice = form.getOrDefault("notice", "").trim();
            if (!form.getOrDefault("cover", "").isEmpty()) room.cover = ApiMine.fileUrl(form.get("cover"));
            room.theme = theme;
            room.price = price;
        }
        if (!name.equals("start")) {
            return ApiServer.ok(ApiConfig.map("cover", room.cover, "name", room.name, "notice", room.notice,
                    "price", room.price, "prices", PRICES, "themes", THEMES, "theme", room.theme, "is_price_open", 1));
        }
        if (!room.open) {
            room.open = true;
            room.record = nextRecord++;
            room.started = LocalDateTime.now();
            room.ended = null;
            room.pool = 0;
            room.maxVisitors = 0;
            room.fansAtStart = fans(room.anchor);
            room.paid.clear();
            room.kicked.clear();
            room.senders.clear();
            Map<String, Object> living = ApiConfig.map("head_img_url", room.cover, "live_num", room.liveNum,
                    "nick_name", accounts.publicUser(me).get("nick_name"));
            for (int[] f : ApiServer.home().followPairs()) {
                if (f[1] == me) ApiSettings.send(f[0], FOLLOWED_ANCHOR_LIVING, living);
            }
        }
        return ApiServer.ok(detail(room, me, accounts));
    }

    /** A viewer comes in: counted among the members, unless the live ended or kicked it out. */
    private static Object enter(Room room, int me, ApiAccounts accounts) {
        if (room == null) return ApiServer.fail("The live room does not exist");
        if (!room.open) {
            Map<String, Object> over = ApiConfig.map("result", 1, "anchor", null, "room", null, "system_notice", null,
                    "visitor_list", null, "message", "The live has ended");
            over.put("user", liveUser(room.anchor, me, accounts));
            return ApiServer.ok(over);
        }
        if (room.kicked.contains(me)) return ApiServer.fail("You were removed from this live room");
        if (me != room.anchor && room.members.add(me)) {
            room.maxVisitors = Math.max(room.maxVisitors, room.members.size());
            command(room, REFRESH_MEMBER, me);
        }
        return ApiServer.ok(detail(room, me, accounts));
    }

    private static void leave(Room room, int me) {
        if (room.members.remove(me)) command(room, REFRESH_MEMBER, me);
    }

    private static Object kick(Room room, int user, ApiAccounts accounts) {
        if (!room.open) return ApiServer.fail("The live has ended");
        if (user == room.anchor || accounts.publicUser(user) == null) return ApiServer.fail("User does not exist");
        room.members.remove(user);
        room.kicked.add(user);
        command(room, KICK_OUT, user);
        return ApiServer.ok(new HashMap<>());
    }

    /** A ticket, once a live record: its price as the room shows it, paid to the anchor. */
    private static Object pay(Room room, int me, Map<String, String> form, ApiAccounts accounts) {
        if (room == null || !room.open || !String.valueOf(room.record).equals(form.get("live_record"))) {
            return ApiServer.fail("The live has ended");
        }
        if (number(form.get("price"), -1) != room.price) return ApiServer.fail("The ticket price has changed");
        if (room.price > 0 && !room.paid.contains(me)) {
            if (!accounts.spend(me, room.price)) return ApiServer.reply(NO_COINS, "Not enough coins", null);
            give(room, me, room.price);
        }
        room.paid.add(me);
        return ApiServer.ok(new HashMap<>());
    }

    private static Object gift(Room room, int me, Map<String, String> form, ApiAccounts accounts) {
        if (room == null || !room.open || !String.valueOf(room.record).equals(form.get("live_record"))) {
            return ApiServer.fail("The live has ended");
        }
        int num = number(form.get("gift_num"));
        if (num <= 0) return ApiServer.fail("Please choose how many to send");
        Map<?, ?> gift = null;
        for (Object o : ApiConfig.gifts(ApiServer.baseUrl())) {
            if (String.valueOf(((Map<?, ?>) o).get("gift_id")).equals(form.get("gift_id"))) gift = (Map<?, ?>) o;
        }
        if (gift == null) return ApiServer.fail("Gift does not exist");
        int id = (Integer) gift.get("gift_id");
        int coins = (Integer) gift.get("gift_price") * num;
        Map<Integer, Integer> bag = bags.computeIfAbsent(me, k -> new LinkedHashMap<>());
        if (number(form.get("gift_prop_id"), -1) == BAG_ID + id) {
            if (bag.getOrDefault(id, 0) < num) return ApiServer.fail("Not enough gifts in your bag");
            bag.merge(id, -num, Integer::sum);
            bag.remove(id, 0);
        } else if ((Integer) gift.get("gift_type") == 2) {
            return ApiServer.reply(NEEDS_VIP, "This gift is for VIP members", null);
        } else if (!accounts.spend(me, coins)) {
            return ApiServer.reply(NO_COINS, "Not enough coins", null);
        }
        give(room, me, coins);
        command(room, REFRESH_MEMBER, me);
        if ((Integer) gift.get("gift_type") == 3) {
            room.pool += coins;
            if (random.nextDouble() < Double.parseDouble(System.getProperty("api.lucky.chance", "0.1"))) {
                int win = coins * LUCKY_MULTIPLE;
                accounts.addCoins(me, win);
                Map<String, Object> won = ApiConfig.map("live_num", room.liveNum, "multiple", String.valueOf(LUCKY_MULTIPLE),
                        "win_num", String.valueOf(win), "num", room.pool, "user_id", me,
                        "head", accounts.publicUser(me).get("head_img_url"), "gift_id", id);
                for (int user : accounts.ids()) ApiSettings.send(user, LUCKY_WIN, won);
            }
        }
        return ApiServer.ok(new HashMap<>());
    }

    private static void give(Room room, int from, int coins) {
        room.senders.merge(from, coins, Integer::sum);
        Given g = new Given();
        g.from = from;
        g.to = room.anchor;
        g.coins = coins;
        g.time = LocalDateTime.now();
        given.add(g);
    }

    /** A room command for the anchor's screen, which passes it on to the video room. */
    private static void command(Room room, int code, int user) {
        ApiSettings.send(room.anchor, code, ApiConfig.map("code", code, "desc", "",
                "data", ApiConfig.map("user_id", String.valueOf(user))));
    }

    private static Map<String, Object> detail(Room room, int me, ApiAccounts accounts) {
        Map<String, Object> anchor = accounts.publicUser(room.anchor);
        Map<String, Object> d = ApiConfig.map("result", 0,
                "anchor", ApiConfig.map("user_id", String.valueOf(room.anchor), "name", anchor.get("nick_name"),
                        "head_img_url", anchor.get("head_img_url"), "follow", follows(me, room.anchor) ? 1 : 0),
                "room", ApiConfig.map("live_num", room.liveNum, "name", room.name, "notice", room.notice,
                        "stream_id", room.liveNum + "_main", "stream_room_id", room.liveNum,
                        "talk_room_id", "team" + room.liveNum, "live_record", String.valueOf(room.record),
                        "front_cover", room.cover, "price", room.paid.contains(me) ? "0" : String.valueOf(room.price)),
                "system_notice", "Welcome! Be kind in the live room: rudeness and fraud get accounts banned.",
                "visitor_list", visitors(room, 3, accounts), "message", "");
        d.putAll(ApiConfig.map("user", null, "rank_data", hourRank(room), "prize_pool", ApiConfig.map("num", room.pool)));
        return d;
    }

    private static Map<String, Object> info(Room room) {
        return ApiConfig.map("live_num", room.liveNum, "member_num", String.valueOf(room.members.size()),
                "cover", room.cover, "name", room.name, "price", String.valueOf(room.price),
                "allow_max_member_num", "", "theme", room.theme);
    }

    private static Map<String, Object> visitors(Room room, int limit, ApiAccounts accounts) {
        List<Object> avatars = new ArrayList<>();
        for (int id : room.members) {
            if (avatars.size() < limit) avatars.add(accounts.publicUser(id).get("head_img_url"));
        }
        return ApiConfig.map("count", room.members.size(), "head_img_url", avatars);
    }

    /** A user as the live room's cards and lists show it (all fields as text). */
    private static Map<String, Object> liveUser(int id, int me, ApiAccounts accounts) {
        Map<String, Object> u = accounts.publicUser(id);
        if (u == null) return null;
        List<String> roles = new ArrayList<>();
        for (Object role : (List<?>) u.get("user_role")) roles.add(String.valueOf(role));
        int spent = 0;
        for (Given g : given) if (g.from == id) spent += g.coins;
        return ApiConfig.map("nick_name", u.get("nick_name"), "user_id", String.valueOf(id),
                "head_img_url", u.get("head_img_url"), "gender", String.valueOf(u.get("gender")),
                "level", String.valueOf(u.get("level")), "country", u.get("country"), "user_role", roles,
                "user_role_ids", roles, "is_vip", false, "is_follow", follows(me, id), "follow", follows(me, id) ? 1 : 0,
                "gold_nums", String.valueOf(spent));
    }

    /** The room's place among the rooms by the coins given this hour, and the coins to the one above. */
    private static Map<String, Object> hourRank(Room room) {
        LocalDateTime hour = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0);
        Map<Integer, Integer> totals = totals(hour, false);
        int mine = totals.getOrDefault(room.anchor, 0);
        int place = 1;
        int above = Integer.MAX_VALUE;
        for (int coins : totals.values()) {
            if (coins > mine) {
                place++;
                above = Math.min(above, coins);
            }
        }
        return ApiConfig.map("ranking_txt", "No." + place, "gold_gap", String.valueOf(place == 1 ? 0 : above - mine + 1));
    }

    /** Coins given since a time, by receiving anchor or by giver. */
    private static Map<Integer, Integer> totals(LocalDateTime since, boolean byGiver) {
        Map<Integer, Integer> totals = new HashMap<>();
        for (Given g : given) {
            if (!g.time.isBefore(since)) totals.merge(byGiver ? g.from : g.to, g.coins, Integer::sum);
        }
        return totals;
    }

    /** Rooms by the coins they received, or users by the coins they gave: type 0 today, 1 this week, 2 this month. */
    private static Object ranks(boolean byRoom, int type, int me, ApiAccounts accounts) {
        if (type < 0 || type > 2) return ApiServer.fail("Unknown period");
        LocalDateTime today = LocalDateTime.now().toLocalDate().atStartOfDay();
        Map<Integer, Integer> totals = totals(type == 0 ? today : today.minusDays(type == 1 ? 6 : 29), !byRoom);
        List<Map.Entry<Integer, Integer>> order = new ArrayList<>(totals.entrySet());
        order.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        List<Object> ranking = new ArrayList<>();
        Map<String, Object> mine = null;
        for (Map.Entry<Integer, Integer> e : order) {
            Map<String, Object> u = accounts.publicUser(e.getKey());
            Room room = rooms.get(e.getKey());
            Map<String, Object> row = ApiConfig.map("user_id", e.getKey(), "_gold_nums", String.valueOf(e.getValue()),
                    "gold_nums", e.getValue(), "live_num", room == null ? "" : room.liveNum,
                    "member_num", room == null ? "0" : String.valueOf(room.members.size()),
                    "cover", room == null ? u.get("head_img_url") : room.cover, "head_img_url", u.get("head_img_url"),
                    "name", room == null ? u.get("nick_name") : room.name);
            row.putAll(ApiConfig.map("price", room == null ? "0" : String.valueOf(room.price),
                    "nick_name", u.get("nick_name"), "ranking", ranking.size() + 1,
                    "status", room != null && room.open ? 1 : 0));
            ranking.add(row);
            if (e.getKey() == me) mine = row;
        }
        return ApiServer.ok(ApiConfig.map("role_type", byRoom ? "3" : "4", "my_ranking", mine, "ranking", ranking));
    }

    /** How long the anchor was live, over its ended lives (seconds). */
    static long liveSeconds(int anchor) {
        Room room = rooms.get(anchor);
        return room == null ? 0 : room.seconds;
    }

    private static Map<String, Object> profit(Room room) {
        LocalDateTime end = room.ended == null ? LocalDateTime.now() : room.ended;
        long seconds = room.started == null ? 0 : java.time.Duration.between(room.started, end).getSeconds();
        int coins = 0;
        for (int c : room.senders.values()) coins += c;
        return ApiConfig.map("add_fans_num", Math.max(0, fans(room.anchor) - room.fansAtStart), "cover", room.cover,
                "live_duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
                "live_room", room.liveNum, "max_visitors", room.maxVisitors, "name", room.name,
                "points_profit", String.valueOf(coins), "send_gift_viewer_num", room.senders.size());
    }

    private static List<Object> bag(int me) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : bags.getOrDefault(me, Map.of()).entrySet()) {
            for (Object o : ApiConfig.gifts(ApiServer.baseUrl())) {
                Map<?, ?> gift = (Map<?, ?>) o;
                if (!gift.get("gift_id").equals(e.getKey())) continue;
                list.add(ApiConfig.map("id", BAG_ID + e.getKey(), "gift_id", e.getKey(), "gift_num", e.getValue(),
                        "gift_name", gift.get("gift_name"), "gift_ico_url", gift.get("gift_ico_url"),
                        "gift_img_url", gift.get("gift_img_url"), "gift_ext", gift.get("gift_ext"),
                        "desc", "A gift in your bag"));
            }
        }
        return list;
    }

    private static Object page(List<Object> all, Map<String, String> form) {
        int page = Math.max(1, number(form.get("page"), 1));
        int limit = number(form.get("limit"), 20);
        if (limit <= 0) limit = 20;
        int from = Math.min(all.size(), (page - 1) * limit);
        return ApiServer.ok(ApiConfig.map("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))),
                "count", all.size(), "page", page, "limit", limit));
    }

    private static Room byNum(String liveNum) {
        for (Room r : rooms.values()) if (r.liveNum.equals(liveNum)) return r;
        return null;
    }

    private static boolean follows(int user, int other) {
        for (int[] f : ApiServer.home().followPairs()) if (f[0] == user && f[1] == other) return true;
        return false;
    }

    private static int fans(int user) {
        int n = 0;
        for (int[] f : ApiServer.home().followPairs()) if (f[1] == user) n++;
        return n;
    }

    /** Test hook: puts gifts in a user's bag (the rewards that fill bags are not served here). */
    public static synchronized void addBagGift(int userId, int giftId, int num) {
        bags.computeIfAbsent(userId, k -> new LinkedHashMap<>()).merge(giftId, num, Integer::sum);
    }

    /** The live number of the anchor's open room, or null. */
    public static synchronized String openRoom(int anchorId) {
        Room room = rooms.get(anchorId);
        return room != null && room.open ? room.liveNum : null;
    }

    /** Closes every room (the accounts' state goes with ApiServer). */
    public static synchronized void reset() {
        rooms.clear();
        given.clear();
        bags.clear();
    }
}
