// Replacement for the app's API server (which these machines lack): the endpoints of browsing
// anchors and their profiles. The home lists (hot by area, new, followed; for anchors the users),
// banners, another user's detail as the viewer sees it (follow and block state, photos and videos
// with private ones locked until bought), follows, blocks, reports, unlocking private photos and
// videos for coins (private videos free for a VIP), video likes, and the rank lists computed from the coins spent on unlocks.
package com.valsalor.stubs;

import static com.valsalor.stubs.ApiServer.number;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;

final class ApiHome implements ApiServer.Area {
    static final int PRIVATE_PHOTO_PRICE = 50;
    static final int PRIVATE_VIDEO_PRICE = 80;
    /** Area code "1" (Popular) and the app's fallback "0" list every country. */
    private static final Set<String> ALL_AREAS = Set.of("0", "1");

    private static final class Media {
        int id;
        int owner;
        boolean video;
        boolean secret;
        final Set<Integer> buyers = new HashSet<>();
        final Set<Integer> likes = new HashSet<>();
    }

    /** Coins one user paid for another's media. */
    private static final class Spend {
        int from;
        int to;
        int coins;
        boolean video;
        long time;
        LocalDate day;
    }

    /** Who follows whom, in the order the follows were made (ApiMessage lists them as following and fans). */
    private final Map<Integer, Set<Integer>> follows = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> blocks = new HashMap<>();
    private final Map<Integer, Media> media = new LinkedHashMap<>();
    private final List<Spend> spends = new ArrayList<>();
    private final List<Map<String, Object>> complaints = new ArrayList<>();
    private int nextMediaId = 1;

    /** An anchor's album as the anchor audit asks for it: a public and a private photo and video. */
    void addMedia(int owner) {
        for (boolean video : new boolean[] {false, true}) {
            for (boolean secret : new boolean[] {false, true}) {
                Media m = new Media();
                m.id = nextMediaId++;
                m.owner = owner;
                m.video = video;
                m.secret = secret;
                media.put(m.id, m);
            }
        }
    }

