/*
 * Adds three routes to TheRouter's route map on init, using the same layout as the other route
 * tables: a path, a class-name string, an empty field and a label.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/** The route table of the shared screens of style, whose paths the providers name and no generated table holds. */
public class RouterMap__TheRouter__Style implements IRouterMapAPT {
    @Override
    public void init() {
        // Unlike the other two entries, this path points at a fragment class rather than an
        // activity.
        RouteMapKt.addRouteItem(new RouteItem("/style/undefined", "com.welmenia.media.style.ui.fragment.UndefinedFragment", "", "未定义"));
        RouteMapKt.addRouteItem(new RouteItem("/style/commentdetail", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "", "评论详情"));
        RouteMapKt.addRouteItem(new RouteItem("/style/scan/result", "com.welmenia.media.style.ui.activity.ScanResultActivity", "", "扫码结果"));
    }
}
