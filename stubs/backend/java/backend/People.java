/*
 * People: the reader side of the local back-end replacement (backend.NewsBackend) – a plain sign-in
 * stand-in (authorize, token, userinfo, end session), user info and the paid-article check, the display
 * name, coupons, comments and notifications. Test-side only; state lives in memory for the server's life.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static backend.NewsBackend.*;

final class People {
    static final String ISSUER = "https://auth.example";
    private final NewsBackend b;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Map<String, JsonObject> codes = new HashMap<>();
    private final Map<String, String> access = new HashMap<>(), refresh = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> issued = new ArrayList<>();
    /** Per device: ids of notifications read, and the registration sent. */
    private final Map<String, Set<String>> read = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, String> registeredFrom = new HashMap<>();
    private int seq = 100;

    People(NewsBackend b) {
        this.b = b;
        for (JsonElement e : b.data.getAsJsonArray("users")) users.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject().deepCopy());
        for (JsonElement e : b.data.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonObject u = users.get(s(c, "user"));
            c.addProperty("date", b.date(i(c, "age")));
            c.addProperty("name", s(u, "fullName"));
            c.addProperty("email", s(u, "email"));
            c.addProperty("avatar", s(u, "avatar"));
            comments.add(c);
        }
    }

    void setPaid(String user, boolean on) {
        JsonObject u = find(user);
        if (u == null) throw new IllegalArgumentException("no user " + user);
        if (on) paid.add(s(u, "id"));
        else paid.remove(s(u, "id"));
    }

    JsonObject find(String idOrName) {
        if (idOrName == null) return null;
        if (users.containsKey(idOrName)) return users.get(idOrName);
        for (JsonObject u : users.values()) if (idOrName.equalsIgnoreCase(s(u, "username"))) return u;
        return null;
    }

    /** The user of a bearer token (header value with or without "Bearer "). */
    JsonObject bearer(String header) {
        if (header == null) return null;
        return users.get(access.get(header.replaceFirst("(?i)^bearer\\s+", "").trim()));
    }

    String avatar(Req r, JsonObject u) {
        return s(u, "avatar") == null ? "" : b.content.img(r, s(u, "avatar"));
    }

    // ---- sign-in stand-in (/auth/connect/...) ----

    Object auth(Req r) {
        switch (r.path) {
            case "connect/authorize": {
                String redirect = r.s("redirect_uri");
                if (redirect == null) return Reply.json(400, obj("error", "invalid_request", "error_description", "redirect_uri missing"));
                String name = r.s("user", "login_hint", "username");
                if (name == null) return signInForm(r);
                JsonObject u = find(name);
                if (u == null) {
                    // a new reader: signed up by name, without a display name yet
                    String id = String.valueOf(5001 + users.size());
                    u = obj("id", id, "username", name, "fullName", "", "email", name + "@mail.example", "phone", "", "avatar", null);
                    users.put(id, u);
                }
                String code = UUID.randomUUID().toString();
                codes.put(code, obj("user", s(u, "id"), "nonce", r.s("nonce"), "client", r.s("client_id")));
                String state = r.s("state");
                return Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + (state != null ? "&state=" + state : ""));
            }
            case "connect/token": {
                String grant = String.valueOf(r.s("grant_type"));
                JsonObject c = grant.equals("authorization_code") ? codes.remove(String.valueOf(r.s("code"))) : null;
                String user = c != null ? s(c, "user") : grant.equals("refresh_token") ? refresh.get(String.valueOf(r.s("refresh_token"))) : null;
                if (user == null) return Reply.json(400, obj("error", "invalid_grant", "error_description", "unknown code or refresh token"));
                String at = "at-" + UUID.randomUUID(), rt = grant.equals("refresh_token") ? r.s("refresh_token") : "rt-" + UUID.randomUUID();
                access.put(at, user);
                refresh.put(rt, user);
                String client = c != null && s(c, "client") != null ? s(c, "client") : String.valueOf(r.s("client_id"));
                return obj("access_token", at, "token_type", "Bearer", "expires_in", 3600, "refresh_token", rt,
                        "scope", "openid email nld_api offline_access", "id_token", idToken(users.get(user), client, c == null ? null : s(c, "nonce")));
            }
            case "connect/userinfo": {
                JsonObject u = bearer(r.header("Authorization"));
                if (u == null) return Reply.json(401, obj("error", "invalid_token"));
                return obj("sub", s(u, "id"), "email", s(u, "email"), "email_verified", "true", "idp", "local",
                        "name", s(u, "fullName"), "preferred_username", s(u, "username"));
            }
            case "connect/endsession": {
                String hint = r.s("id_token_hint");
                if (hint != null && hint.split("\\.").length > 1) {
                    String sub = s(new JsonParser().parse(new String(Base64.getUrlDecoder().decode(hint.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject(), "sub");
                    access.values().removeIf(v -> v.equals(sub));
                    refresh.values().removeIf(v -> v.equals(sub));
                }
                String to = r.s("post_logout_redirect_uri"), state = r.s("state");
                if (to == null) return Reply.html("Đã đăng xuất", "");
                return Reply.redirect(to + (state != null ? (to.contains("?") ? "&" : "?") + "state=" + state : ""));
            }
            default: return null;
        }
    }

    /** The sign-in page: a reader signs in by name; the form sends the same request back with it. */
    Reply signInForm(Req r) {
        StringBuilder h = new StringBuilder("<form method='get'>");
        for (Map.Entry<String, String> e : r.q.entrySet())
            h.append("<input type='hidden' name='").append(e.getKey()).append("' value='").append(e.getValue().replace("'", "&#39;")).append("'>");
        h.append("<p>Tên đăng nhập <input name='user'></p><p><button type='submit'>Đăng nhập</button></p></form>");
        return Reply.html("Đăng nhập", h.toString());
    }

    /** An unsigned ("alg":"none") ID token with the claims AppAuth checks. */
    String idToken(JsonObject u, String client, String nonce) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = obj("iss", ISSUER, "sub", s(u, "id"), "aud", client, "iat", now, "exp", now + 3600,
                "email", s(u, "email"), "name", s(u, "fullName"));
        if (nonce != null) claims.addProperty("nonce", nonce);
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        return enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    // ---- user info, paid check, display name ----

    Object user(Req r) {
        JsonObject u = bearer(r.header("authorization"));
        if (r.path.equals("ws/user/info")) {
            if (u == null) return obj("success", false, "message", "Phiên đăng nhập không hợp lệ", "datenow", b.date(0), "data", null);
            return obj("success", true, "message", "", "datenow", java.time.LocalDateTime.now().withNano(0).format(DATE), "data",
                    obj("id", s(u, "id"), "username", s(u, "username"), "fullName", s(u, "fullName"), "email", s(u, "email"),
                            "phone", s(u, "phone"), "avatar", avatar(r, u), "avatarReset", "",
                            "expiredDate", paid.contains(s(u, "id")) ? java.time.LocalDateTime.now().plusDays(30).withNano(0).format(DATE) : ""));
        }
        if (r.path.startsWith("ws/user/checknews/")) {
            String id = r.path.substring("ws/user/checknews/".length());
            if (u == null) return obj("code", 401, "data", false, "message", "Phiên đăng nhập không hợp lệ", "success", false);
            if (!b.newsById.containsKey(id)) return obj("code", 404, "data", false, "message", "Không tìm thấy bài viết", "success", false);
            return obj("code", 200, "data", paid.contains(s(u, "id")), "message", "", "success", true);
        }
        return null;
    }

    Object setName(Req r) {
        if (!r.path.equals("vccorp/updateFullNameVietID")) return null;
        JsonObject u = find(r.s("userid"));
        String name = r.s("fullname");
        if (u == null || name == null || name.isBlank())
            return obj("meta", obj("error_code", u == null ? 404 : 400, "message", u == null ? "Không tìm thấy tài khoản" : "Tên trống", "signal", 0));
        u.addProperty("fullName", name.trim());
        return obj("meta", obj("error_code", 0, "message", "ok", "signal", 1), "data", obj("userid", s(u, "id"), "fullname", name.trim()));
    }

    /** The reader a web page is asked for: the token in the authorization or aut-user header. */
    JsonObject reader(Req r) {
        JsonObject u = bearer(r.header("authorization"));
        try {
            if (u == null && r.header("aut-user") != null) u = bearer(s(new JsonParser().parse(r.header("aut-user")).getAsJsonObject(), "access_token"));
        } catch (RuntimeException ignored) {
        }
        return u;
    }

    boolean paid(JsonObject u) {
        return u != null && paid.contains(s(u, "id"));
    }

    /** /site/app/user/*.htm: the signed-in reader's pages (token from the aut-user or authorization header). */
    Reply userPage(Req r) {
        JsonObject u = reader(r);
        if (u == null) return Reply.html("Tài khoản", "<p>Bạn chưa đăng nhập.</p>");
        StringBuilder h = new StringBuilder("<p>" + s(u, "fullName") + " – " + s(u, "email") + "</p><p>"
                + (paid.contains(s(u, "id")) ? "Bạn đọc VIP" : "Chưa đăng ký VIP") + "</p><ul>");
        for (JsonObject c : issued) if (s(c, "user_received_id").endsWith("__" + s(u, "id"))) h.append("<li>").append(s(c, "storage_title")).append(": ").append(s(c, "code")).append("</li>");
        return Reply.html("Tài khoản", h + "</ul>");
    }

    // ---- coupons (/coupon/) ----

    Object coupon(Req r) {
        switch (r.path) {
            case "get-list-storage":
                return obj("status", true, "message", "", "data", list(storages(), st -> storage(r, st)));
            case "get-coupon": {
                String who = r.s("user_received_id");
                JsonObject st = storages().stream().filter(x -> String.valueOf(i(x, "id")).equals(r.s("storage_id"))).findFirst().orElse(null);
                if (who == null || st == null) return obj("status", false, "message", "Không tìm thấy quà", "error", 1, "data", null);
                if (issued.stream().anyMatch(c -> s(c, "user_received_id").equals(who) && i(c, "storage_id") == i(st, "id")))
                    return obj("status", false, "message", "Bạn đã nhận mã này rồi", "error", 9, "data", null);
                if (remain(st) <= 0) return obj("status", false, "message", "Quà đã hết mã", "error", 3, "data", null);
                java.time.LocalDateTime now = java.time.LocalDateTime.now().withNano(0);
                JsonObject c = obj("client_id", r.i(0, "client_id"), "code", ("CP" + i(st, "id") + md5(who + i(st, "id")).substring(0, 6)).toUpperCase(),
                        "coupon_id", ++seq, "duration", i(st, "days"), "end_date", now.plusDays(i(st, "days")).format(DATE),
                        "link_scan_qr_code", r.base + "/site/img/qr-" + seq + ".jpg", "received_id_moment", now.format(DATE),
                        "start_date", now.format(DATE), "storage_desc", s(st, "desc"), "storage_discount", i(st, "discount"),
                        "storage_id", i(st, "id"), "storage_title", s(st, "title"), "storage_type", "coupon", "type_duration", "day", "uid", seq,
                        "user_received_id", who);
                issued.add(c);
                return obj("status", true, "message", "", "error", 0, "data", c);
            }
            case "get-log-user": {
                String who = r.s("user_received_id");
                JsonObject last = null;
                for (JsonObject c : issued) if (s(c, "user_received_id").equals(who)) last = c;
                if (last == null) return obj("status", false, "message", "Bạn chưa nhận mã nào", "error", 1, "data", null);
                return obj("status", true, "message", "", "error", 0, "data", last);
            }
            default: return null;
        }
    }

    List<JsonObject> storages() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("storages")) l.add(e.getAsJsonObject());
        return l;
    }

    int remain(JsonObject st) {
        return i(st, "total") - (int) issued.stream().filter(c -> i(c, "storage_id") == i(st, "id")).count();
    }

    JsonObject storage(Req r, JsonObject st) {
        return obj("storage_id", i(st, "id"), "storage_title", s(st, "title"), "storage_desc", s(st, "desc"), "storage_discount", i(st, "discount"),
                "total_coupon", i(st, "total"), "total_use", i(st, "total") - remain(st), "coupon_remain", remain(st), "duration", i(st, "days"),
                "type_duration", "day", "end_date", b.started.plusDays(i(st, "days")).format(DATE), "status", 1,
                "storage_avatar", b.content.img(r, s(st, "img")), "storage_branch", s(st, "branch"), "vid", r.i(0, "vid"));
    }

    // ---- comments (on the comment client) ----

    int commentCount(String newsId) {
        return (int) comments.stream().filter(c -> s(c, "news").equals(newsId)).count();
    }

    JsonObject comment(Req r, JsonObject c, boolean replies) {
        JsonObject n = b.newsById.get(s(c, "news"));
        List<JsonObject> sub = comments.stream().filter(x -> s(c, "id").equals(s(x, "parent"))).collect(Collectors.toList());
        String date = s(c, "date") + ".0000000"; // whole seconds, in the seven-digit-fraction form the comment rows read
        JsonObject o = obj("Id", s(c, "id"), "Content", s(c, "text"), "CreatedDate", date, "Date", date,
                "PublishedDate", date, "ModifiedDate", date, "Likes", i(c, "likes"), "Liked", i(c, "likes"),
                "ObjectId", Long.parseLong(s(c, "news")), "ObjectTitle", s(n, "title"), "ObjectType", 1, "ObjectUrl", n == null ? "" : b.content.url(n),
                "ParentId", s(c, "parent") == null ? "0" : s(c, "parent"), "ReplyCount", sub.size(),
                "SenderAvatar", s(c, "avatar") == null ? "" : s(c, "avatar").startsWith("http") ? s(c, "avatar") : b.content.img(r, s(c, "avatar")),
                "SenderEmail", s(c, "email"), "SenderFullName", s(c, "name"), "UserId", s(c, "user"), "ZoneId", i(n, "zone"));
        if (replies) o.add("Replies", list(sub, x -> comment(r, x, false)));
        return o;
    }

    JsonObject find(List<JsonObject> l, String id) {
        return l.stream().filter(c -> s(c, "id").equals(id)).findFirst().orElse(null);
    }

    /** Comment routes; null for any other path of the news clients. */
    Object comments(Req r) {
        switch (r.path) {
            case "count-list-comment.htm": {
                JsonArray a = new JsonArray();
                for (String id : String.valueOf(r.s("object_ids")).split(","))
                    if (b.newsById.containsKey(id.trim())) a.add(obj("object_id", Long.parseLong(id.trim()), "comment_count", commentCount(id.trim())));
                return obj("status", 1, "success", true, "data", a);
            }
            case "getlistcomment.htm": {
                String id = String.valueOf(r.s("newsId", "objectId"));
                List<JsonObject> l = comments.stream().filter(c -> s(c, "news").equals(id) && s(c, "parent") == null).collect(Collectors.toList());
                Comparator<JsonObject> newest = Comparator.comparing((JsonObject c) -> s(c, "date")).reversed();
                l.sort("likes".equalsIgnoreCase(r.s("Order")) ? Comparator.comparingInt((JsonObject c) -> -i(c, "likes")).thenComparing(newest) : newest);
                JsonArray a = list(page(l, r.i(1, "page"), r.i(10, "pagesize")), c -> comment(r, c, true));
                for (JsonElement e : a) e.getAsJsonObject().addProperty("total_count", l.size());
                return obj("status", 1, "success", true, "data", a);
            }
            case "insert-comment.htm": {
                String id = r.s("objectId", "object_id"), text = r.s("nContent", "content");
                if (id == null || !b.newsById.containsKey(id) || text == null || text.isBlank())
                    return obj("status", 0, "success", false, "message", "Thiếu bài viết hoặc nội dung bình luận");
                JsonObject u = find(r.s("userid", "senderId"));
                String parent = r.s("parentId");
                JsonObject c = obj("id", "c" + (++seq), "news", id, "parent", parent == null || parent.equals("0") || find(comments, parent) == null ? null : parent,
                        "user", u == null ? r.s("userid", "senderId") : s(u, "id"), "name", r.s("senderFullName") != null ? r.s("senderFullName") : s(u, "fullName"),
                        "email", r.s("senderEmail") != null ? r.s("senderEmail") : s(u, "email"),
                        "avatar", r.s("senderAvatar") != null ? r.s("senderAvatar") : s(u, "avatar"), "text", text.trim(), "likes", 0,
                        "date", java.time.LocalDateTime.now().withNano(0).format(DATE));
                comments.add(c);
                return obj("status", 1, "success", true, "message", "ok", "data", list(List.of(c), x -> comment(r, x, true)));
            }
            case "like-comment.htm": {
                JsonObject c = find(comments, String.valueOf(r.s("comment_id", "commentId")));
                if (c == null) return obj("status", 0, "success", false, "message", "Không tìm thấy bình luận");
                c.addProperty("likes", i(c, "likes") + 1);
                return obj("status", 1, "success", true, "message", "ok", "data", list(List.of(c), x -> comment(r, x, false)));
            }
            case "remove-comment": case "update": {
                JsonObject c = find(comments, String.valueOf(r.s("comment_id", "commentId")));
                if (c == null) return obj("status", 0, "success", false, "message", "Không tìm thấy bình luận");
                if (r.path.equals("update")) {
                    String text = r.s("nContent", "content");
                    if (text == null || text.isBlank()) return obj("status", 0, "success", false, "message", "Nội dung trống");
                    c.addProperty("text", text.trim());
                    return obj("status", 1, "success", true, "message", "ok", "data", list(List.of(c), x -> comment(r, x, true)));
                }
                comments.removeIf(x -> x == c || s(c, "id").equals(s(x, "parent")));
                return obj("status", 1, "success", true, "message", "ok", "data", new JsonArray());
            }
            default: return null;
        }
    }

    // ---- notifications (/notify/) ----

    /** The device a request comes from: the deviceId its address registered (the app names itself only there), else the address. */
    String device(Req r) {
        String a = r.ex.getRemoteAddress().getAddress().getHostAddress();
        return registeredFrom.getOrDefault(a, a);
    }

    int unread(String device) {
        Set<String> done = read.getOrDefault(device, Set.of());
        int n = 0;
        for (JsonElement e : b.data.getAsJsonArray("notifications")) if (!done.contains(s(e.getAsJsonObject(), "id"))) n++;
        return n;
    }

    JsonObject registered(String device) {
        JsonObject reg = devices.get(device);
        return obj("result", obj("badge", unread(device), "extension", obj("secretId", reg == null ? null : s(reg, "secretId"), "token", reg == null ? null : s(reg, "token"), "notify", reg == null ? null : i(reg, "notify"))));
    }

    Object notify(Req r) {
        String device = device(r);
        Set<String> done = read.computeIfAbsent(device, k -> new HashSet<>());
        switch (r.path) {
            case "list": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : b.data.getAsJsonArray("notifications")) all.add(e.getAsJsonObject());
                all.sort(Comparator.comparingInt(n -> i(n, "age")));
                int from = r.i(0, "afterCursor"), limit = r.i(10, "limit");
                List<JsonObject> l = from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + limit));
                return obj("result", obj("data", list(l, n -> notification(n, done)), "afterCursor", String.valueOf(from + l.size())));
            }
            case "mark-read": {
                JsonArray ids = r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray();
                for (JsonElement e : ids) done.add(e.getAsString());
                if (r.s("ids") != null) done.addAll(List.of(r.s("ids").split(",")));
                return obj("result", obj("type", r.s("type"), "read", ids.size()), "badge", unread(device));
            }
            case "register": {
                String id = r.s("deviceID", "deviceId", "iDeviceId", "device_id");
                if (id == null) return obj("result", null, "message", "deviceId missing");
                registeredFrom.put(r.ex.getRemoteAddress().getAddress().getHostAddress(), device = id);
                devices.put(device, obj("deviceId", id, "token", r.s("deviceToken", "iRegistrationToken", "iMobileUUID"),
                        "notify", r.i(1, "isNotify", "notificationSettings", "isNotification"), "secretId", md5(id).substring(0, 16)));
                return registered(device);
            }
            case "badge": return registered(device);
            case "status": {
                JsonObject reg = devices.computeIfAbsent(device, k -> new JsonObject());
                reg.addProperty("notify", r.i(1, "type"));
                return registered(device);
            }
            case "socket": return Reply.redirect("http://127.0.0.1:" + b.socket.port() + "/");
            case "push": {
                // What a push carries for notification ?id= (the news item's keys and the notification's); via=socket also sends it there.
                JsonObject n = null;
                for (JsonElement e : b.data.getAsJsonArray("notifications")) if (s(e.getAsJsonObject(), "id").equals(r.s("id"))) n = e.getAsJsonObject();
                if (n == null) return null;
                JsonObject news = b.newsById.get(s(n, "news"));
                JsonObject p = obj("NewsId", s(n, "news"), "Title", s(n, "title"), "Sapo", s(news, "sapo"), "Url", b.content.url(news),
                        "content_type", String.valueOf(i(n, "contentType")), "notification_id", s(n, "id"), "community", "false", "orderID", "0");
                if ("socket".equals(r.s("via"))) b.socket.send(p.toString());
                return p;
            }
            case "logout":
                devices.remove(device);
                return obj("result", obj("deviceId", r.s("deviceId", "iDeviceId", "device_id")));
            default: return null;
        }
    }

    JsonObject notification(JsonObject n, Set<String> done) {
        JsonObject news = b.newsById.get(s(n, "news"));
        return obj("notificationID", s(n, "id"), "type", 1, "isRead", done.contains(s(n, "id")) ? 1 : 0, "updateTime", b.date(i(n, "age")),
                "community", false, "data", obj("customData", obj("id", s(n, "news"), "url", b.content.url(news), "displayType", "0"),
                        "extension", obj("notification", obj("title", s(n, "title"), "body", s(news, "sapo")), "content_type", i(n, "contentType"))));
    }
}
