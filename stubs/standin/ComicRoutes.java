// Stand-in for the comic back end's shelf endpoints: each phone_code's collected comics and folder groups, and update status from data/comic/catalogue.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ComicRoutes {
    /** phone_code -> (id -> {id, title, author, img}) in the order added. */
    private static final Map<String, Map<String, Map<String, String>>> SHELVES = new ConcurrentHashMap<>();
    /** phone_code -> the last saved group list [{name, items}]. */
    private static final Map<String, JsonArray> GROUPS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(100);

    private ComicRoutes() {
    }

    static void register(Map<String, BackendServer.Route> routes) {
        routes.put("/app/encryptionAddComicCollection", r -> {
            Map<String, Map<String, String>> shelf = shelf(r.param("phone_code"));
            synchronized (shelf) {
                for (Map<String, String> c : shelf.values()) {
                    if (c.get("title").equals(r.param("title")) && c.get("author").equals(r.param("author"))) return BackendServer.ok(true);
                }
                String id = String.valueOf(NEXT_ID.incrementAndGet());
                shelf.put(id, Map.of("id", id, "title", r.param("title"), "author", r.param("author"), "img", String.valueOf(r.param("img"))));
            }
            return BackendServer.ok(true);
        });
        routes.put("/app/encryptionShowCollection", r -> {
            Map<String, Map<String, String>> shelf = shelf(r.param("phone_code"));
            synchronized (shelf) {
                return BackendServer.ok(new ArrayList<>(shelf.values()));
            }
        });
        routes.put("/app/encryptionDelCollection", r -> {
            Map<String, Map<String, String>> shelf = shelf(r.param("phone_code"));
            JsonArray ids = JsonParser.parseString(r.param("data")).getAsJsonArray();
            boolean removed = false;
            synchronized (shelf) {
                for (JsonElement id : ids) removed |= shelf.remove(id.getAsString()) != null;
            }
            JsonArray groups = GROUPS.get(r.param("phone_code"));
            if (groups != null) {
                for (JsonElement g : groups) {
                    JsonArray kept = new JsonArray();
                    for (JsonElement item : g.getAsJsonObject().getAsJsonArray("items")) if (!ids.contains(item)) kept.add(item);
                    g.getAsJsonObject().add("items", kept);
                }
            }
            return BackendServer.ok(removed);
        });
        routes.put("/app/encryptionComicShowGroupCollect", r -> BackendServer.ok(GROUPS.getOrDefault(r.param("phone_code"), new JsonArray())));
        routes.put("/app/encryptionComicGroupCollect", r -> {
            GROUPS.put(r.param("phone_code"), JsonParser.parseString(r.param("group_collect")).getAsJsonArray());
            return BackendServer.ok(true);
        });
        // The latest chapter of each asked comic that the catalogue holds (same title and author), in the order asked.
        routes.put("/app/encryptionComicUpdate", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            JsonArray catalogue = (JsonArray) r.json("comic/catalogue.json");
            for (JsonElement e : JsonParser.parseString(r.param("data")).getAsJsonArray()) {
                JsonObject asked = e.getAsJsonObject();
                String latest = "";
                for (JsonElement c : catalogue) {
                    JsonObject comic = c.getAsJsonObject();
                    if (comic.get("title").equals(asked.get("title")) && comic.get("author").equals(asked.get("author"))) {
                        JsonArray chapters = comic.getAsJsonArray("chapters");
                        latest = chapters.get(chapters.size() - 1).getAsString();
                    }
                }
                out.add(Map.of("updateStatus", latest));
            }
            return BackendServer.ok(out);
        });
    }

    private static Map<String, Map<String, String>> shelf(String phoneCode) {
        return SHELVES.computeIfAbsent(String.valueOf(phoneCode), k -> new LinkedHashMap<>());
    }

    /** Forgets every shelf and group (tests start from an empty server). */
    public static void clear() {
        SHELVES.clear();
        GROUPS.clear();
    }
}