    @Override
    public Object answer(String path, Map<String, String> form, HttpUrl url, String token, ApiAccounts accounts) {
        Integer me = accounts.idOf(token);
        switch (path) {
            case "/api/home/homeHotList":
            case "/api/home/homeNaList":
            case "/api/home/homeAttAnchorList":
            case "/api/home/homeUserList":
            case "/api/home/getBannerList":
            case "/api/getOtherUserDetailInfo":
            case "/api/attentionUser":
            case "/api/unAttentionUser":
            case "/api/block":
            case "/api/unBlock":
            case "/api/getComplaintTypeConfig":
            case "/api/complaintOtherUser":
            case "/api/viewPrivatePhoto":
            case "/api/viewPrivateVideo":
            case "/api/likeUserVideo":
            case "/api/cancelLikeUserVideo":
            case "/api/getRankingList":
                if (me == null) return ApiServer.fail("Please log in again");
                break;
            default:
                return null;
        }
        switch (path) {
            case "/api/home/homeHotList":
                return list(accounts, me, form, true, a -> inArea(accounts, a, form.get("code")));
            case "/api/home/homeNaList":
                return list(accounts, me, form, true, a -> true);
            case "/api/home/homeAttAnchorList":
                return list(accounts, me, form, true, a -> set(follows, me).contains(a));
            case "/api/home/homeUserList":
                return list(accounts, me, form, false, a -> inArea(accounts, a, form.get("code")));
            case "/api/home/getBannerList":
                return ApiServer.ok(banners(url.queryParameter("lv1_position"), url.queryParameter("lv2_position")));
            case "/api/getOtherUserDetailInfo":
                return detail(accounts, me, number(url.queryParameter("other_user_id")));
            case "/api/attentionUser": {
                List<Integer> ids = new ArrayList<>();
                ids.add(number(form.get("other_user_id")));
                for (String id : form.getOrDefault("other_user_ids", "").split(",")) {
                    if (!id.isBlank()) ids.add(number(id.trim()));
                }
                for (int id : ids) {
                    if (id == me) return ApiServer.fail("You can't follow yourself");
                    if (accounts.publicUser(id) == null) return ApiServer.fail("User does not exist");
                }
                set(follows, me).addAll(ids);
                return ApiServer.ok(new HashMap<>());
            }
            case "/api/unAttentionUser":
                if (!set(follows, me).remove(number(form.get("other_user_id")))) return ApiServer.fail("Not followed");
                return ApiServer.ok(new HashMap<>());
            case "/api/block": {
                int other = number(form.get("other_user_id"));
                if (other == me || accounts.publicUser(other) == null) return ApiServer.fail("User does not exist");
                set(blocks, me).add(other);
                set(follows, me).remove(other);
                return ApiServer.ok(new HashMap<>());
            }
            case "/api/unBlock":
                if (!set(blocks, me).remove(number(form.get("other_user_id")))) return ApiServer.fail("Not blocked");
                return ApiServer.ok(new HashMap<>());
            case "/api/getComplaintTypeConfig":
                return ApiServer.ok(complaintTypes());
            case "/api/complaintOtherUser": {
                int other = number(form.get("other_user_id"));
                if (accounts.publicUser(other) == null) return ApiServer.fail("User does not exist");
                String type = form.getOrDefault("complaint_type", "");
                if (complaintTypes().stream().noneMatch(t -> String.valueOf(t.get("id")).equals(type))) {
                    return ApiServer.fail("Please choose a reason");
                }
                complaints.add(ApiConfig.map("user_id", me, "other_user_id", other, "complaint_type", type,
                        "complaint_content", form.getOrDefault("complaint_content", "")));
                return ApiServer.ok(new HashMap<>());
            }
            case "/api/viewPrivatePhoto":
            case "/api/viewPrivateVideo": {
                boolean video = path.endsWith("Video");
                Media m = media.get(number(form.get(video ? "user_video_id" : "user_photo_id")));
                if (m == null || m.video != video || m.owner != number(form.get("other_user_id"))) {
                    return ApiServer.fail(video ? "Video does not exist" : "Photo does not exist");
                }
                if (!visible(m, me) && !(video && accounts.isVip(me))) {
                    int price = video ? PRIVATE_VIDEO_PRICE : PRIVATE_PHOTO_PRICE;
                    if (!accounts.spend(me, price, video ? ApiPay.PRIVATE_VIDEO : ApiPay.PRIVATE_PHOTO, m.owner)) {
                        return ApiServer.fail("Not enough coins");
                    }
                    Spend s = new Spend();
                    s.from = me;
                    s.to = m.owner;
                    s.coins = price;
                    s.video = video;
                    s.time = System.currentTimeMillis() / 1000;
                    s.day = LocalDate.now(ZoneId.systemDefault());
                    spends.add(s);
                    m.buyers.add(me);
                }
                return ApiServer.ok(video
                        ? ApiConfig.map("user_photo_id", String.valueOf(m.id), "video_url", videoUrl(m),
                                "video_img_url", imageUrl(m))
                        : ApiConfig.map("user_photo_id", String.valueOf(m.id), "img_url", imageUrl(m)));
            }
            case "/api/likeUserVideo":
            case "/api/cancelLikeUserVideo": {
                Media m = media.get(number(form.get("video_id")));
                if (m == null || !m.video || m.owner != number(form.get("other_user_id"))) {
                    return ApiServer.fail("Video does not exist");
                }
                boolean like = path.equals("/api/likeUserVideo");
                if (like ? !m.likes.add(me) : !m.likes.remove(me)) {
                    return ApiServer.fail(like ? "Already liked" : "Not liked");
                }
                return ApiServer.ok(new HashMap<>());
            }
            default:
                return ranking(accounts, me, number(form.get("role_type")), number(form.get("date_type")));
        }
    }

    private interface Filter {
        boolean keep(int id);
    }

