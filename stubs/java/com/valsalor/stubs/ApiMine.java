// Replacement for the app's API server (which these machines lack): the endpoints of the Mine area,
// state in memory. The own profile's details with its public photos and videos; the photo album and
// the videos (public = secret_status 1, private = 2; private ones only for anchors, and audited);
// stored files come as COS keys and are answered as the URLs the API replacement serves them under.
package com.valsalor.stubs;

import static com.valsalor.stubs.ApiServer.number;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

final class ApiMine implements ApiServer.Area {
    private static final int ROLE_ANCHOR = 2;
    private static final int PUBLIC = 1;
    private static final int PRIVATE = 2;

    /** A photo (video_url empty) or a video of a user's album. */
    private static final class Media {
        int id;
        int owner;
        String url = "";
        String cover = "";
        int sort;
        int secret;
        int audit;
    }

    private final List<Media> photos = new ArrayList<>();
    private final List<Media> videos = new ArrayList<>();
    private int nextId = 1;

    /** The URL a stored file is served under: a COS key of the bucket txCosConfig hands out, or a URL as it is. */
    static String fileUrl(String key) {
        if (key.startsWith("http://") || key.startsWith("https://")) return key;
        return ApiServer.baseUrl() + "cos/app-local/" + key;
    }

    @Override
    public Object answer(String path, Map<String, String> form, HttpUrl url, String token, ApiAccounts accounts) {
        switch (path) {
            case "/api/getUserDetailInfo":
            case "/api/getUserPhoto":
            case "/api/addUserPhoto":
            case "/api/delUserPhoto":
            case "/api/changeUserPhotoSort":
            case "/api/getUserVideo":
            case "/api/addUserVideo":
            case "/api/delUserVideo":
                break;
            default:
                return null;
        }
        Integer user = accounts.idOf(token);
        if (user == null) return ApiServer.fail("Please log in again");
        switch (path) {
            case "/api/getUserDetailInfo":
                return detail(accounts.userInfo(token, true), user);
            case "/api/getUserPhoto":
                return ApiServer.ok(json(of(photos, user, number(url.queryParameter("secret_status"), PUBLIC))));
            case "/api/addUserPhoto":
                return add(photos, user, form.get("img_url"), "", form.get("sort"), form.get("secret_status"), accounts);
            case "/api/delUserPhoto":
                return delete(photos, user, form.get("photo_id"), "Photo does not exist");
            case "/api/changeUserPhotoSort":
                return sort(user, form);
            case "/api/getUserVideo":
                return ApiServer.ok(json(of(videos, user, number(url.queryParameter("secret_status"), PUBLIC))));
            case "/api/addUserVideo":
                if (empty(form.get("video_img_url"))) return ApiServer.fail("Please choose a cover");
                return add(videos, user, form.get("video_url"), form.get("video_img_url"), form.get("sort"),
                        form.get("secret_status"), accounts);
            default:
                return delete(videos, user, form.get("video_id"), "Video does not exist");
        }
    }

    /** The own profile with its public photos and videos. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> detail(Map<String, Object> reply, int user) {
        Map<String, Object> data = (Map<String, Object>) reply.get("data");
        if (data != null) {
            data.put("user_photo", json(of(photos, user, PUBLIC)));
            data.put("user_video", json(of(videos, user, PUBLIC)));
        }
        return reply;
    }

    private Map<String, Object> add(List<Media> list, int user, String file, String cover, String sort,
            String secret, ApiAccounts accounts) {
        if (empty(file)) return ApiServer.fail("Please choose a file");
        int status = number(secret, PUBLIC);
        if (status != PUBLIC && status != PRIVATE) return ApiServer.fail("Invalid secret status");
        if (status == PRIVATE && !accounts.hasRole(user, ROLE_ANCHOR)) {
            return ApiServer.fail("Private uploads are for certified anchors only");
        }
        Media media = new Media();
        media.id = nextId++;
        media.owner = user;
        media.url = fileUrl(file);
        media.cover = empty(cover) ? "" : fileUrl(cover);
        media.sort = number(sort, of(list, user, status).size() + 1);
        media.secret = status;
        // Private media wait for review; public ones show at once.
        media.audit = status == PRIVATE ? 1 : 0;
        list.add(media);
        return ApiServer.ok(json(media));
    }

    private Map<String, Object> delete(List<Media> list, int user, String id, String missing) {
        Media media = find(list, user, id);
        if (media == null) return ApiServer.fail(missing);
        list.remove(media);
        return ApiServer.ok(null);
    }

    /** The form maps photo ids to their new sort values; all of them must be the user's. */
    private Map<String, Object> sort(int user, Map<String, String> form) {
        if (form.isEmpty()) return ApiServer.fail("Nothing to sort");
        for (String id : form.keySet()) {
            if (find(photos, user, id) == null) return ApiServer.fail("Photo does not exist");
        }
        for (Map.Entry<String, String> entry : form.entrySet()) {
            find(photos, user, entry.getKey()).sort = number(entry.getValue(), 0);
        }
        return ApiServer.ok(null);
    }

    private static List<Media> of(List<Media> list, int user, int secret) {
        List<Media> own = new ArrayList<>();
        for (Media media : list) {
            if (media.owner == user && media.secret == secret) own.add(media);
        }
        own.sort(Comparator.comparingInt(m -> m.sort));
        return own;
    }

    private static Media find(List<Media> list, int user, String id) {
        for (Media media : list) {
            if (media.owner == user && String.valueOf(media.id).equals(id)) return media;
        }
        return null;
    }

    private static List<Map<String, Object>> json(List<Media> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Media media : list) out.add(json(media));
        return out;
    }

    /** A photo in the UserPhoto form, a video in the UserVideo form. */
    private static Map<String, Object> json(Media m) {
        if (m.cover.isEmpty()) {
            return ApiConfig.map("id", m.id, "img_url", m.url, "sort", m.sort, "secret_status", m.secret,
                    "audit_status", m.audit, "photo_is_lock", 1, "video_is_lock", 1, "photo_bought_count", 0);
        }
        return ApiConfig.map("id", m.id, "video_url", m.url, "video_img_url", m.cover, "sort", m.sort,
                "secret_status", m.secret, "audit_status", m.audit, "like_status", 0, "video_like_count", 0,
                "video_bought_count", 0);
    }


    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
