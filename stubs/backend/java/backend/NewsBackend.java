/*
 * NewsBackend: a small working replacement of the app's back ends, for the tests and the launcher only
 * (test source root, not part of the app). One JDK HttpServer on 127.0.0.1 serves every route the app's
 * clients call, each client under its own path prefix (/app/ news, /api_v2/ config, /rel/, /link/,
 * /audio/, /cmt/, /user/, /id/, /coupon/, /notify/, /ads/, /base/, /analysis/, /car/, /auth/ sign-in,
 * /site/ web pages). Every answer is computed from the request and the seed data in backend/data.json
 * plus what earlier requests changed (comments, likes, names, coupons, read flags, tokens).
 * Start: NewsBackend.start(port) (0 = any free port), stop(); main() serves on 18089 until killed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NewsBackend {
    public static final int DEFAULT_PORT = 18089;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    public final JsonObject data;
    final LocalDateTime started = LocalDateTime.now().withNano(0);
    /** News items, newest first. */
    final List<JsonObject> news = new ArrayList<>();
    final Map<String, JsonObject> newsById = new HashMap<>();
    final Map<Integer, JsonObject> zones = new LinkedHashMap<>();
    final Content content;
    final People people;
    private final HttpServer server;

    private NewsBackend(int port) throws IOException {
        try (Reader r = new InputStreamReader(NewsBackend.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("zones")) zones.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("news")) {
            news.add(e.getAsJsonObject());
            newsById.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        news.sort(Comparator.comparingInt(n -> n.get("age").getAsInt()));
        content = new Content(this);
        people = new People(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a backend on 127.0.0.1:port (0 = any free port). */
    public static NewsBackend start(int port) throws IOException {
        return new NewsBackend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** For test code only: marks a user (id or user name) as a paying reader, or not. */
    public void setUserPaid(String user, boolean paid) {
        people.setPaid(user, paid);
    }

    /** For test code only: answers the route (path after the client prefix) with this HTTP status and a null body; 0 mends it. */
    public void breakRoute(String route, int status) {
        if (status == 0) broken.remove(route);
        else broken.put(route, status);
    }

    private final Map<String, Integer> broken = new java.util.concurrent.ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        NewsBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("news backend on http://127.0.0.1:" + b.port() + "/");
        Thread.currentThread().join();
    }

    // ---- request plumbing ----

    /** One request: path after the client prefix, query and form fields, JSON body. */
    static final class Req {
        final HttpExchange ex;
        final String path, base;
        final Map<String, String> q = new LinkedHashMap<>();
        JsonElement body;

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.path = path;
            String host = ex.getRequestHeaders().getFirst("Host");
            this.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            parseForm(ex.getRequestURI().getRawQuery());
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("form-urlencoded")) parseForm(raw);
            else if (!raw.isBlank()) {
                try {
                    body = new JsonParser().parse(raw);
                } catch (RuntimeException e) {
                    parseForm(raw);
                }
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i));
                if (!k.isEmpty()) q.putIfAbsent(k, i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }

        /** First non-empty value among the given names (query, form, then top-level JSON body). */
        String s(String... names) {
            for (String n : names) {
                String v = q.get(n);
                if (v != null && !v.isEmpty()) return v;
                if (body != null && body.isJsonObject()) {
                    JsonElement e = body.getAsJsonObject().get(n);
                    if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) return e.getAsString();
                }
            }
            return null;
        }

        int i(int def, String... names) {
            try {
                String v = s(names);
                return v == null ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** Every primitive value of the body and query, for ids sent under unknown names. */
        List<String> values() {
            List<String> out = new ArrayList<>(q.values());
            if (body != null && body.isJsonObject())
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) out.add(e.getValue().getAsString());
            return out;
        }
    }

    /** A non-JSON answer: page, text, bytes or redirect. */
    static final class Reply {
        final int status;
        final String type, location;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes, String location) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
            this.location = location;
        }

        static Reply text(String type, String s) {
            return new Reply(200, type, s.getBytes(StandardCharsets.UTF_8), null);
        }

        /** A plain HTML page. */
        static Reply html(String title, String body) {
            return text("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>"
                    + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
        }

        static Reply redirect(String to) {
            return new Reply(302, "text/plain", new byte[0], to);
        }

        static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            String path = ex.getRequestURI().getRawPath();
            String[] parts = path.replaceFirst("^/+", "").split("/", 2);
            String rest = parts.length > 1 ? dec(parts[1]) : "";
            Req r = new Req(ex, rest);
            out = broken.containsKey(rest) ? new Reply(broken.get(rest), "application/json", "null".getBytes(StandardCharsets.UTF_8), null) : route(parts[0], r);
        } catch (Exception e) {
            out = Reply.json(500, obj("status", 0, "message", String.valueOf(e)));
        }
        if (out == null) out = Reply.json(404, obj("status", 0, "message", "no such route"));
        Reply reply = out instanceof Reply ? (Reply) out : Reply.json(200, (JsonElement) out);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        if (reply.bytes.length > 0) ex.getResponseBody().write(reply.bytes);
        ex.close();
    }

    private synchronized Object route(String prefix, Req r) throws Exception {
        switch (prefix) {
            case "api_v2": return r.path.equals("menu/113.html") ? content.config(r) : null;
            case "app": case "rel": case "link": case "cmt": case "base": case "analysis": case "car":
                Object o = people.comments(r);
                return o != null ? o : content.news(r);
            case "audio": return content.audio(r);
            case "ads": return content.ads(r);
            case "site": return content.site(r);
            case "user": return people.user(r);
            case "id": return people.setName(r);
            case "coupon": return people.coupon(r);
            case "notify": return people.notify(r);
            case "auth": return people.auth(r);
            default: return null;
        }
    }

    // ---- helpers shared by the route classes ----

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.getAsBoolean();
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean has(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    /** A JSON object from name/value pairs (values: JsonElement, String, Number, Boolean or null). */
    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Adds name/value pairs to o. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static <T> JsonArray list(List<T> items, java.util.function.Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(f.apply(t));
        return a;
    }

    /** Page `page` (1-based; 0 counts as 1) of `size` items. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() || size <= 0 ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The date `minutes` before the server started. */
    String date(int minutes) {
        return started.minusMinutes(minutes).format(DATE);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
