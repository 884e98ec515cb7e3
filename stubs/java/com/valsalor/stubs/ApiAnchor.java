// Replacement for the app's API server (which these machines lack): the endpoints of becoming an
// anchor and of brokers (agents), state in memory. The anchor audit's config and pre-tasks (an own
// avatar and a birthday on the account), anchor audits of a recorded video and broker audits of a
// form, each pending (audit_status 1) until a reviewer approves (2) or rejects (3) it through
// ApiServer.reviewAudits: an approved anchor gets user_role 2, an approved broker an invite code.
// Anchors bind a broker by its invite code (and become guild anchors, user_role 4); the broker lists
// them with their earnings (the coins paid for their private photos and videos) and may unbind them.
package com.valsalor.stubs;

import static com.valsalor.stubs.ApiServer.number;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

final class ApiAnchor implements ApiServer.Area {
    private static final int ROLE_ANCHOR = 2;
    private static final int ROLE_GUILD_ANCHOR = 4;
    private static final int PENDING = 1;
    private static final int APPROVED = 2;
    private static final int REJECTED = 3;
    private static final int PAGE_SIZE = 20;

    /** An anchor audit (video set) or a broker audit (fields set), in the order submitted. */
    private static final class Audit {
        int id;
        int user;
        int status = PENDING;
        long time;
        long auditTime;
        String remark = "";
        String video;
        Map<String, String> fields;
    }

    /** An anchor bound to a broker. */
    private static final class Bind {
        int id;
        int anchor;
        int broker;
        long time;
    }

    private final List<Audit> audits = new ArrayList<>();
    /** Approved brokers: user id to invite code. */
    private final Map<Integer, String> brokers = new LinkedHashMap<>();
    private final List<Bind> binds = new ArrayList<>();
    private int nextId = 1;

    @Override
    public Object answer(String path, Map<String, String> form, HttpUrl url, String token, ApiAccounts accounts) {
        switch (path) {
            case "/api/getAuditConfig":
            case "/api/getUserAnchorAuditTask":
            case "/api/getUserAnchorAudit":
            case "/api/submitAnchorAudit":
            case "/api/getUserBrokerAudit":
            case "/api/getAuditBrokerConfig":
            case "/api/submitBrokerAudit":
            case "/api/getBrokerByInviteCode":
            case "/api/bindBroker":
            case "/api/unbindBroker":
            case "/api/getBrokerInfo":
            case "/api/getBrokerBindAnchor":
            case "/api/getBindUserEarn":
            case "/api/getBindUserEarnAddLog":
            case "/api/getBindUserEarnMinusLog":
                break;
            default:
                return null;
        }
        Integer me = accounts.idOf(token);
        if (me == null) return ApiServer.fail("Please log in again");
        switch (path) {
            case "/api/getAuditConfig":
                return ApiServer.ok(ApiConfig.map("anchor_audit", "1", "anchor_audit_pre_task", "1",
                        "anchor_audit_task_list", List.of(
                                ApiConfig.map("desc", "Upload your own avatar", "task_id", "avatar"),
                                ApiConfig.map("desc", "Fill in your birthday", "task_id", "birth")),
                        "man_anchor_audit", "1", "user_audit", "1", "woman_anchor_audit", "1"));
            case "/api/getUserAnchorAuditTask":
                return ApiServer.ok(List.of(ApiConfig.map("task_id", "avatar", "value", flag(hasAvatar(accounts, me))),
                        ApiConfig.map("task_id", "birth", "value", flag(hasBirth(accounts, me)))));
            case "/api/getUserAnchorAudit": {
                Audit audit = last(me, true);
                return audit == null ? ApiServer.fail("No host certification yet") : ApiServer.ok(json(audit));
            }
            case "/api/submitAnchorAudit":
                return submitAnchor(accounts, me, form.get("video_url"));
            case "/api/getUserBrokerAudit": {
                Audit audit = last(me, false);
                return audit == null ? ApiServer.fail("No agent certification yet") : ApiServer.ok(json(audit));
            }
            case "/api/getAuditBrokerConfig":
                return ApiServer.ok(brokerFields());
            case "/api/submitBrokerAudit":
                return submitBroker(me, form);
            case "/api/getBrokerByInviteCode": {
                Integer broker = brokerOf(url.queryParameter("invite_code"));
                if (broker == null) return ApiServer.fail("Invalid invitation code");
                return ApiServer.ok(broker(accounts, broker, 0));
            }
            case "/api/bindBroker":
                return bind(accounts, me, number(form.get("other_user_id")));
            case "/api/unbindBroker": {
                Bind bind = bindOf(number(form.get("other_user_id")));
                if (bind == null || bind.broker != me) return ApiServer.fail("This host is not bound to you");
                binds.remove(bind);
                accounts.role(bind.anchor, ROLE_GUILD_ANCHOR, false);
                return ApiServer.ok(null);
            }
            case "/api/getBrokerInfo": {
                Bind bind = bindOf(me);
                if (bind != null) return ApiServer.ok(broker(accounts, bind.broker, bind.time));
                if (brokers.containsKey(me)) return ApiServer.ok(broker(accounts, me, 0));
                return ApiServer.fail("You have no agent");
            }
            case "/api/getBrokerBindAnchor":
                if (!brokers.containsKey(me)) return ApiServer.fail("You are not an agent");
                return anchors(accounts, me, number(url.queryParameter("page"), 1));
            default:
                break;
        }
        // The earnings of an anchor bound to this broker.
        int anchor = number(url.queryParameter("other_user_id"));
        Bind bind = bindOf(anchor);
        if (bind == null || bind.broker != me) return ApiServer.fail("This host is not bound to you");
        List<long[]> paid = ApiServer.home().paidTo(anchor);
        if (path.equals("/api/getBindUserEarn")) return ApiServer.ok(ApiPay.earn(accounts, anchor));
        List<Map<String, Object>> logs = new ArrayList<>();
        if (path.equals("/api/getBindUserEarnAddLog")) {
            for (long[] p : paid) {
                logs.add(ApiConfig.map("add_earn_num", String.valueOf(p[1]), "add_type", p[2] == 1 ? 4 : 3,
                        "add_type_txt", p[2] == 1 ? "Private video unlocked" : "Private photo unlocked",
                        "minus_user_id", (int) p[0], "time", (int) p[3]));
            }
        }
        // Nothing is taken from the earnings here (no withdrawals): the minus log stays empty.
        return page(logs, number(url.queryParameter("page"), 1), number(url.queryParameter("limit"), PAGE_SIZE));
    }

