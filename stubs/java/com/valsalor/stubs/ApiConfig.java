// Replacement for the app's API server (which these machines lack), started by the start command
// and the tests: the server's published settings. getAppConfigData points at the config JSON this
// server serves itself (AppAllConfigData under "data"), plus the guide page, the package upgrade
// record, the protocol pages and the screens' descriptions (the rules each screen tells). Booleans
// are written "1"/"0", the form the app's Moshi adapters read.
// Settings (system properties): api.login, the login methods offered (a comma list of google,
// facebook, mailbox; default all); api.audit=1, the store's review mode (android_package_switch);
// api.package.code, the version code of the newest published package (default 0: none newer).
package com.valsalor.stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ApiConfig {
    static final String CONFIG_PATH = "/static/app_config.json";
    static final String PROTOCOL_PATH = "/static/protocol.html";
    static final String PRIVACY_PATH = "/static/privacy.html";
    /** NetEase IM account prefix: an IM account is this + the user id. */
    static final String IM_ACCOUNT_PREFIX = "test";
    private static final int CONFIG_VERSION = 1;

    private ApiConfig() {
    }

    static Map<String, Object> configVersion(String base) {
        return map("v", CONFIG_VERSION, "l", base + CONFIG_PATH.substring(1));
    }

    static Map<String, Object> guidePage(String base) {
        return map("img_id", 1, "img_url", base + "img/guide/1.png", "value", 1);
    }

    static Map<String, Object> packageUpgrade() {
        String code = System.getProperty("api.package.code", "0");
        return map("is_must", 0, "package_code", code, "package_url", "",
                "package_version", code.equals("0") ? "" : "build " + code, "time", 0, "version_describe", "",
                "android_package_switch", Integer.parseInt(System.getProperty("api.audit", "0")));
    }

    static Map<String, Object> protocol(String base) {
        return map("protocol", base + PROTOCOL_PATH.substring(1), "privacy", base + PRIVACY_PATH.substring(1));
    }

    static String page(String path) {
        String title = path.equals(PROTOCOL_PATH) ? "User Agreement" : "Privacy Policy";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + title + " of the local test server.</p></body></html>";
    }

    /** One description by dict for each screen that shows one: the rules of this server. */
    static List<Object> descriptions() {
        String[][] rows = {
                {"match_coupon_desc", "Free match tickets", "Receive a free match ticket every " + ApiMatch.TICKET_INTERVAL / 60
                        + " minutes, up to " + ApiMatch.RECEIVES_A_DAY + " times a day. A match takes one ticket; without one it costs "
                        + ApiMatch.NORMAL_PRICE + " coins, " + ApiMatch.VIP_PRICE + " for VIP members."},
                {"anchor_cert_desc", "Anchor certification", "Record a video of at least 5 seconds with your face in clear view."
                        + " You become an anchor once a reviewer approves it."},
                {"web_secret_pic", "Private photos", "Other users pay " + ApiHome.PRIVATE_PHOTO_PRICE
                        + " coins to see each of your private photos, and you earn them as points."},
                {"web_secret_video", "Private videos", "Other users pay " + ApiHome.PRIVATE_VIDEO_PRICE
                        + " coins to watch each of your private videos; VIP members watch them free."},
                {"coin_withdraw", "Coin withdrawal", "10 coins withdraw as 1 rupee, in whole rupees and never more than your balance."
                        + " Each withdrawal is reviewed before it is paid."},
                {"withdraw_rule", "Withdrawal rules", "100 points withdraw as 1 dollar, in whole dollars and never more than your points."
                        + " Each withdrawal is reviewed before it is paid."},
                {"points_desc", "Points", "Each coin that users spend on you earns you one point."},
                {"broker_cert_desc", "Become an agent", "Fill in the form to apply as an agent. Once a reviewer approves it,"
                        + " you get an invitation code for your hosts."},
                {"broker_bind_desc", "Join an agent", "Enter the invitation code your agent gave you; the agent then sees your earnings."},
                {"broker_invitationcode_desc", "Invitation code", "Hosts who enter this code join you, and you see their earnings."},
        };
        List<Object> list = new ArrayList<>();
        for (String[] row : rows) {
            Map<String, Object> description = text(row[0], row[1], "1");
            description.put("desc", row[2]);
            list.add(description);
        }
        return list;
    }

    static String countryName(String code) {
        return new Locale("", code).getDisplayCountry(Locale.ENGLISH);
    }

    static Map<String, Object> appConfig(String base) {
        List<String> login = Arrays.asList(System.getProperty("api.login", "google,facebook,mailbox").split(","));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("alert_config", map(
                "register_alert", map("register_reward_alert", flag("register_reward_alert", "Register reward", false)),
                "update_alert", map("update_remind_alert", flag("update_remind_alert", "Update reminder", false))));
        c.put("im_config", map("call_timeout", 30, "http_polling_timeout", 10, "matching_timeout", 15));
        c.put("login_config", map(
                "appleid_login", flag("appleid_login", "Apple login", false),
                "appleid_register", flag("appleid_register", "Apple register", false),
                "facebook_login", flag("facebook_login", "Facebook login", login.contains("facebook")),
                "facebook_register", flag("facebook_register", "Facebook register", true),
                "google_login", flag("google_login", "Google login", login.contains("google")),
                "google_register", flag("google_register", "Google register", true),
                "mailbox_login", flag("mailbox_login", "Email login", login.contains("mailbox"))));
        c.put("upload_config", map(
                "upload_pic", map(
                        "anchor_photo_album", flag("anchor_photo_album", "Anchor photo album", true),
                        "photo_max_size", flag("photo_max_size", "10", true),
                        "public_photo_num", flag("public_photo_num", "9", true),
                        "user_photo_album", flag("user_photo_album", "User photo album", true)),
                "upload_video", map(
                        "anchor_video_album", flag("anchor_video_album", "Anchor video album", true),
                        "public_video_num", flag("public_video_num", "3", true),
                        "user_video_album", flag("user_video_album", "User video album", true),
                        "video_max_size", flag("video_max_size", "50", true))));
        c.put("anchor_level_config", levels(base, "anchor"));
        c.put("gift_config", gifts(base));
        c.put("user_level_config", levels(base, "user"));
        c.put("env", "test");
        c.put("yx_accid_pre", IM_ACCOUNT_PREFIX);
        Map<String, Object> everyone = map("user_vis", 1, "anchor_vis", 1);
        c.put("home_list_config", map("user_list_visible_range", everyone, "anchor_list_visible_range", everyone));
        c.put("home_list_default_area", areas("1", "US", "IN"));
        c.put("home_list_more_area", areas("PH", "ID", "BR", "VN", "MX", "EG"));
        c.put("gift_send_num", Arrays.asList(1, 10, 66, 99, 188, 520, 1314));
        c.put("online_status_config", map(
                "foreground_socket_anchor_switch", text("foreground_socket_anchor_switch", "Anchor foreground socket", "1"),
                "foreground_socket_user_switch", text("foreground_socket_user_switch", "User foreground socket", "0"),
                "online_status_switch", text("online_status_switch", "Online status", "1")));
        c.put("ip_check_address", base + "ipcheck");
        return c;
    }

    /** Ten levels; level n needs 100 * (n - 1)^2 experience. */
    private static List<Object> levels(String base, String kind) {
        List<Object> list = new ArrayList<>();
        for (int n = 1; n <= 10; n++) {
            list.add(map("exp", 100L * (n - 1) * (n - 1), "level", n,
                    "level_ico", base + "img/level/" + kind + "_" + n + ".png", "level_name", "Lv." + n));
        }
        return list;
    }

    /** Gift types: 1 normal, 3 lucky, 2 VIP. */
    static List<Object> gifts(String base) {
        Object[][] rows = {
                {1, "Rose", 1, 1}, {2, "Heart", 10, 1}, {3, "Kiss", 50, 1}, {4, "Crown", 520, 1},
                {5, "Lucky Clover", 5, 3}, {6, "Lucky Star", 20, 3}, {7, "VIP Castle", 1314, 2},
        };
        List<Object> list = new ArrayList<>();
        for (Object[] row : rows) {
            int id = (Integer) row[0];
            Map<String, Object> gift = map("id", id, "gift_ico_url", base + "img/gift/" + id + ".png",
                    "gift_id", id, "gift_img_url", base + "img/gift/" + id + ".svga", "gift_name", row[1],
                    "gift_price", row[2], "gift_price_type", 1, "gift_type", row[3]);
            gift.putAll(map("sort", id, "status", 1, "time", 1700000000, "gift_ext", "svga", "gift_num", 0));
            list.add(gift);
        }
        return list;
    }

    /** Code "1" is the app's recommended (all countries) tab. */
    private static List<Object> areas(String... codes) {
        List<Object> list = new ArrayList<>();
        for (String code : codes) {
            list.add(map("name", code.equals("1") ? "Popular" : countryName(code), "code", code));
        }
        return list;
    }

    private static Map<String, Object> flag(String dict, String title, boolean value) {
        return text(dict, title, value ? "1" : "0");
    }

    private static Map<String, Object> text(String dict, String title, String value) {
        return map("dict", dict, "title", title, "value", value);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }
}
