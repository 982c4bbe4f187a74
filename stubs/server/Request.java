// Stands in for the backend's request context: path, query, headers, JSON body, tenant and signed-in user.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {

    private final HttpExchange exchange;
    private final Store store;
    private final Tokens tokens;
    private final String path;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> pathParams = new LinkedHashMap<>();
    private JsonElement body;
    private byte[] raw;

    Request(HttpExchange exchange, Store store, Tokens tokens) {
        this.exchange = exchange;
        this.store = store;
        this.tokens = tokens;
        this.path = MockServer.normalize(URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8));
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String path() {
        return path;
    }

    public String query(String name) {
        return query.get(name);
    }

    public Map<String, String> pathParams() {
        return pathParams;
    }

    public String param(String name) {
        return pathParams.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The body as sent (a multipart upload's bytes). */
    public synchronized byte[] raw() throws IOException {
        if (raw == null) raw = exchange.getRequestBody().readAllBytes();
        return raw;
    }

    /** The JSON body; JsonNull when there is none. */
    public synchronized JsonElement body() throws IOException {
        if (body == null) {
            String text = new String(raw(), StandardCharsets.UTF_8);
            body = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        }
        return body;
    }

    /** A field of the JSON body object, else the query parameter of that name; null when absent. */
    public String field(String name) throws IOException {
        JsonElement b = body();
        if (b.isJsonObject()) {
            JsonElement v = b.getAsJsonObject().get(name);
            if (v != null && !v.isJsonNull()) return v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }
        return query(name);
    }

    public JsonObject bodyObject() throws IOException {
        JsonElement b = body();
        return b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
    }

    /** The tenant the request names (header tenant, query tenant or code), else the default one. */
    public JsonObject tenant() {
        String code = header("tenant");
        if (code == null) code = query("tenant");
        if (code == null) code = query("code");
        return store.tenant(code);
    }

    /** The user's bearer token: the token header the app sends, or a Bearer Authorization header; null when absent. */
    public String token() {
        for (String name : new String[]{"token", "Authorization"}) {
            String value = header(name);
            if (value != null && value.startsWith("Bearer ") && !value.substring(7).isBlank()) return value.substring(7).trim();
        }
        return null;
    }

    /** The signed-in user, or null when the request carries no valid access token. */
    public JsonObject user() {
        String token = token();
        if (token == null) return null;
        try {
            return store.find("users", "userId", tokens.verify(token, "access").get("sub").getAsString());
        } catch (ApiError e) {
            return null;
        }
    }

    /** The signed-in user; an answer with the code the app reads for a missing or expired session otherwise. */
    public JsonObject requireUser() {
        String token = token();
        if (token == null) throw new ApiError(ApiError.LOST_TOKEN, "请先登录");
        JsonObject user = store.find("users", "userId", tokens.verify(token, "access").get("sub").getAsString());
        if (user == null) throw new ApiError(ApiError.TOKEN_ERROR, "用户不存在");
        return user;
    }
}