    /** A page of anchors (or, for anchors, of users) with complete profiles, newest first, less the blocked. */
    private Map<String, Object> list(ApiAccounts accounts, int me, Map<String, String> form, boolean anchors, Filter filter) {
        int page = Math.max(1, number(form.getOrDefault("page", "1")));
        int limit = number(form.getOrDefault("limit", "20"));
        if (limit <= 0) limit = 20;
        List<Map<String, Object>> all = new ArrayList<>();
        List<Integer> ids = accounts.ids();
        ids.sort(Comparator.reverseOrder());
        for (int id : ids) {
            Map<String, Object> u = accounts.publicUser(id);
            if (id == me || !Integer.valueOf(1).equals(u.get("is_complete"))) continue;
            if (((List<?>) u.get("user_role")).contains(2) != anchors) continue;
            if (set(blocks, me).contains(id) || set(blocks, id).contains(me) || !filter.keep(id)) continue;
            all.add(ApiConfig.map("user_id", id, "nick_name", u.get("nick_name"), "head_img_url", u.get("head_img_url"),
                    "country", u.get("country"), "online_status", "1", "last_online_time", "", "active", "1",
                    "source_type", u.get("source_type"), "index_img_url", u.get("index_img_url"),
                    "video_gold_price", u.get("video_gold_price"), "sort", all.size()));
        }
        int from = Math.min(all.size(), (page - 1) * limit);
        List<Map<String, Object>> slice = new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        return ApiServer.ok(ApiConfig.map("list", slice, "count", all.size(), "page", page, "limit", limit));
    }

    private static boolean inArea(ApiAccounts accounts, int id, String code) {
        return code == null || ALL_AREAS.contains(code) || code.equals(accounts.publicUser(id).get("country"));
    }

    /** The banners of a place (lv1/lv2 positions): one opens a tab in the app, one a web page. */
    private static List<Map<String, Object>> banners(String lv1, String lv2) {
        String base = ApiServer.baseUrl();
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(banner(1, "h5_url", ApiConfig.PROTOCOL_PATH.substring(1), true, 1, base));
        list.add(banner(2, "app_inner", "3100", true, 2, base));
        list.add(banner(3, "app_inner", "2100", false, 3, base));
        list.removeIf(b -> !String.valueOf(b.get("level1_position")).equals(lv1)
                || !String.valueOf(b.get("level2_position")).equals(lv2));
        return list;
    }

    private static Map<String, Object> banner(int id, String type, String target, boolean use, int order, String base) {
        return ApiConfig.map("add_time", "2024-01-01 00:00:00", "click_to_type", type,
                "front_cover", base + "img/banner/" + id + ".png", "id", id, "is_use", use ? "1" : "0",
                "level1_position", 101, "level2_position", 201, "order", order,
                "url", type.equals("h5_url") ? base + target : target);
    }

    private static List<Map<String, Object>> complaintTypes() {
        List<Map<String, Object>> types = new ArrayList<>();
        String[] names = {"Pornography", "Harassment", "Fraud", "Other"};
        for (int i = 0; i < names.length; i++) types.add(ApiConfig.map("id", i + 1, "name", names[i]));
        return types;
    }

