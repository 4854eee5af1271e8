// Stand-in for the app's back-end servers (audit.example, api.alpha.example, ...): a local HTTP server the app's JVM reaches as its HTTP proxy.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests come in absolute-URI form (proxy requests) or plain; both are routed by path. Data lives
 * in files under {@code -Dstandin.data} (default stubs/standin/data), where "{{base}}" stands for
 * "http://" plus the host the request was sent to. Answers use the app's envelope {code, msg, data}.
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 18765;
    private static final Gson gson = new Gson();
    private static final Map<String, Route> routes = new LinkedHashMap<>();
    private static final Map<String, String> TYPES = Map.of("png", "image/png", "json", "application/json; charset=utf-8",
            "js", "application/javascript; charset=utf-8", "html", "text/html; charset=utf-8");
    private static HttpServer server;

    /** One route: the answer to a request, or null for 404. */
    interface Route {
        Object serve(Request r) throws IOException;
    }

    static {
        // Exact paths; a key ending in "/" serves everything below it.
        routes.put("/app/api/a_d_t", r -> ok(Map.of("t", hostType(r.param("agent_id")))));
        routes.put("/app/api/getTabbarConfig", r -> ok(r.json("tabbar.json")));
        routes.put("/app/encryptionStaticJson", r -> ok(staticFiles(r)));
        routes.put("/app/getIp", r -> ok(Map.of("ip", r.exchange.getRemoteAddress().getAddress().getHostAddress())));
        routes.put("/static/", Request::file);
        routes.put("/web/", Request::file);
        UpdateRoutes.register(routes);
        ComicSourceRoutes.register(routes);
        AccountRoutes.register(routes);
        BookRoutes.register(routes);
        ComicRoutes.register(routes);
    }

    /** API host type per channel (agent_id): 2 alpha, 3 beta, 4 gamma; other channels get 2. */
    static int hostType(String agentId) {
        return HOST_TYPES.getOrDefault(agentId, 2);
    }

    /** The host type the server answers per channel; a test may change a channel's entry. */
    public static final Map<String, Integer> HOST_TYPES = new java.util.concurrent.ConcurrentHashMap<>(Map.of("1001", 2, "1002", 3, "1003", 4));

    /** The static-file catalogue: every file under data/static, as {id, name, url}. */
    static List<Map<String, String>> staticFiles(Request r) {
        String[] names = new File(dataDir(), "static").list();
        Arrays.sort(names);
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(Map.of("id", String.valueOf(i + 1), "name", names[i], "url", r.base() + "/static/" + names[i]));
        }
        return list;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("msg", "success");
        body.put("data", data);
        return body;
    }

    static File dataDir() {
        return new File(System.getProperty("standin.data", "stubs/standin/data"));
    }

    public static synchronized int start() throws IOException {
        String port = System.getenv("STANDIN_PORT");
        return start(port == null || port.isEmpty() ? DEFAULT_PORT : Integer.parseInt(port));
    }

    /** Starts listening on 127.0.0.1 (port 0 picks a free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        System.out.println("stand-in server on 127.0.0.1:" + port + ", data " + dataDir().getAbsolutePath());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        int status = 200;
        Object answer;
        try {
            answer = route(request.uri.getPath()).serve(request);
        } catch (Exception e) {
            e.printStackTrace();
            answer = Map.of("code", 500, "msg", String.valueOf(e));
            status = 500;
        }
        if (answer == null) {
            answer = Map.of("code", 404, "msg", "not found");
            status = 404;
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        System.out.println("stand-in server: " + exchange.getRequestMethod() + " " + request.uri + " -> " + status);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Route route(String path) {
        Route route = routes.get(path);
        if (route == null) {
            for (Map.Entry<String, Route> entry : routes.entrySet()) {
                if (entry.getKey().length() > 1 && entry.getKey().endsWith("/") && path.startsWith(entry.getKey())) {
                    return entry.getValue();
                }
            }
        }
        return route != null ? route : r -> null;
    }

    /** One request: its URI (absolute or not), query and form parameters and the host it was meant for. */
    static final class Request {
        final HttpExchange exchange;
        final URI uri;
        final Map<String, String> params = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.uri = exchange.getRequestURI();
            String query = uri.getRawQuery();
            // A posted form's fields count as parameters too.
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                query = query == null ? form : query + "&" + form;
            }
            if (query != null && !query.isEmpty()) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
        }

        String param(String name) {
            return params.get(name);
        }

        /** "http://" plus the host (and port) the request was sent to. */
        String base() {
            String host = uri.getRawAuthority() != null ? uri.getRawAuthority() : exchange.getRequestHeaders().getFirst("Host");
            return "http://" + host;
        }

        /** A data file inside the data folder, or null if there is none. */
        File resolve(String path) throws IOException {
            File file = new File(dataDir(), path);
            boolean inside = file.getCanonicalPath().startsWith(dataDir().getCanonicalPath() + File.separator);
            return inside && file.isFile() ? file : null;
        }

        /** A data file's text with "{{base}}" filled in, or null if there is none. */
        String text(String path) throws IOException {
            File file = resolve(path);
            return file == null ? null : new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{{base}}", base());
        }

        Object json(String path) throws IOException {
            String text = text(path);
            return text == null ? null : JsonParser.parseString(text);
        }

        /** The data file the request path names (text ones with "{{base}}" filled in), or null. */
        byte[] file() throws IOException {
            String path = uri.getPath().substring(1);
            File file = resolve(path);
            if (file == null) {
                return null;
            }
            String type = TYPES.getOrDefault(path.substring(path.lastIndexOf('.') + 1), "text/plain; charset=utf-8");
            exchange.getResponseHeaders().set("Content-Type", type);
            return type.startsWith("image/") ? Files.readAllBytes(file.toPath()) : text(path).getBytes(StandardCharsets.UTF_8);
        }
    }
}
