/*
 * Registers three routes under /server with TheRouter. init() calls the static addRoute(), which
 * passes one RouteItem per path to RouteMapKt.addRouteItem in order. ROUTERMAP0 repeats the same
 * three paths as a JSON array.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public class RouterMap__TheRouter__836475204 implements IRouterMapAPT {
    @Override
    public void init() {
        addRoute();
    }

    public static void addRoute(){
        // Arguments follow the other route maps: path, class name, empty action and description.
        // "/server/more" names ServiceSearchActivity, which shows that a path segment and its
        // class name need not match.
        RouteMapKt.addRouteItem(new RouteItem("/server/main",
"com.welmenia.media.service.ui.fragment.ServiceFragment","","服务"));
 RouteMapKt.addRouteItem(new RouteItem("/server/more",
"com.welmenia.media.service.ui.activity.ServiceSearchActivity","","更多服务"));
 RouteMapKt.addRouteItem(new RouteItem("/server/contact",
"com.welmenia.media.service.ui.activity.ServiceContactsActivity","","通讯录"));
    }
    public static final String COUNT = "1";
    public static final String TAG = "Created by kymjs, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String ROUTERMAP0 = "[{\"path\":\"/server/main\",\"className\":\"com.sctv.media.service.ui.fragment.ServiceFragment\",\"action\":\"\",\"description\":\"服务\",\"params\":{}},{\"path\":\"/server/more\",\"className\":\"com.sctv.media.service.ui.activity.ServiceSearchActivity\",\"action\":\"\",\"description\":\"更多服务\",\"params\":{}},{\"path\":\"/server/contact\",\"className\":\"com.sctv.media.service.ui.activity.ServiceContactsActivity\",\"action\":\"\",\"description\":\"通讯录\",\"params\":{}}]";
}
