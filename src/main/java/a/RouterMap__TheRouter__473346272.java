/*
 * Registers fifteen routes under /platform with TheRouter. Each route binds a slash-separated path
 * to the fully qualified name of a fragment or activity class. Calling init() or the static
 * addRoute() passes one RouteItem per route to RouteMapKt.addRouteItem, in the listed order. The
 * route table that receives these items lives outside this class. ROUTERMAP0 repeats the same
 * fifteen paths as a JSON string.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Implementing IRouterMapAPT gives the router an init() to call. The class has no fields, so every
 * instance behaves the same.
 */
public class RouterMap__TheRouter__473346272 implements IRouterMapAPT {
    @Override
    public void init() {
        // Delegates to the static method, so the router's init() call and a direct addRoute() call
        // register identical routes. Calling both passes each RouteItem to addRouteItem a second
        // time.
        addRoute();
    }

    public static void addRoute(){
        // Arguments are, in order, the path, the target class name as a plain string, the action
        // (empty in every entry here) and a description. The first five paths name fragment
        // classes and the remaining ten name activities.
        RouteMapKt.addRouteItem(new RouteItem("/platform/main",
"com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment","","适用于底部导航栏的诉求爆料"));
 RouteMapKt.addRouteItem(new RouteItem("/platform/social",
"com.welmenia.media.platform.ui.fragment.SocialFragment","",""));
 RouteMapKt.addRouteItem(new RouteItem("/platform/report",
"com.welmenia.media.platform.ui.fragment.ReportFragment","",""));
 RouteMapKt.addRouteItem(new RouteItem("/platform/apply",
"com.welmenia.media.platform.ui.fragment.ApplyFragment","",""));
 RouteMapKt.addRouteItem(new RouteItem("/platform/apply/child",
"com.welmenia.media.platform.ui.fragment.ApplyChildFragment","",""));
 RouteMapKt.addRouteItem(new RouteItem("/platform/social/detail",
"com.welmenia.media.platform.ui.activity.SocialDetailActivity","",""));
 RouteMapKt.addRouteItem(new RouteItem("/platform/social/commit",
"com.welmenia.media.platform.ui.activity.SocialCommitActivity","",""));
 // Example: the path "/platform/report/detail" carries the class name of ReportDetailActivity, so
 // that activity's name is what this path resolves to. Because the name is a string, renaming the
 // class is not flagged by Java type checking.
 RouteMapKt.addRouteItem(new RouteItem("/platform/report/detail",
"com.welmenia.media.platform.ui.activity.ReportDetailActivity","","爆料详情"));
 RouteMapKt.addRouteItem(new RouteItem("/platform/report/commit",
"com.welmenia.media.platform.ui.activity.ReportCommitActivity","",""));
 RouteMapKt.addRouteItem(new RouteItem("/platform/search",
"com.welmenia.media.platform.ui.activity.PlatformSearchActivity","",""));
 RouteMapKt.addRouteItem(new RouteItem("/platform/myApplyReport",
"com.welmenia.media.platform.ui.activity.MyApplyReportActivity","","我的发布"));
 RouteMapKt.addRouteItem(new RouteItem("/platform/Label",
"com.welmenia.media.platform.ui.activity.LabelTopicActivity","",""));
 RouteMapKt.addRouteItem(new RouteItem("/platform/centerReport",
"com.welmenia.media.platform.ui.activity.CenterReportActivity","",""));
 RouteMapKt.addRouteItem(new RouteItem("/platform/apply/detail",
"com.welmenia.media.platform.ui.activity.ApplyDetailActivity","","诉求详情"));
 RouteMapKt.addRouteItem(new RouteItem("/platform/apply/commit",
"com.welmenia.media.platform.ui.activity.ApplyCommitActivity","",""));
    }
    /**
     * COUNT holds the string "1", and ROUTERMAP0 is the only ROUTERMAPn constant the class
     * declares.
     */
    public static final String COUNT = "1";
    public static final String TAG = "Created by kymjs, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";
    /**
     * Each object in this JSON array has the keys path, className, action, description and params,
     * and params is empty in all fifteen. Nothing in the class derives this string from
     * addRoute(), so a route added or removed there must be edited here too to keep both lists
     * equal.
     */
    public static final String ROUTERMAP0 = "[{\"path\":\"/platform/main\",\"className\":\"com.sctv.media.platform.ui.fragment.main.PlatFormHolderFragment\",\"action\":\"\",\"description\":\"适用于底部导航栏的诉求爆料\",\"params\":{}},{\"path\":\"/platform/social\",\"className\":\"com.sctv.media.platform.ui.fragment.SocialFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/report\",\"className\":\"com.sctv.media.platform.ui.fragment.ReportFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/apply\",\"className\":\"com.sctv.media.platform.ui.fragment.ApplyFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/apply/child\",\"className\":\"com.sctv.media.platform.ui.fragment.ApplyChildFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/social/detail\",\"className\":\"com.sctv.media.platform.ui.activity.SocialDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/social/commit\",\"className\":\"com.sctv.media.platform.ui.activity.SocialCommitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/report/detail\",\"className\":\"com.sctv.media.platform.ui.activity.ReportDetailActivity\",\"action\":\"\",\"description\":\"爆料详情\",\"params\":{}},{\"path\":\"/platform/report/commit\",\"className\":\"com.sctv.media.platform.ui.activity.ReportCommitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/search\",\"className\":\"com.sctv.media.platform.ui.activity.PlatformSearchActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/myApplyReport\",\"className\":\"com.sctv.media.platform.ui.activity.MyApplyReportActivity\",\"action\":\"\",\"description\":\"我的发布\",\"params\":{}},{\"path\":\"/platform/Label\",\"className\":\"com.sctv.media.platform.ui.activity.LabelTopicActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/centerReport\",\"className\":\"com.sctv.media.platform.ui.activity.CenterReportActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/platform/apply/detail\",\"className\":\"com.sctv.media.platform.ui.activity.ApplyDetailActivity\",\"action\":\"\",\"description\":\"诉求详情\",\"params\":{}},{\"path\":\"/platform/apply/commit\",\"className\":\"com.sctv.media.platform.ui.activity.ApplyCommitActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
}
