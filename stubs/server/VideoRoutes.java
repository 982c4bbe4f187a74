// Stands in for the backend's short-video services: the swipe column's cursor and the videos after a given one.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * The video order is data/video.json's "videos" list ({id, nodeComponentContentId}); each video's
 * detail is the static file detail/video/{id}.json.
 */
final class VideoRoutes implements MockServer.Routes {

    private Store store;

    @Override
    public void register(MockServer s) {
        store = s.store();
        // pre and cur are the two videos to show, next is the cursor for the following request (the last one shown).
        s.route("POST", "api/content/client/videoClient/getTikTokColumnInfo", r -> {
            JsonArray videos = videos();
            if (videos.isEmpty()) throw new ApiError(ApiError.NOT_FOUND, "暂无视频");
            String id = r.field("id");
            int k = id == null || id.isEmpty() ? 0 : Math.max(indexOf(videos, "id", id), 0);
            JsonObject out = new JsonObject();
            out.add("pre", at(videos, k).get("id"));
            out.add("cur", at(videos, k + 1).get("id"));
            out.add("next", at(videos, k + 1).get("id"));
            return out;
        });
        // The two videos after the one whose nodeComponentContentId is given; null past the end.
        s.route("POST", "api/content/client/videoClient/getAdjacentVideoId", r -> {
            JsonArray videos = videos();
            int k = indexOf(videos, "nodeComponentContentId", r.field("nodeComponentContentId"));
            if (k < 0) throw new ApiError(ApiError.NOT_FOUND, "视频不存在");
            JsonObject out = new JsonObject();
            put(out, "First", videos, k + 1);
            put(out, "Second", videos, k + 2);
            return out;
        });
    }

    private JsonArray videos() {
        JsonElement seed = store.get("video");
        JsonElement list = seed != null && seed.isJsonObject() ? seed.getAsJsonObject().get("videos") : null;
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    private static int indexOf(JsonArray list, String key, String value) {
        if (value == null) return -1;
        for (int i = 0; i < list.size(); i++) {
            JsonElement v = list.get(i).getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && value.equals(v.getAsString())) return i;
        }
        return -1;
    }

    /** Cyclic: the column never runs out. */
    private static JsonObject at(JsonArray list, int i) {
        return list.get(i % list.size()).getAsJsonObject();
    }

    private static void put(JsonObject out, String which, JsonArray videos, int i) {
        JsonObject v = i < videos.size() ? videos.get(i).getAsJsonObject() : null;
        out.add("after" + which + "JumpId", v == null ? JsonNull.INSTANCE : v.get("id"));
        out.add("after" + which + "NodeComponentContentId", v == null ? JsonNull.INSTANCE : v.get("nodeComponentContentId"));
    }
}
