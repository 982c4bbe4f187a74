// Stands in for the backend's user-centre services: sign-in, SMS codes, account, favourites, history, messages, feedback, relations, points.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;
import java.util.function.Predicate;
import javax.crypto.Cipher;

/**
 * SMS codes: getAntiBrushCode issues a one-time token that encryptAuthcodeNew consumes; the code it then
 * issues for a phone (no SMS is sent, the answer carries it as authCode) lives five minutes in the
 * authCodes object, keyed by phone, with its scene (authCodeType). checkAccountNew only checks a code;
 * the call that completes the scene consumes it. Phones come plain or RSA-encrypted (PKCS1, Base64)
 * with the server's own public key (MockServer.rsaPublicKey). Relations: 1 blacklist and 2 shielded in userRelations, 3 follows in follows. Passwords arrive as MD5 hex; a stored user may keep a plain password, or passwordMd5.
 */
final class CenterRoutes implements MockServer.Routes {

    static final long CODE_TTL_MILLIS = 5 * 60 * 1000;
    static final String FOLLOW = "3";
    static final java.util.Set<String> LIST_FLAGS = java.util.Set.of("isCollect", "isComment", "canLike", "isLike");

    private final SecureRandom random = new SecureRandom();
    private Store store;
    private Tokens tokens;
    private PrivateKey rsaKey;

    @Override
    public void register(MockServer s) {
        store = s.store();
        tokens = s.tokens();
        rsaKey = s.rsa().getPrivate();

        // ---- SMS codes ----
        s.route("GET", "api/oauth/client/anno/getAntiBrushCode", r -> {
            String code = UUID.randomUUID().toString().replace("-", "");
            store.object("antiBrushCodes").addProperty(code, System.currentTimeMillis());
            return code;
        });

        s.route("POST", "api/oauth/client/anno/encryptAuthcodeNew", r -> {
            String anti = r.field("encryptCode");
            synchronized (store) {
                if (anti == null || store.object("antiBrushCodes").remove(anti) == null) {
                    throw new ApiError(ApiError.BAD_REQUEST, "请求已失效，请重试");
                }
            }
            String phone = phone(r.field("phone"));
            String type = orEmpty(r.field("authCodeType"));
            JsonObject user = store.find("users", "phone", phone);
            if (("register".equals(type) || "setNewPhone".equals(type)) && user != null) {
                throw new ApiError(ApiError.BAD_REQUEST, "该手机号已注册");
            }
            if (("forgetPwd".equals(type) || "updatePwd".equals(type) || "cancelAccount".equals(type) || "changePhone".equals(type)) && user == null) {
                throw new ApiError(ApiError.BAD_REQUEST, "该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            JsonObject entry = new JsonObject();
            entry.addProperty("code", code);
            entry.addProperty("type", type);
            entry.addProperty("expires", System.currentTimeMillis() + CODE_TTL_MILLIS);
            store.object("authCodes").add(phone, entry);
            JsonObject data = new JsonObject();
            data.addProperty("authCode", code);
            return data;
        });

        s.route("POST", "api/oauth/client/anno/checkAccountNew", r -> {
            String phone = phone(r.field("phone"));
            checkCode(phone, r.field("authCode"), r.field("authCodeType"), false);
            return "success";
        });

        // ---- sign-in ----
        s.route("POST", "api/oauth/client/anno/accountLoginNew", r -> {
            String account = phone(r.field("account"));
            JsonObject user = store.find("users", "phone", account);
            if (user == null) user = store.find("users", "account", account);
            if (user == null || !passwordMatches(user, r.field("password"))) {
                throw new ApiError(ApiError.BAD_REQUEST, "账号或密码错误");
            }
            return signIn(user);
        });

        // A phone without an account is registered on its first sign-in.
        s.route("POST", "api/oauth/client/anno/phoneLoginNew", r -> {
            String phone = phone(r.field("phone"));
            checkCode(phone, r.field("authCode"), "login", true);
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) user = newUser(phone, null, null, null);
            return signIn(user);
        });

        // No bound account and no phone: success without data, so the app asks for a phone.
        s.route("POST", "api/oauth/client/anno/thirdPartyLoginNew", r -> {
            String openType = orEmpty(r.field("openType"));
            String openId = orEmpty(r.field("openId"));
            for (JsonElement e : store.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("thirdParty") && u.getAsJsonObject("thirdParty").has(openType)
                        && openId.equals(u.getAsJsonObject("thirdParty").getAsJsonObject(openType).get("openId").getAsString())) {
                    return signIn(u);
                }
            }
            String encrypted = r.field("phone");
            if (encrypted == null || encrypted.isEmpty()) return JsonNull.INSTANCE;
            String phone = phone(encrypted);
            checkCode(phone, r.field("authCode"), "bindPhone", true);
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) user = newUser(phone, r.field("nickName"), r.field("avatar"), null);
            bindThird(user, openType, openId, r.field("nickName"));
            return signIn(user);
        });