    /** A reviewer's decision on every pending audit of the user. */
    void review(ApiAccounts accounts, int user, boolean approve) {
        for (Audit audit : audits) {
            if (audit.user != user || audit.status != PENDING) continue;
            audit.status = approve ? APPROVED : REJECTED;
            audit.auditTime = now();
            boolean anchor = audit.video != null;
            if (approve) {
                audit.remark = anchor ? "You are a certified host" : "You are a certified agent";
                if (anchor) accounts.role(user, ROLE_ANCHOR, true);
                else brokers.put(user, inviteCode());
            } else {
                audit.remark = anchor ? "Your face must show clearly in the video" : "Your contact details could not be verified";
            }
        }
    }

    private Map<String, Object> submitAnchor(ApiAccounts accounts, int me, String video) {
        if (accounts.hasRole(me, ROLE_ANCHOR)) return ApiServer.fail("You are already a certified host");
        Audit last = last(me, true);
        if (last != null && last.status == PENDING) return ApiServer.fail("Your certification is under review");
        if (!hasAvatar(accounts, me) || !hasBirth(accounts, me)) return ApiServer.fail("Please finish the host tasks first");
        if (video == null || video.trim().isEmpty()) return ApiServer.fail("Please record a video");
        Audit audit = audit(me);
        audit.video = ApiMine.fileUrl(video.trim());
        return ApiServer.ok(json(audit));
    }

    /** The fields are the form's values by field_name; each required field of the config must be filled. */
    private Map<String, Object> submitBroker(int me, Map<String, String> form) {
        if (brokers.containsKey(me)) return ApiServer.fail("You are already a certified agent");
        Audit last = last(me, false);
        if (last != null && last.status == PENDING) return ApiServer.fail("Your certification is under review");
        for (Map<String, Object> field : brokerFields()) {
            String value = form.get((String) field.get("field_name"));
            if (field.get("status").equals("1") && field.get("is_must").equals("1") && (value == null || value.trim().isEmpty())) {
                return ApiServer.fail("Please fill in " + field.get("field_name"));
            }
        }
        Audit audit = audit(me);
        audit.fields = new LinkedHashMap<>(form);
        return ApiServer.ok(json(audit));
    }