    /** Another user's profile as the viewer sees it. */
    private Map<String, Object> detail(ApiAccounts accounts, int me, int other) {
        Map<String, Object> u = accounts.publicUser(other);
        if (u == null || set(blocks, other).contains(me)) return ApiServer.fail("User does not exist");
        int fans = 0;
        for (Set<Integer> followed : follows.values()) if (followed.contains(other)) fans++;
        List<Map<String, Object>> photos = new ArrayList<>();
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Media m : media.values()) {
            if (m.owner != other) continue;
            boolean open = visible(m, me);
            if (m.video) {
                videos.add(ApiConfig.map("audit_status", 0, "id", m.id, "like_status", m.likes.contains(me) ? 1 : 0,
                        "secret_status", m.secret ? 2 : 1, "sort", videos.size(), "video_img_url", imageUrl(m),
                        "video_like_count", m.likes.size(), "video_url", open ? videoUrl(m) : "",
                        "video_bought_count", m.buyers.size()));
            } else {
                photos.add(ApiConfig.map("audit_status", "0", "id", m.id, "img_url",
                        open ? imageUrl(m) : ApiServer.baseUrl() + "img/blur/" + m.id + ".png",
                        "secret_status", m.secret ? "2" : "1", "sort", photos.size(), "photo_is_lock", open ? 1 : 0,
                        "photo_bought_count", m.buyers.size()));
            }
        }
        boolean following = set(follows, me).contains(other);
        // online_status 2: live, in the room live_num.
        if (ApiLive.openRoom(other) != null) u.putAll(ApiConfig.map("online_status", "2", "live_num", ApiLive.openRoom(other)));
        u.putAll(ApiConfig.map("user_photo", photos, "user_video", videos, "user_fans_count", fans,
                "attention_status", following ? 1 : 0, "is_block", set(blocks, me).contains(other) ? 1 : 0,
                "private_photo_gold_price", PRIVATE_PHOTO_PRICE, "private_video_gold_price", PRIVATE_VIDEO_PRICE));
        return ApiServer.ok(u);
    }

    /**
     * Charm (role_type 1) ranks what users received, rich (2) what they spent; date_type 1 is
     * today, 2 the last seven days.
     */
    private Map<String, Object> ranking(ApiAccounts accounts, int me, int roleType, int dateType) {
        if (roleType != 1 && roleType != 2) return ApiServer.fail("Unknown rank");
        if (dateType != 1 && dateType != 2) return ApiServer.fail("Unknown period");
        LocalDate since = LocalDate.now(ZoneId.systemDefault()).minusDays(dateType == 1 ? 0 : 6);
        Map<Integer, Integer> totals = new HashMap<>();
        for (Spend s : spends) {
            if (s.day.isBefore(since)) continue;
            totals.merge(roleType == 1 ? s.to : s.from, s.coins, Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> order = new ArrayList<>(totals.entrySet());
        order.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        List<Map<String, Object>> ranking = new ArrayList<>();
        Map<String, Object> mine = null;
        for (Map.Entry<Integer, Integer> e : order) {
            Map<String, Object> u = accounts.publicUser(e.getKey());
            if (u == null) continue;
            Map<String, Object> row = ApiConfig.map("user_id", e.getKey(), "nick_name", u.get("nick_name"),
                    "head_img_url", u.get("head_img_url"), "online_status", "1",
                    "like_nums", String.valueOf(e.getValue()), "ranking", ranking.size() + 1,
                    "_like_nums", e.getValue(), "gold_nums", String.valueOf(e.getValue()),
                    "_gold_nums", String.valueOf(e.getValue()));
            ranking.add(row);
            if (e.getKey() == me) mine = row;
        }
        return ApiServer.ok(ApiConfig.map("role_type", String.valueOf(roleType), "my_ranking", mine, "ranking", ranking));
    }

    private static boolean visible(Media m, int viewer) {
        return !m.secret || m.owner == viewer || m.buyers.contains(viewer);
    }

    private static String imageUrl(Media m) {
        return ApiServer.baseUrl() + "img/" + (m.video ? "cover/" : "photo/") + m.id + ".png";
    }

    private static String videoUrl(Media m) {
        return ApiServer.baseUrl() + "video/" + m.id + ".mp4";
    }

    private static Set<Integer> set(Map<Integer, Set<Integer>> map, int id) {
        return map.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    /** The URLs of the owner's photos that the viewer may see. */
    List<String> photoUrls(int owner, int viewer) {
        List<String> urls = new ArrayList<>();
        for (Media m : media.values()) if (m.owner == owner && !m.video && visible(m, viewer)) urls.add(imageUrl(m));
        return urls;
    }

    /** The coins paid for an owner's private media, newest first, as {payer, coins, video (1/0), epoch second}. */
    List<long[]> paidTo(int owner) {
        List<long[]> paid = new ArrayList<>();
        for (Spend s : spends) {
            if (s.to == owner) paid.add(0, new long[] {s.from, s.coins, s.video ? 1 : 0, s.time});
        }
        return paid;
    }

    /** The follows as [follower, followed] pairs. */
    List<int[]> followPairs() {
        List<int[]> pairs = new ArrayList<>();
        follows.forEach((user, followed) -> followed.forEach(other -> pairs.add(new int[]{user, other})));
        return pairs;
    }
}
