/*
 * Content: the news side of the local back-end replacement (backend.NewsBackend) – config, home, zones,
 * lists, tags/topics/threads, search, detail, relations, link tokens, audio, video lists, ads and the
 * web pages the app opens (/site/). Test-side only; every answer is cut from the seed data by the request.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static backend.NewsBackend.*;

final class Content {
    static final String SITE = "https://news.example/";
    static final int VIDEO = 13;
    private final NewsBackend b;

    Content(NewsBackend b) {
        this.b = b;
    }

    // ---- shapes ----

    String img(Req r, String name) {
        return name == null ? "" : r.base + "/site/img/" + name + ".jpg";
    }

    JsonObject zone(int id) {
        return b.zones.get(id);
    }

    String slug(JsonObject n) {
        return s(zone(i(n, "zone")), "url") + "/" + s(n, "id") + ".htm";
    }

    String url(JsonObject n) {
        return i(n, "type") == 28 ? SITE + "podcast/" + s(n, "id") + ".htm" : SITE + slug(n);
    }

    /** A news item as a list row (model.Data). */
    JsonObject item(Req r, JsonObject n) {
        JsonObject z = zone(i(n, "zone"));
        return obj("NewsId", s(n, "id"), "Title", s(n, "title"), "Sapo", s(n, "sapo"), "Avatar", img(r, s(n, "img")),
                "Url", url(n), "UrlShare", url(n), "ZoneId", i(n, "zone"), "ZoneName", s(z, "name"), "Source", s(n, "author"),
                "SourceLink", "", "DistributionDate", b.date(i(n, "age")), "Type", i(n, "type"), "IsPaidNews", n.has("paid"),
                "Duration", i(n, "duration"),
                "Tags", list(terms("tags", n), t -> obj("Id", s(t, "id"), "Name", s(t, "name"), "Url", s(t, "url"))));
    }

    String audioId(JsonObject n) {
        return n.has("audio") ? "1-" + s(n, "audio") : "";
    }

    JsonArray items(Req r, List<JsonObject> l) {
        return list(l, n -> item(r, n));
    }

    /** A news item as the detail model (model.News); `body` adds the native body blocks. */
    JsonObject full(Req r, JsonObject n, boolean body) {
        JsonObject z = zone(i(n, "zone"));
        String id = s(n, "id");
        JsonObject o = put(item(r, n), "ZoneId", String.valueOf(i(n, "zone")), "ZoneShortURL", s(z, "url"), "NewsType", i(n, "type"),
                "AudioId", audioId(n), "FileName", s(n, "file"), "ZoneUrl", SITE + s(z, "url") + ".htm", "Author", s(n, "author"),
                "InitSapo", s(n, "sapo"), "SubTitle", "", "CommentCount", b.people.commentCount(id), "ShareCount", 0,
                "CommentUrl", SITE + "comment/" + id + ".htm", "UrlWebView", SITE + "web/" + id + ".htm", "SourceUrl", "",
                "AudioUrl", n.has("audio") ? r.base + "/audio/media/" + s(n, "audio") + ".mp3" : "", "WebviewType", i(n, "type") == 1 ? 1 : 0,
                "HtmlCode", "", "NewsRelation", new JsonArray(), "Tags", list(terms("tags", n), t -> obj("Id", i(t, "id"), "Name", s(t, "name"),
                        "Url", s(t, "url"), "ObjectId", s(t, "id"), "ObjectType", 2, "Title", s(t, "name"))));
        o.add("SameZone", items(r, filter(x -> i(x, "zone") == i(n, "zone") && x != n, 4)));
        if (body) o.add("Body", blocks(r, arr(n, "body")));
        return o;
    }

    List<JsonObject> terms(String kind, JsonObject n) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement t : b.data.getAsJsonArray(kind)) if (has(arr(n, kind), i(t.getAsJsonObject(), "id"))) out.add(t.getAsJsonObject());
        return out;
    }

    /** Body blocks as the detail screen reads them: image names become image objects, index added. */
    JsonArray blocks(Req r, JsonArray in) {
        JsonArray out = new JsonArray();
        for (int k = 0; k < in.size(); k++) {
            JsonObject blk = in.get(k).getAsJsonObject().deepCopy();
            JsonElement im = blk.get("img");
            if (im != null && im.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement e : im.getAsJsonArray()) a.add(image(r, e.getAsString()));
                blk.add("img", a);
            } else if (im != null && !blk.get("type").getAsString().equals("profilecontentbox")) blk.add("img", image(r, im.getAsString()));
            else if (im != null) blk.addProperty("img", img(r, im.getAsString()));
            if (blk.has("avatar")) blk.addProperty("avatar", img(r, s(blk, "avatar")));
            blk.addProperty("index", k);
            out.add(blk);
        }
        return out;
    }

    JsonObject image(Req r, String name) {
        return obj("src", img(r, name), "original_img", img(r, name), "size", obj("width", 640, "height", 360));
    }

    List<JsonObject> filter(Predicate<JsonObject> p, int max) {
        return b.news.stream().filter(p).limit(max).collect(Collectors.toList());
    }

    List<JsonObject> all(Predicate<JsonObject> p) {
        return filter(p, Integer.MAX_VALUE);
    }

    static boolean isText(JsonObject n) {
        return i(n, "type") != VIDEO && !n.has("paid");
    }

    List<JsonObject> byViews(Predicate<JsonObject> p) {
        List<JsonObject> l = all(p);
        l.sort(Comparator.comparingInt((JsonObject n) -> -i(n, "views")));
        return l;
    }

    /** Zone and its child zones. */
    boolean inZone(JsonObject n, int zoneId) {
        int z = i(n, "zone");
        return z == zoneId || i(zone(z), "parent") == zoneId;
    }

    int pageNo(Req r) {
        return r.i(1, "page_index", "pageIndex", "page");
    }

    int size(Req r, int def) {
        return r.i(def, "page_size", "pageSize");
    }

    /** The news a request names: by its id fields, else any value of the request that is a news id. */
    JsonObject requested(Req r) {
        String id = r.s("news_id", "newsId", "id", "objectId", "object_id", "itemid", "video_id");
        if (id != null && b.newsById.containsKey(id)) return b.newsById.get(id);
        for (String v : r.values()) if (b.newsById.containsKey(v)) return b.newsById.get(v);
        return null;
    }

    JsonObject newsList(Req r, List<JsonObject> l, int def) {
        return obj("News", items(r, page(l, pageNo(r), size(r, def))), "BoxId", "0", "DspId", "0", "AlgId", "0");
    }

    // ---- routes ----

    JsonObject config(Req r) {
        JsonObject c = b.data.getAsJsonObject("config").deepCopy();
        c.addProperty("objectAds", c.get("objectAds").toString());
        c.addProperty("logo", img(r, s(c, "logo")));
        return c;
    }

    /** Routes of the news clients (New, Relation, FormatLink, Base, Analysis, car). */
    Object news(Req r) {
        String p = r.path;
        if (p.startsWith("video/")) return video(r, p.substring(6));
        switch (p) {
            case "home": return home(r);
            case "config": return b.data.getAsJsonObject("configNews");
            case "menu": {
                JsonArray a = list(top(), z -> obj("Id", i(z, "id"), "Name", s(z, "name"), "ShortURL", s(z, "url"), "Logo", img(r, "zone-" + s(z, "url"))));
                a.add(obj("Id", -1, "Name", "Ứng dụng khác", "Childs", b.data.getAsJsonArray("apps")));
                return obj("CategoriesBox", a);
            }
            case "zone": {
                int z = r.i(0, "zone_id", "zoneId", "newsZoneId");
                JsonObject o = newsList(r, all(n -> z != 0 && inZone(n, z)), 10);
                o.add("SubZones", list(children(z), c -> obj("Id", i(c, "id"), "Name", s(c, "name"), "ShortURL", s(c, "url"))));
                return o;
            }
            case "child-zone": {
                JsonObject z = zone(r.i(0, "zone_id", "zoneId"));
                return obj("Zones", z == null ? obj("Data", new JsonArray()) : obj("ZoneInfo", obj("Id", i(z, "id"), "Name", s(z, "name")),
                        "Data", list(children(i(z, "id")), c -> obj("Id", i(c, "id"), "Name", s(c, "name")))));
            }
            case "hot-news-paging": return newsList(r, byViews(Content::isText), 10);
            case "lastest-news-paging": case "box-mycafebiz": return newsList(r, all(Content::isText), 10);
            case "lastest-news-detail-ext":
                return obj("LastUpdated", obj("Data", b.date(0)), "News", newsList(r, all(Content::isText), 10).get("News"));
            case "box-test":
                return obj("LastUpdated", obj("Data", b.date(0)), "News", list(filter(Content::isText, 5), n -> full(r, n, false)));
            case "dicovery-news-paging": {
                int series = r.i(0, "frequencyId", "id");
                return newsList(r, all(n -> series != 0 && i(n, "series") == series), 10);
            }
            case "lastest-news-total": return obj("Total", all(n -> i(n, "age") < 24 * 60).size());
            case "tag": return trend(r, "tags");
            case "topic-news": return trend(r, "topics");
            case "thread-news": return trend(r, "threads");
            case "search": {
                String k = String.valueOf(r.s("keywords", "searchKey", "keyword", "key_word")).toLowerCase();
                List<JsonObject> l = all(n -> (s(n, "title") + " " + s(n, "sapo")).toLowerCase().contains(k));
                return obj("Data", items(r, page(l, pageNo(r), size(r, 10))));
            }
            case "get-notify":
                return obj("NotiTopNew", items(r, filter(n -> n.has("breaking"), 4)));
            case "detail": case "detail-native": return detail(r, p.equals("detail-native"));
            case "type-magazine": {
                JsonObject n = requested(r);
                return Reply.text("text/plain", n != null && n.has("native") ? "1" : "0");
            }
            case "encrypter": return obj("value", md5(String.valueOf(r.s("plain_text"))).substring(0, 12));
            case "recommender": return relation(r);
            case "viewsnet-api/viewsnews/total-views": {
                JsonArray a = new JsonArray();
                for (String id : String.valueOf(r.s("news_ids")).split(","))
                    if (b.newsById.containsKey(id.trim())) a.add(obj("newsId", id.trim(), "totalView", i(b.newsById.get(id.trim()), "views")));
                return obj("data", a);
            }
            case "api/vda/cms/v1/video": {
                JsonArray a = new JsonArray();
                String keys = "," + String.valueOf(r.s("keys")) + ",";
                for (JsonObject n : all(n -> n.has("file")))
                    if (keys.contains("," + md5(s(n, "file")) + ",")) a.add(obj("key", md5(s(n, "file")), "play", i(n, "views")));
                return obj("videos", a);
            }
            case "car/company": case "car/car/company":
                return obj("success", true, "data", b.data.getAsJsonArray("cars"));
            case "car/price": case "car/car/price": {
                JsonObject car = null;
                for (JsonElement c : b.data.getAsJsonArray("cars"))
                    if (s(c.getAsJsonObject(), "company").equalsIgnoreCase(String.valueOf(r.s("company")))) car = c.getAsJsonObject();
                return obj("success", car != null, "data", car);
            }
            default: return null;
        }
    }

    List<JsonObject> top() {
        return b.zones.values().stream().filter(z -> i(z, "parent") == 0).collect(Collectors.toList());
    }

    List<JsonObject> children(int id) {
        return b.zones.values().stream().filter(z -> i(z, "parent") == id && id != 0).collect(Collectors.toList());
    }

    /** tag / topic-news / thread-news: the news of one term, paged. */
    JsonObject trend(Req r, String kind) {
        String id = String.valueOf(r.s("id", "tag_url", "tagUrl", "name"));
        JsonObject term = null;
        for (JsonElement t : b.data.getAsJsonArray(kind)) {
            JsonObject o = t.getAsJsonObject();
            if (id.equals(s(o, "id")) || id.equalsIgnoreCase(s(o, "url")) || id.equalsIgnoreCase(s(o, "name"))) term = o;
        }
        if (term == null) return obj("News", obj("Data", new JsonArray()));
        int tid = i(term, "id");
        List<JsonObject> l = all(n -> has(arr(n, kind), tid));
        return obj("News", obj("TagsInfo", obj("Id", tid, "Name", s(term, "name"), "Url", s(term, "url"), "Total", l.size()),
                "Data", items(r, page(l, pageNo(r), size(r, 10)))));
    }

    Object detail(Req r, boolean nativeBody) {
        JsonObject n = requested(r);
        if (n == null) return obj("News", obj("AudioId", "", "Type", 0), "status", 0, "message", "news not found");
        JsonObject o = obj("LastUpdated", obj("Data", b.date(0)), "News", full(r, n, nativeBody),
                "DetailHotNews", items(r, byViews(x -> isText(x) && x != n).subList(0, 5)),
                "DetailNewsPosition", items(r, filter(x -> isText(x) && x != n, 5)));
        if (i(n, "type") == VIDEO) {
            // the video list screen pages the other videos from pageIndex 0
            List<JsonObject> others = all(x -> i(x, "type") == VIDEO && x != n);
            o.add("LastestNews", list(page(others, r.i(0, "pageIndex", "page_index", "page") + 1, size(r, 5)), x -> full(r, x, false)));
        } else o.add("LastestNews", list(filter(x -> isText(x) && x != n, 5), x -> full(r, x, false)));
        return o;
    }

    /** recommender: news sharing a tag, topic or zone with itemid, best matches first. */
    JsonObject relation(Req r) {
        JsonObject n = requested(r);
        List<JsonObject> l = all(x -> isText(x) && x != n);
        if (n != null) l.sort(Comparator.comparingInt(x -> -score(n, x)));
        int size = r.s("limit") != null ? r.i(10, "limit") : r.i(10, "pageSize");
        String box = String.valueOf(r.s("boxid"));
        return obj("recommend", list(page(l, r.i(1, "pageId"), size), x -> obj("id", s(x, "id"), "title", s(x, "title"),
                "sapo", s(x, "sapo"), "image", img(r, s(x, "img")), "url", url(x), "type", i(x, "type"), "algid", 1, "boxid", box,
                "category", String.valueOf(i(x, "zone")), "categoryName", s(zone(i(x, "zone")), "name"),
                "categoryPath", s(zone(i(x, "zone")), "url"), "sourceNews", s(x, "author"), "publishDate", b.date(i(x, "age")))));
    }

    static int score(JsonObject a, JsonObject x) {
        int s = i(a, "zone") == i(x, "zone") ? 1 : 0;
        for (String k : new String[]{"tags", "topics", "threads"})
            for (JsonElement e : arr(a, k)) if (has(arr(x, k), e.getAsInt())) s += 2;
        return s;
    }

    /**
     * video/zone: the video zones (or, with a zone id, that zone's videos); video/full: videos, the
     * requested one first; video/zone-videos: a zone's videos; video/{zone id, zone url, "hot" or "new"}.
     */
    JsonObject video(Req r, String what) {
        int z = r.i(0, "zone_id", "zoneId", "newsZoneId");
        if (what.equals("zone") && z == 0)
            return obj("Data", list(b.zones.values().stream().filter(x -> x.has("video") || zone(i(x, "parent")) != null && zone(i(x, "parent")).has("video"))
                    .collect(Collectors.toList()), x -> obj("Id", i(x, "id"), "Name", s(x, "name"))));
        for (JsonObject x : b.zones.values()) if (what.equals(s(x, "url")) || what.equals(s(x, "id"))) z = i(x, "id");
        int zone = z;
        List<JsonObject> videos = what.equals("hot") ? byViews(n -> i(n, "type") == VIDEO) : all(n -> i(n, "type") == VIDEO && (zone == 0 || inZone(n, zone)));
        JsonObject first = requested(r);
        if (first != null && i(first, "type") == VIDEO) {
            videos.remove(first);
            videos.add(0, first);
        }
        return obj("Data", list(page(videos, pageNo(r), size(r, 10)), n -> videoData(r, n)));
    }

    // ---- audio, ads, media, pages ----

    Object audio(Req r) {
        String id = r.path.replaceFirst("^1-", "").replaceFirst("^media/(.*)\\.mp3$", "$1");
        JsonObject n = all(x -> id.equals(s(x, "audio"))).stream().findFirst().orElse(null);
        if (r.path.startsWith("media/")) return n == null ? null : new Reply(200, "audio/wav", silence(i(n, "duration")), null);
        if (n == null) return obj("id", id, "status", 0, "progress", 0, "url", "", "msg", "audio not found");
        return obj("id", id, "status", 1, "progress", 100, "url", r.base + "/audio/media/" + id + ".mp3", "msg", "");
    }

    /** Video ads: the replacement has none to give, so every slot answers "no ad". */
    JsonObject ads(Req r) {
        return obj("status", 0, "message", "no ad for zone " + r.s("zone_id", "zoneId"), "data", new JsonArray());
    }

    Object site(Req r) throws Exception {
        String p = r.path;
        if (p.startsWith("img/")) return new Reply(200, "image/png", picture(p), null);
        if (p.startsWith("video/")) return new Reply(200, "video/mp4", new byte[16], null);
        if (p.equals("app/social.htm")) return social();
        if (p.startsWith("app/user/")) return b.people.userPage(r);
        if (p.startsWith("dang-ky-danh-cho-ban-doc-vip")) {
            JsonObject t = b.data.getAsJsonObject("config").getAsJsonObject("objectAds").getAsJsonObject("RegisterVip").getAsJsonObject("text_popup_detail");
            return Reply.html(s(t, "title_buy"), "<p>" + s(t, "price") + "</p><p>Đăng ký tại quầy của tòa soạn.</p>");
        }
        if (p.equals("podcast.htm")) {
            StringBuilder h = new StringBuilder();
            for (JsonObject n : all(x -> i(x, "type") == 28)) h.append("<p><a href='").append(url(n)).append("'>").append(s(n, "title")).append("</a></p>");
            return Reply.html("Podcast", h.toString());
        }
        String id = p.replaceAll("^.*?(\\d+)\\.htm$", "$1");
        JsonObject n = b.newsById.get(id);
        if (n == null) return new Reply(404, "text/html; charset=utf-8", Reply.html("Không tìm thấy", "<p>Trang không tồn tại.</p>").bytes, null);
        StringBuilder h = new StringBuilder("<p><i>" + s(n, "sapo") + "</i></p>");
        for (JsonElement e : blocks(r, arr(n, "body"))) {
            JsonObject k = e.getAsJsonObject();
            if (k.has("value")) h.append(s(k, "value").startsWith("<") ? s(k, "value") : "<p>" + s(k, "value") + "</p>");
            if (k.has("quote")) h.append("<blockquote>").append(s(k, "quote")).append("</blockquote>");
            if (k.has("img") && k.get("img").isJsonObject()) h.append("<img src='").append(s(k.getAsJsonObject("img"), "src")).append("'>");
            if (k.has("filename")) h.append("<video controls src='").append(r.base).append("/site/").append(s(k, "filename")).append("'></video>");
        }
        if (n.has("audio")) h.append("<audio controls src='").append(r.base).append("/audio/media/").append(s(n, "audio")).append(".mp3'></audio>");
        if (n.has("paid") && !b.people.paid(b.people.reader(r))) {
            h.setLength(h.indexOf("</p>") + 4);
            h.append("<p><a href='").append(SITE).append("dang-ky-danh-cho-ban-doc-vip.htm?isapp=1'>Đăng ký VIP để đọc tiếp</a></p>");
        }
        return Reply.html(s(n, "title"), h.toString());
    }

    /** The discovery page: one link per series and the video zone; each calls the app's JS bridge. */
    Reply social() {
        StringBuilder h = new StringBuilder();
        for (JsonElement e : b.data.getAsJsonArray("series")) {
            JsonObject o = e.getAsJsonObject();
            h.append(link(obj("Type", "type", "Id", i(o, "id"), "Title", s(o, "name")), s(o, "name")));
        }
        for (JsonObject z : b.zones.values()) if (z.has("video")) h.append(link(obj("Type", "zone", "Id", i(z, "id"), "Title", "Video"), s(z, "name")));
        h.append("<script>function open_(j){for(var k in window){try{if(window[k]&&typeof window[k].showToast=='function'){window[k].showToast(j);return;}}catch(e){}}}</script>");
        return Reply.html("Khám phá", h.toString());
    }

    static String link(JsonObject msg, String text) {
        return "<p><a href='#' onclick='open_(" + new com.google.gson.JsonPrimitive(msg.toString()) + ");return false;'>" + text + "</a></p>";
    }

    /** A small one-colour picture per image name. */
    static byte[] picture(String name) throws Exception {
        BufferedImage im = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f));
        for (int x = 0; x < 64; x++) for (int y = 0; y < 36; y++) im.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }

    /** The given seconds of silence as a WAV file. */
    static byte[] silence(int seconds) {
        int n = 8000 * seconds;
        java.nio.ByteBuffer w = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        w.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int k = 0; k < n; k++) w.put((byte) 128);
        return w.array();
    }

    // ---- home ----

    JsonObject home(Req r) {
        List<JsonObject> text = all(Content::isText);
        List<JsonObject> videos = all(n -> i(n, "type") == VIDEO);
        List<JsonObject> views = byViews(Content::isText);
        // trend bar: objectType 1 thread, 2 tag, 3 news, 4 topic, 5 video (utils.ObjectTypeNews)
        JsonArray trend = new JsonArray();
        for (JsonObject n : views.subList(0, 2)) trend.add(trendNews(r, n, 3));
        String[][] kinds = {{"threads", "1"}, {"tags", "2"}, {"topics", "4"}};
        for (String[] k : kinds)
            for (JsonElement t : b.data.getAsJsonArray(k[0]))
                trend.add(obj("ObjectId", s(t.getAsJsonObject(), "id"), "ObjectType", Integer.parseInt(k[1]), "Title", s(t.getAsJsonObject(), "name")));
        trend.add(trendNews(r, videos.get(0), 5));
        JsonArray byZone = new JsonArray();
        for (JsonObject z : top()) {
            List<JsonObject> l = filter(n -> isText(n) && inZone(n, i(z, "id")), 4);
            if (l.size() >= 2) byZone.add(obj("Settings", obj("DisplayStyle", z.has("style") ? i(z, "style") : 1, "TimelinePosition", 0), "Zone",
                    obj("Id", i(z, "id"), "Name", s(z, "name"), "ShortUrl", s(z, "url")), "Data", items(r, l)));
        }
        JsonObject paidZone = zone(1961639);
        return obj("Trend", trend,
                "HomeNewsPosition", box(r, text.subList(0, 5), 0),
                "TimeLine", box(r, text.subList(5, text.size()), 0),
                "LastestNews", box(r, text.subList(0, 10), 8),
                "DontForget", box(r, views.subList(0, 5), 20),
                "Caring", box(r, views.subList(5, 10), 20),
                "BoxThematic", box(r, views.subList(10, 14), 13),
                "CategoriesBox", obj("Data", list(top(), z -> obj("Id", i(z, "id"), "ZoneId", i(z, "id"), "Name", s(z, "name"),
                        "ShortURL", s(z, "url"), "Logo", img(r, "zone-" + s(z, "url"))))),
                "NewsByZone", byZone,
                "BoxVideo", list(videos, n -> videoData(r, n)),
                "VideoStream", obj("s1", list(videos.subList(0, 1), n -> videoData(r, n)), "s2", new JsonArray(),
                        "s3", list(videos.subList(1, 3), n -> videoData(r, n))),
                "BoxMultimedia", box(r, all(n -> n.has("series") && i(n, "type") != 28), 0),
                "BoxVideoEmbed", list(videos.subList(0, 1), n -> videoData(r, n)),
                "PodCast", obj("Data", list(all(n -> i(n, "type") == 28), n -> put(item(r, n), "Name", s(n, "title"))), "Settings", obj("TimelinePosition", 24, "DisplayStyle", 1),
                        "Extension", obj("Url", SITE + "podcast.htm")),
                "PaidNews", obj("Data", items(r, all(n -> n.has("paid"))), "Settings", obj("AttachToTimeline", 1, "TimelinePosition", 6, "BoxId", 1),
                        "InfoZone", obj("Name", s(paidZone, "name"), "Id", i(paidZone, "id"))));
    }

    JsonObject trendNews(Req r, JsonObject n, int type) {
        JsonObject o = item(r, n);
        o.addProperty("ObjectId", s(n, "id"));
        o.addProperty("ObjectType", type);
        return o;
    }

    JsonObject box(Req r, List<JsonObject> l, int position) {
        JsonObject set = obj("TimelinePosition", position, "DisplayStyle", 1);
        return obj("Data", items(r, l), "Settings", set, "Setting", set);
    }

    /** A video item (model.video.VideoData / VideoS). */
    JsonObject videoData(Req r, JsonObject n) {
        JsonObject z = zone(i(n, "zone"));
        return obj("Id", s(n, "id"), "Name", s(n, "title"), "Description", s(n, "sapo"), "FileName", s(n, "file"), "HtmlCode", "",
                "Avatar", img(r, s(n, "img")), "Size", obj("width", 1280, "height", 720), "Url", url(n), "UrlShare", url(n),
                "DistributionDate", b.date(i(n, "age")), "Source", s(n, "author"), "SourceLink", "", "ZoneId", i(n, "zone"),
                "ZoneName", s(z, "name"), "ZoneUrl", SITE + s(z, "url") + ".htm", "TagAds", "", "CommentCount", b.people.commentCount(s(n, "id")),
                "SocialCount", i(n, "views"), "Duration", i(n, "duration"));
    }
}
