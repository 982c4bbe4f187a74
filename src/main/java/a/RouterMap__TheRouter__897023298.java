/*
 * Registers twenty-three routes with TheRouter: twenty-two under /center and one under /login. All
 * of them name activities except the first, which names CenterFragment. init() calls the static
 * addRoute(), which hands one RouteItem per path, in listed order, to RouteMapKt.addRouteItem.
 * ROUTERMAP0 holds the same twenty-three paths in the same order as a JSON array.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * Has no fields or constructor logic, so creating an instance registers nothing until init() runs.
 */
public class RouterMap__TheRouter__897023298 implements IRouterMapAPT {
    @Override
    public void init() {
        // init() and addRoute() run the same registrations, and calling both passes each RouteItem
        // to addRouteItem twice.
        addRoute();
    }

    public static void addRoute(){
        // Arguments are, in order, the route path, the target class name as a plain string, the
        // action and a description. The action is empty for all twenty-three entries. The
        // description is also empty for five of them: myFocus, helpDetails, FragmentContainer,
        // appointment and account. Renaming or moving a target class leaves its string here
        // unchanged, and Java type checking does not flag that.
        RouteMapKt.addRouteItem(new RouteItem("/center/CenterFragment",
"com.welmenia.media.center.ui.fragment.CenterFragment","","个人中心"));
 RouteMapKt.addRouteItem(new RouteItem("/center/userfeedback",
"com.welmenia.media.center.ui.activity.UserFeedbackActivity","","用户反馈界面"));
 RouteMapKt.addRouteItem(new RouteItem("/center/update_pwd",
"com.welmenia.media.center.ui.activity.UpdatePwdActivity","","设置密码"));
 RouteMapKt.addRouteItem(new RouteItem("/center/switch",
"com.welmenia.media.center.ui.activity.SwitchActivity","","开关界面"));
 RouteMapKt.addRouteItem(new RouteItem("/center/setting",
"com.welmenia.media.center.ui.activity.SettingsActivity","","设置"));
 RouteMapKt.addRouteItem(new RouteItem("/center/myFocus",
"com.welmenia.media.center.ui.activity.MyFocusActivity","",""));
 RouteMapKt.addRouteItem(new RouteItem("/center/myComments",
"com.welmenia.media.center.ui.activity.MyCommentsActivity","","我的评论"));
 RouteMapKt.addRouteItem(new RouteItem("/center/update_user_info",
"com.welmenia.media.center.ui.activity.ModifyUserInfoActivity","","租户用户修改账户信息"));
 RouteMapKt.addRouteItem(new RouteItem("/center/message_setting",
"com.welmenia.media.center.ui.activity.MessageSettingActivity","","消息设置"));
 RouteMapKt.addRouteItem(new RouteItem("/center/message",
"com.welmenia.media.center.ui.activity.MessageCenterActivity","","消息中心"));
 // This path starts with /login rather than /center, while its class sits in the same package as
 // the other activities here. The path prefix therefore does not follow the package, and callers
 // must use "/login/LoginActivity" exactly as written.
 RouteMapKt.addRouteItem(new RouteItem("/login/LoginActivity",
"com.welmenia.media.center.ui.activity.LoginActivity","","登陆界面"));
 RouteMapKt.addRouteItem(new RouteItem("/center/invitationCode",
"com.welmenia.media.center.ui.activity.InvitationCodeActivity","","邀请码"));
 RouteMapKt.addRouteItem(new RouteItem("/center/history",
"com.welmenia.media.center.ui.activity.HistoryActivity","","历史记录"));
 // "/center/helpDetails" and "/center/help" are separate calls to HelpDetailActivity and
 // HelpCenterActivity. Each is registered under its own full path string, even though one path
 // begins with the other.
 RouteMapKt.addRouteItem(new RouteItem("/center/helpDetails",
"com.welmenia.media.center.ui.activity.HelpDetailActivity","",""));
 RouteMapKt.addRouteItem(new RouteItem("/center/help",
"com.welmenia.media.center.ui.activity.HelpCenterActivity","","帮助中心"));
 // Despite its path, "/center/FragmentContainer" names an activity, FragmentContainerActivity. A
 // route's kind follows the class it names, not the wording of its path.
 RouteMapKt.addRouteItem(new RouteItem("/center/FragmentContainer",
"com.welmenia.media.center.ui.activity.FragmentContainerActivity","",""));
 RouteMapKt.addRouteItem(new RouteItem("/center/collect",
"com.welmenia.media.center.ui.activity.CollectActivity","","我的收藏"));
 RouteMapKt.addRouteItem(new RouteItem("/center/change_phone",
"com.welmenia.media.center.ui.activity.ChangePhoneActivity","","更换手机号"));
 RouteMapKt.addRouteItem(new RouteItem("/center/cancel",
"com.welmenia.media.center.ui.activity.CancelAccountActivity","","注销用户"));
 RouteMapKt.addRouteItem(new RouteItem("/center/change_bottom_menu",
"com.welmenia.media.center.ui.activity.BottomMenuChangeActivity","","模版管理"));
 RouteMapKt.addRouteItem(new RouteItem("/center/block",
"com.welmenia.media.center.ui.activity.BlockBlackActivity","","拉黑用户,屏蔽用户"));
 RouteMapKt.addRouteItem(new RouteItem("/center/appointment",
"com.welmenia.media.center.ui.activity.AppointmentActivity","",""));
 RouteMapKt.addRouteItem(new RouteItem("/center/account",
"com.welmenia.media.center.ui.activity.AccountActivity","",""));
    }
    /**
     * As in the other two route maps, COUNT holds the string "1" and ROUTERMAP0 is the only
     * ROUTERMAPn constant declared.
     */
    public static final String COUNT = "1";
    public static final String TAG = "Created by kymjs, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";
    /**
     * Each object has the keys path, className, action, description and params, and params is an
     * empty object in every entry. Nothing in the class builds this string from addRoute(), so an
     * edit to one list must be repeated in the other to keep paths and order equal.
     */
    public static final String ROUTERMAP0 = "[{\"path\":\"/center/CenterFragment\",\"className\":\"com.sctv.media.center.ui.fragment.CenterFragment\",\"action\":\"\",\"description\":\"个人中心\",\"params\":{}},{\"path\":\"/center/userfeedback\",\"className\":\"com.sctv.media.center.ui.activity.UserFeedbackActivity\",\"action\":\"\",\"description\":\"用户反馈界面\",\"params\":{}},{\"path\":\"/center/update_pwd\",\"className\":\"com.sctv.media.center.ui.activity.UpdatePwdActivity\",\"action\":\"\",\"description\":\"设置密码\",\"params\":{}},{\"path\":\"/center/switch\",\"className\":\"com.sctv.media.center.ui.activity.SwitchActivity\",\"action\":\"\",\"description\":\"开关界面\",\"params\":{}},{\"path\":\"/center/setting\",\"className\":\"com.sctv.media.center.ui.activity.SettingsActivity\",\"action\":\"\",\"description\":\"设置\",\"params\":{}},{\"path\":\"/center/myFocus\",\"className\":\"com.sctv.media.center.ui.activity.MyFocusActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/center/myComments\",\"className\":\"com.sctv.media.center.ui.activity.MyCommentsActivity\",\"action\":\"\",\"description\":\"我的评论\",\"params\":{}},{\"path\":\"/center/update_user_info\",\"className\":\"com.sctv.media.center.ui.activity.ModifyUserInfoActivity\",\"action\":\"\",\"description\":\"租户用户修改账户信息\",\"params\":{}},{\"path\":\"/center/message_setting\",\"className\":\"com.sctv.media.center.ui.activity.MessageSettingActivity\",\"action\":\"\",\"description\":\"消息设置\",\"params\":{}},{\"path\":\"/center/message\",\"className\":\"com.sctv.media.center.ui.activity.MessageCenterActivity\",\"action\":\"\",\"description\":\"消息中心\",\"params\":{}},{\"path\":\"/login/LoginActivity\",\"className\":\"com.sctv.media.center.ui.activity.LoginActivity\",\"action\":\"\",\"description\":\"登陆界面\",\"params\":{}},{\"path\":\"/center/invitationCode\",\"className\":\"com.sctv.media.center.ui.activity.InvitationCodeActivity\",\"action\":\"\",\"description\":\"邀请码\",\"params\":{}},{\"path\":\"/center/history\",\"className\":\"com.sctv.media.center.ui.activity.HistoryActivity\",\"action\":\"\",\"description\":\"历史记录\",\"params\":{}},{\"path\":\"/center/helpDetails\",\"className\":\"com.sctv.media.center.ui.activity.HelpDetailActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/center/help\",\"className\":\"com.sctv.media.center.ui.activity.HelpCenterActivity\",\"action\":\"\",\"description\":\"帮助中心\",\"params\":{}},{\"path\":\"/center/FragmentContainer\",\"className\":\"com.sctv.media.center.ui.activity.FragmentContainerActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/center/collect\",\"className\":\"com.sctv.media.center.ui.activity.CollectActivity\",\"action\":\"\",\"description\":\"我的收藏\",\"params\":{}},{\"path\":\"/center/change_phone\",\"className\":\"com.sctv.media.center.ui.activity.ChangePhoneActivity\",\"action\":\"\",\"description\":\"更换手机号\",\"params\":{}},{\"path\":\"/center/cancel\",\"className\":\"com.sctv.media.center.ui.activity.CancelAccountActivity\",\"action\":\"\",\"description\":\"注销用户\",\"params\":{}},{\"path\":\"/center/change_bottom_menu\",\"className\":\"com.sctv.media.center.ui.activity.BottomMenuChangeActivity\",\"action\":\"\",\"description\":\"模版管理\",\"params\":{}},{\"path\":\"/center/block\",\"className\":\"com.sctv.media.center.ui.activity.BlockBlackActivity\",\"action\":\"\",\"description\":\"拉黑用户,屏蔽用户\",\"params\":{}},{\"path\":\"/center/appointment\",\"className\":\"com.sctv.media.center.ui.activity.AppointmentActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/center/account\",\"className\":\"com.sctv.media.center.ui.activity.AccountActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
}
