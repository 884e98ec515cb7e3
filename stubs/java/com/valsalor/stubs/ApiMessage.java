// Replacement for the app's API server (which these machines lack): the endpoints of the message
// area. Follows (attentionUser, unAttentionUser) kept in memory and listed as the following and fans
// pages (a user is online when the NetEase IM stand-in has it online); gifts sent in a chat, paid
// from the sender's coins (code 1: too few coins; 50000: a VIP gift, and no account here is VIP as
// billing answers unpaid); complaints about users; and the chat's translation service
// (/interpretMessage): a word-for-word translation over a small phrase table, in place of a
// translation engine.
package com.valsalor.stubs;

import com.netease.nimlib.sdk.NimServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

final class ApiMessage implements ApiServer.Area {
    private static final int NO_COINS = 1;
    private static final int NEEDS_VIP = 50000;
    private static final String[] LANGUAGES = {"en", "es", "fr", "pt"};
    private static final String[][] WORDS = {
            {"hello", "hola", "bonjour", "olá"}, {"friend", "amigo", "ami", "amigo"},
            {"good", "buenos", "bon", "bom"}, {"night", "noches", "nuit", "noite"},
            {"thanks", "gracias", "merci", "obrigado"}, {"yes", "sí", "oui", "sim"},
            {"love", "amor", "amour", "amor"}, {"beautiful", "hermosa", "belle", "linda"},
    };

    private static final class Follow {
        final int id;
        final int userId;
        final int attentionUserId;
        final int time;

        Follow(int id, int userId, int attentionUserId) {
            this.id = id;
            this.userId = userId;
            this.attentionUserId = attentionUserId;
            this.time = (int) (System.currentTimeMillis() / 1000);
        }
    }

    private final List<Follow> follows = new ArrayList<>();
    private final List<Map<String, Object>> complaints = new ArrayList<>();
    private int nextFollowId = 1;

    @Override
    public Object answer(String path, Map<String, String> form, HttpUrl url, String token, ApiAccounts accounts) {
        if (path.equals("/interpretMessage")) return translate(form.get("message"), form.get("target"));
        switch (path) {
            case "/api/attentionUser":
            case "/api/unAttentionUser":
            case "/api/getUserAttention":
            case "/api/getUserFans":
            case "/api/sendGiftToUser":
            case "/api/getComplaintTypeConfig":
            case "/api/complaintOtherUser":
                break;
            default:
                return null;
        }
        Integer me = accounts.idOf(token);
        if (me == null) return ApiServer.fail("Please log in again");
        switch (path) {
            case "/api/attentionUser": {
                String ids = form.getOrDefault("other_user_ids", "");
                return follow(accounts, me, ids.isEmpty() ? form.get("other_user_id") : ids);
            }
            case "/api/unAttentionUser":
                follows.removeIf(f -> f.userId == me && String.valueOf(f.attentionUserId).equals(form.get("other_user_id")));
                return ApiServer.ok(new LinkedHashMap<>());
            case "/api/getUserAttention":
            case "/api/getUserFans":
                return page(accounts, me, path.equals("/api/getUserFans"), number(url.queryParameter("page"), 1),
                        number(url.queryParameter("limit"), 20));
            case "/api/sendGiftToUser":
                return sendGift(accounts, me, form);
            case "/api/getComplaintTypeConfig": {
                String[] names = {"Pornography", "Harassment", "Fraud", "Violence", "Other"};
                List<Object> types = new ArrayList<>();
                for (int i = 0; i < names.length; i++) types.add(ApiConfig.map("id", i + 1, "name", names[i]));
                return ApiServer.ok(types);
            }
            default: {
                int other = number(form.get("other_user_id"), 0);
                if (accounts.listUser(other, false) == null) return ApiServer.fail("User does not exist");
                complaints.add(ApiConfig.map("user_id", me, "other_user_id", other,
                        "complaint_type", form.get("complaint_type"), "complaint_content", form.get("complaint_content")));
                return ApiServer.ok(new LinkedHashMap<>());
            }
        }
    }

