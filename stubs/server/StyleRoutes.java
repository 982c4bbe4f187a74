// Stands in for the backend's shared interaction services: comments, likes and votes, interaction counts, shares, points for actions, column popup ads, the link whitelist, the router pre-request and the file service's batch upload.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import static server.MallRoutes.page;
import static server.MallRoutes.str;
import static server.MallRoutes.now;

/**
 * Comments live in the comments collection (a reply carries topId and parentId; the stand-in approves
 * at once: statusId 2; a reader is served no comment by a user they have shielded, userRelations relationType 2). Likes (likes), collects (collects, kept by the centre routes) and comments are
 * counted per contentId; views and shares in the viewCounts and shareCounts objects. Points for an
 * action follow data/style.json integralRules (by dataSource: points and times a day); a rule reached
 * for today gives "0". Column popup ads are style.json columnPopups by nodeId; the whitelist is
 * style.json whiteDomains. POST router is recorded in routerCalls. An upload keeps each file part's
 * bytes in the store (served at files/upload/{id}/{name}) and records it in uploads.
 */
final class StyleRoutes implements MockServer.Routes {

    private Store store;

    @Override
    public void register(MockServer s) {
        store = s.store();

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

        s.route("POST", "api/interact/client/comment/addCommentOrReply", r -> {
            JsonObject user = r.requireUser();
            JsonObject body = r.bodyObject();
            String content = str(body, "content");
            String contentId = str(body, "contentId");
            if (content == null || content.isBlank() || contentId == null) throw new ApiError(ApiError.BAD_REQUEST, "评论内容不能为空");
            JsonObject c = new JsonObject();
            String id = UUID.randomUUID().toString().replace("-", "");
            c.addProperty("id", id);
            c.addProperty("commentId", id);
            c.addProperty("content", content);
            c.addProperty("contentId", contentId);
            c.addProperty("type", str(body, "type"));
            c.addProperty("sourceName", str(body, "sourceName"));
            String topId = str(body, "topId");
            c.addProperty("topId", topId == null ? id : topId);
            c.addProperty("parentId", str(body, "parentId"));
            c.addProperty("feedbackUserId", str(body, "feedbackUserId"));
            c.addProperty("userId", str(user, "userId"));
            c.addProperty("userName", str(user, "nickName"));
            c.add("userHeaderImage", user.has("avatar") ? user.get("avatar") : JsonNull.INSTANCE);
            c.addProperty("attribution", str(user, "attribution"));
            c.addProperty("createTime", now());
            c.addProperty("statusId", 2);
            c.addProperty("statusDesc", "正常");
            c.addProperty("isAuthorized", 0);
            c.addProperty("aiCommentType", body.has("aiCommentType") ? body.get("aiCommentType").getAsInt() : 0);
            store.add("comments", c);
            return "success";
        });

        // The content's top comments, newest first, each with its replies; model.commentId gives one thread's replies.
        s.route("POST", "api/interact/client/comment/getInfoCommentList", r -> {
            JsonObject model = model(r);
            String contentId = str(model, "contentId");
            String commentId = str(model, "commentId");
            JsonObject viewer = r.user();
            JsonArray all = new JsonArray();
            synchronized (store) {
                JsonArray list = store.list("comments");
                Set<String> shielded = shielded(viewer);
                for (int i = list.size() - 1; i >= 0; i--) {
                    JsonObject c = list.get(i).getAsJsonObject();
                    boolean top = c.get("topId").getAsString().equals(str(c, "commentId"));
                    if (shielded.contains(str(c, "userId"))) continue;
                    if (commentId != null ? commentId.equals(str(c, "topId")) && !top : top && contentId != null && contentId.equals(str(c, "contentId"))) {
                        all.add(comment(c, viewer));
                    }
                }
            }
            return page(all, r);
        });

        // One comment with a page (current, size) of its replies; model.commentId names it.
        s.route("POST", "api/interact/client/comment/getInfoCommentDetail", r -> {
            JsonObject c = store.find("comments", "commentId", str(model(r), "commentId"));
            if (c == null) throw new ApiError(ApiError.NOT_FOUND, "评论不存在");
            JsonObject o = comment(c, r.user());
            o.add("replyInfoCommentPage", page(o.getAsJsonObject("replyInfoCommentPage").getAsJsonArray("records"), r));
            return o;
        });

        s.route("POST", "api/interact/client/interaction/delComment", r -> {
            String userId = str(r.requireUser(), "userId");
            String commentId = r.field("commentId");
            synchronized (store) {
                JsonObject c = store.find("comments", "commentId", commentId);
                if (c == null || !userId.equals(str(c, "userId"))) throw new ApiError(ApiError.BAD_REQUEST, "评论不存在");
                store.list("comments").remove(c);
            }
            return "success";
        });

        // isLike 1 likes, 0 takes the like back; a repeat like (news) adds one each time.
        s.route("POST", "api/interact/client/interaction/likeStatusUpdate", r -> like(r, str(r.requireUser(), "userId"), false));
        s.route("POST", "api/interact/client/interaction/newsLikeStatusUpdate", r -> like(r, str(r.requireUser(), "userId"), true));
        s.route("POST", "api/interact/client/interaction/likeStatusUpdateNoLogin", r -> like(r, null, true));

        s.route("POST", "api/interact/client/interaction/vote", r -> {
            String userId = str(r.requireUser(), "userId");
            String contentId = r.field("contentId");
            synchronized (store) {
                for (JsonElement e : store.list("votes")) {
                    JsonObject v = e.getAsJsonObject();
                    if (userId.equals(str(v, "userId")) && contentId != null && contentId.equals(str(v, "contentId"))) throw new ApiError(ApiError.BAD_REQUEST, "您已投过票");
                }
                JsonObject v = new JsonObject();
                v.addProperty("userId", userId);
                v.addProperty("contentId", contentId);
                v.addProperty("nodeComponentId", r.field("nodeComponentId"));
                store.add("votes", v);
            }
            return likeStatus(contentId);
        });

        s.route("POST", "api/interact/client/interaction/interactiveStatistics", r -> {
            String contentId = r.field("contentId");
            JsonObject user = r.user();
            String userId = user == null ? "" : str(user, "userId");
            JsonObject status = new JsonObject();
            status.addProperty("contentId", contentId);
            status.addProperty("isCollect", has("collects", userId, contentId) ? 1 : 0);
            status.addProperty("isLike", has("likes", userId, contentId) ? 1 : 0);
            status.addProperty("isRelay", 0);
            status.addProperty("isShare", 0);
            status.addProperty("isView", 0);
            status.addProperty("userId", userId);
            JsonObject answer = new JsonObject();
            answer.add("statistics", statistics(contentId));
            answer.add("status", status);
            return answer;
        });

        s.route("POST", "api/interact/client/interaction/interactiveStatisticsList", r -> {
            JsonObject user = r.user();
            String userId = user == null ? "" : str(user, "userId");
            JsonArray out = new JsonArray();
            JsonElement body = r.body();
            if (body.isJsonArray()) for (JsonElement id : body.getAsJsonArray()) {
                JsonObject st = statistics(id.getAsString());
                st.addProperty("isLike", has("likes", userId, id.getAsString()));
                st.addProperty("isCollect", has("collects", userId, id.getAsString()));
                st.addProperty("relayLikeCount", 0);
                JsonObject item = new JsonObject();
                item.add("id", id);
                item.add("contentInteractVO", st);
                out.add(item);
            }
            return out;
        });

        s.route("POST", "api/interact/client/interaction/incrShareNum", r -> {
            String id = r.field("contentId");
            if (id == null || id.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "contentId为空");
            synchronized (store) {
                JsonObject shares = store.object("shareCounts");
                shares.addProperty(id, (shares.has(id) ? shares.get(id).getAsLong() : 0) + 1);
            }
            return likeStatus(id);
        });

        s.route("POST", "api/mall/client/integralRecord/addIntegralRecord", r -> {
            JsonObject user = r.requireUser();
            String userId = str(user, "userId");
            String source = r.field("dataSource");
            String step = r.field("step");
            JsonElement rules = config("integralRules");
            JsonObject rule = rules.isJsonObject() && source != null && rules.getAsJsonObject().has(source) ? rules.getAsJsonObject().getAsJsonObject(source) : null;
            if (rule == null) return "0";
            int points = rule.get("integralCount").getAsInt();
            int perDay = rule.get("upperBound").getAsInt();
            String today = LocalDate.now().toString();
            synchronized (store) {
                int times = 0;
                for (JsonElement e : store.list("integralRecords")) {
                    JsonObject o = e.getAsJsonObject();
                    if (userId.equals(str(o, "userId")) && source.equals(str(o, "dataSource")) && String.valueOf(step).equals(String.valueOf(str(o, "step")))
                            && str(o, "createTime") != null && str(o, "createTime").startsWith(today)) times++;
                }
                if (times >= perDay) return "0";
                JsonObject rec = new JsonObject();
                rec.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
                rec.addProperty("userId", userId);
                rec.addProperty("type", 1);
                rec.addProperty("integralValue", points);
                rec.addProperty("description", str(rule, "name"));
                rec.addProperty("dataSource", source);
                rec.addProperty("step", step);
                rec.addProperty("contentId", r.field("contentId"));
                rec.addProperty("createTime", now());
                rec.addProperty("updateTime", now());
                store.add("integralRecords", rec);
                user.addProperty("integral", MallRoutes.intOf(user, "integral", 0) + points);
            }
            return String.valueOf(points);
        });

        s.route("GET", "api/content/client/advertisement/getPopupByNodeId", r -> {
            String nodeId = r.query("nodeId");
            JsonElement popups = config("columnPopups");
            if (popups.isJsonArray()) for (JsonElement e : popups.getAsJsonArray()) {
                if (nodeId != null && nodeId.equals(str(e.getAsJsonObject(), "nodeId"))) return e;
            }
            return JsonNull.INSTANCE;
        });

        s.route("POST", "api/authority/client/thirdManage/getWhiteDomainList", r -> {
            JsonElement list = config("whiteDomains");
            return list.isJsonArray() ? list : new JsonArray();
        });
    }

