// Stands in for the backend's audio services: audio details, albums, radio stations with dated programme lists, and play records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

/**
 * data/music.json seeds audios, albums, radios, radioProgrammes (daily schedule per radio) and
 * playRecords. The full track list of an album is the static file detail/album/{id}[_desc].json.
 * Reading an audio's detail while signed in writes a play record for that user.
 */
final class MusicRoutes implements MockServer.Routes {

    private static final String[] AUDIO_FIELDS = {"id", "title", "author", "audioUrl", "coverImg", "duration", "groupId",
            "groupName", "groupImageUrl", "shareUrl", "shareTitle", "shareImageUrl", "shareDescription"};

    private Store store;

    @Override
    public void register(MockServer s) {
        store = s.store();
        seed();

        s.route("GET", "api/content/client/audioClient/getAudioDetail", r -> {
            JsonObject audio = store.find("audios", "id", r.query("id"));
            if (audio == null) throw new ApiError(ApiError.NOT_FOUND, "音频已下架");
            JsonObject user = r.user();
            if (user != null) record(user.get("userId").getAsString(), audio);
            return audio(audio);
        });
        s.route("GET", "api/content/client/audioClient/getShuffleAudio", r -> {
            JsonArray audios = store.list("audios");
            if (audios.isEmpty()) return JsonNull.INSTANCE;
            return audio(audios.get(ThreadLocalRandom.current().nextInt(audios.size())).getAsJsonObject());
        });
        s.route("GET", "api/content/client/audioClient/getAudioAlbums", r -> {
            JsonObject audio = store.find("audios", "id", r.query("id"));
            JsonArray out = new JsonArray();
            if (audio == null || !audio.has("albumIds")) return out;
            for (JsonElement albumId : audio.getAsJsonArray("albumIds")) {
                JsonObject album = store.find("albums", "id", albumId.getAsString());
                if (album == null) continue;
                JsonObject a = new JsonObject();
                a.add("id", album.get("id"));
                a.add("name", album.get("name"));
                a.add("albumImage", album.get("albumImage"));
                a.add("authorName", authorName(album));
                out.add(a);
            }
            return out;
        });
        s.route("POST", "api/interact/client/playRecord/page", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            JsonArray mine = new JsonArray();
            synchronized (store) {
                for (JsonElement e : store.list("playRecords")) {
                    JsonObject o = e.getAsJsonObject();
                    if (userId.equals(o.get("userId").getAsString())) mine.add(o);
                }
            }
            return page(r, mine);
        });

        s.route("GET", "api/content/client/albumClient/getAlbumDetail", r -> {
            JsonObject album = store.find("albums", "id", r.query("id"));
            if (album == null) throw new ApiError(ApiError.NOT_FOUND, "专辑不存在");
            JsonObject out = album.deepCopy();
            out.addProperty("albumContentNum", tracks(album.get("id").getAsString()).size());
            out.add("interactiveModel", JsonNull.INSTANCE);
            return out;
        });
        s.route("POST", "api/content/client/albumClient/getAlbumAudioPage", r -> {
            JsonObject model = model(r);
            String albumId = model.has("albumId") && !model.get("albumId").isJsonNull() ? model.get("albumId").getAsString() : null;
            if (store.find("albums", "id", albumId) == null) throw new ApiError(ApiError.NOT_FOUND, "专辑不存在");
            JsonArray tracks = tracks(albumId);
            boolean asc = !model.has("order") || model.get("order").getAsInt() == 1;
            JsonArray records = new JsonArray();
            for (int i = 0; i < tracks.size(); i++) {
                JsonObject m = tracks.get(asc ? i : tracks.size() - 1 - i).getAsJsonObject();
                JsonObject t = new JsonObject();
                t.add("id", m.get("id"));
                t.add("title", m.get("title"));
                t.addProperty("length", String.valueOf(m.get("duration").getAsLong() / 1000));
                t.add("viewCount", JsonNull.INSTANCE);
                records.add(t);
            }
            return page(r, records);
        });