        s.route("POST", "api/oauth/client/anno/checkPassword", r -> {
            String password = r.field("password");
            if (password == null || password.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "密码不能为空");
            if (!password.equals(r.field("rePassword"))) throw new ApiError(ApiError.BAD_REQUEST, "两次输入的密码不一致");
            return "success";
        });

        // register: a new account; forgetPwd: a new password for the phone's account.
        s.route("POST", "api/oauth/client/anno/dealAccountNew", r -> {
            String grantType = orEmpty(r.field("grantType"));
            String phone = phone(r.field("phone"));
            String password = r.field("password");
            if (password == null || !password.equals(r.field("rePassword"))) {
                throw new ApiError(ApiError.BAD_REQUEST, "两次输入的密码不一致");
            }
            if ("register".equals(grantType)) {
                if (store.find("users", "phone", phone) != null) throw new ApiError(ApiError.BAD_REQUEST, "该手机号已注册");
                checkCode(phone, r.field("authCode"), "register", true);
                JsonObject user = newUser(phone, r.field("nickName"), r.field("avatar"), r.field("sex"));
                setPassword(user, password);
                return signIn(user);
            }
            if ("forgetPwd".equals(grantType)) {
                JsonObject user = store.find("users", "phone", phone);
                if (user == null) throw new ApiError(ApiError.BAD_REQUEST, "该手机号未注册");
                checkCode(phone, r.field("authCode"), "forgetPwd", true);
                setPassword(user, password);
                return signIn(user);
            }
            throw new ApiError(ApiError.BAD_REQUEST, "grantType错误");
        });

        // ---- account ----
        s.route("POST", "api/oauth/client/user/updateUserPwd", r -> {
            JsonObject user = r.requireUser();
            checkCode(user.get("phone").getAsString(), r.field("authCode"), "updatePwd", true);
            String password = r.field("password");
            if (password == null || !password.equals(r.field("rePassword"))) {
                throw new ApiError(ApiError.BAD_REQUEST, "两次输入的密码不一致");
            }
            setPassword(user, password);
            return true;
        });

        s.route("POST", "api/oauth/client/user/checkPhoneNew", r -> {
            JsonObject user = r.requireUser();
            String phone = phone(r.field("phone"));
            JsonObject other = store.find("users", "phone", phone);
            if (other != null && other != user) throw new ApiError(ApiError.BAD_REQUEST, "该手机号已注册");
            checkCode(phone, r.field("authCode"), "setNewPhone", true);
            synchronized (store) {
                user.addProperty("phone", phone);
                user.addProperty("account", phone);
            }
            return "success";
        });

        s.route("POST", "api/oauth/client/user/cancelUserAccountNew", r -> {
            JsonObject user = r.requireUser();
            checkCode(user.get("phone").getAsString(), r.field("authCode"), "cancelAccount", true);
            String userId = user.get("userId").getAsString();
            synchronized (store) {
                store.list("users").remove(user);
                removeIf("userRelations", o -> userId.equals(str(o, "userId")));
                removeIf("follows", o -> userId.equals(str(o, "userId")));
                removeIf("messages", o -> userId.equals(str(o, "userId")));
                removeIf("collects", o -> userId.equals(str(o, "userId")));
                removeIf("history", o -> userId.equals(str(o, "userId")));
            }
            return "success";
        });

        s.route("POST", "api/oauth/client/user/updateUserDetailNew", r -> {
            JsonObject user = r.requireUser();
            JsonObject body = r.bodyObject();
            synchronized (store) {
                if (body.has("avatar")) user.add("avatar", body.get("avatar"));
                if (body.has("nickName")) user.add("nickName", body.get("nickName"));
                if (body.has("sex")) user.addProperty("sexDesc", "M".equals(body.get("sex").getAsString()) ? "男" : "女");
            }
            return profile(user);
        });