    private JsonObject like(Request r, String userId, boolean repeat) throws Exception {
        String contentId = r.field("contentId");
        if (contentId == null || contentId.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "contentId为空");
        boolean like = "1".equals(r.field("isLike"));
        synchronized (store) {
            JsonArray likes = store.list("likes");
            for (int i = likes.size() - 1; i >= 0 && (!repeat || !like); i--) {
                JsonObject o = likes.get(i).getAsJsonObject();
                if (!contentId.equals(str(o, "contentId")) || !String.valueOf(userId).equals(String.valueOf(str(o, "userId")))) continue;
                likes.remove(i);
                if (repeat) break;
            }
            if (like) {
                String virtual = r.field("virtualLike");
                int n = virtual == null ? 1 : Math.max(1, Integer.parseInt(virtual));
                for (int i = 0; i < n; i++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("contentId", contentId);
                    o.addProperty("userId", userId);
                    o.addProperty("contentType", r.field("contentType"));
                    o.addProperty("createTime", now());
                    likes.add(o);
                }
            }
        }
        return likeStatus(contentId);
    }

    private JsonObject likeStatus(String contentId) {
        JsonObject st = statistics(contentId);
        JsonObject m = new JsonObject();
        m.addProperty("contentId", contentId);
        m.addProperty("id", contentId);
        for (String k : st.keySet()) m.add(k, st.get(k));
        m.add("totalLike", st.get("likeCount"));
        return m;
    }

