/*
 * Registers the eleven /mall routes with TheRouter. The IRouterMapAPT entry point init calls
 * addRoute, which builds one RouteItem per path and passes each one to RouteMapKt.addRouteItem in
 * the listed order. ROUTERMAP0 holds the same eleven paths, in the same order, as a JSON array.
 * The other constants carry only metadata text. The class keeps no state of its own; the
 * registered items go wherever RouteMapKt keeps them.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * THE ROUTER 数据
 */
public class RouterMap__TheRouter__1020161921 implements IRouterMapAPT {

    /**
     * Descriptive text only; nothing in this class reads it.
     */
    final public static String TAG = "Created by routerdev, and APT Version is 1.3.2.";

    /**
     * JSON view of the route list, with keys path, className, action, description and params. No
     * method here parses it, so editing it alone leaves addRoute's registrations unchanged. Every
     * entry has an empty action and empty params, and each description equals the fourth RouteItem
     * argument for the same path below.
     */
    final public static String ROUTERMAP0 = "[{\"path\":\"/mall/signIn\",\"className\":\"com.sctv.media.mall.ui.activity.SignInActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/payResult\",\"className\":\"com.sctv.media.mall.ui.activity.PayResultActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/pay\",\"className\":\"com.sctv.media.mall.ui.activity.PayActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/orderList\",\"className\":\"com.sctv.media.mall.ui.activity.OrderListActivity\",\"action\":\"\",\"description\":\"兑换记录\",\"params\":{}},{\"path\":\"/mall/orderDetail\",\"className\":\"com.sctv.media.mall.ui.activity.MallOrderDetailActivity\",\"action\":\"\",\"description\":\"积分商城订单详情\",\"params\":{}},{\"path\":\"/mall/main\",\"className\":\"com.sctv.media.mall.ui.activity.MallMainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/integralRecord\",\"className\":\"com.sctv.media.mall.ui.activity.IntegralRecordActivity\",\"action\":\"\",\"description\":\"积分记录\",\"params\":{}},{\"path\":\"/mall/goodsDetail\",\"className\":\"com.sctv.media.mall.ui.activity.GoodsDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/earnIntegral\",\"className\":\"com.sctv.media.mall.ui.activity.EarnIntegralActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/mall/addressManage\",\"className\":\"com.sctv.media.mall.ui.activity.AddressManageActivity\",\"action\":\"\",\"description\":\"积分商城地址列表\",\"params\":{}},{\"path\":\"/mall/address\",\"className\":\"com.sctv.media.mall.ui.activity.AddressActivity\",\"action\":\"\",\"description\":\"积分商城地址管理\",\"params\":{}}]";
    /**
     * Stored as a String rather than an int, so any reader must parse it before using it as a
     * count.
     */
    final public static String COUNT = "1";
    final public static String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Interface hook that only delegates, so the static addRoute holds the single copy of the
     * registration list.
     */
    @Override
    public void init() {
        addRoute();
    }

    /**
     * The four RouteItem arguments follow the JSON key order: path, class name, action (empty in
     * every call here), and description (empty or a short label). All eleven paths differ;
     * /mall/address and /mall/addressManage are separate strings with separate entries.
     */
    public static void addRoute() {
        RouteMapKt.addRouteItem(new RouteItem("/mall/signIn", "com.welmenia.media.mall.ui.activity.SignInActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/mall/payResult", "com.welmenia.media.mall.ui.activity.PayResultActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/mall/pay", "com.welmenia.media.mall.ui.activity.PayActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/mall/orderList", "com.welmenia.media.mall.ui.activity.OrderListActivity", "", "兑换记录"));
        RouteMapKt.addRouteItem(new RouteItem("/mall/orderDetail", "com.welmenia.media.mall.ui.activity.MallOrderDetailActivity", "", "积分商城订单详情"));
        RouteMapKt.addRouteItem(new RouteItem("/mall/main", "com.welmenia.media.mall.ui.activity.MallMainActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/mall/integralRecord", "com.welmenia.media.mall.ui.activity.IntegralRecordActivity", "", "积分记录"));
        RouteMapKt.addRouteItem(new RouteItem("/mall/goodsDetail", "com.welmenia.media.mall.ui.activity.GoodsDetailActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/mall/earnIntegral", "com.welmenia.media.mall.ui.activity.EarnIntegralActivity", "", ""));
        RouteMapKt.addRouteItem(new RouteItem("/mall/addressManage", "com.welmenia.media.mall.ui.activity.AddressManageActivity", "", "积分商城地址列表"));
        // Adding a route means another addRouteItem call here and, to keep the JSON view aligned,
        // another element in ROUTERMAP0.
        RouteMapKt.addRouteItem(new RouteItem("/mall/address", "com.welmenia.media.mall.ui.activity.AddressActivity", "", "积分商城地址管理"));
    }

}
