// Replacement for the app's API server (which these machines lack), started by the start command
// and the tests: an okhttp MockWebServer on 127.0.0.1 (a free port) whose Dispatcher answers the
// ApiService calls of the start path as {code, msg, data} JSON computed from the request and the
// in-memory state of ApiAccounts. Beside the API it serves the app config JSON (ApiConfig), the
// protocol pages, the IP/country lookups, an IP check, placeholder PNGs for any /img/... path and
// the files the COS stand-in stored (/cos/<bucket>/<key>, from the system property cos.dir).
package com.valsalor.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ApiServer {
    /** Reply codes: the app's CommonResponse.isSuccess must mean code == SUCCESS. */
    static final int SUCCESS = 0;
    static final int FAILURE = 1;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static MockWebServer server;
    private static String baseUrl;
    private static ApiAccounts accounts;

    /** The endpoints of the jobs' areas: each answers a reply body, or null for a path it doesn't serve. */
    interface Area {
        Object answer(String path, Map<String, String> form, HttpUrl url, String token, ApiAccounts accounts);
    }

    private static final List<Area> AREAS = new ArrayList<>();
    private static final ApiHome HOME = new ApiHome();
    private static final ApiAnchor ANCHOR = new ApiAnchor();
    private static final ApiCall CALL = new ApiCall();
    /** How far tests moved the calls' clock on (passTime). */
    private static long passed;
    /** Test hook: while set, every request is answered 503, as by a server that is down. */
    public static volatile boolean down;
    /** How many requests came in for each path (requests(path)). */
    private static final Map<String, Integer> ASKED = new HashMap<>();

    static {
        // One line an area: AREAS.add(new ApiXxx());
        AREAS.add(new ApiMatch());
        AREAS.add(CALL);
        AREAS.add(new ApiMessage());
        AREAS.add(new ApiSignIn());
        AREAS.add(new ApiSettings());
        AREAS.add(HOME);
        AREAS.add(new ApiMine());
        AREAS.add(ANCHOR);
        AREAS.add(new ApiPay());
        AREAS.add(new ApiLive());
    }

    private ApiServer() {
    }

    /** Starts the server with fresh state (once; later calls return the same URL). */
    public static synchronized String start() {
        if (server != null) return baseUrl;
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return ApiServer.dispatch(request);
            }
        });
        try {
            s.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException("API server did not start", e);
        }
        server = s;
        baseUrl = "http://127.0.0.1:" + s.getPort() + "/";
        accounts = new ApiAccounts();
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server == null) return;
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
        server = null;
        baseUrl = null;
        accounts = null;
    }

    /** The last code sendEmailCode generated for this address and not yet used, or null. */
    public static synchronized String lastEmailCode(String email) {
        return accounts == null ? null : accounts.emailCode(email);
    }

    /** Test hook: coins granted to the account (a reward, not a payment). */
    public static synchronized void addCoins(int userId, int coins) {
        if (accounts != null) accounts.addCoins(userId, coins);
    }

    static ApiHome home() {
        return HOME;
    }

    static ApiCall calls() {
        return CALL;
    }

    /** Test hook: the calls' clock moves on by this much, as if the time passed (talk time, billed minutes). */
    public static synchronized void passTime(long millis) {
        passed += millis;
    }

    /** Test hook: how many requests came in for this path, such as "/api/getUserInfo". */
    public static synchronized int requests(String path) {
        return ASKED.getOrDefault(path, 0);
    }

    /** The calls' clock: the time now, plus what tests passed. */
    static synchronized long millis() {
        return System.currentTimeMillis() + passed;
    }

    static synchronized ApiAccounts accounts() {
        return accounts;
    }

    /**
     * Test hook: a new anchor (user_role 2, profile complete) who signs in with this email, with
     * its album (ApiHome.addMedia); returns its id. With liveHub, an anchor of the LiveHub source
     * (source_type "1", user_role 2 and 6): its calls and matches carry livehub fields and run on Agora.
     */
    public static synchronized int createAnchor(String email, String nickName, String country, boolean liveHub) {
        int id = accounts.createAnchor(email, nickName, country, liveHub);
        HOME.addMedia(id);
        return id;
    }

    /**
     * Test hook: a reviewer approves (or rejects) the user's pending anchor and broker audits; an
     * approved anchor is an anchor (user_role 2), an approved broker gets its invite code.
     */
    public static synchronized void reviewAudits(int userId, boolean approve) {
        ANCHOR.review(accounts, userId, approve);
    }

    /** A number sent in a request, or otherwise (0) when it is missing or not a number. */
    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static int number(String value) {
        return number(value, 0);
    }

    static synchronized String baseUrl() {
        return baseUrl;
    }

    private static synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        ASKED.merge(path, 1, Integer::sum);
        if (accounts == null || down) return new MockResponse().setResponseCode(503);
        Map<String, String> form = form(request);
        String token = request.getHeader("Access-Token");
        String countryCode = countryOf("127.0.0.1");
        switch (path) {
            case "/api/getGuidePages":
                return json(ok(ApiConfig.guidePage(baseUrl)));
            case "/api/getPackageUpgradeData":
                return json(ok(ApiConfig.packageUpgrade()));
            case "/api/getAppConfigData":
                return json(ok(ApiConfig.configVersion(baseUrl)));
            case ApiConfig.CONFIG_PATH:
                return json(ok(ApiConfig.appConfig(baseUrl)));
            case "/api/getProtocol":
                return json(ok(ApiConfig.protocol(baseUrl)));
            case "/api/getDescriptionConfig":
                return json(ok(ApiConfig.descriptions()));
            case ApiConfig.PROTOCOL_PATH:
            case ApiConfig.PRIVACY_PATH:
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                        .setBody(ApiConfig.page(path));
            case "/api/sendEmailCode":
                return json(accounts.sendEmailCode(form.get("email")));
            case "/api/emailLogin":
                return json(accounts.emailLogin(form.get("email"), form.get("code")));
            case "/api/openLogin":
                return json(accounts.openLogin(form.get("openid"), form.get("open_platform"),
                        form.get("channel_id"), form.get("token")));
            case "/api/automaticLogon":
                return json(accounts.automaticLogon(token));
            case "/api/complementUserInfo":
                return json(accounts.complementUserInfo(token, form.get("gender"),
                        form.get("nick_name"), form.get("head_img_url"), form.get("country")));
            case "/api/updateUserInfo":
                return json(accounts.updateUserInfo(token, form));
            case "/api/getUserInfo":
                return json(accounts.userInfo(token, false));
            case "/api/getOtherUserInfo":
                return json(accounts.otherUserInfo(token, url.queryParameter("other_user_id")));
            case "/api/getTxCosConfig":
                return json(accounts.txCosConfig(token));
            case "/api/reportUserSource":
                return json(accounts.report(token, "tracker_name", form.get("tracker_name")));
            case "/api/reportUserPushToken":
                return json(accounts.report(token, "fcm_token", form.get("fcm_token")));
            case "/ipcheck": {
                if (ApiSettings.isLocked(countryCode)) return json(reply(-2, "Service is not available in your region", null));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("ip", "127.0.0.1");
                data.put("country_code", countryCode);
                return json(ok(data));
            }
            case "/ip": {
                // The ThirdPartyIPModel form: {"ip": ..., "country_code": ...}.
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("ip", "127.0.0.1");
                data.put("country_code", countryCode);
                return json(data);
            }
            case "/cityjson":
                // The form of ApiService.requestIP's service: a script line holding a JSON object.
                return new MockResponse().setHeader("Content-Type", "application/javascript; charset=utf-8")
                        .setBody("var returnCitySN = {\"cip\": \"127.0.0.1\", \"cid\": \"" + countryCode
                                + "\", \"cname\": \"" + ApiConfig.countryName(countryCode) + "\"};");
            default:
                if (path.startsWith("/img/")) {
                    return new MockResponse().setHeader("Content-Type", "image/png")
                            .setBody(new Buffer().write(png(path.hashCode())));
                }
                if (path.startsWith("/cos/")) return cosFile(url);
                for (Area area : AREAS) {
                    Object answer = area.answer(path, form, url, token, accounts);
                    if (answer instanceof MockResponse) return (MockResponse) answer;
                    if (answer != null) return json(answer);
                }
                Map<String, Object> body = reply(FAILURE, "Not found: " + path, null);
                return json(body).setResponseCode(404);
        }
    }

    /** The country of a client address: this machine's addresses get api.country (default US). */
    static String countryOf(String ip) {
        try {
            InetAddress address = InetAddress.getByName(ip);
            if (address.isLoopbackAddress() || address.isSiteLocalAddress()) {
                return System.getProperty("api.country", "US");
            }
        } catch (IOException ignored) {
        }
        return "";
    }

    static Map<String, Object> ok(Object data) {
        return reply(SUCCESS, "success", data);
    }

    static Map<String, Object> fail(String msg) {
        return reply(FAILURE, msg, null);
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    private static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    /** Fields of an x-www-form-urlencoded body or of a flat JSON object, numbers as written (empty for other bodies). */
    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            JsonObject json = GSON.fromJson(request.getBody().readUtf8(), JsonObject.class);
            if (json != null) json.entrySet().forEach(e -> fields.put(e.getKey(), e.getValue().isJsonNull() ? ""
                    : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            return fields;
        }
        if (type == null || !type.startsWith("application/x-www-form-urlencoded")) return fields;
        for (String pair : request.getBody().readUtf8().split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static MockResponse cosFile(HttpUrl url) {
        File root = new File(System.getProperty("cos.dir", System.getProperty("java.io.tmpdir") + "/cos"));
        File file = root;
        for (String segment : url.pathSegments().subList(1, url.pathSize())) {
            if (segment.isEmpty() || segment.equals("..")) return new MockResponse().setResponseCode(404);
            file = new File(file, segment);
        }
        try {
            String type = Files.probeContentType(file.toPath());
            return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                    .setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(404);
        }
    }

    /** A 64x64 single-colour RGB PNG; the colour comes from seed. */
    static byte[] png(int seed) {
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (0x80 | (seed >> 16));
                raw[row + 2 + x * 3] = (byte) (0x80 | (seed >> 8));
                raw[row + 3 + x * 3] = (byte) (0x80 | seed);
            }
        }
        try {
            ByteArrayOutputStream deflated = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
                out.write(raw);
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(size);
            ihdr.writeInt(size);
            ihdr.write(new byte[] {8, 2, 0, 0, 0});
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", deflated.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    static String randomHex() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
