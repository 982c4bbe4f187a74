// Stands in for the backend's shared services: the router pre-request and the file service's batch upload.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * POST router is recorded in the collection routerCalls. An upload keeps each file part's bytes in the
 * store (served at files/upload/{id}/{name}) and records it in the collection uploads.
 */
final class StyleRoutes implements MockServer.Routes {

    @Override
    public void register(MockServer s) {
        Store store = s.store();
        s.route("POST", "router", r -> {
            JsonObject call = new JsonObject();
            call.addProperty("user", r.user() == null ? null : r.user().get("userId").getAsString());
            store.add("routerCalls", call);
            return new JsonObject();
        });
        s.route("POST", "file/file/client/batchUpload", r -> {
            String type = r.header("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) throw new ApiError(ApiError.BAD_REQUEST, "不是文件上传");
            String delimiter = "--" + type.substring(b + 9).replace("\"", "");
            // ISO-8859-1 keeps each byte as one char, so the file parts come back byte for byte.
            String body = new String(r.raw(), StandardCharsets.ISO_8859_1);
            JsonArray result = new JsonArray();
            for (String part : body.split(java.util.regex.Pattern.quote(delimiter))) {
                int head = part.indexOf("\r\n\r\n");
                int f = part.indexOf("filename=\"");
                if (head < 0 || f < 0 || f > head) continue;
                String name = part.substring(f + 10, part.indexOf('"', f + 10));
                byte[] bytes = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                String key = "upload/" + UUID.randomUUID() + "/" + name;
                store.putFile(key, bytes);
                JsonObject model = new JsonObject();
                model.addProperty("filename", name);
                model.addProperty("folderId", "0");
                model.addProperty("size", String.valueOf(bytes.length));
                model.addProperty("url", "@server/files/" + key);
                store.add("uploads", model);
                result.add(model);
            }
            if (result.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "没有文件");
            return result;
        });
    }
}