        s.route("GET", "api/oauth/client/user/getUserIpAttribution", r -> {
            JsonObject data = new JsonObject();
            data.add("attribution", r.requireUser().get("attribution"));
            return data;
        });

        // The member row: a user without a memberLevel is no member.
        s.route("GET", "oauth/client/user/getMemberInfo/{userId}", r -> {
            JsonObject user = store.find("users", "userId", r.param("userId"));
            if (user == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
            JsonObject data = new JsonObject();
            data.add("memberLevel", user.get("memberLevel"));
            data.add("benefits", user.get("benefits"));
            return data;
        });

        s.route("POST", "api/oauth/client/user/bindThirdPartyInfo", r -> {
            JsonObject user = r.requireUser();
            String openType = orEmpty(r.field("openType"));
            String openId = orEmpty(r.field("openId"));
            for (JsonElement e : store.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u != user && u.has("thirdParty") && u.getAsJsonObject("thirdParty").has(openType)
                        && openId.equals(u.getAsJsonObject("thirdParty").getAsJsonObject(openType).get("openId").getAsString())) {
                    throw new ApiError(ApiError.BAD_REQUEST, "该账号已绑定其他用户");
                }
            }
            bindThird(user, openType, openId, r.field("nickname"));
            return "success";
        });

        s.route("POST", "api/oauth/client/user/unBindThirdPartyInfo", r -> {
            JsonObject user = r.requireUser();
            synchronized (store) {
                if (user.has("thirdParty")) user.getAsJsonObject("thirdParty").remove(orEmpty(r.field("openType")));
            }
            return "success";
        });

        s.route("GET", "api/authority/client/user/getThirdParty", r -> {
            JsonObject user = r.requireUser();
            JsonArray list = new JsonArray();
            for (String type : new String[]{"weixin", "qq", "weibo"}) {
                JsonObject bound = user.has("thirdParty") && user.getAsJsonObject("thirdParty").has(type)
                        ? user.getAsJsonObject("thirdParty").getAsJsonObject(type) : null;
                JsonObject status = new JsonObject();
                status.addProperty("openType", type);
                status.addProperty("isBind", bound == null ? 0 : 1);
                status.add("openId", bound == null ? JsonNull.INSTANCE : bound.get("openId"));
                status.add("openUserNickName", bound == null ? JsonNull.INSTANCE : bound.get("nickName"));
                list.add(status);
            }
            return list;
        });

        // ---- interest labels ----
        s.route("POST", "api/authority/client/clientUserLabel/listUserLabel", r -> config("userLabels"));

        s.route("POST", "api/authority/client/clientUserLabel/setUserLabel", r -> {
            JsonObject user = r.requireUser();
            JsonElement labels = r.bodyObject().get("userLabelList");
            synchronized (store) {
                user.add("userLabelList", labels == null ? new JsonArray() : labels);
            }
            return "success";
        });

        // ---- favourites ----
        s.route("POST", "api/interact/client/interaction/updateCollectStatus", r -> {
            JsonObject user = r.requireUser();
            String userId = user.get("userId").getAsString();
            String contentId = orEmpty(r.field("contentId"));
            boolean collect = "1".equals(r.field("isCollect"));
            synchronized (store) {
                removeIf("collects", o -> userId.equals(str(o, "userId")) && contentId.equals(str(o, "contentId")));
                if (collect) store.add("collects", record(r, userId, contentId));
            }
            return "success";
        });

        s.route("POST", "api/interact/client/usercenter/getUserCollectPage", r -> {
            JsonObject user = r.requireUser();
            return recordPage(r, "collects", user.get("userId").getAsString());
        });

