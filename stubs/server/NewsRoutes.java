// Stands in for the backend's news services: layouts and paged lists, details, search, media accounts, lives, channels.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Layouts, pages and details are the static files of data/static/{tenant}/ (list/, detail/news/,
 * detail/images/); the rest comes from the collections that data/news.json seeds. Chat messages,
 * live reservations, view counts and search history are written to the store.
 */
final class NewsRoutes implements MockServer.Routes {

    private static final int PAGE_SIZE = 10;

    private Store store;

    @Override
    public void register(MockServer s) {
        store = s.store();
        seed();

        // Layouts and paged component lists.
        s.route("POST", "api/layout/client/nodeClient/node", r -> layout(r, r.field("nodeId")));
        s.route("POST", "api/layout/client/nodeClient/getPageRelatedWithCache", this::componentPage);
        s.route("POST", "api/layout/client/nodeClient/getKingKongSiteMore", this::componentPage);
        s.route("POST", "api/layout/client/nodeClient/getZhengShenPageDataMore", this::componentPage);
        s.route("POST", "api/layout/client/nodeClient/getIntelligenceRecommendContent", r -> {
            JsonObject page = new JsonObject();
            page.add("dataList", newsItems(r, null, number(r.field("limits"), 6)));
            return page;
        });

        // Article detail.
        s.route("POST", "api/content/client/newsClient/getNewsDetail", r -> detail(r, r.field("id")));
        s.route("GET", "api/content/client/newsClient/getNewsDetailContent", r -> {
            JsonObject detail = detail(r, r.query("id"));
            return detail.has("content") ? detail.get("content") : new JsonPrimitive("");
        });
        s.route("GET", "api/content/client/newsClient/queryNewsRelatedById", r -> {
            String id = r.query("id");
            JsonArray related = new JsonArray();
            for (JsonElement e : newsFiles(r)) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("id").getAsString().equals(id) || related.size() >= 3) continue;
                JsonObject m = new JsonObject();
                m.add("id", n.get("id"));
                m.add("title", n.get("title"));
                m.add("url", n.has("topCover") ? n.get("topCover") : JsonNull.INSTANCE);
                m.add("publishTime", n.get("publishTime"));
                m.addProperty("viewCount", String.valueOf(viewCount(n)));
                m.add("length", JsonNull.INSTANCE);
                m.add("liveStatus", JsonNull.INSTANCE);
                m.addProperty("jumpType", "2");
                m.addProperty("jumpContentType", "1");
                m.add("jumpId", n.get("id"));
                m.add("jumpUrl", JsonNull.INSTANCE);
                related.add(m);
            }
            return related;
        });
        s.route("GET", "api/content/client/advertisement/getNewsAdvertisementDetail", r -> JsonNull.INSTANCE);
        s.route("POST", "api/content/client/newsClient/image/info", r -> {
            JsonObject atlas = staticJson(r, "detail/images/" + r.field("id") + ".json");
            if (atlas == null) throw new ApiError(ApiError.NOT_FOUND, "图集不存在");
            return atlas;
        });
        s.route("POST", "api/interact/client/interaction/incrViewNum", r -> {
            String id = r.field("contentId");
            if (id == null || id.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "contentId为空");
            synchronized (store) {
                JsonObject views = store.object("viewCounts");
                views.addProperty(id, (views.has(id) ? views.get(id).getAsLong() : 0) + 1);
            }
            // The app saves no history itself: a signed-in reader's counted view is their 阅读历史 entry.
            if (r.user() != null) s.handler("POST", "api/interact/client/history/save").handle(r);
            return true;
        });
        s.route("POST", "api/content/client/mictopClient/findMictopDetail", r -> {
            JsonObject m = store.find("mictops", "id", r.field("id"));
            if (m == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            return m;
        });
        s.route("GET", "api/content/client/readingClient/getCurrentReading", r -> news("newspaper"));

        // Search: hot words, the user's history, all kinds at once or one kind paged.
        s.route("POST", "api/content/client/search/hotWord/query", r -> news("hotWords"));
        s.route("POST", "api/content/client/search/hotWordAndHistory/query", r -> {
            JsonArray words = history(r.user());
            for (JsonElement w : news("hotWords").getAsJsonArray()) if (!words.contains(w)) words.add(w);
            return words;
        });
        s.route("GET", "api/content/client/search/history/query", r -> history(r.user()));
        s.route("POST", "api/content/client/search/all/query", r -> search(r, true));
        s.route("POST", "api/content/client/search/page", r -> search(r, false));

        // Media accounts.
        s.route("GET", "api/content/client/questionClient/listGroupType", r -> store.list("mediaTypes"));
        s.route("POST", "api/content/client/questionClient/listGroup", r -> {
            String type = r.field("type");
            if (type == null) type = r.field("id");
            JsonArray list = new JsonArray();
            JsonObject user = r.user();
            for (JsonElement e : store.list("mediaGroups")) {
                JsonObject g = e.getAsJsonObject();
                if (type != null && !type.equals(g.get("typeId").getAsString())) continue;
                JsonObject m = new JsonObject();
                for (String k : new String[]{"id", "institutionName", "imageUrl", "remark"}) m.add(k, g.get(k));
                m.addProperty("isFans", following(user, g.get("id").getAsString()));
                list.add(m);
            }
            return list;
        });
        s.route("GET", "api/content/client/groupClient/newInfo", r -> groupInfo(r, r.query("id")));
        s.route("GET", "api/content/client/groupClient/info", r -> groupInfo(r, r.query("id")));
        s.route("POST", "api/content/client/groupClient/newGetGroupContentPage", r -> {
            String groupId = r.field("groupId");
            if (groupId == null) groupId = nested(r, "groupId");
            JsonObject group = store.find("mediaGroups", "id", groupId == null ? null : groupId.replaceAll("-.*", ""));
            return groupPage(r, group == null ? new JsonArray() : group.getAsJsonArray("content"));
        });
        s.route("POST", "api/content/client/groupClient/getFansGroupContentPage", r -> {
            JsonObject user = r.requireUser();
            JsonArray ids = new JsonArray();
            for (JsonElement e : store.list("mediaGroups")) {
                JsonObject g = e.getAsJsonObject();
                if (following(user, g.get("id").getAsString())) ids.addAll(g.getAsJsonArray("content"));
            }
            JsonElement page = groupPage(r, ids);
            // searchCount false tells the app the user follows no account yet.
            if (ids.size() == 0) page.getAsJsonObject().addProperty("searchCount", false);
            return page;
        });

        // A citizen's page: the user, and in the same answer an envelope with a page of their
        // checked posts of model.type (1 appeal, 2 tip-off, 3 social post).
        s.route("POST", "api/content/client/questionClient/pageByUser", r -> {
            String userId = nested(r, "userId");
            String type = nested(r, "type");
            JsonObject info = new JsonObject();
            JsonArray records = new JsonArray();
            JsonObject author = store.find("users", "userId", userId);
            String name = author == null ? null : string(author, "nickName");
            String head = author == null ? null : string(author, "avatar");
            synchronized (store) {
                for (JsonElement e : platformPosts()) {
                    JsonObject p = e.getAsJsonObject();
                    if (userId == null || !userId.equals(string(p, "userId")) || !"5".equals(string(p, "checkStatus"))) continue;
                    if (name == null) {
                        name = string(p, "userName");
                        head = string(p, "userHeaderImage");
                    }
                    if (type != null && !type.equals(string(p, "type"))) continue;
                    JsonObject m = new JsonObject();
                    for (String k : new String[]{"id", "title", "content", "createTime"}) m.add(k, p.get(k));
                    m.addProperty("type", Integer.parseInt(string(p, "type")));
                    records.add(m);
                }
            }
            if (name != null) {
                info.addProperty("userId", userId);
                info.addProperty("userName", name);
                info.addProperty("userHeaderImage", head);
                info.addProperty("followStatus", following(r.user(), userId) ? 1 : 0);
                info.addProperty("shareUrl", "@server/files/h5/column.html");
            }
            info.addProperty("code", MockServer.OK);
            info.addProperty("success", true);
            info.add("data", page(records, number(r.field("current"), 1)));
            return info;
        });

        // Lives.
        s.route("POST", "api/content/client/liveClient/getLiveDetail", r -> {
            JsonObject live = live(r.field("id")).deepCopy();
            JsonObject user = r.user();
            live.addProperty("isAppointment", user != null && appointment(user, live.get("id").getAsString()) != null);
            live.addProperty("groupIsFans", following(user, live.get("groupId").getAsString()));
            return live;
        });
        s.route("POST", "api/content/client/liveClient/graphics", r -> {
            String id = r.field("id");
            JsonArray posts = new JsonArray();
            for (JsonElement e : store.list("liveGraphics")) {
                if (e.getAsJsonObject().get("liveId").getAsString().equals(id)) posts.add(e);
            }
            return posts;
        });
        s.route("POST", "api/content/client/interaction/appointLive", r -> {
            JsonObject user = r.requireUser();
            String liveId = live(r.field("contentId")).get("id").getAsString();
            boolean reserve = "1".equals(r.field("isReserve")) || "true".equals(r.field("isReserve"));
            synchronized (store) {
                JsonObject old = appointment(user, liveId);
                if (old != null) store.list("liveAppointments").remove(old);
                if (reserve) {
                    JsonObject a = new JsonObject();
                    a.add("userId", user.get("userId"));
                    a.addProperty("liveId", liveId);
                    a.addProperty("createTime", now());
                    store.add("liveAppointments", a);
                }
            }
            return reserve ? "预约成功" : "已取消预约";
        });
        s.route("POST", "api/interact/client/chat/getLiveChatRecord", r -> {
            String liveId = r.field("liveId");
            String before = r.field("chatId");
            int size = number(r.field("size"), 20);
            JsonArray all = new JsonArray();
            for (JsonElement e : store.list("liveChats")) {
                if (e.getAsJsonObject().get("liveId").getAsString().equals(liveId)) all.add(e);
            }
            int end = all.size();
            if (before != null) {
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).getAsJsonObject().get("id").getAsString().equals(before)) end = i;
                }
            }
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, end - size); i < end; i++) page.add(all.get(i));
            return page;
        });
        s.route("POST", "api/interact/client/chat/addLiveChatRecord", r -> {
            JsonObject user = r.requireUser();
            String content = r.field("content");
            if (content == null || content.isBlank()) throw new ApiError(ApiError.BAD_REQUEST, "内容不能为空");
            String liveId = live(r.field("liveId")).get("id").getAsString();
            JsonObject chat = new JsonObject();
            synchronized (store) {
                chat.addProperty("id", "c" + (store.list("liveChats").size() + 1));
                chat.addProperty("liveId", liveId);
                chat.addProperty("content", content);
                chat.add("userId", user.get("userId"));
                chat.addProperty("userName", r.field("userName"));
                chat.addProperty("userHeadUrl", r.field("userHeadUrl"));
                chat.addProperty("createTime", now());
                chat.addProperty("auditTime", now());
                store.add("liveChats", chat);
            }
            JsonObject message = chat.deepCopy();
            message.add("userName", user.get("nickName"));
            message.add("userHeadUrl", user.get("avatar"));
            s.push("chat/" + liveId, message);
            return chat.get("id").getAsString();
        });
        s.route("POST", "api/content/client/liveClient/listLive", r -> {
            String liveId = nested(r, "liveId");
            JsonArray records = new JsonArray();
            for (JsonElement e : store.list("lives")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("id").getAsString().equals(liveId)) continue;
                JsonObject m = new JsonObject();
                for (String k : new String[]{"id", "title", "coverImg", "liveStatus", "jumpType", "jumpContentType"}) m.add(k, l.get(k));
                records.add(m);
            }
            return page(records, number(r.field("current"), 1));
        });
        s.route("GET", "api/interact/client/user/view/viewerShow", r -> {
            JsonArray viewers = new JsonArray();
            for (JsonElement e : store.list("liveChats")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("liveId").getAsString().equals(r.query("contentId"))) continue;
                JsonObject v = new JsonObject();
                v.add("userId", c.get("userId"));
                v.add("userName", c.get("userName"));
                v.add("userHeadUrl", c.get("userHeadUrl"));
                if (!viewers.contains(v)) viewers.add(v);
            }
            return viewers;
        });

        // TV channels and their programme guides.
        s.route("POST", "api/content/client/liveClient/liveTvPage", r -> page(store.list("tvChannels"), number(r.field("current"), 1)));
        s.route("GET", "api/content/client/liveClient/liveTvDetail/{id}", r -> {
            JsonObject tv = store.find("tvChannels", "id", r.param("id"));
            return tv == null ? JsonNull.INSTANCE : tv;
        });
        s.route("POST", "api/content/client/liveProgramme/getLiveProgrammeList", r -> {
            JsonObject programmes = news("programmes").getAsJsonObject();
            String id = r.field("contentId");
            return id != null && programmes.has(id) ? programmes.get(id) : new JsonArray();
        });
    }

    /** Copies the arrays of data/news.json into collections of their own, so writes can go to them. */
    private void seed() {
        JsonElement seeds = store.get("news");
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

    private JsonElement news(String key) {
        JsonElement seeds = store.get("news");
        JsonElement v = seeds != null && seeds.isJsonObject() ? seeds.getAsJsonObject().get(key) : null;
        return v == null ? JsonNull.INSTANCE : v;
    }

    private String tenantCode(Request r) {
        return r.tenant().get("code").getAsString();
    }

    private JsonObject staticJson(Request r, String rest) throws IOException {
        File file = store.staticFile(tenantCode(r), rest);
        if (file == null) return null;
        JsonElement e = Store.readJson(file);
        return e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private JsonElement layout(Request r, String nodeId) throws IOException {
        File file = nodeId == null ? null : store.staticFile(tenantCode(r), "list/" + nodeId + ".json");
        return file == null ? new JsonArray() : Store.readJson(file);
    }

    /** A page of one component: the static page file, else an empty page past the last one. */
    private JsonElement componentPage(Request r) throws IOException {
        JsonObject model = r.bodyObject().has("model") && r.bodyObject().get("model").isJsonObject()
                ? r.bodyObject().getAsJsonObject("model") : r.bodyObject();
        int current = number(r.field("current"), 1);
        String code = string(model, "componentCode");
        String nodeId = string(model, "nodeId");
        String componentId = string(model, "nodeComponentId");
        JsonObject page = code == null ? null
                : staticJson(r, "list/" + code + "/" + nodeId + "_" + componentId + "_" + current + ".json");
        if (page != null) return page;
        page = new JsonObject();
        page.addProperty("componentCode", code);
        page.addProperty("nodeComponentId", componentId);
        page.addProperty("nodeId", nodeId);
        page.add("dataList", new JsonArray());
        page.addProperty("pages", current - 1);
        page.addProperty("current", current);
        return page;
    }

    /** The article details data/news.json's newsIds names, in that order. */
    private JsonArray newsFiles(Request r) throws IOException {
        JsonArray list = new JsonArray();
        JsonElement ids = news("newsIds");
        if (!ids.isJsonArray()) return list;
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject n = staticJson(r, "detail/news/" + id.getAsString() + ".json");
            if (n != null) list.add(n);
        }
        return list;
    }

    private JsonObject detail(Request r, String id) throws IOException {
        JsonObject detail = id == null ? null : staticJson(r, "detail/news/" + id + ".json");
        if (detail == null) throw new ApiError(ApiError.NOT_FOUND, "新闻不存在");
        detail.addProperty("viewCount", String.valueOf(viewCount(detail)));
        return detail;
    }

    private long viewCount(JsonObject n) {
        long base = number(string(n, "viewCount"), 0);
        JsonObject views = store.object("viewCounts");
        String id = n.get("id").getAsString();
        return base + (views.has(id) ? views.get(id).getAsLong() : 0);
    }

    /** News details as list items (the DataListModel shape), those whose title holds KEYWORD. */
    private JsonArray newsItems(Request r, String keyword, int limit) throws IOException {
        JsonArray items = new JsonArray();
        for (JsonElement e : newsFiles(r)) {
            JsonObject n = e.getAsJsonObject();
            String title = n.get("title").getAsString();
            if (keyword != null && !title.contains(keyword) && !string(n, "content", "").contains(keyword)) continue;
            if (items.size() >= limit) break;
            JsonObject m = new JsonObject();
            m.add("id", n.get("id"));
            m.add("title", n.get("title"));
            m.add("author", n.get("author"));
            m.add("publishTime", n.get("publishTime"));
            m.addProperty("viewCount", String.valueOf(viewCount(n)));
            m.addProperty("pageViewsCount", String.valueOf(viewCount(n)));
            m.addProperty("styleType", "1");
            m.addProperty("jumpType", "2");
            m.addProperty("jumpContentType", "1");
            m.add("jumpId", n.get("id"));
            m.addProperty("horizontalOrVertical", 2);
            items.add(m);
        }
        return items;
    }

    private JsonElement search(Request r, boolean all) throws IOException {
        JsonObject model = r.bodyObject().has("model") && r.bodyObject().get("model").isJsonObject()
                ? r.bodyObject().getAsJsonObject("model") : r.bodyObject();
        String keyword = string(model, "keyword");
        if (keyword == null) keyword = string(model, "content");
        if (keyword == null) keyword = string(model, "title");
        if (keyword == null || keyword.isBlank()) throw new ApiError(ApiError.BAD_REQUEST, "请输入搜索内容");
        JsonObject user = r.user();
        if (user != null) {
            synchronized (store) {
                JsonObject old = null;
                for (JsonElement e : store.list("searchHistory")) {
                    JsonObject h = e.getAsJsonObject();
                    if (h.get("userId").equals(user.get("userId")) && h.get("word").getAsString().equals(keyword)) old = h;
                }
                if (old != null) store.list("searchHistory").remove(old);
                JsonObject h = new JsonObject();
                h.add("userId", user.get("userId"));
                h.addProperty("word", keyword);
                store.add("searchHistory", h);
            }
        }
        // The search screens count pages from 0.
        int current = number(r.field("current"), 0);
        JsonArray newsList = newsItems(r, keyword, Integer.MAX_VALUE);
        for (JsonElement e : newsList) e.getAsJsonObject().addProperty("type", 1);
        JsonArray groupList = new JsonArray();
        for (JsonElement e : store.list("mediaGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (!g.get("institutionName").getAsString().contains(keyword)) continue;
            JsonObject m = new JsonObject();
            m.add("id", g.get("id"));
            m.add("title", g.get("institutionName"));
            m.add("imageUrl", g.get("imageUrl"));
            m.add("content", g.get("remark"));
            m.addProperty("jumpType", "2");
            m.addProperty("jumpContentType", "24");
            m.add("jumpId", g.get("id"));
            m.addProperty("horizontalOrVertical", 2);
            m.addProperty("type", 22);
            groupList.add(m);
        }
        JsonArray liveList = new JsonArray();
        for (JsonElement e : store.list("lives")) {
            JsonObject l = e.getAsJsonObject();
            if (!l.get("title").getAsString().contains(keyword)) continue;
            JsonObject m = new JsonObject();
            for (String k : new String[]{"id", "title", "coverImg", "liveStatus", "viewCount", "jumpType", "jumpContentType"}) m.add(k, l.get(k));
            m.add("jumpId", l.get("id"));
            m.addProperty("horizontalOrVertical", 2);
            m.addProperty("type", 3);
            liveList.add(m);
        }
        // Checked appeals come from the self-media posts, as the search's 政务 kind (4).
        JsonArray questionList = PlatformRoutes.appeals(store, keyword, user == null ? null : MallRoutes.str(user, "userId"));
        JsonObject result = new JsonObject();
        int total;
        if (all) {
            result.add("newsList", newsList);
            result.add("groupList", groupList);
            result.add("liveList", liveList);
            result.add("questionList", questionList);
            // The combined page: every kind in one list, each item naming its type.
            JsonArray list = new JsonArray();
            list.addAll(newsList);
            list.addAll(liveList);
            list.addAll(groupList);
            list.addAll(questionList);
            result.add("list", list);
            total = 1;
        } else {
            String type = string(model, "type");
            JsonArray chosen = "1".equals(type) ? newsList : "3".equals(type) ? liveList : "22".equals(type) ? groupList : "4".equals(type) ? questionList : new JsonArray();
            JsonArray page = new JsonArray();
            for (int i = current * PAGE_SIZE; i < Math.min(chosen.size(), (current + 1) * PAGE_SIZE); i++) page.add(chosen.get(i));
            result.add("3".equals(type) ? "liveList" : "22".equals(type) ? "groupList" : "4".equals(type) ? "questionList" : "newsList", page);
            total = Math.max(1, (chosen.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        }
        result.addProperty("pages", total);
        result.addProperty("current", current);
        return result;
    }

    private JsonArray history(JsonObject user) {
        JsonArray words = new JsonArray();
        if (user == null) return words;
        JsonArray all = store.list("searchHistory");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject h = all.get(i).getAsJsonObject();
            if (h.get("userId").equals(user.get("userId"))) words.add(h.get("word"));
        }
        return words;
    }

    /** Whether USER follows TARGET: the follows collection, where the follow endpoints record them. */
    private boolean following(JsonObject user, String target) {
        if (user == null) return false;
        for (JsonElement e : store.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").equals(user.get("userId")) && target.equals(string(f, "contentId"))) return true;
        }
        return false;
    }

    private JsonElement groupInfo(Request r, String id) {
        JsonObject group = store.find("mediaGroups", "id", id);
        if (group == null) throw new ApiError(ApiError.NOT_FOUND, "融媒号不存在");
        JsonObject info = group.deepCopy();
        info.remove("content");
        info.remove("typeId");
        int followers = 0;
        for (JsonElement e : store.list("follows")) {
            if (id.equals(string(e.getAsJsonObject(), "contentId"))) followers++;
        }
        info.addProperty("fansCount", group.get("fans").getAsLong() + followers);
        info.remove("fans");
        info.addProperty("isFans", following(r.user(), id));
        return info;
    }

    /** The platform's posts, seeded from platform.json as the platform routes seed them. */
    private JsonArray platformPosts() {
        JsonArray posts = store.list("platformPosts");
        JsonElement seeds = store.get("platform");
        if (posts.size() == 0 && !store.object("platformSeeded").has("done") && seeds != null && seeds.isJsonObject()) {
            for (JsonElement e : seeds.getAsJsonObject().getAsJsonArray("posts")) posts.add(e.deepCopy());
            store.object("platformSeeded").addProperty("done", true);
        }
        return posts;
    }

    /** A MediaInfoPageModel page of the news details whose ids IDS names. */
    private JsonElement groupPage(Request r, JsonArray ids) throws IOException {
        int current = number(r.field("current"), 1);
        if (r.field("pageNo") != null) current = number(r.field("pageNo"), 1);
        JsonArray records = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject n = staticJson(r, "detail/news/" + id.getAsString() + ".json");
            if (n == null) continue;
            JsonObject m = new JsonObject();
            m.add("id", n.get("id"));
            m.add("title", n.get("title"));
            m.add("content", n.get("digest"));
            m.add("publishTime", n.get("publishTime"));
            m.addProperty("viewCount", String.valueOf(viewCount(n)));
            m.addProperty("likeCount", "0");
            m.addProperty("isLike", false);
            m.addProperty("commentCount", 0);
            m.addProperty("collectCount", 0);
            m.addProperty("displayMode", 1);
            m.addProperty("type", "1");
            m.add("groupName", n.get("groupName"));
            m.addProperty("groupIsFans", false);
            m.add("isComment", n.get("isComment"));
            m.add("shareTitle", n.get("shareTitle"));
            m.add("shareUrl", n.get("shareUrl"));
            m.add("shareImageUrl", n.get("shareImageUrl"));
            m.add("shareDescription", n.get("shareDescription"));
            JsonObject share = new JsonObject();
            share.add("shareTitle", n.get("shareTitle"));
            share.add("shareUrl", n.get("shareUrl"));
            share.add("shareImageUrl", n.get("shareImageUrl"));
            share.add("shareDescription", n.get("shareDescription"));
            m.add("shareInfo", share);
            records.add(m);
        }
        JsonObject page = page(records, current).getAsJsonObject();
        page.addProperty("hitCount", false);
        page.addProperty("searchCount", true);
        return page;
    }

    private JsonObject live(String id) {
        JsonObject live = store.find("lives", "id", id);
        if (live == null) throw new ApiError(ApiError.NOT_FOUND, "直播不存在");
        return live;
    }

    private JsonObject appointment(JsonObject user, String liveId) {
        for (JsonElement e : store.list("liveAppointments")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").equals(user.get("userId")) && a.get("liveId").getAsString().equals(liveId)) return a;
        }
        return null;
    }

    /** Page CURRENT of ALL in the paged shape: records, current, pages, size, total. */
    private static JsonElement page(JsonArray all, int current) {
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), current * PAGE_SIZE); i++) records.add(all.get(i));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("current", current);
        page.addProperty("pages", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        page.addProperty("size", PAGE_SIZE);
        page.addProperty("total", all.size());
        return page;
    }

    /** A field of the body's model object, else of the body. */
    private static String nested(Request r, String name) throws IOException {
        JsonObject body = r.bodyObject();
        if (body.has("model") && body.get("model").isJsonObject()) {
            String v = string(body.getAsJsonObject("model"), name);
            if (v != null) return v;
        }
        return r.field(name);
    }

    private static String string(JsonObject o, String key) {
        return string(o, key, null);
    }

    private static String string(JsonObject o, String key, String fallback) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() || !v.isJsonPrimitive() ? fallback : v.getAsString();
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
