/*
 * Stand-in for the app's own HTTP backend (the real server can't be had here). A small JDK
 * HttpServer on 127.0.0.1:80 that answers every path the app calls under /api/ from an in-memory
 * Store seeded from the data files beside it, and serves uploaded pictures and the update APK.
 * Replies use one envelope: code 200 is success, any other code carries msg. The update APK it
 * serves is the app's own resource package (target/resources.ap_), which no release key signs.
 * Under /jisu/ it also answers the VIN and driving-licence API (JisuApi).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    public static final int PORT = 80;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static BackendServer sInstance;

    public final Store store;
    private final HttpServer mServer;
    private final Map<String, Endpoint> mRoutes = new HashMap<>();

    /**
     * One endpoint: it answers with the whole reply, or throws Refusal for a code-500 reply.
     */
    public interface Endpoint {
        JsonObject handle(Request request) throws Refusal;
    }

    public static class Refusal extends Exception {
        public Refusal(String msg) {
            super(msg);
        }
    }

    /**
     * The running server of this JVM, started on first use.
     */
    public static synchronized BackendServer start() throws IOException {
        if (sInstance == null) {
            sInstance = new BackendServer(new Store());
        }
        return sInstance;
    }

    private BackendServer(Store store) throws IOException {
        this.store = store;
        NoticeApi.register(this);
        LeadApi.register(this);
        AccountApi.register(this);
        GarageApi.register(this);
        CarConfigApi.register(this);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        mServer.createContext("/api/", this::handleApi);
        mServer.createContext("/jisu/", exchange -> JisuApi.handle(store, exchange));
        mServer.createContext("/files/", this::handleFile);
        mServer.createContext(store.version.get("appFileUrl").getAsString(), exchange -> send(exchange, 200,
                "application/vnd.android.package-archive", Files.readAllBytes(Paths.get("target", "resources.ap_"))));
        mServer.setExecutor(Executors.newFixedThreadPool(4));
        mServer.start();
    }

    void route(String path, Endpoint endpoint) {
        mRoutes.put(path, endpoint);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject reply;
        try {
            Endpoint endpoint = mRoutes.get(path);
            if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (store) {
                reply = endpoint.handle(new Request(exchange, path));
            }
        } catch (Refusal refusal) {
            reply = fail(refusal.getMessage());
        } catch (RuntimeException e) {
            reply = fail("服务器错误：" + e);
        }
        send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void handleFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] file;
        synchronized (store) {
            file = store.files.get(name);
        }
        if (file == null) {
            send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = URLConnection.guessContentTypeFromName(name);
            send(exchange, 200, type == null ? "application/octet-stream" : type, file);
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject ok(String msg, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", msg);
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return reply;
    }

    static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 500);
        reply.addProperty("msg", msg);
        return reply;
    }

    /**
     * Page pageNum (from 1) of pageSize rows, with the total, at the top level of the reply.
     */
    static JsonObject page(Request request, List<?> rows) {
        JsonObject reply = ok("查询成功", null);
        reply.add("rows", GSON.toJsonTree(slice(request, rows)));
        reply.addProperty("total", rows.size());
        return reply;
    }

    static List<?> slice(Request request, List<?> rows) {
        int size = Math.max(1, request.getInt("pageSize", 10));
        int from = Math.min(rows.size(), (Math.max(1, request.getInt("pageNum", 1)) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }
}
