// Replacement for the app's API server (which these machines lack): the endpoints of the message
// area. The follows that ApiHome keeps, listed as the following and fans pages (a user is online
// when the NetEase IM stand-in has it online); gifts sent in a chat, paid from the sender's coins
// (code 1: too few coins; 50000: a VIP gift, or a chat gift from a user who is neither VIP nor anchor);
// and the chat's translation service
// (/interpretMessage): a word-for-word translation over a small phrase table, in place of a
// translation engine.
package com.valsalor.stubs;

import static com.valsalor.stubs.ApiServer.number;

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

    @Override
    public Object answer(String path, Map<String, String> form, HttpUrl url, String token, ApiAccounts accounts) {
        if (path.equals("/interpretMessage")) return translate(form.get("message"), form.get("target"));
        switch (path) {
            case "/api/getUserAttention":
            case "/api/getUserFans":
            case "/api/sendGiftToUser":
                break;
            default:
                return null;
        }
        Integer me = accounts.idOf(token);
        if (me == null) return ApiServer.fail("Please log in again");
        switch (path) {
            case "/api/getUserAttention":
            case "/api/getUserFans":
                return page(accounts, me, path.equals("/api/getUserFans"), number(url.queryParameter("page"), 1),
                        number(url.queryParameter("limit"), 20));
            default:
                // A gift in a chat (not in a call) is sent by a VIP or an anchor, as the chat's other actions.
                if (form.get("call_id") == null && !accounts.hasRole(me, 2) && !accounts.isVip(me)) {
                    return reply(NEEDS_VIP, "Become a VIP to send gifts in a chat");
                }
                return sendGift(accounts, me, form);
        }
    }

    /** The users I follow, or my fans (the follows that ApiHome keeps), newest first. */
    private Object page(ApiAccounts accounts, int me, boolean fans, int page, int limit) {
        List<int[]> mine = new ArrayList<>();
        for (int[] f : ApiServer.home().followPairs()) {
            if (f[fans ? 1 : 0] == me) mine.add(0, f);
        }
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(mine.size(), page * limit); i++) {
            int[] f = mine.get(i);
            int other = fans ? f[0] : f[1];
            Map<String, Object> user = accounts.listUser(other, NimServer.isOnline(accounts.nimAccount(other)));
            list.add(ApiConfig.map("id", i + 1, "user_id", f[0], "attention_user_id", f[1],
                    "time", (int) (System.currentTimeMillis() / 1000), "fans_user", fans ? user : null,
                    "atten_user", fans ? null : user));
        }
        return ApiServer.ok(ApiConfig.map("list", list, "count", mine.size(), "page", page, "limit", limit));
    }

    static Object sendGift(ApiAccounts accounts, int me, Map<String, String> form) {
        int to = number(form.get("to_user_id"), 0);
        int num = number(form.get("gift_num"), 0);
        if (to == me || accounts.listUser(to, false) == null) return ApiServer.fail("User does not exist");
        if (num <= 0) return ApiServer.fail("Please choose how many to send");
        for (Object o : ApiConfig.gifts(ApiServer.baseUrl())) {
            Map<?, ?> gift = (Map<?, ?>) o;
            if (!String.valueOf(gift.get("gift_id")).equals(form.get("gift_id"))) continue;
            if ((Integer) gift.get("gift_type") == 2) return reply(NEEDS_VIP, "This gift is for VIP members");
            if (!accounts.spend(me, (Integer) gift.get("gift_price") * num, ApiPay.GIFT, to)) return reply(NO_COINS, "Not enough coins");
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
}
