/*
 * Registers eight web-related routes with TheRouter's route map on init, mixing activity and
 * fragment targets. Each target is a class-name string, so the compiler does not notice a renamed
 * or moved class.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/** The route table of the web containers, whose paths the providers name and no generated table holds. */
public class RouterMap__TheRouter__Webview implements IRouterMapAPT {
    @Override
    public void init() {
        RouteMapKt.addRouteItem(new RouteItem("/webview/browser", "com.welmenia.media.webview.ui.activity.BrowserActivity", "", "浏览器"));
        RouteMapKt.addRouteItem(new RouteItem("/webview/container", "com.welmenia.media.webview.ui.activity.ContainerActivity", "", "网页容器"));
        // The container exists both as an activity and as a fragment, under two paths that share
        // one label; the path alone decides which class a caller gets.
        RouteMapKt.addRouteItem(new RouteItem("/webview/container/fragment", "com.welmenia.media.webview.ui.fragment.ContainerFragment", "", "网页容器"));
        RouteMapKt.addRouteItem(new RouteItem("/webview/primitive/fragment", "com.welmenia.media.webview.ui.fragment.PrimitiveWebFragment", "", "原生网页"));
        RouteMapKt.addRouteItem(new RouteItem("/webview/docpreview", "com.welmenia.media.webview.ui.activity.DocPreviewActivity", "", "文档预览"));
        RouteMapKt.addRouteItem(new RouteItem("/webview/column", "com.welmenia.media.webview.ui.fragment.H5ColumnFragment", "", "专栏"));
        RouteMapKt.addRouteItem(new RouteItem("/webview/privacy", "com.welmenia.media.webview.ui.activity.PrivacyActivity", "", "隐私协议"));
        // This path lies outside the /webview prefix, and its class sits in the news package, yet
        // it is registered in this table with the rest.
        RouteMapKt.addRouteItem(new RouteItem("/youzan/activity", "com.welmenia.media.news.ui.activity.YouZanActivity", "", "有赞商城"));
    }
}