    private JsonObject statistics(String contentId) {
        JsonObject st = new JsonObject();
        synchronized (store) {
            st.addProperty("collectCount", count("collects", contentId));
            st.addProperty("commentCount", count("comments", contentId));
            st.addProperty("likeCount", count("likes", contentId));
            st.addProperty("relayCount", counter("shareCounts", contentId));
            st.addProperty("viewCount", counter("viewCounts", contentId));
        }
        return st;
    }

    private int count(String collection, String contentId) {
        int n = 0;
        for (JsonElement e : store.list(collection)) if (contentId != null && contentId.equals(str(e.getAsJsonObject(), "contentId"))) n++;
        return n;
    }

    private long counter(String name, String contentId) {
        JsonObject o = store.object(name);
        return contentId != null && o.has(contentId) ? o.get(contentId).getAsLong() : 0;
    }

    private boolean has(String collection, String userId, String contentId) {
        synchronized (store) {
            for (JsonElement e : store.list(collection)) {
                JsonObject o = e.getAsJsonObject();
                if (contentId != null && contentId.equals(str(o, "contentId")) && userId.equals(str(o, "userId"))) return true;
            }
        }
        return false;
    }

    /** The users the viewer has shielded (relation 2); none for a signed-out reader. */
    private Set<String> shielded(JsonObject viewer) {
        Set<String> ids = new HashSet<>();
        String userId = viewer == null ? null : str(viewer, "userId");
        synchronized (store) {
            for (JsonElement e : store.list("userRelations")) {
                JsonObject o = e.getAsJsonObject();
                if (userId != null && userId.equals(str(o, "userId")) && "2".equals(str(o, "relationType"))) ids.add(str(o, "targetId"));
            }
        }
        return ids;
    }

    /** A stored comment with its like count and the viewer's like state. */
    private JsonObject liked(JsonObject c, String userId) {
        JsonObject o = c.deepCopy();
        String id = str(c, "commentId");
        o.addProperty("totalLike", String.valueOf(count("likes", id)));
        o.addProperty("isLike", has("likes", userId, id) ? 1 : 0);
        return o;
    }

    /** A stored comment as the app reads it: like count and state, its replies (without the viewer's shielded users) as a page. */
    private JsonObject comment(JsonObject c, JsonObject viewer) {
        String id = str(c, "commentId");
        String userId = viewer == null ? "" : str(viewer, "userId");
        JsonArray replies = new JsonArray();
        JsonObject o;
        synchronized (store) {
            Set<String> shielded = shielded(viewer);
            for (JsonElement e : store.list("comments")) {
                JsonObject reply = e.getAsJsonObject();
                if (id.equals(str(reply, "topId")) && !id.equals(str(reply, "commentId")) && !shielded.contains(str(reply, "userId"))) replies.add(liked(reply, userId));
            }
            o = liked(c, userId);
        }
        o.addProperty("totalFeedBack", String.valueOf(replies.size()));
        JsonObject page = new JsonObject();
        page.add("records", replies);
        page.addProperty("current", 1);
        page.addProperty("pages", 1);
        page.addProperty("size", Math.max(10, replies.size()));
        page.addProperty("total", replies.size());
        page.addProperty("hitCount", false);
        o.add("replyInfoCommentPage", page);
        return o;
    }

    private JsonElement config(String key) {
        JsonElement style = store.get("style");
        JsonElement v = style != null && style.isJsonObject() ? style.getAsJsonObject().get(key) : null;
        return v == null ? JsonNull.INSTANCE : v;
    }

    private static JsonObject model(Request r) throws Exception {
        JsonElement m = r.bodyObject().get("model");
        return m != null && m.isJsonObject() ? m.getAsJsonObject() : new JsonObject();
    }
}
