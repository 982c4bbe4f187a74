/*
 * Registers two /app routes with TheRouter. init calls addRoute, which passes one RouteItem per
 * path to RouteMapKt.addRouteItem; ROUTERMAP0 lists the same paths as JSON that no code here
 * reads.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * THE ROUTER 数据
 */
public class RouterMap__TheRouter__2084943718 implements IRouterMapAPT {

    final public static String TAG = "Created by routerdev, and APT Version is 1.3.2.";

    final public static String ROUTERMAP0 = "[{\"path\":\"/app/switchTenant\",\"className\":\"com.sctv.media.main.ui.activitys.SwitchTenantActivity\",\"action\":\"\",\"description\":\"切换租户地图页面\",\"params\":{}},{\"path\":\"/app/main\",\"className\":\"com.sctv.media.main.ui.activitys.MainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    final public static String COUNT = "1";
    final public static String THEROUTER_APT_VERSION = "1.3.2";

    @Override
    public void init() {
        addRoute();
    }

    public static void addRoute() {
        // Only this entry carries a description; /app/main below passes an empty one.
        RouteMapKt.addRouteItem(new RouteItem("/app/switchTenant", "com.welmenia.media.main.ui.activitys.SwitchTenantActivity", "", "切换租户地图页面"));
        RouteMapKt.addRouteItem(new RouteItem("/app/main", "com.welmenia.media.main.ui.activitys.MainActivity", "", ""));
    }

}
