// Stand-in routes for the update check and APK, read-time reports and the search gating lists.
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** Data under data/update; tests may change the in-memory records and read what was received. */
public final class UpdateRoutes {
    private UpdateRoutes() {}

    /** The current release (release.json); its url names an APK under data/update. */
    public static final Map<String, Object> RELEASE = new ConcurrentHashMap<>();
    /** The disabled search keywords (search_house.json) and sources (sources.json). */
    public static final Map<String, Object> SEARCH_HOUSE = new ConcurrentHashMap<>();
    public static final List<Map<String, String>> SOURCES = new CopyOnWriteArrayList<>();
    /** Reported read durations (s) per phone_code; how many update checks and keyword list requests came in. */
    public static final Map<String, List<Long>> READ_TIMES = new ConcurrentHashMap<>();
    public static final AtomicInteger CHECKS = new AtomicInteger(), KEYWORD_REQUESTS = new AtomicInteger(), REFUSED_REPORTS = new AtomicInteger();
    /** While set, read-time reports are refused with this message (the report service is down). */
    public static volatile String reportOutage;

    static void register(Map<String, BackendServer.Route> routes) {
        reset();
        routes.put("/app/encryptionUpdate", UpdateRoutes::check);
        routes.put("/update/", BackendServer.Request::file);
        routes.put("/app/encryptionReportReadTime", r -> {
            if (reportOutage != null && REFUSED_REPORTS.incrementAndGet() > 0) return Map.of("code", 503, "msg", reportOutage);
            if (r.param("duration") == null) return Map.of("code", 400, "msg", "duration missing");
            READ_TIMES.computeIfAbsent(String.valueOf(r.param("phone_code")), k -> new CopyOnWriteArrayList<>())
                    .add(Long.parseLong(r.param("duration")));
            return BackendServer.ok(null);
        });
        routes.put("/app/encryptionEnableSearchHouse", r -> {
            KEYWORD_REQUESTS.incrementAndGet();
            return BackendServer.ok(SEARCH_HOUSE);
        });
        routes.put("/app/encryptionEnablesSource", r -> BackendServer.ok(SOURCES));
    }

    /** Loads the records from the data files again. */
    public static void reset() {
        Gson gson = new Gson();
        try {
            RELEASE.clear();
            RELEASE.putAll(gson.fromJson(read("release.json"), new TypeToken<Map<String, Object>>() {}.getType()));
            SEARCH_HOUSE.clear();
            SEARCH_HOUSE.putAll(gson.fromJson(read("search_house.json"), new TypeToken<Map<String, Object>>() {}.getType()));
            SOURCES.clear();
            SOURCES.addAll(gson.fromJson(read("sources.json"), new TypeToken<List<Map<String, String>>>() {}.getType()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(BackendServer.dataDir(), "update/" + name).toPath()), "UTF-8");
    }

    /** A release newer than the caller's version is offered with its file's size; otherwise "no update". */
    private static Object check(BackendServer.Request r) throws IOException {
        String version = (String) RELEASE.get("version");
        CHECKS.incrementAndGet();
        if (compare(version, r.param("version")) <= 0) return Map.of("code", 201, "msg", "已是最新版本");
        Map<String, Object> info = new ConcurrentHashMap<>(RELEASE);
        String apk = (String) RELEASE.get("file");
        File file = r.resolve("update/" + apk);
        info.put("url", r.base() + "/update/" + apk);
        info.put("size", String.format("%.2fKB", (file == null ? 0 : file.length()) / 1024f));
        return BackendServer.ok(info);
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
