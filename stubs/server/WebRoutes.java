// Stands in for the backend's app download address used by the web containers.
package server;

import com.google.gson.JsonObject;

final class WebRoutes implements MockServer.Routes {

    @Override
    public void register(MockServer s) {
        // type 0: the Android package; the tenant record may name its own address.
        s.route("GET", "api/layout/client/appUpgradeClient/getAppDownloadUrl", r -> {
            if (!"0".equals(r.query("type"))) throw new ApiError(ApiError.NOT_FOUND, "暂无该平台安装包");
            JsonObject tenant = r.tenant();
            JsonObject out = new JsonObject();
            out.addProperty("downloadUrl", tenant.has("apkUrl") ? tenant.get("apkUrl").getAsString() : "@server/files/app/app-release.apk");
            out.addProperty("versionName", tenant.has("versionName") ? tenant.get("versionName").getAsString() : "1.0.0");
            return out;
        });
    }
}
