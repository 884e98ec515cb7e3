// Replacement for the app's API server (which these machines lack): the settings area and the
// realtime socket. The setting config and feedback dictionary, feedback records, the home alert
// popups (each shown once to each account), reports of the app going to the foreground or
// background (appConsoleSwitch), the errors of calls and matches (v1/call/errorLog), the anchors of a recommendation push, regions whose IP check is
// locked, and the WebSocket /app_ws (access_token in the query): it answers heartbeats, refuses
// unknown tokens and carries the messages the server sends to an account ({code, msg, data}).
package com.valsalor.stubs;

import static com.valsalor.stubs.ApiServer.number;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public final class ApiSettings implements ApiServer.Area {
    /** Socket codes of the app (SocketMessage). */
    static final int HEART_SUCCESS = 10;
    static final int FIRST_INIT_SUCCESS = 11;
    static final int TOKEN_ERROR = 17;
    static final int RECOMMEND_AUTHOR = 1005;

    private static final Gson GSON = new Gson();
    private static final String[] FEEDBACK_TYPES = {"Help", "Error", "Suggestion"};
    private static final String[] CONTACT_TYPES = {"Phone", "Email", "WhatsApp"};

    private static final Map<Integer, List<WebSocket>> sockets = new HashMap<>();
    private static final Map<Integer, List<Map<String, Object>>> feedbacks = new HashMap<>();
    private static final List<Map<String, Object>> alerts = new ArrayList<>();
    private static final Map<Integer, Set<Integer>> alertsShown = new HashMap<>();
    private static final Map<String, List<Integer>> pushes = new HashMap<>();
    private static final Set<String> lockedRegions = new HashSet<>();
    private static int nextPushId = 1;

    @Override
    public Object answer(String path, Map<String, String> form, HttpUrl url, String token, ApiAccounts accounts) {
        if (path.equals("/app_ws")) return socket(url.queryParameter("access_token"), accounts);
        if (!path.startsWith("/api/setting/") && !path.equals("/api/home/homeAlertTip")
                && !path.equals("/api/appConsoleSwitch") && !path.equals("/api/v1/liveroom/getPushAnchorData")
                && !path.equals("/api/v1/call/errorLog")) {
            return null;
        }
        Integer id = accounts.idOf(token);
        if (id == null) return ApiServer.fail("Please log in again");
        synchronized (ApiSettings.class) {
            return area(path, form, token, accounts, id);
        }
    }

    private static Object area(String path, Map<String, String> form, String token, ApiAccounts accounts, int id) {
        switch (path) {
            case "/api/setting/getSettingConfig":
                return ApiServer.ok(settingConfig());
            case "/api/setting/getFeedbackDict":
                return ApiServer.ok(Map.of("dict", Map.of("feedback_type", dict(1, FEEDBACK_TYPES),
                        "contact_type", dict(2, CONTACT_TYPES))));
            case "/api/setting/feedback":
                return feedback(id, form);
            case "/api/home/homeAlertTip":
                return ApiServer.ok(alertsFor(id));
            case "/api/appConsoleSwitch":
                return accounts.report(token, "console_switch", form.get("type"));
            case "/api/v1/call/errorLog":
                return accounts.report(token, "call_error", form.get("call_id") + ": " + form.get("content"));
            case "/api/v1/liveroom/getPushAnchorData": {
                List<Integer> anchors = pushes.get(form.get("push_id"));
                if (anchors == null) return ApiServer.fail("The recommendation has expired");
                List<Object> list = new ArrayList<>();
                for (int anchor : anchors) list.add(accounts.card(anchor));
                return ApiServer.ok(Map.of("list", list, "count", list.size(), "page", 1, "limit", list.size()));
            }
            default:
                return null;
        }
    }

    private static Map<String, Object> settingConfig() {
        String base = ApiServer.baseUrl();
        String protocol = base + ApiConfig.PROTOCOL_PATH.substring(1);
        String privacy = base + ApiConfig.PRIVACY_PATH.substring(1);
        Map<String, Object> feedback = new LinkedHashMap<>();
        feedback.put("feedback_switch", item("feedback_switch", "Feedback", "1"));
        feedback.put("feedback_content", item("feedback_content", "Feedback text required", "1"));
        feedback.put("feedback_screen_must", item("feedback_screen_must", "Screenshot required", "0"));
        feedback.put("feedback_contact_must", item("feedback_contact_must", "Contact required", "0"));
        Map<String, Object> rule = Map.of("dict", "translation_rule", "rule_desc", "Translate received messages",
                "title", "Translation rule", "value", 1);
        return Map.of(
                "auto_trans", Map.of("translation", Map.of("translation_rule", rule,
                        "translation_switch", item("translation_switch", "Auto translate", "1"))),
                "feedback", feedback,
                "protocol", Map.of(
                        "privacy_policy", Map.of("en_privacy_policy", item("en_privacy_policy", "Privacy Policy", privacy),
                                "zh_privacy_policy", item("zh_privacy_policy", "Privacy Policy", privacy)),
                        "protocol_user", Map.of("en_protocol_user", item("en_protocol_user", "User Agreement", protocol),
                                "zh_protocol_user", item("zh_protocol_user", "User Agreement", protocol))));
    }

    /** A setting: switches are "1" or "0", as the app's BooleanStringAdapter reads them. */
    private static Map<String, Object> item(String dict, String title, String value) {
        return Map.of("dict", dict, "title", title, "value", value);
    }

    private static List<Object> dict(int clazz, String[] names) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) list.add(Map.of("class", clazz, "id", i + 1, "name", names[i]));
        return list;
    }

    private static Map<String, Object> feedback(int id, Map<String, String> form) {
        int type = number(form.get("fd_type"));
        int contactType = number(form.get("contact_type"));
        String content = form.getOrDefault("content", "").trim();
        if (type < 1 || type > FEEDBACK_TYPES.length) return ApiServer.fail("Please choose a feedback type");
        if (contactType < 1 || contactType > CONTACT_TYPES.length) return ApiServer.fail("Please choose a contact type");
        if (content.isEmpty()) return ApiServer.fail("Please describe your problem");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("fd_type", type);
        record.put("contact_type", contactType);
        record.put("contact", form.getOrDefault("contact", ""));
        record.put("content", content);
        List<String> images = new ArrayList<>();
        for (String image : form.getOrDefault("content_img", "").split(",")) {
            if (!image.trim().isEmpty()) images.add(image.trim());
        }
        record.put("content_img", images);
        feedbacks.computeIfAbsent(id, k -> new ArrayList<>()).add(record);
        return ApiServer.reply(ApiServer.SUCCESS, "Thank you for your feedback", null);
    }


    private static List<Object> alertsFor(int id) {
        Set<Integer> shown = alertsShown.computeIfAbsent(id, k -> new HashSet<>());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> alert : alerts) {
            if (shown.add((Integer) alert.get("id"))) list.add(alert);
        }
        return list;
    }

    private static MockResponse socket(String token, ApiAccounts accounts) {
        Integer id = accounts.idOf(token);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (id == null) {
                    webSocket.send(message(TOKEN_ERROR, "Token error", null));
                    webSocket.close(1008, "token error");
                    return;
                }
                synchronized (ApiSettings.class) {
                    sockets.computeIfAbsent(id, k -> new ArrayList<>()).add(webSocket);
                }
                webSocket.send(message(FIRST_INIT_SUCCESS, "connected", null));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    JsonObject json = GSON.fromJson(text, JsonObject.class);
                    if ("HEART".equals(json.get("type").getAsString())) webSocket.send(message(HEART_SUCCESS, "", null));
                } catch (RuntimeException ignored) {
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                forget(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                forget(webSocket);
            }

            private void forget(WebSocket webSocket) {
                synchronized (ApiSettings.class) {
                    if (id != null && sockets.containsKey(id)) sockets.get(id).remove(webSocket);
                }
            }
        });
    }

    private static String message(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return GSON.toJson(body);
    }

    /** Sends {code, msg, data} to every open socket of the account; false when it has none. */
    public static synchronized boolean send(int userId, int code, Object data) {
        List<WebSocket> open = sockets.getOrDefault(userId, List.of());
        for (WebSocket socket : open) socket.send(message(code, "", data));
        return !open.isEmpty();
    }

    /** Recommends these anchors to the account: a push of code 1005 whose push_id getPushAnchorData answers. */
    public static synchronized boolean recommend(int userId, int... anchorIds) {
        String pushId = String.valueOf(nextPushId++);
        List<Integer> anchors = new ArrayList<>();
        for (int anchor : anchorIds) anchors.add(anchor);
        pushes.put(pushId, anchors);
        return send(userId, RECOMMEND_AUTHOR, Map.of("push_id", pushId));
    }

    /** Adds a popup that homeAlertTip shows once to each account (to_type 1: a web page, 2: a route code). */
    public static void addAlert(String title, String toType, String url) {
        String base = ApiServer.baseUrl();
        synchronized (ApiSettings.class) {
            int id = alerts.size() + 1;
            Map<String, Object> alert = new LinkedHashMap<>();
            alert.put("id", id);
            alert.put("title", title);
            alert.put("app_id", "8");
            alert.put("picture", base + "img/alert" + id + ".png");
            alert.put("order", String.valueOf(id));
            alert.put("click_to_type", toType);
            alert.put("url", url);
            alert.put("to_type", toType);
            alerts.add(alert);
        }
    }

    /** The feedback the account sent, oldest first. */
    public static synchronized List<Map<String, Object>> feedbackOf(int userId) {
        return new ArrayList<>(feedbacks.getOrDefault(userId, List.of()));
    }

    /** A report the account sent (fcm_token, tracker_name, console_switch, call_error), or null. */
    public static String reportOf(int userId, String key) {
        return ApiServer.accounts().reportOf(userId, key);
    }

    /** Locks (or unlocks) the IP check of a region (country code). */
    public static synchronized void lockRegion(String countryCode, boolean locked) {
        if (locked) lockedRegions.add(countryCode); else lockedRegions.remove(countryCode);
    }

    static synchronized boolean isLocked(String countryCode) {
        return lockedRegions.contains(countryCode);
    }

    /** Forgets alerts, pushes and locks (the accounts' state goes with ApiServer). */
    public static synchronized void reset() {
        alerts.clear();
        alertsShown.clear();
        pushes.clear();
        lockedRegions.clear();
        feedbacks.clear();
    }
}
