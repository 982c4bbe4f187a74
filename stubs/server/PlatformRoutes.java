// Stands in for the backend's self-media services: appeals, tip-offs and social posts, departments, topics, handling records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Posts live in the collection platformPosts (seeded from platform.json "posts"); type 1 is an appeal,
 * 2 a tip-off, 3 a social post. A new post is pending (checkStatus 1, handleStatus 0) and shows only in
 * its author's own list (isSelf 1) until it is checked; handled appeals have checkStatus 5 and
 * handleStatus 1. Departments, department tabs, topics and handling records come from platform.json.
 */
final class PlatformRoutes implements MockServer.Routes {

    private Store store;

    @Override
    public void register(MockServer s) {
        store = s.store();

        s.route("POST", "api/interact/client/question/clientPage", r -> {
            JsonObject model = model(r);
            JsonObject user = r.user();
            String userId = user == null ? null : MallRoutes.str(user, "userId");
            boolean self = MallRoutes.intOf(model, "isSelf", 0) == 1;
            if (self && userId == null) throw new ApiError(ApiError.LOST_TOKEN, "请先登录");
            int type = MallRoutes.intOf(model, "type", -1);
            String content = MallRoutes.str(model, "content");
            String labelId = MallRoutes.str(model, "labelId");
            Integer check = model.has("checkStatus") ? MallRoutes.intOf(model, "checkStatus", 0) : null;
            Integer handle = model.has("handleStatus") ? MallRoutes.intOf(model, "handleStatus", 0) : null;
            JsonArray out = new JsonArray();
            synchronized (store) {
                JsonArray all = posts();
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject p = all.get(i).getAsJsonObject();
                    if (type != -1 && MallRoutes.intOf(p, "type", 0) != type) continue;
                    if (self ? !userId.equals(MallRoutes.str(p, "userId")) : MallRoutes.intOf(p, "checkStatus", 5) == 1) continue;
                    if (content != null && !content.isEmpty() && !contains(p, content)) continue;
                    if (labelId != null && !labelId.isEmpty() && !labelId.equals(MallRoutes.str(p, "labelId"))) continue;
                    if (check != null && MallRoutes.intOf(p, "checkStatus", 5) != check) continue;
                    if (handle != null && MallRoutes.intOf(p, "handleStatus", 0) != handle) continue;
                    out.add(view(p, userId));
                }
            }
            return MallRoutes.page(out, r);
        });