    /** Follows each of the comma-separated ids; following again changes nothing. */
    private Object follow(ApiAccounts accounts, int me, String ids) {
        List<Integer> targets = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            int other = number(id.trim(), 0);
            if (other == me) return ApiServer.fail("You can't follow yourself");
            if (accounts.listUser(other, false) == null) return ApiServer.fail("User does not exist");
            targets.add(other);
        }
        for (int other : targets) {
            if (follows.stream().noneMatch(f -> f.userId == me && f.attentionUserId == other)) {
                follows.add(new Follow(nextFollowId++, me, other));
            }
        }
        return ApiServer.ok(new LinkedHashMap<>());
    }

    /** The users I follow, or my fans, newest first. */
    private Object page(ApiAccounts accounts, int me, boolean fans, int page, int limit) {
        List<Follow> mine = new ArrayList<>();
        for (Follow f : follows) {
            if ((fans ? f.attentionUserId : f.userId) == me) mine.add(0, f);
        }
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(mine.size(), page * limit); i++) {
            Follow f = mine.get(i);
            int other = fans ? f.userId : f.attentionUserId;
            Map<String, Object> user = accounts.listUser(other, NimServer.isOnline(accounts.nimAccount(other)));
            list.add(ApiConfig.map("id", f.id, "user_id", f.userId, "attention_user_id", f.attentionUserId,
                    "time", f.time, "fans_user", fans ? user : null, "atten_user", fans ? null : user));
        }
        return ApiServer.ok(ApiConfig.map("list", list, "count", mine.size(), "page", page, "limit", limit));
    }

    private Object sendGift(ApiAccounts accounts, int me, Map<String, String> form) {
        int to = number(form.get("to_user_id"), 0);
        int num = number(form.get("gift_num"), 0);
        if (to == me || accounts.listUser(to, false) == null) return ApiServer.fail("User does not exist");
        if (num <= 0) return ApiServer.fail("Please choose how many to send");
        for (Object o : ApiConfig.gifts(ApiServer.baseUrl())) {
            Map<?, ?> gift = (Map<?, ?>) o;
            if (!String.valueOf(gift.get("gift_id")).equals(form.get("gift_id"))) continue;
            if ((Integer) gift.get("gift_type") == 2) return reply(NEEDS_VIP, "This gift is for VIP members");
            if (!accounts.spend(me, (Integer) gift.get("gift_price") * num)) return reply(NO_COINS, "Not enough coins");
            return ApiServer.ok(new LinkedHashMap<>());
        }
        return ApiServer.fail("Gift does not exist");
    }

    /** Word for word from the language most of the words belong to; other words stay as they are. */
    private static Object translate(String message, String target) {
        if (message == null || message.trim().isEmpty()) return ApiServer.fail("Nothing to translate");
        int to = List.of(LANGUAGES).indexOf(target == null ? "" : target.toLowerCase());
        if (to < 0) return ApiServer.fail("Unsupported language: " + target);
        String[] words = message.trim().split("\\s+");
        int[] hits = new int[LANGUAGES.length];
        for (String word : words) {
            for (int lang = 0; lang < LANGUAGES.length; lang++) {
                if (row(word, lang) != null) hits[lang]++;
            }
        }
        int from = 0;
        for (int lang = 1; lang < LANGUAGES.length; lang++) if (hits[lang] > hits[from]) from = lang;
        StringBuilder text = new StringBuilder();
        for (String word : words) {
            String[] row = row(word, from);
            text.append(text.length() > 0 ? " " : "").append(row == null ? word : row[to]);
        }
        List<Object> data = new ArrayList<>();
        data.add(ApiConfig.map("translatedText", text.toString(), "detectedSourceLanguage", LANGUAGES[from]));
        return ApiServer.ok(data);
    }

    private static String[] row(String word, int lang) {
        for (String[] row : WORDS) if (row[lang].equalsIgnoreCase(word)) return row;
        return null;
    }

    private static Map<String, Object> reply(int code, String msg) {
        return ApiConfig.map("code", code, "msg", msg, "data", null);
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
