// Stand-in for the book-list back end that the discovery scripts (project_novel.json) fetch from: a small catalogue filtered, ranked and paged for real.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class BookRoutes {
    /** Every catalogue request (path and query), in order; tests read what the scripts asked for. */
    public static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> PERIODS = List.of("week", "month", "total");

    static void register(Map<String, BackendServer.Route> routes) {
        routes.put("/books/recommend", r -> BackendServer.ok(recommend(r)));
        routes.put("/books/more", r -> BackendServer.ok(more(r)));
        routes.put("/books/classes", r -> BackendServer.ok(classes(r)));
        routes.put("/books/conditions", r -> BackendServer.ok(conditions(r)));
        routes.put("/books/list", r -> BackendServer.ok(list(r)));
        routes.put("/books/rankTabs", r -> BackendServer.ok(rankTabs(r)));
        routes.put("/books/rankFilter", r -> BackendServer.ok(rankFilter(r)));
        routes.put("/books/rankList", r -> BackendServer.ok(rankList(r)));
        routes.put("/books/rank", r -> BackendServer.ok(rank(r)));
    }

    private static JsonObject catalogue(BackendServer.Request r) throws java.io.IOException {
        REQUESTS.add(r.uri.getPath() + (r.uri.getQuery() == null ? "" : "?" + r.uri.getQuery()));
        return ((JsonElement) r.json("books/catalogue.json")).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** The module's books that pass the filter, best first by the metric (hot/collect) and period. */
    private static List<JsonObject> books(JsonObject cat, String app, Predicate<JsonObject> filter, String metric, String period) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            if ((empty(app) || app.equals(str(b, "module"))) && filter.test(b)) out.add(b);
        }
        int p = Math.max(0, PERIODS.indexOf(period == null ? "total" : period));
        String m = empty(metric) ? "hot" : metric;
        out.sort(Comparator.comparingInt((JsonObject b) -> b.getAsJsonArray(m).get(p).getAsInt()).reversed());
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> all, int skip, String page, int size) {
        int from = skip + (Integer.parseInt(page == null ? "1" : page) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject node(String title, String value) {
        JsonObject n = new JsonObject();
        n.addProperty("title", title);
        n.addProperty("value", value);
        return n;
    }

    /** A filter line; key/childOf name the line it depends on or fills. */
    private static JsonObject line(String title, String value, String key, String childOf, JsonArray list) {
        JsonObject l = node(title, value);
        if (key != null) l.addProperty("key", key);
        if (childOf != null) l.addProperty("childOf", childOf);
        l.add("list", list);
        return l;
    }

    /** Channel nodes ("全部" first, or the chosen group first), each with its classes as children (the chosen class first). */
    private static JsonArray channels(JsonObject cat, String group, String cls) {
        JsonArray all = new JsonArray();
        all.add(node("全部", ""));
        JsonObject allNode = node("全部", "");
        allNode.add("children", all);
        JsonArray out = new JsonArray();
        out.add(allNode);
        for (JsonElement e : cat.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray children = new JsonArray();
            children.add(node("全部", ""));
            for (JsonElement c : g.getAsJsonArray("classes")) {
                JsonObject n = node(str(c.getAsJsonObject(), "title"), str(c.getAsJsonObject(), "value"));
                all.add(n);
                children.add(n);
            }
            moveFirst(children, cls);
            JsonObject gn = node(str(g, "title"), str(g, "value"));
            gn.add("children", children);
            out.add(gn);
        }
        moveFirst(out, group);
        return out;
    }

    private static void moveFirst(JsonArray nodes, String value) {
        for (int i = 0; i < nodes.size() && !empty(value); i++) {
            if (value.equals(str(nodes.get(i).getAsJsonObject(), "value"))) {
                JsonElement first = nodes.remove(i);
                JsonArray rest = nodes.deepCopy();
                while (nodes.size() > 0) nodes.remove(0);
                nodes.add(first);
                nodes.addAll(rest);
                return;
            }
        }
    }

    private static Predicate<JsonObject> filter(BackendServer.Request r) {
        return b -> (empty(r.param("group")) || r.param("group").equals(str(b, "group")))
                && (empty(r.param("cls")) || r.param("cls").equals(str(b, "class")))
                && (empty(r.param("finish")) || r.param("finish").equals(str(b, "finish")));
    }

    /** Sections of the recommend page: book rows carry their first books; the rest come from /books/more. */
    static List<Object> recommend(BackendServer.Request r) throws java.io.IOException {
        JsonObject cat = catalogue(r);
        List<Object> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("app", r.param("app"));
            if (s.has("group")) {
                JsonObject value = node(str(s, "title"), r.param("app"));
                JsonObject extra = new JsonObject();
                extra.addProperty("group", str(s, "group"));
                value.add("extra", extra);
                s.add("value", value);
            } else {
                s.add("list", new com.google.gson.Gson().toJsonTree(page(books(cat, r.param("app"), b -> true, str(s, "sort"), null), 0, "1", presetCount(s))));
            }
            out.add(s);
        }
        return out;
    }

    private static int presetCount(JsonObject section) {
        return section.get("viewType").getAsInt() == 1 ? 5 : 9;
    }

    static List<JsonObject> more(BackendServer.Request r) throws java.io.IOException {
        JsonObject cat = catalogue(r);
        for (JsonElement e : cat.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("more") && str(s, "more").equals(r.param("more"))) {
                return page(books(cat, r.param("app"), b -> true, str(s, "sort"), null), presetCount(s), r.param("page"), 4);
            }
        }
        return List.of();
    }

    static Map<String, Object> classes(BackendServer.Request r) throws java.io.IOException {
        JsonObject cat = catalogue(r);
        JsonArray groups = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject out = node(str(g, "title"), str(g, "value"));
            JsonArray children = new JsonArray();
            for (JsonElement c : g.getAsJsonArray("classes")) {
                String value = str(c.getAsJsonObject(), "value");
                List<JsonObject> in = books(cat, r.param("app"), b -> value.equals(str(b, "class")), "hot", null);
                JsonObject child = node(str(c.getAsJsonObject(), "title"), value);
                child.addProperty("count", in.size());
                if (!in.isEmpty()) child.add("cover", in.get(0).get("cover"));
                children.add(child);
            }
            out.add("children", children);
            groups.add(out);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("selected", empty(r.param("group")) ? str(groups.get(0).getAsJsonObject(), "value") : r.param("group"));
        out.put("classes", groups);
        return out;
    }

    /** All-category filter lines: a class line fed by the channel's choice (key = the channel's value). */
    static List<Object> conditions(BackendServer.Request r) throws java.io.IOException {
        JsonObject cat = catalogue(r);
        JsonArray channels = channels(cat, r.param("group"), r.param("cls"));
        JsonArray finish = new JsonArray();
        finish.add(node("全部", ""));
        finish.add(node("连载", "连载"));
        finish.add(node("完结", "完结"));
        JsonArray sort = new JsonArray();
        sort.add(node("人气", "hot"));
        sort.add(node("收藏", "collect"));
        return List.of(line("频道", "channel", null, null, channels),
                line("分类", "cls", "channel", null, channels.get(0).getAsJsonObject().getAsJsonArray("children").deepCopy()),
                line("状态", "finish", null, null, finish), line("排序", "sort", null, null, sort));
    }

    static List<JsonObject> list(BackendServer.Request r) throws java.io.IOException {
        return page(books(catalogue(r), r.param("app"), filter(r), r.param("sort"), null), 0, r.param("page"), 6);
    }

    static Map<String, Object> rankTabs(BackendServer.Request r) throws java.io.IOException {
        catalogue(r);
        return Map.of("value", "popular", "list", List.of(node("人气", "popular"), node("完结", "finished")));
    }

    /** Rank filter: the channel line fills the class line (channel.childOf = class.key), pre-filled from the first channel. */
    static List<Object> rankFilter(BackendServer.Request r) throws java.io.IOException {
        JsonArray channels = channels(catalogue(r), null, null);
        return List.of(line("频道", "channel", "channel", "cls", channels),
                line("分类", "cls", "cls", null, channels.get(0).getAsJsonObject().getAsJsonArray("children").deepCopy()));
    }

    static JsonObject rankList(BackendServer.Request r) throws java.io.IOException {
        JsonObject cat = catalogue(r);
        JsonObject out = new JsonObject();
        out.add("period", cat.get("periods"));
        out.add("rank", cat.get("ranks"));
        return out;
    }

    static List<JsonObject> rank(BackendServer.Request r) throws java.io.IOException {
        Predicate<JsonObject> f = filter(r);
        Predicate<JsonObject> tab = b -> !"finished".equals(r.param("tab")) || "完结".equals(str(b, "finish"));
        return page(books(catalogue(r), r.param("app"), f.and(tab), r.param("rank"), r.param("period")), 0, r.param("page"), 5);
    }
}
