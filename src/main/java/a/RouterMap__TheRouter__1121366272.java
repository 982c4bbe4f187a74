/*
 * Registers the twenty-four /news routes with TheRouter. init delegates to the static addRoute,
 * which creates a RouteItem for each path and hands it to RouteMapKt.addRouteItem, one call per
 * route, top to bottom. The targets include both fragments and activities, so the table is not
 * limited to screens launched as activities. ROUTERMAP0 mirrors the same paths in the same order
 * as JSON, but no code here reads it. The remaining constants are metadata strings.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * THE ROUTER 数据
 */
public class RouterMap__TheRouter__1121366272 implements IRouterMapAPT {

    /**
     * Plain label text; not used by init or addRoute.
     */
    final public static String TAG = "Created by routerdev, and APT Version is 1.3.2.";

    /**
     * JSON copy of the route table with twenty-four elements, one per addRouteItem call below and
     * in matching path order. Every element has an empty action and an empty params object. The
     * description values match the fourth constructor argument for each path. Since nothing in
     * this class parses the string, keep it aligned by hand when routes change.
     */
    final public static String ROUTERMAP0 = "[{\"path\":\"/news/main\",\"className\":\"com.sctv.media.news.ui.main.MainFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/columnEject\",\"className\":\"com.sctv.media.news.ui.main.EjectMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/navigation\",\"className\":\"com.sctv.media.news.ui.main.ColumnFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/channel\",\"className\":\"com.sctv.media.news.ui.fragment.channel.ChannelFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/personal_main_list\",\"className\":\"com.sctv.media.news.ui.fragment.PersonalListFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/mainList\",\"className\":\"com.sctv.media.news.ui.fragment.NewsListFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/fansgroup\",\"className\":\"com.sctv.media.news.ui.fragment.MediaMyFocusFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/course\",\"className\":\"com.sctv.media.news.ui.fragment.CourseVideoFragment\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/topic\",\"className\":\"com.sctv.media.news.ui.activity.TopicActivity\",\"action\":\"\",\"description\":\"专题\",\"params\":{}},{\"path\":\"/news/search\",\"className\":\"com.sctv.media.news.ui.activity.SearchActivity\",\"action\":\"\",\"description\":\"搜索\",\"params\":{}},{\"path\":\"/news/live/play\",\"className\":\"com.sctv.media.news.ui.activity.PlayLivingDetailActivity\",\"action\":\"\",\"description\":\"娱乐直播详情\",\"params\":{}},{\"path\":\"/news/personal_main_page\",\"className\":\"com.sctv.media.news.ui.activity.PersonalMainPageActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/officialMore\",\"className\":\"com.sctv.media.news.ui.activity.OfficialMoreActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/detailH5\",\"className\":\"com.sctv.media.news.ui.activity.NewsDetailH5Activity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/detail\",\"className\":\"com.sctv.media.news.ui.activity.NewsDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/mediaPersonal\",\"className\":\"com.sctv.media.news.ui.activity.MediaPersonalMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/media\",\"className\":\"com.sctv.media.news.ui.activity.MediaActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/news/live_detail\",\"className\":\"com.sctv.media.news.ui.activity.LivingDetailActivity\",\"action\":\"\",\"description\":\"直播详情\",\"params\":{}},{\"path\":\"/news/kingkong/more\",\"className\":\"com.sctv.media.news.ui.activity.KingKongMoreActivity\",\"action\":\"\",\"description\":\"金刚位更多\",\"params\":{}},{\"path\":\"/news/headline\",\"className\":\"com.sctv.media.news.ui.activity.HeadLineDetailActivity\",\"action\":\"\",\"description\":\"微头条详情界面\",\"params\":{}},{\"path\":\"/news/waterfall/more\",\"className\":\"com.sctv.media.news.ui.activity.FinityWaterfallFlowMoreActivity\",\"action\":\"\",\"description\":\"有限瀑布流更多\",\"params\":{}},{\"path\":\"/news/finity/more\",\"className\":\"com.sctv.media.news.ui.activity.FinityMoreActivity\",\"action\":\"\",\"description\":\"有限组件更多页面\",\"params\":{}},{\"path\":\"/news/tv/play\",\"className\":\"com.sctv.media.news.ui.activity.ChannelDetailActivity\",\"action\":\"\",\"description\":\"电视详情界面\",\"params\":{}},{\"path\":\"/news/atlas\",\"className\":\"com.sctv.media.news.ui.activity.AtlasActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    /**
     * Kept as text, like the version constant below; a consumer has to convert it to a number
     * itself.
     */
    final public static String COUNT = "1";
    /**
     * Version string repeated in TAG; the two are separate literals, so changing one does not
     * change the other.
     */
    final public static String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Entry point for the IRouterMapAPT contract; all work happens in addRoute.
     */
    @Override
    public void init() {
        // Delegating keeps the route list in one static method, which can also be called directly
        // without an instance.
        addRoute();
    }

