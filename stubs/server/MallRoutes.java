// Stands in for the backend's points-mall services: goods, exchange orders paid with points, delivery addresses, points records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.UUID;

/**
 * Goods are the seed list mall.json "goods"; orders, addresses and points records are kept in the
 * collections mallOrders, mallAddresses and integralRecords, each record tagged with its userId. The
 * balance is the user's "integral" field (the one the user centre's sign-in adds to). An order takes
 * integralAmount × count points and one unit of stock per piece; cancelling a pending order gives both back.
 * The earn-points tasks and the daily sign-in serve and apply the points rules of style.json "integralRules"
 * (keyed by dataSource, which is the task's ruleType); the points themselves are added by
 * addIntegralRecord (StyleRoutes), which the app calls after each qualifying action, sign-in included.
 */
final class MallRoutes implements MockServer.Routes {

    static final String ORDER_PENDING = "1", ORDER_CANCELLED = "3";
    /** Record sources the app names (IntegralHelper.getIntegralRecordTitle): 1 sign-in, 8 exchange, 10 exchange cancelled. */
    static final int SOURCE_SIGN_IN = 1, SOURCE_EXCHANGE = 8, SOURCE_EXCHANGE_CANCEL = 10;

    private Store store;

    @Override
    public void register(MockServer s) {
        store = s.store();

        s.route("POST", "api/mall/client/integralProduct/page", r -> page(goods(), r));

        s.route("GET", "api/mall/client/integralProduct/getProductDetail", r -> {
            JsonObject g = findIn(goods(), r.query("id"));
            if (g == null) throw new ApiError(ApiError.BAD_REQUEST, "商品不存在");
            return g;
        });

        s.route("POST", "api/mall/client/integralMallOrder/addIntegralMallOrder", r -> {
            JsonObject user = r.requireUser();
            JsonObject body = r.bodyObject();
            String userId = str(user, "userId");
            int count = Math.max(1, intOf(body, "count", 1));
            synchronized (store) {
                JsonObject g = findIn(goods(), str(body, "productId"));
                if (g == null) throw new ApiError(ApiError.BAD_REQUEST, "商品不存在");
                int stock = intOf(g, "stock", 0);
                if (stock < count) throw new ApiError(ApiError.BAD_REQUEST, "库存不足");
                int total = intOf(g, "integralAmount", 0) * count;
                int balance = intOf(user, "integral", 0);
                if (balance < total) throw new ApiError(ApiError.BAD_REQUEST, "积分不足");
                if (str(body, "receiverName") == null || str(body, "receiverPhone") == null || str(body, "receiverAddress") == null) {
                    throw new ApiError(ApiError.BAD_REQUEST, "请选择收货地址");
                }
                g.addProperty("stock", stock - count);
                user.addProperty("integral", balance - total);
                JsonObject order = new JsonObject();
                String id = UUID.randomUUID().toString().replace("-", "");
                order.addProperty("id", id);
                order.addProperty("no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id.substring(0, 6));
                order.addProperty("userId", userId);
                order.addProperty("status", ORDER_PENDING);
                order.addProperty("productId", str(g, "id"));
                order.addProperty("productName", str(g, "name"));
                order.addProperty("productCover", str(g, "coverUrl"));
                order.addProperty("productType", String.valueOf(intOf(g, "productType", 0)));
                order.addProperty("count", count);
                order.addProperty("integralAmount", intOf(g, "integralAmount", 0));
                order.addProperty("integralTotalPrice", total);
                order.addProperty("receiverName", str(body, "receiverName"));
                order.addProperty("receiverPhone", str(body, "receiverPhone"));
                order.addProperty("receiverAddress", str(body, "receiverAddress"));
                order.add("expressNo", null);
                order.addProperty("orderCreateTime", now());
                store.add("mallOrders", order);
                record(userId, 2, -total, "兑换" + str(g, "name"), SOURCE_EXCHANGE);
                JsonObject result = new JsonObject();
                result.addProperty("payInfo", str(order, "no"));
                result.addProperty("success", true);
                result.addProperty("integralTotalPrice", String.valueOf(total));
                return result;
            }
        });

        s.route("POST", "api/mall/client/integralMallOrder/page", r -> page(mine("mallOrders", r.requireUser(), true), r));

        s.route("POST", "api/mall/client/integralMallOrder/getIntegralMallOrderInfo", r -> order(r));

        s.route("POST", "api/mall/client/integralMallOrder/cancelOrder", r -> {
            JsonObject user = r.requireUser();
            synchronized (store) {
                JsonObject order = order(r);
                if (!ORDER_PENDING.equals(str(order, "status"))) throw new ApiError(ApiError.BAD_REQUEST, "订单已发货，无法取消");
                order.addProperty("status", ORDER_CANCELLED);
                int total = intOf(order, "integralTotalPrice", 0);
                user.addProperty("integral", intOf(user, "integral", 0) + total);
                JsonObject g = findIn(goods(), str(order, "productId"));
                if (g != null) g.addProperty("stock", intOf(g, "stock", 0) + intOf(order, "count", 0));
                record(str(user, "userId"), 1, total, "取消兑换" + str(order, "productName"), SOURCE_EXCHANGE_CANCEL);
            }
            return "取消成功";
        });

        s.route("POST", "api/mall/client/integralRecord/page", r -> page(mine("integralRecords", r.requireUser(), true), r));

        s.route("POST", "api/mall/client/receiverAddress/page", r -> page(mine("mallAddresses", r.requireUser(), false), r));

        s.route("POST", "api/mall/client/receiverAddress/add", r -> {
            JsonObject user = r.requireUser();
            JsonObject a = address(r.bodyObject());
            a.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
            a.addProperty("userId", str(user, "userId"));
            synchronized (store) {
                boolean first = mine("mallAddresses", user, false).size() == 0;
                if (first) a.addProperty("isDefault", true);
                if (a.get("isDefault").getAsBoolean()) clearDefault(user);
                store.add("mallAddresses", a);
            }
            return str(a, "id");
        });

        s.route("POST", "api/mall/client/receiverAddress/update", r -> {
            JsonObject user = r.requireUser();
            synchronized (store) {
                JsonObject old = myAddress(user, r.field("id"));
                JsonObject a = address(r.bodyObject());
                if (a.get("isDefault").getAsBoolean()) clearDefault(user);
                for (String k : a.keySet()) old.add(k, a.get(k));
            }
            return r.field("id");
        });

        s.route("POST", "api/mall/client/integralRecord/getEarnPointPageData", r -> {
            JsonObject user = r.requireUser();
            String userId = str(user, "userId");
            String today = LocalDate.now().toString();
            JsonArray rules = new JsonArray();
            JsonObject finished = new JsonObject();
            synchronized (store) {
                for (String type : rules().keySet()) {
                    JsonObject rule = rules().getAsJsonObject(type);
                    JsonObject task = new JsonObject();
                    task.addProperty("id", "rule" + type);
                    task.addProperty("integralCount", str(rule, "integralCount"));
                    task.addProperty("name", str(rule, "name"));
                    task.addProperty("ruleType", Integer.parseInt(type));
                    task.addProperty("signDays", 0);
                    task.addProperty("incrementPoint", 0);
                    task.addProperty("upperBound", intOf(rule, "upperBound", 0));
                    task.addProperty("display", 1);
                    for (String stage : new String[]{"appStayingFirst", "appStayingSecond", "appStayingThird"}) {
                        task.addProperty(stage, intOf(rule, "integralCount", 0));
                    }
                    task.addProperty("finishJob", 0);
                    rules.add(task);
                    int done = 0;
                    for (JsonElement e : store.list("integralRecords")) {
                        JsonObject o = e.getAsJsonObject();
                        if (userId.equals(str(o, "userId")) && type.equals(str(o, "dataSource"))
                                && str(o, "createTime") != null && str(o, "createTime").startsWith(today)) done++;
                    }
                    finished.addProperty(type, done);
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("hasSignIn", signedToday(user));
            page.add("rules", rules);
            page.add("finishedTaskMap", finished);
            return page;
        });

        // The sign-in endpoints are the mall's: registered after the user centre's, these take their place.
        // Signing in marks the day; its points come from the sign-in rule through addIntegralRecord.
        s.route("GET", "api/mall/client/integralRecord/getMySignInData", r -> signBean(r.requireUser()));

        s.route("POST", "api/mall/client/integralRecord/userSignIn", r -> {
            JsonObject user = r.requireUser();
            synchronized (store) {
                if (signedToday(user)) throw new ApiError(ApiError.BAD_REQUEST, "今日已签到");
                JsonArray days = user.has("signDays") ? user.getAsJsonArray("signDays") : new JsonArray();
                days.add(LocalDate.now().toString());
                user.add("signDays", days);
            }
            return signBean(user);
        });

        s.route("POST", "api/mall/client/receiverAddress/delete", r -> {
            JsonObject user = r.requireUser();
            synchronized (store) {
                JsonObject a = myAddress(user, r.field("id"));
                store.list("mallAddresses").remove(a);
            }
            return r.field("id");
        });
    }

    private JsonArray goods() {
        JsonElement mall = store.get("mall");
        if (mall == null || !mall.isJsonObject()) return new JsonArray();
        JsonElement g = mall.getAsJsonObject().get("goods");
        return g != null && g.isJsonArray() ? g.getAsJsonArray() : new JsonArray();
    }

    /** The points rules by dataSource, as StyleRoutes applies them. */
    private JsonObject rules() {
        JsonElement style = store.get("style");
        JsonElement rules = style != null && style.isJsonObject() ? style.getAsJsonObject().get("integralRules") : null;
        return rules != null && rules.isJsonObject() ? rules.getAsJsonObject() : new JsonObject();
    }

    private static boolean signedToday(JsonObject user) {
        String today = LocalDate.now().toString();
        if (user.has("signDays")) for (JsonElement d : user.getAsJsonArray("signDays")) if (today.equals(d.getAsString())) return true;
        return false;
    }

    /** The sign-in page's data: the points of the sign-in rule, the streak up to today and this month's days. */
    private JsonObject signBean(JsonObject user) {
        JsonArray days = user.has("signDays") ? user.getAsJsonArray("signDays") : new JsonArray();
        java.util.Set<String> signed = new java.util.HashSet<>();
        for (JsonElement d : days) signed.add(d.getAsString());
        LocalDate today = LocalDate.now();
        int streak = 0;
        for (LocalDate d = today; signed.contains(d.toString()); d = d.minusDays(1)) streak++;
        JsonArray month = new JsonArray();
        for (String d : signed) {
            LocalDate day = LocalDate.parse(d);
            if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) month.add(day.getDayOfMonth());
        }
        JsonObject rule = rules().has(String.valueOf(SOURCE_SIGN_IN)) ? rules().getAsJsonObject(String.valueOf(SOURCE_SIGN_IN)) : new JsonObject();
        JsonObject bean = new JsonObject();
        bean.addProperty("number", String.valueOf(intOf(rule, "integralCount", 0)));
        bean.addProperty("ruleSignDays", 0);
        bean.addProperty("incrementPoint", 0);
        bean.addProperty("totalSignDays", streak);
        bean.add("signDays", month);
        return bean;
    }

    private JsonObject order(Request r) throws Exception {
        JsonObject user = r.requireUser();
        String id = r.field("userPayOrderId");
        for (JsonElement e : mine("mallOrders", user, false)) {
            if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        throw new ApiError(ApiError.BAD_REQUEST, "订单不存在");
    }

    private JsonObject myAddress(JsonObject user, String id) {
        for (JsonElement e : mine("mallAddresses", user, false)) {
            if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        throw new ApiError(ApiError.BAD_REQUEST, "地址不存在");
    }

    private void clearDefault(JsonObject user) {
        for (JsonElement e : mine("mallAddresses", user, false)) e.getAsJsonObject().addProperty("isDefault", false);
    }

    private static JsonObject address(JsonObject body) {
        JsonObject a = new JsonObject();
        for (String k : new String[]{"receiverName", "receiverPhone", "receiverProvince", "receiverCity", "receiverRegion", "receiverAddress"}) {
            String v = str(body, k);
            if (v == null || v.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "地址信息不完整");
            a.addProperty(k, v);
        }
        a.addProperty("isDefault", body.has("isDefault") && body.get("isDefault").getAsBoolean());
        return a;
    }

    private void record(String userId, int type, int value, String description, int source) {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        rec.addProperty("userId", userId);
        rec.addProperty("type", type);
        rec.addProperty("integralValue", value);
        rec.addProperty("description", description);
        rec.addProperty("dataSource", source);
        rec.addProperty("createTime", now());
        rec.addProperty("updateTime", now());
        store.add("integralRecords", rec);
    }

    /** The records of COLLECTION that belong to USER, newest first when NEWEST. */
    private JsonArray mine(String collection, JsonObject user, boolean newest) {
        String userId = str(user, "userId");
        JsonArray out = new JsonArray();
        synchronized (store) {
            for (JsonElement e : store.list(collection)) {
                if (e.isJsonObject() && userId != null && userId.equals(str(e.getAsJsonObject(), "userId"))) out.add(e);
            }
        }
        if (!newest) return out;
        JsonArray rev = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) rev.add(out.get(i));
        return rev;
    }

    private static JsonObject findIn(JsonArray a, String id) {
        for (JsonElement e : a) if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject page(JsonArray all, Request r) throws Exception {
        int current = positive(r.field("current"), 1);
        int size = positive(r.field("size"), 10);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get(i));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.addProperty("total", all.size());
        return page;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    static int intOf(JsonObject o, String key, int fallback) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static int positive(String s, int fallback) {
        try {
            return s == null ? fallback : Math.max(1, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
