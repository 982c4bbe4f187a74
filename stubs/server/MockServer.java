// Stands in for the app's backend: a small HTTP server that serves the api/... and static/... paths from the Store.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes are registered by method and path; a path segment written {name} matches any segment and is
 * handed to the handler as a path parameter. A handler returns the envelope's data, or throws
 * {@link ApiError} for a failed answer. Paths under static/ are files from data/static/{tenant}/,
 * wrapped in the same envelope.
 */
public final class MockServer {

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A module's set of routes. */
    public interface Routes {
        void register(MockServer server);
    }

    public static final int OK = 0;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final Tokens tokens;
    private final KeyPair rsa;
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final List<Object[]> patterns = new ArrayList<>();
    private HttpServer http;
    private PortFront front;

    public MockServer(Store store) {
        this.store = store;
        this.tokens = new Tokens(store);
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            this.rsa = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        for (Routes routes : new Routes[]{new MainRoutes(), new NewsRoutes(), new CenterRoutes(), new VideoRoutes(), new MusicRoutes(), new WebRoutes(), new PlatformRoutes(), new ServiceRoutes(), new MallRoutes(), new StyleRoutes()}) {
            routes.register(this);
        }
    }

    public MockServer() throws IOException {
        this(Store.load(Store.defaultDataDir()));
    }

    public Store store() {
        return store;
    }

    public Tokens tokens() {
        return tokens;
    }

    /** The key pair of this server's RSA-encrypted phones, made when it is created. */
    KeyPair rsa() {
        return rsa;
    }

    /** The public key (X.509, Base64) the app's app.rsaPublicKey setting takes to encrypt phones for this server. */
    public String rsaPublicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    public void route(String method, String path, Handler handler) {
        String key = method + " " + normalize(path);
        if (key.contains("{")) {
            patterns.add(new Object[]{method, normalize(path).split("/"), handler});
        } else {
            exact.put(key, handler);
        }
    }

    /** The handler of an exact route, for a route that another one also answers. */
    Handler handler(String method, String path) {
        return exact.get(method + " " + normalize(path));
    }

    /**
     * Binds 127.0.0.1 on a free port, or on the port the system property server.port names; the
     * HTTP server and the live rooms' websocket server listen on internal ports behind it.
     */
    public synchronized MockServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mock-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        front = new PortFront(Integer.getInteger("server.port", 0), http.getAddress().getPort(), new PortFront.Rooms());
        return this;
    }

    public synchronized void stop() {
        if (front != null) {
            front.stop();
            front = null;
        }
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return front.port();
    }

    /** Sends data as JSON to the sockets open in a live room, {chat|anchor}/{liveId}. */
    void push(String room, Object data) {
        front.rooms().send(room, GSON.toJson(data).replace("@server/", baseUrl()));
    }

    /** The base URL the app's baseUrl and baseStaticUrl point at, ending with a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    static String normalize(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange, store, tokens);
            String path = request.path();
            if (path.startsWith("static/")) {
                serveStatic(exchange, request);
            } else if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
            } else {
                Handler handler = find(request);
                if (handler == null) {
                    send(exchange, 404, "application/json", envelope(404, "not found: " + path, null));
                    return;
                }
                Object data;
                try {
                    data = handler.handle(request);
                } catch (ApiError e) {
                    send(exchange, 200, "application/json", envelope(e.code, e.getMessage(), null));
                    return;
                }
                send(exchange, 200, "application/json", envelope(OK, "success", data));
            }
        } catch (Exception e) {
            send(exchange, 500, "application/json", envelope(500, String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private Handler find(Request request) {
        Handler handler = exact.get(request.method() + " " + request.path());
        if (handler != null) return handler;
        String[] segments = request.path().split("/");
        for (Object[] p : patterns) {
            String[] pattern = (String[]) p[1];
            if (!p[0].equals(request.method()) || pattern.length != segments.length) continue;
            Map<String, String> params = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                request.pathParams().putAll(params);
                return (Handler) p[2];
            }
        }
        return null;
    }

    /** static/{tenant}/rest.json: data/static/{tenant}/rest.json. */
    private void serveStatic(HttpExchange exchange, Request request) throws IOException {
        String[] parts = request.path().split("/", 3);
        String tenant = parts.length > 1 ? store.tenant(parts[1]).get("code").getAsString() : "";
        File file = parts.length > 2 ? store.staticFile(tenant, parts[2]) : null;
        if (file == null) {
            send(exchange, 404, "application/json", envelope(404, "not found: " + request.path(), null));
            return;
        }
        JsonElement data = Store.readJson(file);
        send(exchange, 200, "application/json", envelope(OK, "success", data));
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] uploaded = store.uploadedFile(name);
        if (uploaded != null) {
            exchange.sendResponseHeaders(200, uploaded.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(uploaded);
            }
            return;
        }
        File file = store.file(name);
        if (file == null) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        String type = Files.probeContentType(file.toPath());
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Links in the data written @server/ point at this server. */
    private String envelope(int code, String msg, Object data) {
        return answer(code, msg, data).replace("@server/", baseUrl());
    }

    /** The answer every api path gives: code 0 is success, any other code carries msg. */
    static String answer(int code, String msg, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.addProperty("success", code == OK);
        body.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return GSON.toJson(body);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        MockServer server = new MockServer(Store.load(args.length > 0 ? new File(args[0]) : Store.defaultDataDir()));
        server.start();
        System.out.println(server.baseUrl());
        System.out.println(server.rsaPublicKey());
        Thread.currentThread().join();
    }
}