        s.route("POST", "api/interact/client/usercenter/emptyUserCollectPage", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            String type = orEmpty(r.field("type"));
            synchronized (store) {
                removeIf("collects", o -> userId.equals(str(o, "userId")) && type.equals(str(o, "type")));
            }
            return true;
        });

        // ---- history ----
        s.route("POST", "api/interact/client/history/save", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            String contentId = orEmpty(r.field("contentId"));
            synchronized (store) {
                removeIf("history", o -> userId.equals(str(o, "userId")) && contentId.equals(str(o, "contentId")));
                store.add("history", record(r, userId, contentId));
            }
            return true;
        });

        s.route("POST", "api/interact/client/history/page", r ->
                recordPage(r, "history", r.requireUser().get("userId").getAsString()));

        s.route("POST", "api/interact/client/history/remove", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            String type = orEmpty(r.field("type"));
            synchronized (store) {
                removeIf("history", o -> userId.equals(str(o, "userId")) && type.equals(str(o, "type")));
            }
            return true;
        });

        // ---- relations: 1 blacklist, 2 shielded, 3 follows ----
        s.route("POST", "api/interact/client/userRelation/save", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            JsonObject body = r.bodyObject();
            String relationType = orEmpty(r.field("relationType"));
            String targetType = orEmpty(r.field("targetType"));
            JsonArray ids = body.has("targetIds") && body.get("targetIds").isJsonArray() ? body.getAsJsonArray("targetIds") : new JsonArray();
            synchronized (store) {
                for (JsonElement id : ids) {
                    String targetId = id.getAsString();
                    removeRelation(userId, relationType, targetId);
                    JsonObject relation = new JsonObject();
                    relation.addProperty("userId", userId);
                    relation.addProperty("relationType", relationType);
                    relation.addProperty("targetType", targetType);
                    relation.addProperty(FOLLOW.equals(relationType) ? "contentId" : "targetId", targetId);
                    relation.addProperty("createTime", now());
                    store.add(FOLLOW.equals(relationType) ? "follows" : "userRelations", relation);
                }
            }
            return "success";
        });

        s.route("POST", "api/interact/client/userRelation/removeOne", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            String relationType = orEmpty(r.field("relationType"));
            String targetId = orEmpty(r.field("targetId"));
            removeRelation(userId, relationType, targetId);
            return "success";
        });

        // The model's targetType names the list: 1 blacklist, 2 shielded.
        s.route("POST", "api/interact/client/userRelation/getByUserId", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            String relationType = str(model(r), "targetType");
            JsonArray all = new JsonArray();
            for (JsonObject o : matching("userRelations", o -> userId.equals(str(o, "userId")) && relationType != null && relationType.equals(str(o, "relationType")))) {
                JsonObject target = store.find("users", "userId", str(o, "targetId"));
                JsonObject item = new JsonObject();
                item.add("id", o.get("targetId"));
                item.add("avatar", target == null ? JsonNull.INSTANCE : target.get("avatar"));
                item.add("nickName", target == null ? o.get("targetId") : target.get("nickName"));
                all.add(item);
            }
            return page(all, r);
        });

        s.route("POST", "api/content/client/groupClient/getMyFollowGroups", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            JsonArray all = new JsonArray();
            for (JsonObject o : matching("follows", o -> userId.equals(str(o, "userId")))) {
                JsonObject group = store.find("mediaGroups", "id", str(o, "contentId"));
                JsonObject item = new JsonObject();
                item.add("id", o.get("contentId"));
                item.add("institutionName", group == null ? o.get("contentId") : first(group, "institutionName", "name"));
                item.add("imageUrl", group == null ? JsonNull.INSTANCE : first(group, "imageUrl", "logo", "avatar"));
                item.addProperty("isFans", true);
                all.add(item);
            }
            return page(all, r);
        });

        // ---- messages ----
        s.route("POST", "api/interact/client/messageClient/page", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            String type = str(model(r), "type");
            JsonArray all = new JsonArray();
            for (JsonObject o : matching("messages", o -> userId.equals(str(o, "userId")) && (type == null || type.equals(str(o, "type"))))) {
                all.add(o);
            }
            return page(reversed(all), r);
        });

        s.route("POST", "api/interact/client/messageClient/markRead", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            synchronized (store) {
                for (JsonObject o : matching("messages", o -> userId.equals(str(o, "userId")))) o.addProperty("read", true);
            }
            return "success";
        });

        s.route("POST", "api/interact/client/messageClient/clear", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            synchronized (store) {
                removeIf("messages", o -> userId.equals(str(o, "userId")));
            }
            return "success";
        });

        s.route("GET", "api/interact/client/messageClient/getUnreadCount", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            return matching("messages", o -> userId.equals(str(o, "userId")) && !(o.has("read") && o.get("read").getAsBoolean())).size();
        });

        // ---- comments of the user ----
        s.route("POST", "api/interact/client/comment/getMyCommentPageData", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            JsonArray all = new JsonArray();
            for (JsonObject o : matching("comments", o -> userId.equals(str(o, "userId")))) {
                // The source's title and that it is still shown, as the list draws them.
                JsonObject item = o.deepCopy();
                if (!item.has("contentTitle")) item.add("contentTitle", first(o, "sourceName", "contentId"));
                if (!item.has("contentShowStatus")) item.addProperty("contentShowStatus", true);
                if (!item.has("jumpId")) item.add("jumpId", first(o, "contentId"));
                all.add(item);
            }
            return page(reversed(all), r);
        });

        // ids: the comments to delete; all: every comment of the user.
        s.route("POST", "api/interact/client/comment/deleteMyComment", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            JsonObject body = r.bodyObject();
            boolean all = body.has("all") && body.get("all").getAsBoolean();
            JsonArray ids = body.has("ids") && body.get("ids").isJsonArray() ? body.getAsJsonArray("ids") : new JsonArray();
            synchronized (store) {
                removeIf("comments", o -> userId.equals(str(o, "userId")) && (all || ids.contains(o.get("id"))));
            }
            return "success";
        });

        // ---- feedback, help, invitation, live reservations (kept by the news routes) ----
        s.route("POST", "api/interact/client/usercenter/addUserFeedback", r -> {
            JsonObject user = r.requireUser();
            String content = r.field("content");
            if (content == null || content.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "反馈内容不能为空");
            JsonObject feedback = r.bodyObject().deepCopy();
            feedback.add("userId", user.get("userId"));
            feedback.addProperty("id", UUID.randomUUID().toString());
            feedback.addProperty("createTime", now());
            store.add("feedback", feedback);
            return true;
        });

        s.route("POST", "api/interact/client/help/page", r -> page(config("help"), r));

        s.route("POST", "api/layout/client/configureClient/getInviteImageList", r -> {
            JsonObject user = r.requireUser();
            JsonObject data = new JsonObject();
            data.addProperty("inviteCode", "@server/files/invite.html?inviteCode=" + inviteCode(user));
            data.add("urls", config("invitePosters"));
            return data;
        });

        // ---- invitation groups: a user joins one group by its code (inviteGroups), kept as the user's inviteGroupId ----
        s.route("GET", "api/authority/client/inviteGroup/getInviteGroupByUser", r -> {
            JsonObject user = r.requireUser();
            JsonObject group = store.find("inviteGroups", "inviteGroupId", str(user, "inviteGroupId"));
            return group == null ? new JsonObject() : group;
        });

        s.route("GET", "api/authority/client/inviteGroup/setInviteGroup", r -> joinGroup(r.requireUser(), r.field("code")));

        s.route("GET", "api/authority/client/inviteGroup/editInviteGroup", r -> joinGroup(r.requireUser(), r.field("code")));

        s.route("GET", "api/authority/client/inviteGroup/quitInviteGroup", r -> {
            JsonObject user = r.requireUser();
            synchronized (store) {
                if (user.remove("inviteGroupId") == null) throw new ApiError(ApiError.BAD_REQUEST, "未加入群组");
            }
            return "success";
        });

        s.route("POST", "api/content/client/appointment/page", r -> {
            String userId = r.requireUser().get("userId").getAsString();
            JsonArray all = new JsonArray();
            for (JsonObject o : matching("liveAppointments", o -> userId.equals(str(o, "userId")))) {
                JsonObject live = store.find("lives", "id", str(o, "liveId"));
                if (live == null) continue;
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "title", "startTime", "userName", "coverImg", "liveStatus", "viewCount"}) item.add(key, first(live, key));
                all.add(item);
            }
            return page(reversed(all), r);
        });

        // ---- points of the user centre (the sign-in is MallRoutes') ----
        s.route("GET", "api/mall/client/integralRecord/getMyIntegral", r -> {
            JsonObject user = r.requireUser();
            return user.has("integral") ? user.get("integral").getAsString() : "0";
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The phone a field carries: plain digits, or RSA-encrypted with the key the server holds. */
    private String phone(String value) {
        if (value == null || value.isEmpty()) throw new ApiError(ApiError.BAD_REQUEST, "手机号不能为空");
        if (value.matches("\\d{11}")) return value;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsaKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            throw new ApiError(ApiError.BAD_REQUEST, "手机号无法解密");
        }
    }

    /** Checks the code issued for PHONE in scene TYPE (any scene when TYPE is null); CONSUME removes it. */
    private void checkCode(String phone, String code, String type, boolean consume) {
        synchronized (store) {
            JsonObject codes = store.object("authCodes");
            JsonObject entry = codes.has(phone) ? codes.getAsJsonObject(phone) : null;
            if (entry == null || code == null || !code.equals(entry.get("code").getAsString())) {
                throw new ApiError(ApiError.BAD_REQUEST, "验证码错误");
            }
            if (entry.get("expires").getAsLong() < System.currentTimeMillis()) {
                codes.remove(phone);
                throw new ApiError(ApiError.BAD_REQUEST, "验证码已过期");
            }
            if (type != null && !type.equals(entry.get("type").getAsString())) {
                throw new ApiError(ApiError.BAD_REQUEST, "验证码错误");
            }
            if (consume) codes.remove(phone);
        }
    }

    private static boolean passwordMatches(JsonObject user, String md5) {
        if (md5 == null) return false;
        if (user.has("passwordMd5")) return md5.equalsIgnoreCase(user.get("passwordMd5").getAsString());
        return user.has("password") && md5.equalsIgnoreCase(md5(user.get("password").getAsString()));
    }

    private void setPassword(JsonObject user, String md5) {
        synchronized (store) {
            user.remove("password");
            user.addProperty("passwordMd5", md5.toLowerCase());
        }
    }

    private JsonObject newUser(String phone, String nickName, String avatar, String sex) {
        JsonObject user = new JsonObject();
        synchronized (store) {
            long id = 10001;
            for (JsonElement e : store.list("users")) {
                try {
                    id = Math.max(id, Long.parseLong(e.getAsJsonObject().get("userId").getAsString()) + 1);
                } catch (RuntimeException ignored) {
                }
            }
            user.addProperty("userId", String.valueOf(id));
            user.addProperty("account", phone);
            user.addProperty("phone", phone);
            user.addProperty("nickName", nickName == null || nickName.isEmpty() ? "用户" + phone.substring(phone.length() - 4) : nickName);
            user.addProperty("avatar", avatar);
            user.addProperty("sexDesc", sex == null ? null : ("M".equals(sex) || "男".equals(sex) ? "男" : "女"));
            user.addProperty("attribution", "");
            store.add("users", user);
        }
        return user;
    }

    private void bindThird(JsonObject user, String openType, String openId, String nickName) {
        synchronized (store) {
            JsonObject third = user.has("thirdParty") ? user.getAsJsonObject("thirdParty") : new JsonObject();
            JsonObject bound = new JsonObject();
            bound.addProperty("openId", openId);
            bound.addProperty("nickName", nickName);
            third.add(openType, bound);
            user.add("thirdParty", third);
        }
    }

    private JsonObject signIn(JsonObject user) {
        return MainRoutes.userInfo(profile(user), tokens.issue(user.get("userId").getAsString()));
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("passwordMd5");
        info.remove("thirdParty");
        return info;
    }

    private String inviteCode(JsonObject user) {
        synchronized (store) {
            if (!user.has("inviteCode")) user.addProperty("inviteCode", "I" + user.get("userId").getAsString());
            return user.get("inviteCode").getAsString();
        }
    }

    private JsonObject joinGroup(JsonObject user, String code) {
        JsonObject group = code == null || code.isBlank() ? null : store.find("inviteGroups", "code", code.trim());
        if (group == null) throw new ApiError(ApiError.BAD_REQUEST, "群组码不存在");
        synchronized (store) {
            user.add("inviteGroupId", group.get("inviteGroupId"));
        }
        return group;
    }

    /** A favourite or history entry: the body's fields, completed from the content's static detail file (a video's for type 2, a topic's for 15, else an article's) or stored live or music entry. */
    private JsonObject record(Request r, String userId, String contentId) throws Exception {
        JsonObject o = r.bodyObject().deepCopy();
        o.addProperty("userId", userId);
        o.addProperty("contentId", contentId);
        if (!o.has("type") && o.has("contentType")) o.add("type", o.get("contentType"));
        String type = String.valueOf(str(o, "type"));
        String path = java.util.Map.of("2", "video/" + contentId, "15", "subject/" + contentId + "_1").getOrDefault(type, "news/" + contentId);
        File detail = store.staticFile(r.tenant().get("code").getAsString(), "detail/" + path + ".json");
        JsonElement data = detail == null ? null : Store.readJson(detail);
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("data")) data = data.getAsJsonObject().get("data");
        // Lives and music have no detail file: the stored live, audio, radio or album.
        String stored = java.util.Map.of("3", "lives", "32", "audios", "33", "radios", "34", "albums").get(type);
        if (data == null && stored != null) data = store.find(stored, "id", contentId);
        if (data != null && data.isJsonObject()) {
            for (String key : data.getAsJsonObject().keySet()) {
                JsonElement value = data.getAsJsonObject().get(key).deepCopy();
                // The detail's flags are true/false; a list row holds them as 1/0.
                if (LIST_FLAGS.contains(key) && value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) value = new JsonPrimitive(value.getAsBoolean() ? 1 : 0);
                if (!o.has(key)) o.add(key, value);
            }
        }
        if (!o.has("jumpId")) o.addProperty("jumpId", contentId);
        // Opened as a feed row opens it: the detail of the collected or read content's type.
        if (!o.has("jumpType")) o.addProperty("jumpType", "2");
        if (!o.has("jumpContentType")) o.add("jumpContentType", o.get("type"));
        if (!o.has("pageViewsCount")) {
            // The served count and the views the stand-in counted since (incrViewNum).
            JsonElement served = first(o, "viewCount");
            JsonObject counted = store.object("viewCounts");
            o.addProperty("pageViewsCount", String.valueOf((served.isJsonNull() ? 0 : served.getAsLong()) + (counted.has(contentId) ? counted.get(contentId).getAsLong() : 0)));
        }
        if (!o.has("title")) o.add("title", first(o, "name"));
        JsonElement cover = first(o, "coverImg", "logoUrl", "albumImage", "coverimgVertical", "image");
        if (!o.has("imgs") && !cover.isJsonNull()) {
            JsonObject image = new JsonObject();
            image.add("url", cover);
            JsonArray images = new JsonArray();
            images.add(image);
            o.add("imgs", images);
        }
        o.addProperty("collectTime", now());
        return o;
    }

    /** The user's entries of the model's type, newest first, as dataList/totalPage/currentPage. */
    private JsonObject recordPage(Request r, String collection, String userId) throws Exception {
        String type = str(model(r), "type");
        JsonArray all = new JsonArray();
        for (JsonObject o : matching(collection, o -> userId.equals(str(o, "userId")) && (type == null || type.equals(str(o, "type"))))) {
            all.add(o);
        }
        JsonObject p = page(reversed(all), r);
        JsonObject answer = new JsonObject();
        answer.add("dataList", p.get("records"));
        answer.add("totalPage", p.get("pages"));
        answer.add("currentPage", p.get("current"));
        return answer;
    }

    /** One page (body current, size: default 1, 10) as records/current/pages/total. */
    private static JsonObject page(JsonArray all, Request r) throws Exception {
        int current = intOr(r.field("current"), 1);
        int size = intOr(r.field("size"), 10);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get(i));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.addProperty("total", all.size());
        return page;
    }

    private static JsonObject model(Request r) throws Exception {
        JsonElement m = r.bodyObject().get("model");
        return m != null && m.isJsonObject() ? m.getAsJsonObject() : new JsonObject();
    }

    private JsonArray config(String key) {
        JsonElement center = store.get("center");
        return center != null && center.isJsonObject() && center.getAsJsonObject().has(key)
                ? center.getAsJsonObject().getAsJsonArray(key) : new JsonArray();
    }

    private java.util.List<JsonObject> matching(String collection, Predicate<JsonObject> test) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.list(collection)) {
                if (e.isJsonObject() && test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private void removeIf(String collection, Predicate<JsonObject> test) {
        synchronized (store) {
            for (Iterator<JsonElement> it = store.list(collection).iterator(); it.hasNext(); ) {
                JsonElement e = it.next();
                if (e.isJsonObject() && test.test(e.getAsJsonObject())) it.remove();
            }
        }
    }

    /** Follows (relation 3) live in the follows collection the news routes read; the other relations in userRelations. */
    private void removeRelation(String userId, String relationType, String targetId) {
        if (FOLLOW.equals(relationType)) {
            removeIf("follows", o -> userId.equals(str(o, "userId")) && targetId.equals(str(o, "contentId")));
        } else {
            removeIf("userRelations", o -> userId.equals(str(o, "userId")) && relationType.equals(str(o, "relationType")) && targetId.equals(str(o, "targetId")));
        }
    }

    private static JsonArray reversed(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i));
        return out;
    }

    private static JsonElement first(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k);
        return JsonNull.INSTANCE;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? (o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString()) : null;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static int intOr(String s, int fallback) {
        try {
            return s == null ? fallback : Math.max(1, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
