// Stands in for the backend's database: JSON collections seeded from data/*.json, kept and changed in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each data/NAME.json seeds the collection NAME (tenants, users, ...). Writes go to the collections in
 * memory; the files are never changed. Callers that read and change a collection hold the store's lock.
 */
public final class Store {

    private final File dataDir;
    private final Map<String, JsonElement> collections = new LinkedHashMap<>();
    private final Map<String, byte[]> uploaded = new LinkedHashMap<>();

    private Store(File dataDir) {
        this.dataDir = dataDir;
    }

    public static Store load(File dataDir) throws IOException {
        Store store = new Store(dataDir);
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) throw new IOException("no data directory: " + dataDir.getAbsolutePath());
        for (File file : files) {
            store.collections.put(file.getName().substring(0, file.getName().length() - 5), readJson(file));
        }
        return store;
    }

    /** The system property server.data, else stubs/server/data under the working directory or one above it. */
    public static File defaultDataDir() {
        String prop = System.getProperty("server.data");
        if (prop != null) return new File(prop);
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File d = dir; d != null; d = d.getParentFile()) {
            File candidate = new File(d, "stubs/server/data");
            if (candidate.isDirectory()) return candidate;
        }
        return new File(dir, "stubs/server/data");
    }

    static JsonElement readJson(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public synchronized JsonElement get(String name) {
        return collections.get(name);
    }

    /** The collection NAME as an array, made empty on first use. */
    public synchronized JsonArray list(String name) {
        JsonElement e = collections.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            collections.put(name, e);
        }
        return e.getAsJsonArray();
    }

    /** The collection NAME as an object, made empty on first use. */
    public synchronized JsonObject object(String name) {
        JsonElement e = collections.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            collections.put(name, e);
        }
        return e.getAsJsonObject();
    }

    public synchronized void add(String name, JsonObject record) {
        list(name).add(record);
    }

    /** The first record of collection NAME whose field KEY equals VALUE, or null. */
    public synchronized JsonObject find(String name, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    /**
     * The tenant whose code is CODE, given plain or in Base64 (the app keeps it encoded); the default
     * tenant when CODE is empty or unknown, since the stand-in serves one tenant.
     */
    public synchronized JsonObject tenant(String code) {
        JsonObject found = code == null || code.isEmpty() ? null : find("tenants", "code", code);
        if (found == null && code != null && !code.isEmpty()) {
            try {
                found = find("tenants", "code", new String(Base64.getDecoder().decode(code.trim()), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (found != null) return found;
        for (JsonElement e : list("tenants")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("default") && t.get("default").getAsBoolean()) return t;
        }
        return list("tenants").get(0).getAsJsonObject();
    }

    /** data/static/{tenant}/{rest}, or null; REST may not leave the tenant's folder. */
    public File staticFile(String tenant, String rest) {
        File base = new File(dataDir, "static/" + tenant);
        File file = new File(base, rest);
        return inside(base, file) && file.isFile() ? file : null;
    }

    public synchronized void putFile(String name, byte[] bytes) {
        uploaded.put(name, bytes);
    }

    /** A file uploaded under NAME, or null. */
    public synchronized byte[] uploadedFile(String name) {
        return uploaded.get(name);
    }

    /** data/files/{name} (images, videos, pages the data links to), or null. */
    public File file(String name) {
        File base = new File(dataDir, "files");
        File file = new File(base, name);
        return inside(base, file) && file.isFile() ? file : null;
    }

    private static boolean inside(File base, File file) {
        try {
            return file.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