        // The appeal component of a news column: checked appeals in the asked handling state, with the
        // marquee of handled ones and the counts by state when asked for.
        s.route("POST", "api/content/client/questionClient/governance", r -> {
            JsonObject model = model(r);
            JsonObject user = r.user();
            String userId = user == null ? null : MallRoutes.str(user, "userId");
            Integer handle = model.has("handleStatus") ? MallRoutes.intOf(model, "handleStatus", 0) : null;
            JsonArray out = new JsonArray();
            JsonArray marquee = new JsonArray();
            int[] counts = new int[4];
            synchronized (store) {
                JsonArray all = posts();
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject p = all.get(i).getAsJsonObject();
                    if (MallRoutes.intOf(p, "type", 0) != 1) continue;
                    int check = MallRoutes.intOf(p, "checkStatus", 5);
                    int handled = MallRoutes.intOf(p, "handleStatus", 0) == 1 ? 1 : 0;
                    counts[check == 1 ? 1 : check != 5 ? 3 : handled == 1 ? 0 : 2]++;
                    if (check != 5) continue;
                    if (handled == 1) {
                        JsonObject m = new JsonObject();
                        m.addProperty("id", MallRoutes.str(p, "id"));
                        m.addProperty("title", empty(MallRoutes.str(p, "title")) ? MallRoutes.str(p, "content") : MallRoutes.str(p, "title"));
                        m.addProperty("handleTime", handleTime(p));
                        marquee.add(m);
                    }
                    if (handle != null && handled != handle) continue;
                    JsonObject v = view(p, userId);
                    v.addProperty("isLike", v.get("isLike").getAsBoolean() ? 1 : 0);
                    out.add(v);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("handleStatus", handle);
            if (MallRoutes.intOf(model, "showMarquee", 0) == 1) result.add("marqueeList", marquee);
            if (MallRoutes.intOf(model, "showPieChart", 0) == 1) {
                JsonObject pie = new JsonObject();
                pie.addProperty("handleComplete", counts[0]);
                pie.addProperty("handleChecking", counts[1]);
                pie.addProperty("handleWaiting", counts[2]);
                pie.addProperty("handleReject", counts[3]);
                result.add("pieChart", pie);
            }
            result.add("page", MallRoutes.page(out, r));
            return result;
        });

        // The social component of a news column: checked posts of the asked type (social posts),
        // newest first, of the component's labels when it names some, as the feed's paged list.
        s.route("POST", "api/content/client/questionClient/pageSocial", r -> {
            JsonObject model = model(r);
            JsonObject user = r.user();
            String userId = user == null ? null : MallRoutes.str(user, "userId");
            int type = MallRoutes.intOf(model, "type", 3);
            String content = MallRoutes.str(model, "content");
            String labelId = MallRoutes.str(model, "labelId");
            Set<String> labels = new HashSet<>();
            JsonElement labelList = model.get("labelList");
            if (labelList != null && labelList.isJsonArray()) {
                for (JsonElement l : labelList.getAsJsonArray()) if (l.isJsonObject()) labels.add(MallRoutes.str(l.getAsJsonObject(), "labelId"));
            }
            JsonArray out = new JsonArray();
            synchronized (store) {
                JsonArray all = posts();
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject p = all.get(i).getAsJsonObject();
                    if (MallRoutes.intOf(p, "type", 0) != type || MallRoutes.intOf(p, "checkStatus", 5) != 5) continue;
                    if (!empty(content) && !contains(p, content)) continue;
                    if (!empty(labelId) && !labelId.equals(MallRoutes.str(p, "labelId"))) continue;
                    if (!labels.isEmpty() && !labels.contains(MallRoutes.str(p, "labelId"))) continue;
                    JsonObject v = view(p, userId);
                    v.addProperty("isLike", v.get("isLike").getAsBoolean() ? 1 : 0);
                    // The feed reads each attachment's address as url.
                    JsonElement files = v.get("accessoryList");
                    if (files != null && files.isJsonArray()) for (JsonElement f : files.getAsJsonArray()) {
                        JsonObject file = f.getAsJsonObject();
                        String url = MallRoutes.str(file, "imageUrl");
                        file.addProperty("url", url != null ? url : MallRoutes.str(file, "videoUrl"));
                    }
                    out.add(v);
                }
            }
            JsonObject page = MallRoutes.page(out, r);
            JsonObject result = new JsonObject();
            result.add("dataList", page.get("records"));
            result.add("pages", page.get("pages"));
            result.add("current", page.get("current"));
            return result;
        });

        s.route("POST", "api/interact/client/question/microPlatformDetail", r -> {
            JsonObject user = r.user();
            JsonObject p = post(r.field("id"));
            p.addProperty("viewCount", MallRoutes.intOf(p, "viewCount", 0) + 1);
            return view(p, user == null ? null : MallRoutes.str(user, "userId"));
        });

        s.route("POST", "api/interact/client/question/uploadMinShengRating", r -> {
            JsonObject user = r.requireUser();
            synchronized (store) {
                JsonObject p = post(r.field("questionId"));
                if (!MallRoutes.str(user, "userId").equals(MallRoutes.str(p, "userId"))) throw new ApiError(ApiError.BAD_REQUEST, "只能评价自己的诉求");
                if (MallRoutes.intOf(p, "handleStatus", 0) != 1) throw new ApiError(ApiError.BAD_REQUEST, "诉求尚未办结");
                p.addProperty("userScore", r.field("replyGrade"));
            }
            return "评价成功";
        });

        s.route("GET", "api/interact/client/question/getAuditRecord/{id}", r -> {
            post(r.param("id"));
            JsonObject records = section("auditRecords").isJsonObject() ? section("auditRecords").getAsJsonObject() : new JsonObject();
            JsonElement list = records.get(r.param("id"));
            return list != null && list.isJsonArray() ? list : new JsonArray();
        });

