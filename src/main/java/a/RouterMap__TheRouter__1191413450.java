/*
 * Registers five /video routes with TheRouter. init calls addRoute, which passes one RouteItem per
 * path to RouteMapKt.addRouteItem. ROUTERMAP0 holds the same paths as an unread JSON array, and
 * the other constants are metadata text.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * THE ROUTER 数据
 */
public class RouterMap__TheRouter__1191413450 implements IRouterMapAPT {

    final public static String TAG = "Created by routerdev, and APT Version is 1.3.2.";

    /**
     * JSON view with five elements in the same path order as addRoute. Action and params are empty
     * throughout, and only /video/ad has a description.
     */
    final public static String ROUTERMAP0 = "[{\"path\":\"/video/tiktokFragment\",\"className\":\"com.sctv.media.video.ui.fragment.TikTokFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/video/tiktokDetail\",\"className\":\"com.sctv.media.video.ui.activity.VideoDetailTikTokActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/video/detail\",\"className\":\"com.sctv.media.video.ui.activity.VideoDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/video/ad\",\"className\":\"com.sctv.media.video.ui.activity.VideoAdActivity\",\"action\":\"\",\"description\":\"短视频广告\",\"params\":{}},{\"path\":\"/video/tiktokActivity\",\"className\":\"com.sctv.media.video.ui.activity.TikTokActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    final public static String COUNT = "1";
    final public static String THEROUTER_APT_VERSION = "1.3.2";

    @Override
    public void init() {
        addRoute();
    }

    /**
     * The first entry targets a class ending in Fragment and the other four target classes ending
     * in Activity. Each call passes an empty action.
     */
    public static void addRoute() {
        RouteMapKt.addRouteItem(new RouteItem("/video/tiktokFragment", "com.welmenia.media.video.ui.fragment.TikTokFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/video/tiktokDetail", "com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/video/detail", "com.welmenia.media.video.ui.activity.VideoDetailActivity", "", ""));
        // The only route here with a non-empty description, matching its JSON element.
        RouteMapKt.addRouteItem(new RouteItem("/video/ad", "com.welmenia.media.video.ui.activity.VideoAdActivity", "", "短视频广告"));
        RouteMapKt.addRouteItem(new RouteItem("/video/tiktokActivity", "com.welmenia.media.video.ui.activity.TikTokActivity", "", ""));
    }

}
