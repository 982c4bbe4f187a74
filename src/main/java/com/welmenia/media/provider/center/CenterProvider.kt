/*
 * Defines the personal-center route paths, each built by appending a segment to the private
 * "/center" prefix, and one entry function per route. The main center screen is created directly
 * as a Fragment through TheRouter. Every other function hands its path and the caller's Navigator
 * block to the shared startActivity extension. That block lets callers add extras or flags before
 * navigation happens.
 */
package com.welmenia.media.provider.center

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * Every public route below starts with this prefix, so changing it moves all of them at once; for
 * example ROUTER_CENTER_HISTORY resolves to "/center/history".
 */
private const val CEN_PATH = "/center"

// 个人中心
const val ROUTER_CENTER_MAIN = "$CEN_PATH/CenterFragment"

//邀请码
const val ROUTER_CENTER_INVITATION_CODE = "$CEN_PATH/invitationCode"

//观看历史
const val ROUTER_CENTER_HISTORY = "$CEN_PATH/history"

// 被屏蔽的标签
const val ROUTER_CENTER_BLOCK = "$CEN_PATH/block"

// 直播预约
const val ROUTER_CENTER_APPOINTMENT = "$CEN_PATH/appointment"

//意见反馈
const val ROUTER_CENTER_USER_FEEDBACK = "$CEN_PATH/userfeedback"

// 我的收藏
const val ROUTER_CENTER_COLLECT = "$CEN_PATH/collect"

// 帮助与客服
const val ROUTER_CENTER_HELP = "$CEN_PATH/help"

// 我的评论
const val ROUTER_CENTER_MY_COMMENTS = "$CEN_PATH/myComments"

// 更新用户信息
const val ROUTER_UPDATE_USER_INFO = "$CEN_PATH/update_user_info"

// 账号管理
const val ROUTER_CENTER_ACCOUNT = "$CEN_PATH/account"

// 注销账号
const val ROUTER_CENTER_CANCEL = "$CEN_PATH/cancel"

// 更换手机号
const val ROUTER_CHANGE_PHONE = "$CEN_PATH/change_phone"

// 设置
const val ROUTER_CENTER_SETTING = "$CEN_PATH/setting"

// 更新密码
const val ROUTER_UPDATE_PWD = "$CEN_PATH/update_pwd"

// 消息中心列表
const val ROUTER_CENTER_MESSAGE = "$CEN_PATH/message"

// 消息中心设置
const val ROUTER_CENTER_MESSAGE_SETTING = "$CEN_PATH/message_setting"

// 帮助详情
const val ROUTER_CENTER_HELP_DETAIL = "$CEN_PATH/helpDetails"

// Fragment 容器页面
const val ROUTER_CENTER_CONTAINER= "$CEN_PATH/FragmentContainer"

// 我的关注
const val ROUTER_CENTER_MY_FOCUS = "$CEN_PATH/myFocus"

// 市县切换页面
const val ROUTER_CENTER_SWITCH = "$CEN_PATH/switch"
// 重新设置tab
const val ROUTER_CHANGE_BOTTOM_MENU = "$CEN_PATH/change_bottom_menu"
/**
 * Builds the route, lets the caller's block configure the Navigator, then creates the Fragment.
 * The non-null assertion turns a null result from createFragment into a NullPointerException, so
 * callers get either a Fragment or an exception, never null.
 */
fun startCenterMain(block: Navigator.() -> Unit): Fragment =
    TheRouter.build(ROUTER_CENTER_MAIN)
        .apply(block)
        .createFragment()!!


/**
 * Functions with an empty default block, like this one, can be called with no arguments. The
 * others, such as startCenterHistory or startHelpDetail, require the caller to pass a block, even
 * an empty one.
 */
fun startCenterInvitationCode(block: Navigator.() -> Unit = {}) {
    startActivity(ROUTER_CENTER_INVITATION_CODE, block)
}

fun startCenterHistory(block: Navigator.() -> Unit) {
    startActivity(ROUTER_CENTER_HISTORY, block)
}
fun startCenterBlock(block: Navigator.() -> Unit) {
    startActivity(ROUTER_CENTER_BLOCK, block)
}

fun startCenterAppointment(block: Navigator.() -> Unit) {
    startActivity(ROUTER_CENTER_APPOINTMENT, block)
}


fun startCenterUserFeedBack(block: Navigator.() -> Unit={}) {
    startActivity(ROUTER_CENTER_USER_FEEDBACK, block)
}

fun startCenterCollect(block: Navigator.() -> Unit) {
    startActivity(ROUTER_CENTER_COLLECT, block)
}
fun startCenterHelp(block: Navigator.() -> Unit) {
    startActivity(ROUTER_CENTER_HELP, block)
}

fun startMyComments(block: Navigator.() -> Unit) {
    startActivity(ROUTER_CENTER_MY_COMMENTS, block)
}

fun startCenterAccount(block: Navigator.() -> Unit={}) {
    startActivity(ROUTER_CENTER_ACCOUNT, block)
}

fun startCancelAccount(block: Navigator.() -> Unit={}) {
    startActivity(ROUTER_CENTER_CANCEL, block)
}

/**
 * The constant's name lacks CENTER, but it still uses the same prefix, giving
 * "/center/change_phone".
 */
fun startChangePhone(block: Navigator.() -> Unit={}) {
    startActivity(ROUTER_CHANGE_PHONE, block)
}

fun startSetting(block: Navigator.() -> Unit={}) {
    startActivity(ROUTER_CENTER_SETTING, block)
}

fun startUpdatePwd(block: Navigator.() -> Unit={}) {
    startActivity(ROUTER_UPDATE_PWD, block)
}

fun startUpdateUserInfo(block: Navigator.() -> Unit={}) {
    startActivity(ROUTER_UPDATE_USER_INFO, block)
}

fun startMessageCenter(block: Navigator.() -> Unit={}) {
    startActivity(ROUTER_CENTER_MESSAGE, block)
}

fun startMessageSetting(block: Navigator.() -> Unit={}) {
    startActivity(ROUTER_CENTER_MESSAGE_SETTING, block)
}

fun startHelpDetail(block: Navigator.() -> Unit) {
    startActivity(ROUTER_CENTER_HELP_DETAIL, block)
}
fun startContainer(block: Navigator.() -> Unit) {
    startActivity(ROUTER_CENTER_CONTAINER, block)
}

fun startCenterMyFocus(block: Navigator.() -> Unit={}) {
    startActivity(ROUTER_CENTER_MY_FOCUS, block)
}

fun startSwitch(block: Navigator.() -> Unit={}) {
    startActivity(ROUTER_CENTER_SWITCH, block)
}


/**
 * This route also sits under the center prefix despite its name, resolving to
 * "/center/change_bottom_menu".
 */
fun startChangeBottomMenu(block: Navigator.() -> Unit={}) {
    startActivity(ROUTER_CHANGE_BOTTOM_MENU, block)
}