    private Map<String, Object> bind(ApiAccounts accounts, int me, int broker) {
        if (!accounts.hasRole(me, ROLE_ANCHOR)) return ApiServer.fail("Only certified hosts can bind an agent");
        if (!brokers.containsKey(broker)) return ApiServer.fail("Agent does not exist");
        if (broker == me) return ApiServer.fail("You cannot bind yourself");
        if (bindOf(me) != null) return ApiServer.fail("You are already bound to an agent");
        Bind bind = new Bind();
        bind.id = nextId++;
        bind.anchor = me;
        bind.broker = broker;
        bind.time = now();
        binds.add(bind);
        accounts.role(me, ROLE_GUILD_ANCHOR, true);
        return ApiServer.ok(null);
    }

    private Map<String, Object> anchors(ApiAccounts accounts, int broker, int page) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bind bind : binds) {
            if (bind.broker != broker) continue;
            Map<String, Object> u = accounts.publicUser(bind.anchor);
            list.add(ApiConfig.map("anchor", ApiConfig.map("head_img_url", u.get("head_img_url"),
                            "nick_name", u.get("nick_name"), "online_status", "1", "country", u.get("country"),
                            "source_type", u.get("source_type"), "user_id", bind.anchor),
                    "anchor_wallet", ApiConfig.map("earn_num", String.valueOf(total(ApiServer.home().paidTo(bind.anchor))),
                            "user_id", bind.anchor),
                    "broker_user_id", broker, "id", bind.id, "time", (int) bind.time, "user_id", bind.anchor));
        }
        return page(list, page, PAGE_SIZE);
    }

    /** The coins paid to the anchor for its private photos and videos. */
    private static long total(List<long[]> paid) {
        long sum = 0;
        for (long[] p : paid) {
            sum += p[1];
        }
        return sum;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int page, int limit) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * limit));
        return ApiServer.ok(ApiConfig.map("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))),
                "count", all.size(), "page", page, "limit", limit));
    }

    /** The AuditBrokerConfig rows: the fields of the broker form (status "0": not asked). */
    private static List<Map<String, Object>> brokerFields() {
        return List.of(field(1, "Name", true, true), field(2, "WhatsApp", true, true),
                field(3, "Email", false, true), field(4, "Telegram", false, false));
    }

    private static Map<String, Object> field(int id, String name, boolean must, boolean on) {
        return ApiConfig.map("field_name", name, "id", id, "is_must", flag(must), "is_must_txt", must ? "Required" : "Optional",
                "status", flag(on), "status_txt", on ? "On" : "Off");
    }

    private Map<String, Object> broker(ApiAccounts accounts, int broker, long bindTime) {
        Map<String, Object> u = accounts.publicUser(broker);
        return ApiConfig.map("bind_time", bindTime, "country", u.get("country"), "head_img_url", u.get("head_img_url"),
                "invite_code", brokers.get(broker), "nick_name", u.get("nick_name"), "online_status", "1",
                "user_id", broker);
    }

    private static boolean hasAvatar(ApiAccounts accounts, int user) {
        return !String.valueOf(accounts.publicUser(user).get("head_img_url")).startsWith(ApiServer.baseUrl() + "img/avatar/");
    }

    private static boolean hasBirth(ApiAccounts accounts, int user) {
        return !String.valueOf(accounts.publicUser(user).get("birth")).isEmpty();
    }

    private Audit audit(int user) {
        Audit audit = new Audit();
        audit.id = nextId++;
        audit.user = user;
        audit.time = now();
        audits.add(audit);
        return audit;
    }

    private Audit last(int user, boolean anchor) {
        Audit found = null;
        for (Audit audit : audits) {
            if (audit.user == user && (audit.video != null) == anchor) found = audit;
        }
        return found;
    }

    /** The UserAnchorAudit form, or the UserBrokerAudit form (no video). */
    private static Map<String, Object> json(Audit a) {
        Map<String, Object> json = ApiConfig.map("audit_status", a.status, "audit_time", a.auditTime, "id", a.id,
                "remark", a.remark, "time", a.time, "user_id", a.user);
        if (a.video != null) json.put("video_url", a.video);
        return json;
    }

    private Integer brokerOf(String code) {
        for (Map.Entry<Integer, String> broker : brokers.entrySet()) {
            if (code != null && broker.getValue().equalsIgnoreCase(code.trim())) return broker.getKey();
        }
        return null;
    }

    private Bind bindOf(int anchor) {
        for (Bind bind : binds) {
            if (bind.anchor == anchor) return bind;
        }
        return null;
    }

    private String inviteCode() {
        String code;
        do {
            code = ApiServer.randomHex().substring(0, 6).toUpperCase();
        } while (brokers.containsValue(code));
        return code;
    }

    /** A JSON boolean as the app reads it: "1" or "0". */
    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
