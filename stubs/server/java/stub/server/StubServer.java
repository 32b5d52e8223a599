// Stand-in for the app's backends (gateway, older API and PHP base, online-service REST API, OSS upload,
// WeChat oauth): one small HTTP server on 127.0.0.1 with in-memory state, one handler class per module.
package stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The setting the app reads where it chooses its hosts. */
    public static final String HOST_PROPERTY = "app.host";

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static StubServer instance;

    public final Map<String, Object> state = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Handler> actions = new ConcurrentHashMap<>();
    private final TreeMap<String, Handler> prefixes = new TreeMap<>();
    private final HttpServer http;
    private final Gson gson = new Gson();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
    }

    /**
     * Starts the one server of this JVM (once, on a port kept from then on), gives it a fresh state (seed data
     * only: each test class begins on its own) and points the app's hosts at it.
     */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            instance.http.start();
        }
        instance.reset();
        System.setProperty(HOST_PROPERTY, instance.url());
        return instance;
    }

    /** Drops all state and every handler (closing what a handler opened), then registers every handler afresh. */
    private void reset() {
        for (Object o : state.values()) {
            if (o instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) o).close();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        state.clear();
        routes.clear();
        actions.clear();
        synchronized (this) {
            prefixes.clear();
        }
        Handler byAction = req -> {
            Handler h = actions.get(String.valueOf(req.param("action")));
            if (h == null) throw new IllegalArgumentException("no such action " + req.param("action"));
            return h.handle(req);
        };
        routes.put("/api.php", byAction);
        routes.put("/dbs.php", byAction);
        for (String h : new String[] {"BaseHandler", "MineHandler", "HomeHandler", "ShopHandler", "CircleHandler",
                "AppointmentHandler", "OnlineHandler", "LegacyHandler", "LegacyHomeBookingHandler", "LegacyCommunityMineHandler"}) {
            register(this, h);
        }
    }

    /** The server being started (for a handler's static registration helpers). */
    static StubServer current() {
        return instance;
    }

    private static void register(StubServer s, String handler) {
        try {
            Class.forName("stub.server." + handler).getMethod("register", StubServer.class).invoke(null, s);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(handler, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Serves one exact path (any method). */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Serves one "action=" call of the PHP interfaces (api.php, dbs.php: RequestType TYPE_EC and TYPE_NORMAL). */
    public void action(String action, Handler h) {
        actions.put(action, h);
    }

    /** The handler already serving an action (null if none), for a handler that serves more "tag"s of it to pass the rest on. */
    public Handler action(String action) {
        return actions.get(action);
    }

    /** Serves every path that starts with the prefix (the longest prefix wins). */
    public synchronized void prefix(String pathPrefix, Handler h) {
        prefixes.put(pathPrefix, h);
    }

    private synchronized Handler find(String path) {
        Handler h = routes.get(path);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : prefixes.descendingMap().entrySet()) {
            if (path.startsWith(e.getKey())) return e.getValue();
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String text;
        byte[] bytes = null;
        try {
            Req req = new Req(ex);
            Handler h = find(req.path);
            if (h == null) {
                status = 404;
                text = "{\"code\":404,\"msg\":\"no such path " + req.path + "\"}";
            } else {
                Object out = h.handle(req);
                bytes = out instanceof byte[] ? (byte[]) out : null;
                text = out instanceof String ? (String) out : bytes != null ? "" : gson.toJson(out);
            }
        } catch (Exception e) {
            status = 500;
            text = "{\"code\":500,\"msg\":\"" + String.valueOf(e).replace("\"", "'") + "\"}";
        }
        String binary = ex.getRequestURI().getPath().endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
        ex.getResponseHeaders().set("Content-Type", bytes != null ? binary : "application/json; charset=utf-8");
        if (bytes == null) bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
