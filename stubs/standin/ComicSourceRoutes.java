// Stand-in for the comic back end's source, hot-word, suggestion and recommendation endpoints, and for the comic sites its sources describe (data/comic).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ComicSourceRoutes {
    private ComicSourceRoutes() {
    }

    static void register(Map<String, BackendServer.Route> routes) {
        routes.put("/app/encryptionCWHLI", r -> BackendServer.ok(Map.of(
                "ware_house_list", sources(r, "primary", 0), "yck_list", sources(r, "secondary", 0))));
        routes.put("/app/encryptionCWHLC", r -> BackendServer.ok(Map.of("ware_house_list", sources(r, "primary", version(r)))));
        routes.put("/app/encryptionCWHAL", r -> BackendServer.ok(Map.of("ware_house_list", sources(r, "secondary", version(r)))));
        routes.put("/app/encryptionHotSearch", r -> BackendServer.ok(hotWords(r)));
        routes.put("/app/encryptionPullComicDetails", ComicSourceRoutes::recommend);
        routes.put("/", ComicSourceRoutes::suggest);
        routes.put("/comic/img/", ComicSourceRoutes::image);
        routes.put("/comic/qq/search", ComicSourceRoutes::qqSearch);
        routes.put("/comic/", ComicSourceRoutes::site);
    }

    private static int version(BackendServer.Request r) {
        String v = r.param("cache_version");
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    /** The sources of one list whose version is at least the one asked for. */
    private static JsonArray sources(BackendServer.Request r, String list, int from) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : ((JsonObject) r.json("comic/sources.json")).getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("version").getAsInt() >= from) out.add(e);
        }
        return out;
    }

    private static List<JsonObject> catalogue(BackendServer.Request r) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : (JsonArray) r.json("comic/catalogue.json")) list.add(e.getAsJsonObject());
        return list;
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** Hot words: the catalogue's titles, authors and kinds. */
    private static List<String> hotWords(BackendServer.Request r) throws IOException {
        Set<String> words = new LinkedHashSet<>();
        for (String key : new String[]{"title", "author", "kind"}) for (JsonObject c : catalogue(r)) words.add(s(c, key));
        return new ArrayList<>(words);
    }

    /** Recommendations for a comic: the other comics of its kind first, then the rest. */
    private static Object recommend(BackendServer.Request r) throws IOException {
        String title = r.param("title");
        String kind = null;
        for (JsonObject c : catalogue(r)) if (s(c, "title").equals(title)) kind = s(c, "kind");
        List<Map<String, String>> same = new ArrayList<>(), rest = new ArrayList<>();
        for (JsonObject c : catalogue(r)) {
            if (s(c, "title").equals(title)) continue;
            (s(c, "kind").equals(kind) ? same : rest).add(Map.of("title", s(c, "title"), "author", s(c, "author"),
                    "img", "http://comics.example/comic/img/cover/" + s(c, "id") + ".png"));
        }
        same.addAll(rest);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", Map.of("title", String.valueOf(title)));
        data.put("tujian_list", same);
        return BackendServer.ok(data);
    }

    /** Search suggestions (POST {"cmd":"101","param":kw}): titles (author 0) and authors (author 1) holding the word. */
    private static Object suggest(BackendServer.Request r) throws IOException {
        if (!"POST".equals(r.exchange.getRequestMethod())) return null;
        JsonObject body = JsonParser.parseString(new String(r.exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!"101".equals(body.get("cmd").getAsString())) return null;
        String kw = body.get("param").getAsString();
        List<Map<String, Object>> data = new ArrayList<>();
        Set<String> authors = new LinkedHashSet<>();
        for (JsonObject c : catalogue(r)) {
            if (s(c, "title").contains(kw)) data.add(Map.of("name", s(c, "title"), "author", 0));
            if (s(c, "author").contains(kw)) authors.add(s(c, "author"));
        }
        for (String a : authors) data.add(Map.of("name", a, "author", 1));
        return Map.of("data", data);
    }

    /** The QQ comic search (static file qqCartoonSearch.js): catalogue comics whose title holds the word, ten a page. */
    private static Object qqSearch(BackendServer.Request r) throws IOException {
        String key = String.valueOf(r.param("title"));
        int page = Integer.parseInt(r.param("page"));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (JsonObject c : catalogue(r)) {
            if (!key.isEmpty() && s(c, "title").contains(key)) hits.add(Map.of("title", s(c, "title"), "description", s(c, "intro"),
                    "cover", "http://comics.example/comic/img/cover/" + s(c, "id") + ".png", "tags", List.of(s(c, "kind"))));
        }
        return Map.of("data", hits.subList(Math.min(hits.size(), page * 10 - 10), Math.min(hits.size(), page * 10)));
    }

    /** Page images: /comic/img/<id>/<chapter>/<page>.png and covers /comic/img/cover/<id>.png, drawn from the three PNGs. */
    private static Object image(BackendServer.Request r) throws IOException {
        String[] parts = r.uri.getPath().substring("/comic/img/".length()).replace(".png", "").split("/");
        int n = 0;
        for (String p : parts) n += p.equals("cover") ? 0 : Integer.parseInt(p);
        r.exchange.getResponseHeaders().set("Content-Type", "image/png");
        return Files.readAllBytes(r.resolve("comic/img/" + (n % 3 + 1) + ".png").toPath());
    }

    /**
     * The comic sites: /comic/a/... answers JSON, /comic/b/... answers HTML; each holds the catalogue's comics listing it in "sites".
     * search?key=&page=, book/<id>, chapter/<id>/<n> (three page images).
     */
    private static Object site(BackendServer.Request r) throws IOException {
        String[] p = r.uri.getPath().split("/");
        if (p.length < 4) return null;
        String site = p[2];
        boolean json = site.equals("a");
        List<JsonObject> comics = new ArrayList<>();
        for (JsonObject c : catalogue(r)) {
            for (JsonElement e : c.getAsJsonArray("sites")) if (e.getAsString().equals(site)) comics.add(c);
        }
        String base = "/comic/" + site;
        String text;
        if (p[3].equals("search")) {
            String key = r.param("key");
            String page = r.param("page");
            List<JsonObject> hits = new ArrayList<>();
            if (page == null || page.equals("1")) for (JsonObject c : comics) {
                if (key != null && !key.isEmpty() && (s(c, "title").contains(key) || s(c, "author").contains(key))) hits.add(c);
            }
            StringBuilder b = new StringBuilder(json ? "{\"list\":[" : "<ul>");
            for (JsonObject c : hits) {
                String url = base + "/book/" + s(c, "id"), cover = "/comic/img/cover/" + s(c, "id") + ".png";
                JsonArray ch = c.getAsJsonArray("chapters");
                if (json) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", s(c, "title"));
                    o.addProperty("author", s(c, "author"));
                    o.addProperty("url", url);
                    o.addProperty("cover", cover);
                    o.addProperty("intro", s(c, "intro"));
                    o.addProperty("kind", s(c, "kind"));
                    o.addProperty("last", ch.get(ch.size() - 1).getAsString());
                    b.append(b.length() > 9 ? "," : "").append(o);
                } else {
                    b.append("<li><a href=\"").append(url).append("\">").append(s(c, "title")).append("</a><i>")
                            .append(s(c, "author")).append("</i><img src=\"").append(cover).append("\"><b>")
                            .append(ch.get(ch.size() - 1).getAsString()).append("</b></li>\n");
                }
            }
            text = b.append(json ? "]}" : "</ul>").toString();
        } else {
            JsonObject comic = null;
            for (JsonObject c : comics) if (p.length > 4 && s(c, "id").equals(p[4])) comic = c;
            if (comic == null) return null;
            JsonArray ch = comic.getAsJsonArray("chapters");
            if (p[3].equals("book")) {
                JsonObject o = new JsonObject();
                StringBuilder b = new StringBuilder("<h1>" + s(comic, "title") + "</h1><i class=\"author\">" + s(comic, "author")
                        + "</i><img class=\"cover\" src=\"/comic/img/cover/" + p[4] + ".png\"><p>" + s(comic, "intro") + "</p><b class=\"last\">"
                        + ch.get(ch.size() - 1).getAsString() + "</b>\n");
                JsonArray chapters = new JsonArray();
                for (int i = 0; i < ch.size(); i++) {
                    String url = base + "/chapter/" + p[4] + "/" + (i + 1);
                    JsonObject c = new JsonObject();
                    c.addProperty("title", ch.get(i).getAsString());
                    c.addProperty("url", url);
                    chapters.add(c);
                    b.append("<a class=\"ch\" href=\"").append(url).append("\">").append(ch.get(i).getAsString()).append("</a>\n");
                }
                for (String k : new String[]{"author", "intro", "kind"}) o.addProperty(k, s(comic, k));
                o.addProperty("name", s(comic, "title"));
                o.addProperty("cover", "/comic/img/cover/" + p[4] + ".png");
                o.addProperty("last", ch.get(ch.size() - 1).getAsString());
                o.add("chapters", chapters);
                text = json ? o.toString() : b.toString();
            } else if (p[3].equals("chapter") && p.length > 5 && Integer.parseInt(p[5]) <= ch.size()) {
                JsonArray images = new JsonArray();
                StringBuilder b = new StringBuilder("<div>");
                for (int i = 1; i <= 3; i++) {
                    String img = "/comic/img/" + p[4] + "/" + p[5] + "/" + i + ".png";
                    images.add(img);
                    b.append("<img src=\"").append(img).append("\">");
                }
                JsonObject o = new JsonObject();
                o.add("images", images);
                text = json ? o.toString() : b.append("</div>").toString();
            } else {
                return null;
            }
        }
        r.exchange.getResponseHeaders().set("Content-Type", json ? "application/json; charset=utf-8" : "text/html; charset=utf-8");
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