        s.route("POST", "api/interact/client/question/publishContent", r -> {
            JsonObject user = r.requireUser();
            JsonObject body = r.bodyObject();
            String context = MallRoutes.str(body, "context");
            int type = MallRoutes.intOf(body, "type", 0);
            if (type < 1 || type > 3) throw new ApiError(ApiError.BAD_REQUEST, "发布类型错误");
            if (context == null || context.trim().isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "内容不能为空");
            // The department is asked for (and required) only where the tenant distributes appeals.
            JsonObject configs = r.tenant().getAsJsonObject("configs");
            boolean distribute = configs != null && MallRoutes.intOf(configs, "isQuestionDistribute", 0) == 1;
            if (type == 1 && distribute && empty(MallRoutes.str(body, "groupId"))) throw new ApiError(ApiError.BAD_REQUEST, "请选择诉求对象");
            JsonObject p = new JsonObject();
            String id = UUID.randomUUID().toString().replace("-", "");
            p.addProperty("id", id);
            p.addProperty("type", String.valueOf(type));
            p.addProperty("title", MallRoutes.str(body, "title"));
            p.addProperty("content", context);
            p.addProperty("userId", MallRoutes.str(user, "userId"));
            p.addProperty("userName", MallRoutes.str(user, "nickName"));
            p.addProperty("userHeaderImage", MallRoutes.str(user, "avatar"));
            p.addProperty("isAnonymous", "1".equals(MallRoutes.str(body, "isAnonymous")) ? "1" : "0");
            p.addProperty("phone", MallRoutes.str(body, "phone"));
            p.addProperty("location", MallRoutes.str(body, "location"));
            p.addProperty("attribution", MallRoutes.str(user, "attribution"));
            String groupId = MallRoutes.str(body, "groupId");
            p.addProperty("groupId", groupId);
            p.addProperty("groupName", groupName(groupId));
            String labelId = MallRoutes.str(body, "labelId");
            p.addProperty("labelId", labelId);
            p.addProperty("label", topicTitle(labelId));
            JsonArray accessories = new JsonArray();
            JsonElement files = body.get("accessoryList");
            String videoUrl = null, shot = null, length = null;
            if (files != null && files.isJsonArray()) {
                for (JsonElement f : files.getAsJsonArray()) {
                    JsonObject file = f.getAsJsonObject();
                    JsonObject a = new JsonObject();
                    a.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
                    for (String k : new String[]{"type", "createTime", "updateTime", "imageWidth", "imageHeight", "shotImageUrl", "length", "imageSort"}) {
                        a.addProperty(k, MallRoutes.str(file, k));
                    }
                    String url = MallRoutes.str(file, "url");
                    if ("VIDEO".equalsIgnoreCase(MallRoutes.str(file, "type"))) {
                        videoUrl = url;
                        shot = MallRoutes.str(file, "shotImageUrl");
                        length = MallRoutes.str(file, "length");
                        a.addProperty("videoUrl", url);
                    } else {
                        a.addProperty("imageUrl", url);
                    }
                    accessories.add(a);
                }
            }
            p.add("accessoryList", accessories);
            p.addProperty("videoUrl", videoUrl);
            p.addProperty("shotImageUrl", shot);
            p.addProperty("videoLength", length);
            JsonElement tags = body.get("tags");
            p.add("tags", tags != null && tags.isJsonArray() ? tags : new JsonArray());
            p.addProperty("checkStatus", 1);
            p.addProperty("handleStatus", "0");
            p.addProperty("createTime", MallRoutes.now());
            synchronized (store) {
                posts().add(p);
            }
            return id;
        });