    /**
     * Each call takes path, target class name, action and description, in the same order as the
     * JSON keys. The action argument is empty in all twenty-four calls. All twenty-four paths are
     * distinct strings.
     */
    public static void addRoute() {
        // The first eight entries, down to /news/course, name classes ending in Fragment; the rest
        // name classes ending in Activity.
        RouteMapKt.addRouteItem(new RouteItem("/news/main", "com.welmenia.media.news.ui.main.MainFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/news/columnEject", "com.welmenia.media.news.ui.main.EjectMainActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/news/navigation", "com.welmenia.media.news.ui.main.ColumnFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/news/channel", "com.welmenia.media.news.ui.fragment.channel.ChannelFragment", "", ""));
        // /news/personal_main_list and /news/personal_main_page are separate keys with separate
        // targets despite the shared prefix.
        RouteMapKt.addRouteItem(new RouteItem("/news/personal_main_list", "com.welmenia.media.news.ui.fragment.PersonalListFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/news/mainList", "com.welmenia.media.news.ui.fragment.NewsListFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/news/fansgroup", "com.welmenia.media.news.ui.fragment.MediaMyFocusFragment", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/news/course", "com.welmenia.media.news.ui.fragment.CourseVideoFragment", "", ""));
        // From here on, several entries carry a non-empty description label; the rest pass an
        // empty string.
        RouteMapKt.addRouteItem(new RouteItem("/news/topic", "com.welmenia.media.news.ui.activity.TopicActivity", "", "专题"));
        RouteMapKt.addRouteItem(new RouteItem("/news/search", "com.welmenia.media.news.ui.activity.SearchActivity", "", "搜索"));
        // Multi-segment paths such as /news/live/play are passed as one literal, exactly like
        // single-segment ones.
        RouteMapKt.addRouteItem(new RouteItem("/news/live/play", "com.welmenia.media.news.ui.activity.PlayLivingDetailActivity", "", "娱乐直播详情"));
        RouteMapKt.addRouteItem(new RouteItem("/news/personal_main_page", "com.welmenia.media.news.ui.activity.PersonalMainPageActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/news/officialMore", "com.welmenia.media.news.ui.activity.OfficialMoreActivity", "", ""));
        // /news/detailH5 and /news/detail are distinct strings, each registered with its own
        // target.
        RouteMapKt.addRouteItem(new RouteItem("/news/detailH5", "com.welmenia.media.news.ui.activity.NewsDetailH5Activity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/news/detail", "com.welmenia.media.news.ui.activity.NewsDetailActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/news/mediaPersonal", "com.welmenia.media.news.ui.activity.MediaPersonalMainActivity", "", ""));
        // /news/media and /news/mediaPersonal above are likewise independent entries.
        RouteMapKt.addRouteItem(new RouteItem("/news/media", "com.welmenia.media.news.ui.activity.MediaActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/news/live_detail", "com.welmenia.media.news.ui.activity.LivingDetailActivity", "", "直播详情"));
        // Both /news/kingkong/more and /news/waterfall/more use a trailing /more segment under
        // different parents.
        RouteMapKt.addRouteItem(new RouteItem("/news/kingkong/more", "com.welmenia.media.news.ui.activity.KingKongMoreActivity", "", "金刚位更多"));
        RouteMapKt.addRouteItem(new RouteItem("/news/headline", "com.welmenia.media.news.ui.activity.HeadLineDetailActivity", "", "微头条详情界面"));
        RouteMapKt.addRouteItem(new RouteItem("/news/waterfall/more", "com.welmenia.media.news.ui.activity.FinityWaterfallFlowMoreActivity", "", "有限瀑布流更多"));
        RouteMapKt.addRouteItem(new RouteItem("/news/finity/more", "com.welmenia.media.news.ui.activity.FinityMoreActivity", "", "有限组件更多页面"));
        RouteMapKt.addRouteItem(new RouteItem("/news/tv/play", "com.welmenia.media.news.ui.activity.ChannelDetailActivity", "", "电视详情界面"));
        // Last of the twenty-four registrations; a new route needs a call here plus a matching
        // ROUTERMAP0 element.
        RouteMapKt.addRouteItem(new RouteItem("/news/atlas", "com.welmenia.media.news.ui.activity.AtlasActivity", "", ""));
    }

}
