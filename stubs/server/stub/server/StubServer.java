package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in of the app's backend, written for these tests (the real platform backend can't be had).
 * Serves on 127.0.0.1 only, keeps its data in memory, seeded from the classpath files seed/*.json
 * (a "{base}" inside them becomes baseUrl()), answers {"status":0,"msg":"操作成功","data":...}, needs
 * the header "token" of an issued token on route()s (else HTTP 401), keeps uploaded files and serves
 * them back at GET files/NAME. The endpoints live in HomeEndpoints,
 * PublishEndpoints, SupplyEndpoints, AccountEndpoints and UserEndpoints.
 */
public class StubServer {

    private static final String[] SEEDS = {"core.json", "home.json", "publish.json", "supply.json", "account.json", "user.json"};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static class Route {
        final String method, path;
        final boolean prefix, auth;
        final Handler h;

        Route(String method, String path, boolean auth, Handler h) {
            this.method = method.toUpperCase();
            this.prefix = path.endsWith("/*");
            this.path = prefix ? path.substring(0, path.length() - 1) : path; // "supply/*" -> "supply/"
            this.auth = auth;
            this.h = h;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Store store = new Store(new JsonObject());
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final List<Route> startRoutes = new ArrayList<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // token -> "code:X" or "phone:X"
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger(1);

    private StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    }

    /** Starts on 127.0.0.1:port (0: any free port), in-process. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.reload();
            s.publicRoute("GET", "files/*", r -> s.file(r.tail()));
            HomeEndpoints.register(s);
            PublishEndpoints.register(s);
            SupplyEndpoints.register(s);
            AccountEndpoints.register(s);
            UserEndpoints.register(s);
            s.startRoutes.addAll(s.routes);
            s.http.createContext("/", s::exchange);
            s.http.setExecutor(s.pool);
            // started from a daemon thread so that the server's own threads never keep a JVM alive
            Thread t = new Thread(s.http::start);
            t.setDaemon(true);
            t.start();
            t.join();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in could not start on port " + port, e);
        }
    }

    /** Standalone run: port 8765 or args[0]. */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in at " + s.baseUrl() + " (token of 13800000000: " + s.issueToken("13800000000") + ")");
        Thread.currentThread().join();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Store back to the seed; tokens, uploads and routes added after start() are dropped. */
    public void reset() {
        reload();
        tokens.clear();
        files.clear();
        routes.clear();
        routes.addAll(startRoutes);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** A valid token for that account. */
    public String issueToken(String phone) {
        JsonObject a = store.find("accounts", "phone", phone);
        String token = "tk" + counter.getAndIncrement() + Long.toHexString(System.nanoTime());
        tokens.put(token, a != null && a.has("code") ? "code:" + a.get("code").getAsString() : "phone:" + phone);
        return token;
    }

    /** Needs a valid token, else HTTP 401. Path exact, or a prefix when it ends with "/*". */
    public void route(String method, String path, Handler h) {
        add(new Route(method, path, true, h));
    }

    /** No token needed. */
    public void publicRoute(String method, String path, Handler h) {
        add(new Route(method, path, false, h));
    }

    private void add(Route r) {
        routes.removeIf(o -> o.method.equals(r.method) && o.path.equals(r.path) && o.prefix == r.prefix);
        routes.add(r);
    }

    JsonObject accountOf(String token) {
        String key = token == null ? null : tokens.get(token);
        if (key == null) return null;
        int c = key.indexOf(':');
        return store.find("accounts", key.substring(0, c), key.substring(c + 1));
    }

    String keepFile(String filename, byte[] data) {
        String ext = filename == null || filename.lastIndexOf('.') < 0 ? ""
                : filename.substring(filename.lastIndexOf('.')).toLowerCase().replaceAll("[^.a-z0-9]", "");
        String name = "up" + counter.getAndIncrement() + ext;
        files.put(name, data);
        return baseUrl() + "files/" + name;
    }

    private Object file(String name) throws Exception {
        byte[] data = files.get(name);
        String type = contentType(name);
        if (data != null) return Reply.raw(type, data);
        if (!type.startsWith("image/")) return Reply.error(404, "文件不存在");
        // a named placeholder picture (seed data and URL constants refer to some): one solid colour
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.raw("image/png", out.toByteArray());
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".html")) return "text/html;charset=utf-8";
        return "application/octet-stream";
    }

    private void reload() {
        JsonObject all = new JsonObject();
        for (String name : SEEDS) {
            try (InputStream in = seed(name)) {
                if (in == null) continue;
                String text = new String(Req.readAll(in), StandardCharsets.UTF_8).replace("{base}", baseUrl());
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    JsonElement old = all.get(e.getKey());
                    if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                        old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                    } else {
                        all.add(e.getKey(), e.getValue());
                    }
                }
            } catch (Exception ex) {
                throw new IllegalStateException("seed/" + name + ": " + ex, ex);
            }
        }
        store.load(all);
    }

    private static InputStream seed(String name) throws Exception {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("seed/" + name);
        File f = new File("stubs/server/seed/" + name); // standalone run from the project folder
        return in != null ? in : f.exists() ? new FileInputStream(f) : null;
    }

    private void exchange(HttpExchange ex) {
        Reply reply;
        String what = ex.getRequestMethod() + " " + ex.getRequestURI();
        try {
            Req r = new Req(this, ex);
            Route route = match(r);
            if (route == null) {
                System.err.println("[stand-in] no route: " + what);
                reply = Reply.error(404, "未找到接口 " + what);
            } else if (route.auth && (r.token == null || !tokens.containsKey(r.token))) {
                reply = Reply.error(401, "请先登录");
            } else {
                r.tail = route.prefix ? r.path().substring(route.path.length()) : "";
                Object out = route.h.handle(r);
                reply = out instanceof Reply ? (Reply) out : Reply.ok(out, "操作成功");
            }
        } catch (Throwable e) {
            System.err.println("[stand-in] error in " + what);
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        if (System.getProperty("stub.verbose") != null) {
            System.err.println("[stand-in] " + what + " -> " + reply.http + " " + reply.status);
        }
        try {
            byte[] body = reply.body;
            String type = reply.contentType;
            if (body == null) {
                JsonObject env = new JsonObject();
                env.addProperty("status", reply.status);
                env.addProperty("msg", reply.msg);
                if (reply.data != null) env.add("data", GSON.toJsonTree(reply.data));
                body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
                type = "application/json;charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(reply.http, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private Route match(Req r) {
        Route best = null;
        for (Route o : routes) {
            if (!o.method.equals(r.method())) continue;
            if (!o.prefix && o.path.equals(r.path())) return o;
            if (o.prefix && r.path().startsWith(o.path) && (best == null || o.path.length() > best.path.length())) {
                best = o;
            }
        }
        return best;
    }
}