        s.route("POST", "api/interact/client/institution/listGroup", r -> {
            String typeId = r.field("typeId");
            String name = r.field("institutionName");
            JsonArray out = new JsonArray();
            for (JsonElement e : array("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (typeId != null && !typeId.equals(MallRoutes.str(g, "typeId"))) continue;
                if (!empty(name) && !String.valueOf(MallRoutes.str(g, "institutionName")).contains(name)) continue;
                out.add(g);
            }
            return out;
        });

        s.route("GET", "api/interact/client/institution/getTabs", r -> array("tabs"));

        s.route("GET", "api/interact/client/topic/getMicroPlatformTopic", r -> {
            String title = r.query("title");
            String type = r.query("type");
            JsonArray out = new JsonArray();
            for (JsonElement e : array("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (!empty(type) && !type.equals(MallRoutes.str(t, "type"))) continue;
                if (!empty(title) && !String.valueOf(MallRoutes.str(t, "title")).contains(title)) continue;
                out.add(t);
            }
            return out;
        });
    }

    /** A post as the app reads it: its likes and the reader's like state from the stored likes, and no author for an anonymous post. */
    private JsonObject view(JsonObject p, String userId) {
        JsonObject v = p.deepCopy();
        int likes = 0;
        boolean liked = false;
        synchronized (store) {
            for (JsonElement e : store.list("likes")) {
                JsonObject like = e.getAsJsonObject();
                if (!String.valueOf(MallRoutes.str(p, "id")).equals(MallRoutes.str(like, "contentId"))) continue;
                likes++;
                if (userId != null && userId.equals(MallRoutes.str(like, "userId"))) liked = true;
            }
        }
        v.addProperty("isLike", liked);
        v.addProperty("likeCount", String.valueOf(likes));
        if (!v.has("commentCount")) v.addProperty("commentCount", "0");
        if (!v.has("isComment")) v.addProperty("isComment", 1);
        // Status shown on cards: 1 under review, 2 awaiting reply, 3 replied (handled).
        if (!v.has("showStatus")) v.addProperty("showStatus", MallRoutes.intOf(p, "checkStatus", 5) == 1 ? 1 : "1".equals(MallRoutes.str(p, "handleStatus")) ? 3 : 2);
        if ("1".equals(MallRoutes.str(p, "isAnonymous")) && (userId == null || !userId.equals(MallRoutes.str(p, "userId")))) {
            v.addProperty("userName", "匿名用户");
            v.add("userHeaderImage", null);
            v.add("phone", null);
        }
        return v;
    }

    /** Checked appeals whose title or content holds the word, as the search lists them (kind 4). */
    static JsonArray appeals(Store store, String word, String userId) {
        PlatformRoutes routes = new PlatformRoutes();
        routes.store = store;
        JsonArray out = new JsonArray();
        synchronized (store) {
            for (JsonElement e : routes.posts()) {
                JsonObject p = e.getAsJsonObject();
                if (MallRoutes.intOf(p, "type", 0) != 1 || MallRoutes.intOf(p, "checkStatus", 5) == 1 || !contains(p, word)) continue;
                JsonObject v = routes.view(p, userId);
                v.addProperty("type", 4);
                out.add(v);
            }
        }
        return out;
    }

    private JsonArray posts() {
        JsonArray posts = store.list("platformPosts");
        if (posts.size() == 0 && !store.object("platformSeeded").has("done")) {
            for (JsonElement e : array("posts")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                // The seed's likedBy become stored likes, which the like routes change and every read counts.
                JsonElement likedBy = p.remove("likedBy");
                if (likedBy != null) for (JsonElement u : likedBy.getAsJsonArray()) {
                    JsonObject like = new JsonObject();
                    like.addProperty("contentId", MallRoutes.str(p, "id"));
                    like.addProperty("userId", u.getAsString());
                    like.addProperty("createTime", MallRoutes.str(p, "createTime"));
                    store.add("likes", like);
                }
                posts.add(p);
            }
            store.object("platformSeeded").addProperty("done", true);
        }
        return posts;
    }

    private JsonObject post(String id) {
        synchronized (store) {
            for (JsonElement e : posts()) {
                if (id != null && id.equals(MallRoutes.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
            }
        }
        throw new ApiError(ApiError.BAD_REQUEST, "内容不存在或已删除");
    }

    /** When an appeal was handled: its last handling record's time, else its own. */
    private String handleTime(JsonObject p) {
        JsonElement records = section("auditRecords").isJsonObject() ? section("auditRecords").getAsJsonObject().get(MallRoutes.str(p, "id")) : null;
        JsonArray list = records != null && records.isJsonArray() ? records.getAsJsonArray() : new JsonArray();
        return list.size() > 0 ? MallRoutes.str(list.get(list.size() - 1).getAsJsonObject(), "createTime") : MallRoutes.str(p, "createTime");
    }

    private String groupName(String id) {
        for (JsonElement e : array("groups")) if (id != null && id.equals(MallRoutes.str(e.getAsJsonObject(), "id"))) return MallRoutes.str(e.getAsJsonObject(), "institutionName");
        return null;
    }

    private String topicTitle(String id) {
        for (JsonElement e : array("topics")) if (id != null && id.equals(MallRoutes.str(e.getAsJsonObject(), "id"))) return MallRoutes.str(e.getAsJsonObject(), "title");
        return null;
    }

    private static boolean contains(JsonObject p, String text) {
        return String.valueOf(MallRoutes.str(p, "content")).contains(text) || String.valueOf(MallRoutes.str(p, "title")).contains(text);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private JsonElement section(String key) {
        JsonElement platform = store.get("platform");
        JsonElement e = platform != null && platform.isJsonObject() ? platform.getAsJsonObject().get(key) : null;
        return e == null ? new JsonArray() : e;
    }

    private JsonArray array(String key) {
        JsonElement e = section(key);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject model(Request r) throws Exception {
        JsonElement m = r.bodyObject().get("model");
        return m != null && m.isJsonObject() ? m.getAsJsonObject() : new JsonObject();
    }
}
