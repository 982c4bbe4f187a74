// Stands in for the backend's start-path services: protocol, tenant, configuration, templates, skin, ads, tokens, upgrade.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class MainRoutes implements MockServer.Routes {

    @Override
    public void register(MockServer s) {
        Store store = s.store();

        s.route("GET", "api/interact/client/protocol/getByType", r -> {
            String type = r.query("type");
            for (JsonElement e : array(r.tenant(), "protocols")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(type)) return e;
            }
            throw new ApiError(ApiError.NOT_FOUND, "协议不存在");
        });

        s.route("GET", "api/tenant/client/getByCode", r -> r.tenant().get("logo"));

        s.route("GET", "api/content/client/unifiedConfiguration/getUnifiedConfiguration", r -> r.tenant().get("configs"));

        s.route("GET", "api/layout/client/nodeClient/getBottomNavigateNodeList", r -> array(r.tenant(), "templates"));

        // The skin of the template the body's id names; an empty id means the default template.
        s.route("POST", "api/content/client/skinClient/infoByNodeId", r -> {
            JsonObject tenant = r.tenant();
            String id = r.field("id");
            if (id == null || id.isEmpty()) {
                for (JsonElement e : array(tenant, "templates")) {
                    if (e.getAsJsonObject().get("isDefault").getAsBoolean()) id = e.getAsJsonObject().get("id").getAsString();
                }
            }
            JsonObject skins = tenant.getAsJsonObject("skins");
            return id != null && skins.has(id) ? skins.get(id) : JsonNull.INSTANCE;
        });

        s.route("GET", "api/layout/client/configureClient/getAdvertisementList", r -> r.tenant().get("advertisement"));

        // A reported ad click is kept in the adReports collection.
        s.route("POST", "api/layout/client/configureClient/reportAdvertisement", r -> {
            JsonObject body = r.bodyObject();
            if (!number(body, "postionId") || !number(body, "channelId")) {
                throw new ApiError(ApiError.BAD_REQUEST, "广告位参数错误");
            }
            JsonObject report = body.deepCopy();
            report.addProperty("tenant", r.tenant().get("code").getAsString());
            report.addProperty("serverTime", System.currentTimeMillis());
            store.add("adReports", report);
            return true;
        });

        s.route("POST", "api/oauth/client/anno/refreshTokenNew", r -> {
            if (!"refresh_token".equals(r.field("grantType"))) throw new ApiError(ApiError.BAD_REQUEST, "grantType错误");
            JsonObject pair = s.tokens().refresh(r.field("refreshToken"));
            String userId = s.tokens().verify(pair.get("token").getAsString(), "access").get("sub").getAsString();
            return userInfo(store.find("users", "userId", userId), pair);
        });

        // A silent sign-in at the target tenant for the user of sourceToken; no data without a valid token.
        s.route("POST", "api/oauth/client/anno/getNewTenantTokenNew", r -> {
            String token = r.field("sourceToken");
            if (token == null || token.isEmpty()) return JsonNull.INSTANCE;
            if (token.startsWith("Bearer ")) token = token.substring(7);
            String userId;
            try {
                userId = s.tokens().verify(token, "access").get("sub").getAsString();
            } catch (ApiError e) {
                return JsonNull.INSTANCE;
            }
            JsonObject user = store.find("users", "userId", userId);
            return user == null ? JsonNull.INSTANCE : userInfo(user, s.tokens().issue(userId));
        });

        s.route("GET", "api/oauth/client/user/getUserDetailNew", r -> {
            JsonObject user = r.requireUser().deepCopy();
            user.addProperty("id", user.get("userId").getAsString());
            user.addProperty("mobile", user.has("phone") ? user.get("phone").getAsString() : null);
            user.addProperty("tenantCode", r.tenant().get("code").getAsString());
            user.remove("password");
            return user;
        });

        // The tenant's latest release against the client's version code.
        s.route("GET", "api/layout/client/appUpgradeClient/getAppUpgradeInfo", r -> {
            JsonObject upgrade = r.tenant().getAsJsonObject("upgrade").deepCopy();
            long client;
            try {
                client = Long.parseLong(r.query("versionCodeOfAndroid"));
            } catch (RuntimeException e) {
                throw new ApiError(ApiError.BAD_REQUEST, "版本号错误");
            }
            boolean newer = upgrade.get("versionCode").getAsLong() > client;
            upgrade.addProperty("isAndroidToUpdate", newer);
            if (!newer) upgrade.addProperty("forceStatus", 0);
            return upgrade;
        });

        s.route("GET", "api/tenant/client/getSwitchTenantList", r -> array(r.tenant(), "cities"));

        s.route("GET", "api/tenant/tenant/getTenantByAreaCode", r -> {
            JsonArray result = new JsonArray();
            String areaCode = r.query("areaCode");
            for (JsonElement e : store.list("tenants")) {
                JsonObject t = e.getAsJsonObject();
                if (areaCode != null && areaCode.equals(t.get("areaCode").getAsString())) {
                    JsonObject model = new JsonObject();
                    model.add("tenant", t.get("code"));
                    model.add("name", t.get("name"));
                    model.add("areaCode", t.get("areaCode"));
                    result.add(model);
                }
            }
            return result;
        });
    }

    /** The UserInfo the sign-in paths answer: the user's profile with its tokens. */
    static JsonObject userInfo(JsonObject user, JsonObject tokens) {
        if (user == null) throw new ApiError(ApiError.TOKEN_ERROR, "用户不存在");
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.add("token", tokens.get("token"));
        info.add("refreshToken", tokens.get("refreshToken"));
        return info;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static boolean number(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsJsonPrimitive().isNumber();
    }
}