        // A content's interaction counts and the user's like/collect flags (the radio and live screens read them).
        s.route("GET", "api/content/client/radioClient/getRadioList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("radios")) {
                JsonObject radio = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("id", radio.get("id"));
                o.add("logoUrl", radio.get("logoUrl"));
                o.add("title", radio.get("title"));
                out.add(o);
            }
            return out;
        });
        s.route("POST", "api/content/client/radioClient/getRadioDetail", r -> {
            JsonObject radio = store.find("radios", "id", r.field("id"));
            if (radio == null) throw new ApiError(ApiError.NOT_FOUND, "电台不存在");
            JsonObject out = radio.deepCopy();
            JsonArray dates = new JsonArray();
            Calendar c = Calendar.getInstance();
            for (int i = 0; i < 7; i++) {
                dates.add(day(c.getTime()));
                c.add(Calendar.DAY_OF_MONTH, -1);
            }
            out.add("dateList", dates);
            out.add("interactiveModel", JsonNull.INSTANCE);
            return out;
        });
        // state: 1 on air, 2 replay, 3 not yet on air (by the server's clock).
        s.route("POST", "api/content/client/radioClient/getRadioProgramList", r -> {
            JsonObject radio = store.find("radios", "id", r.field("contentId"));
            if (radio == null) throw new ApiError(ApiError.NOT_FOUND, "电台不存在");
            Date now = new Date();
            String today = day(now);
            String date = r.field("date");
            if (date == null || date.isEmpty()) date = today;
            String clock = new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(now);
            JsonArray out = new JsonArray();
            int index = 0;
            for (JsonElement e : store.list("radioProgrammes")) {
                JsonObject p = e.getAsJsonObject();
                if (!radio.get("id").getAsString().equals(p.get("radioId").getAsString())) continue;
                String start = p.get("timeStart").getAsString(), end = p.get("timeEnd").getAsString();
                String state = date.compareTo(today) < 0 ? "2" : date.compareTo(today) > 0 ? "3"
                        : clock.compareTo(start) < 0 ? "3" : clock.compareTo(end) >= 0 ? "2" : "1";
                long seconds = minutes(end) * 60L - minutes(start) * 60L;
                String id = radio.get("id").getAsString() + "_" + date + "_" + (index++);
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("date", date);
                o.add("host", p.get("host"));
                o.addProperty("length", String.valueOf(seconds));
                o.addProperty("duration", seconds * 1000);
                o.add("name", p.get("name"));
                o.addProperty("state", state);
                o.add("stream", radio.get("stream"));
                o.addProperty("timeStart", start);
                o.addProperty("timeEnd", end);
                o.add("url", "2".equals(state) ? new com.google.gson.JsonPrimitive("@server/files/media/" + id + ".mp3")
                        : "1".equals(state) ? radio.get("stream") : JsonNull.INSTANCE);
                out.add(o);
            }
            return out;
        });
    }

    private void seed() {
        JsonElement seeds = store.get("music");
        if (seeds == null || !seeds.isJsonObject()) return;
        synchronized (store) {
            for (String key : seeds.getAsJsonObject().keySet()) {
                JsonElement v = seeds.getAsJsonObject().get(key);
                if (v.isJsonArray() && store.list(key).isEmpty()) {
                    for (JsonElement e : v.getAsJsonArray()) store.list(key).add(e.deepCopy());
                }
            }
        }
    }

    private static JsonObject audio(JsonObject audio) {
        JsonObject out = new JsonObject();
        for (String f : AUDIO_FIELDS) out.add(f, audio.has(f) ? audio.get(f) : JsonNull.INSTANCE);
        return out;
    }

    private static JsonElement authorName(JsonObject album) {
        JsonElement group = album.get("groupName");
        return group != null && !group.isJsonNull() && !group.getAsString().isEmpty() ? group : album.get("author");
    }

    /** The album's tracks in ascending order. */
    private JsonArray tracks(String albumId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("audios")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("albumIds") && a.getAsJsonArray("albumIds").contains(new com.google.gson.JsonPrimitive(albumId))) out.add(a);
        }
        return out;
    }

    /** Newest first; listening again moves the record to the top. */
    private void record(String userId, JsonObject audio) {
        synchronized (store) {
            JsonArray records = store.list("playRecords");
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject o = records.get(i).getAsJsonObject();
                if (userId.equals(o.get("userId").getAsString()) && audio.get("id").equals(o.get("jumpId"))) records.remove(i);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", userId + "_" + audio.get("id").getAsString());
            o.add("jumpId", audio.get("id"));
            o.add("title", audio.get("title"));
            o.addProperty("audioDuration", String.valueOf(audio.get("duration").getAsLong() / 1000));
            o.addProperty("userId", userId);
            o.addProperty("time", System.currentTimeMillis());
            JsonArray reordered = new JsonArray();
            reordered.add(o);
            reordered.addAll(records);
            while (records.size() > 0) records.remove(0);
            records.addAll(reordered);
        }
    }

    private static JsonObject model(Request r) throws java.io.IOException {
        JsonElement m = r.bodyObject().get("model");
        return m != null && m.isJsonObject() ? m.getAsJsonObject() : new JsonObject();
    }

    /** One page of LIST as {records, pages, current} for the body's current and size. */
    private static JsonObject page(Request r, JsonArray list) throws java.io.IOException {
        JsonObject body = r.bodyObject();
        int current = body.has("current") ? Math.max(body.get("current").getAsInt(), 1) : 1;
        int size = body.has("size") ? Math.max(body.get("size").getAsInt(), 1) : 10;
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(list.size(), current * size); i++) records.add(list.get(i));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("pages", String.valueOf((list.size() + size - 1) / size));
        page.addProperty("current", current);
        return page;
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date);
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** Records of the named list for contentId (and userId when given). */
}
