// Replacement for the app's API server (which these machines lack), started by the start command
// and the tests: its accounts, kept in memory. Email codes, email and Google/Facebook (openLogin)
// logins, API tokens (sent back in the Access-Token header), NetEase IM accounts, profiles (with
// their source: this app, or LiveHub for its anchors),
// coins and the points anchors earn from them (each change recorded), and VIP time. Each new
// account and token is registered with the NetEase IM stand-in.
package com.valsalor.stubs;

import com.netease.nimlib.sdk.NIMClient;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ApiAccounts {
    private static final class Account {
        int id;
        String email = "";
        int openPlatform = 1;
        String nimAccount;
        String nimToken;
        String token;
        String nickName;
        String avatar;
        int gender;
        String birth = "";
        String country = "";
        String sign = "";
        boolean complete;
        List<Integer> roles = List.of(1);
        /** Where the account comes from: "0" this app, "1" the LiveHub source (its anchors take calls there). */
        String sourceType = "0";
        int coins;
        final Map<String, String> reports = new HashMap<>();
        int points;
        long vipUntil;
        final List<Entry> coinLog = new ArrayList<>();
        final List<Entry> pointLog = new ArrayList<>();
    }

    /** A change of an account's coins or (an anchor's) points: amount (+ added, - taken), its type (ApiPay), the other user. */
    static final class Entry {
        final int amount;
        final int type;
        final int other;
        final long time = System.currentTimeMillis() / 1000;

        Entry(int amount, int type, int other) {
            this.amount = amount;
            this.type = type;
            this.other = other;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Account> byId = new HashMap<>();
    private final Map<String, Account> byEmail = new HashMap<>();
    private final Map<String, Account> byOpenId = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, String> emailCodes = new HashMap<>();
    // Ids 99 and 100000 are the app's internal accounts (Constants.InternalAccounts).
    private int nextId = 100001;

    String emailCode(String email) {
        return emailCodes.get(normalEmail(email));
    }

    Map<String, Object> sendEmailCode(String email) {
        String address = normalEmail(email);
        if (!address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return ApiServer.fail("Please enter a valid email address");
        emailCodes.put(address, String.format("%06d", random.nextInt(1_000_000)));
        return ApiServer.ok(new HashMap<>());
    }

    Map<String, Object> emailLogin(String email, String code) {
        String address = normalEmail(email);
        String sent = emailCodes.get(address);
        if (code == null || code.trim().isEmpty()) return ApiServer.fail("Please enter the verification code");
        if (sent == null || !sent.equals(code.trim())) return ApiServer.fail("Incorrect verification code");
        emailCodes.remove(address);
        Account account = byEmail.get(address);
        boolean created = account == null;
        if (created) {
            account = create(0);
            account.email = address;
            byEmail.put(address, account);
        }
        return ApiServer.ok(user(login(account), created, false));
    }

    /** Google (open_platform 1) or Facebook (2): the account is the platform's user id (openid). */
    Map<String, Object> openLogin(String openid, String platform, String channelId, String providerToken) {
        if (!"1".equals(platform) && !"2".equals(platform)) return ApiServer.fail("Unsupported login platform");
        if (openid == null || openid.trim().isEmpty()) return ApiServer.fail("Login failed, please try again");
        String key = platform + ":" + openid.trim();
        Account account = byOpenId.get(key);
        boolean created = account == null;
        if (created) {
            account = create(Integer.parseInt(platform));
            byOpenId.put(key, account);
        }
        return ApiServer.ok(user(login(account), created, false));
    }

    Map<String, Object> automaticLogon(String token) {
        Account account = byToken.get(token);
        if (account == null) return ApiServer.fail("Please log in again");
        return ApiServer.ok(user(account, false, false));
    }

    /** Logs the token out: it no longer opens the account. */
    Map<String, Object> logout(String token) {
        Account account = token == null ? null : byToken.remove(token);
        if (account == null) return ApiServer.fail("Please log in again");
        account.token = null;
        return ApiServer.ok(new HashMap<>());
    }

    Map<String, Object> complementUserInfo(String token, String gender, String nickName, String avatar, String country) {
        Account account = byToken.get(token);
        if (account == null) return ApiServer.fail("Please log in again");
        if (!"1".equals(gender) && !"2".equals(gender)) return ApiServer.fail("Please choose your gender");
        if (nickName == null || nickName.trim().isEmpty()) return ApiServer.fail("Please enter a nickname");
        account.gender = Integer.parseInt(gender);
        account.nickName = nickName.trim();
        if (avatar != null && !avatar.isEmpty()) account.avatar = ApiMine.fileUrl(avatar);
        if (country != null && !country.isEmpty()) account.country = country;
        account.complete = true;
        registerWithIm(account);
        return ApiServer.ok(user(account, false, false));
    }

    /** Empty fields keep their values; a birth must be yyyy-MM-dd. */
    Map<String, Object> updateUserInfo(String token, Map<String, String> form) {
        Account account = byToken.get(token);
        if (account == null) return ApiServer.fail("Please log in again");
        String birth = form.getOrDefault("birth", "");
        if (!birth.isEmpty() && age(birth).isEmpty()) return ApiServer.fail("Invalid birthday");
        String gender = form.getOrDefault("gender", "");
        if (!gender.isEmpty() && !gender.equals("1") && !gender.equals("2")) return ApiServer.fail("Invalid gender");
        if (!form.getOrDefault("nick_name", "").trim().isEmpty()) account.nickName = form.get("nick_name").trim();
        if (!form.getOrDefault("head_img_url", "").isEmpty()) account.avatar = ApiMine.fileUrl(form.get("head_img_url"));
        if (!birth.isEmpty()) account.birth = birth;
        if (!form.getOrDefault("country", "").isEmpty()) account.country = form.get("country");
        if (form.containsKey("sign")) account.sign = form.get("sign");
        if (!gender.isEmpty()) account.gender = Integer.parseInt(gender);
        registerWithIm(account);
        return ApiServer.ok(user(account, false, false));
    }

    Map<String, Object> userInfo(String token, boolean detail) {
        Account account = byToken.get(token);
        if (account == null) return ApiServer.fail("Please log in again");
        return ApiServer.ok(user(account, false, detail));
    }

    Map<String, Object> otherUserInfo(String token, String otherUserId) {
        if (!byToken.containsKey(token)) return ApiServer.fail("Please log in again");
        Map<String, Object> user = null;
        try {
            user = publicUser(Integer.parseInt(otherUserId));
        } catch (NumberFormatException ignored) {
        }
        if (user == null) return ApiServer.fail("User does not exist");
        return ApiServer.ok(user);
    }

    /** The profile others see (no email or tokens), or null for an unknown id. */
    Map<String, Object> publicUser(int id) {
        Account other = byId.get(id);
        if (other == null) return null;
        Map<String, Object> user = user(other, false, true);
        user.put("email", "");
        user.put("yunxin_token", "");
        user.put("api_token", "");
        return user;
    }

    List<Integer> ids() {
        return new ArrayList<>(byId.keySet());
    }

    /** An anchor who signs in with this email: a complete profile whose user_role holds 2 (and 6, of the LiveHub source). */
    int createAnchor(String email, String nickName, String country, boolean liveHub) {
        Account account = create(0);
        account.email = normalEmail(email);
        byEmail.put(account.email, account);
        account.nickName = nickName;
        account.country = country;
        account.gender = 2;
        account.complete = true;
        account.roles = liveHub ? List.of(2, 6) : List.of(2);
        if (liveHub) account.sourceType = "1";
        registerWithIm(account);
        return account.id;
    }

    /** Temporary storage credentials, good for 30 minutes. */
    Map<String, Object> txCosConfig(String token) {
        if (!byToken.containsKey(token)) return ApiServer.fail("Please log in again");
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> sts = ApiConfig.map(
                "credentials", ApiConfig.map("sessionToken", ApiServer.randomHex(),
                        "tmpSecretId", ApiServer.randomHex(), "tmpSecretKey", ApiServer.randomHex()),
                "expiration", java.time.Instant.ofEpochSecond(now + 1800).toString(),
                "expiredTime", String.valueOf(now + 1800), "requestId", ApiServer.randomHex(),
                "startTime", String.valueOf(now));
        return ApiServer.ok(ApiConfig.map("bucket", "app-local", "region", "local", "app_env", "test", "tx_cos_sts", sts));
    }

    /** The id of the account holding this token, or null. */
    Integer idOf(String token) {
        Account account = token == null ? null : byToken.get(token);
        return account == null ? null : account.id;
    }

    /** A report the account sent (reportUserPushToken, reportUserSource, appConsoleSwitch), or null. */
    String reportOf(int id, String key) {
        Account account = byId.get(id);
        return account == null ? null : account.reports.get(key);
    }

    /** The card of an account as lists of anchors show it, or null. */
    Map<String, Object> card(int id) {
        Account a = byId.get(id);
        if (a == null) return null;
        Map<String, Object> card = new HashMap<>();
        card.put("user_id", a.id);
        card.put("nick_name", a.nickName);
        card.put("head_img_url", a.avatar);
        card.put("country", a.country);
        return card;
    }

    /** Stores a value the app reports about the user (track name, push token). */
    Map<String, Object> report(String token, String key, String value) {
        Account account = byToken.get(token);
        if (account == null) return ApiServer.fail("Please log in again");
        account.reports.put(key, value == null ? "" : value);
        return ApiServer.ok(new HashMap<>());
    }

    /** The fields that lists of other users show (the app's ObjectUser), or null for no such account. */
    Map<String, Object> listUser(int id, boolean online) {
        Account a = byId.get(id);
        if (a == null) return null;
        return ApiConfig.map("user_id", a.id, "nick_name", a.nickName, "head_img_url", a.avatar,
                "online_status", online ? "1" : "0", "source_type", a.sourceType,
                "live_num", null);
    }

    String nimAccount(int id) {
        Account a = byId.get(id);
        return a == null ? null : a.nimAccount;
    }

    /** Takes coins from the account; false (nothing taken) when it holds fewer. */
    boolean spend(int id, int coins) {
        return spend(id, coins, ApiPay.CONSUMPTION, 0);
    }

    /** Takes coins for a purchase of this type (ApiPay) from the user to; an anchor earns them as points. */
    boolean spend(int id, int coins, int type, int to) {
        Account a = byId.get(id);
        if (a == null || a.coins < coins) return false;
        a.coins -= coins;
        a.coinLog.add(new Entry(-coins, type, to));
        Account anchor = byId.get(to);
        if (anchor != null && anchor.roles.contains(2)) {
            anchor.points += coins;
            anchor.pointLog.add(new Entry(coins, type, id));
        }
        return true;
    }

    void addCoins(int id, int coins) {
        addCoins(id, coins, ApiPay.GRANTED);
    }

    void addCoins(int id, int coins, int type) {
        Account a = byId.get(id);
        if (a == null) return;
        a.coins += coins;
        a.coinLog.add(new Entry(coins, type, 0));
    }

    /** Takes points from an anchor (a withdrawal); false (nothing taken) when it holds fewer. */
    boolean takePoints(int id, int points, int type) {
        Account a = byId.get(id);
        if (a == null || a.points < points) return false;
        a.points -= points;
        a.pointLog.add(new Entry(-points, type, 0));
        return true;
    }

    int coins(int id) {
        return byId.containsKey(id) ? byId.get(id).coins : 0;
    }

    int points(int id) {
        return byId.containsKey(id) ? byId.get(id).points : 0;
    }

    List<Entry> coinLog(int id) {
        return byId.containsKey(id) ? byId.get(id).coinLog : List.of();
    }

    List<Entry> pointLog(int id) {
        return byId.containsKey(id) ? byId.get(id).pointLog : List.of();
    }

    /** Makes the account VIP for days more days (from now, or from the end of its VIP time). */
    void addVip(int id, int days) {
        Account a = byId.get(id);
        if (a != null) a.vipUntil = Math.max(a.vipUntil, System.currentTimeMillis() / 1000) + days * 86400L;
    }

    boolean isVip(int id) {
        return byId.containsKey(id) && byId.get(id).vipUntil > System.currentTimeMillis() / 1000;
    }

    boolean hasRole(int id, int role) {
        return byId.containsKey(id) && byId.get(id).roles.contains(role);
    }

    /** Gives the account a role (a value of user_role) or takes it away. */
    void role(int id, int role, boolean on) {
        Account a = byId.get(id);
        if (a == null || a.roles.contains(role) == on) return;
        List<Integer> roles = new ArrayList<>(a.roles);
        if (on) roles.add(role);
        else roles.remove(Integer.valueOf(role));
        a.roles = roles;
    }

    private Account create(int openPlatform) {
        Account account = new Account();
        account.id = nextId++;
        if (openPlatform > 0) account.openPlatform = openPlatform;
        account.nimAccount = ApiConfig.IM_ACCOUNT_PREFIX.toLowerCase() + account.id;
        account.nimToken = ApiServer.randomHex();
        account.nickName = "User" + account.id;
        account.avatar = ApiServer.baseUrl() + "img/avatar/" + account.id + ".png";
        byId.put(account.id, account);
        return account;
    }

    /** A login replaces the account's API token. */
    private Account login(Account account) {
        if (account.token != null) byToken.remove(account.token);
        account.token = ApiServer.randomHex();
        byToken.put(account.token, account);
        registerWithIm(account);
        return account;
    }

    private Map<String, Object> user(Account a, boolean registered, boolean detail) {
        Map<String, Object> u = ApiConfig.map(
                "user_id", a.id, "email", a.email, "online_status", "1", "nick_name", a.nickName,
                "head_img_url", a.avatar, "gender", a.gender, "birth", a.birth, "country", a.country,
                "is_register", registered ? 1 : 0, "is_complete", a.complete ? 1 : 0,
                "open_platform", a.openPlatform, "yunxin_token", a.nimToken, "api_token", a.token,
                "source_type", a.sourceType, "sign", a.sign);
        u.putAll(ApiConfig.map("active", 1, "level", 1, "index_img_url", a.avatar, "anchor_level", 1,
                "user_role", new ArrayList<>(a.roles), "user_block", new ArrayList<>(),
                "video_gold_price", a.roles.contains(2) ? ApiCall.PRICE : 0,
                "user_fans_count", 0, "attention_status", 0, "eval_grade_avg", 0, "age", age(a.birth)));
        if (detail) {
            u.putAll(ApiConfig.map("user_photo", new ArrayList<>(), "user_video", new ArrayList<>(),
                    "grade_label", new ArrayList<>(), "receive_gift", new ArrayList<>()));
        }
        boolean vip = isVip(a.id);
        u.putAll(ApiConfig.map("user_attention_status", null, "vip", vip ? 1 : 0,
                "vip_tip", vip ? "VIP until " + LocalDate.ofEpochDay(a.vipUntil / 86400) : "",
                "private_photo_gold_price", 0, "private_video_gold_price", 0, "is_block", 0,
                "gold_num", String.valueOf(a.coins), "gold_num_int", a.coins));
        return u;
    }

    /** Whole years since a yyyy-MM-dd birth ("" when unset or invalid). */
    private static String age(String birth) {
        if (birth == null || birth.isEmpty()) return "";
        try {
            LocalDate date = LocalDate.parse(birth);
            if (date.isAfter(LocalDate.now())) return "";
            return String.valueOf(Period.between(date, LocalDate.now()).getYears());
        } catch (DateTimeParseException e) {
            return "";
        }
    }

    private static String normalEmail(String email) {
        return email == null ? "" : email.trim().toLowerCase();
    }

    /** Hands the IM account (its current name, avatar and country) to the NetEase IM stand-in. */
    private static void registerWithIm(Account a) {
        NIMClient.registerAccount(a.nimAccount, a.nimToken, a.nickName, a.avatar, ApiConfig.map("country", a.country));
    }
}
