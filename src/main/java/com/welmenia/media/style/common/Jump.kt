/*
 * Turns a pair of string codes, a jump type and a content type, plus optional ids, URLs, titles
 * and column data, into a screen launch, and defines the extra keys those launches are filled
 * with. The public entry startDetails switches on the jump type and hands off to one private
 * dispatcher per family: content details, links, native pages or third-party pages. Each branch
 * calls a router start function whose builder lambda writes extras under the constants declared
 * here. Branches that need a signed-in user go through handleLoginAd. PDF URLs are sent to a
 * document preview instead of a web container.
 */
package com.welmenia.media.style.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.browse
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.provider.center.startCenterAccount
import com.welmenia.media.provider.center.startCenterInvitationCode
import com.welmenia.media.provider.center.startSetting
import com.welmenia.media.provider.login.startLogin
import com.welmenia.media.provider.main.startMainIndex
import com.welmenia.media.provider.mall.startEarnIntegral
import com.welmenia.media.provider.mall.startIntegralRecord
import com.welmenia.media.provider.mall.startMallMain
import com.welmenia.media.provider.mall.startSignIn
import com.welmenia.media.provider.music.startAlbum
import com.welmenia.media.provider.music.startPlayMusic
import com.welmenia.media.provider.music.startRadioStation
import com.welmenia.media.provider.news.startAtlas
import com.welmenia.media.provider.news.startColumnEject
import com.welmenia.media.provider.news.startHeadLineDetail
import com.welmenia.media.provider.news.startLiveDetail
import com.welmenia.media.provider.news.startMedia
import com.welmenia.media.provider.news.startMediaPersonal
import com.welmenia.media.provider.news.startNewsDetail
import com.welmenia.media.provider.news.startNewsDetailH5
import com.welmenia.media.provider.news.startPersonalMainPage
import com.welmenia.media.provider.news.startPlayLiving
import com.welmenia.media.provider.news.startTopic
import com.welmenia.media.provider.news.startTvDetail
import com.welmenia.media.provider.platform.startPlatformApplyCommit
import com.welmenia.media.provider.platform.startPlatformApplyDetail
import com.welmenia.media.provider.platform.startPlatformReportCommit
import com.welmenia.media.provider.platform.startPlatformReportDetail
import com.welmenia.media.provider.platform.startPlatformSocialCommit
import com.welmenia.media.provider.platform.startSocialDetail
import com.welmenia.media.provider.service.startServerContact
import com.welmenia.media.provider.style.startCommentDetail
import com.welmenia.media.provider.video.startVideoDetail
import com.welmenia.media.provider.webview.startBrowser
import com.welmenia.media.provider.webview.startDocPreview
import com.welmenia.media.provider.webview.startPrivacy
import com.welmenia.media.provider.webview.startWebColumn
import com.welmenia.media.provider.webview.startWebContainer
import com.welmenia.media.provider.youzan.startYouZanActivity
import com.welmenia.media.router.assistantService
import com.welmenia.media.router.finclipAppService
import com.welmenia.media.router.uniappService
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.isPdfIgnoreCase
import com.welmenia.media.style.share.ShareUtils
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

const val BOTTOM_COLUMN = "bottom_column"

/**
 * Read by the invitation-code screen; jumpNativePage case "8" fills them from the two halves of an
 * underscore-separated jumpId.
 */
const val JUMP_INVITATION_SOURCE = "jumpInvitationSource"
const val JUMP_INVITATION_ACTIVITY_ID = "jumpInvitationActivityId"

const val KEY_SHOW_DATE = "keyShowDate"
const val KEY_SHOW_LOCATION = "showLocation"
const val KEY_SHOW_INTERACTION = "showInteraction"
const val KEY_TITLE_POSITION = "itemTitlePosition"
/**
 * These two flags are written only by the comment-detail branch of jumpDetails; the comment flag
 * there is already combined with the global comment switch.
 */
const val KEY_CAN_COMMENT_FLAG = "canComment"
const val KEY_CAN_LIKE_FLAG = "canLike"
const val KEY_TRACKER_ENABLE = "tracker_enable"

/**
 * Written as a fixed -1 by the comment-detail branch.
 */
const val COMMENT_CONTENT_TYPE = "comment_content_type"

const val KEY_AD_POSITION_ID = "positionId"
const val KEY_AD_CHANNEL_ID = "channelId"

const val KEY_PLATFORM_TYPE = "platform_type"

/**
 * Written only for news details (content type "1"); other detail branches do not forward
 * batchCode.
 */
const val KEY_BATCH_CODE = "batch_code"

const val KEY_APPLY_HANDLE_STATUS = "ApplyHandleStatus"

const val KEY_IS_MINE = "isMine"

const val CENTER_OPEN_TYPE = "center_open_type"
/**
 * Shared extra keys that every launch helper in this file writes through withString, withInt or
 * withBoolean.
 */
const val COLUMN_ID = "columnId"
const val COLUMN_NAME = "columnName"
const val COMMENT_ID = "commentId"
const val CONTENT_TAG = "jumpTag"
const val CONTENT_TYPE = "contentType"
const val JUMP_CONTENT_TYPE = "jumpContentType"
const val JUMP_ID = "jumpId"
const val JUMP_NODE_COMPONENT_CONTENT_ID = "nodeComponentContentId"
const val JUMP_TITLE = "jumpTitle"
const val JUMP_TYPE = "jumpType"
const val JUMP_URL = "jumpUrl"
const val JUMP_VIDEO_URL = "jumpVideoUrl"
/**
 * KEY_SNAPSHOT_ENABLE and KEY_IS_BOTTOM_NAVIGATION are written by startCommonWebFragment.
 */
const val KEY_COMPONENT_PAGED = "component_paged"
const val KEY_IMMERSION = "key_immersion"
const val KEY_IS_BOTTOM_NAVIGATION = "isBottomNavigation"
const val KEY_IS_CLICKED = "isClicked"
const val KEY_IS_HOME = "isStartUp"
const val KEY_KEYWORD = "keyword"
const val KEY_LABEL_ID = "labelId"
const val KEY_PAGE_ORIGIN = "page_origin"
const val KEY_PLAY_LIST_ALL = "playAlbumListAll"
const val KEY_PLAY_LIST_ORDER = "playAlbumListOrder"
const val KEY_PLAY_ONLY_OPEN = "openByBottom"
const val KEY_SHOW_FOCUS_TITLE = "show_focus_title"
const val KEY_SNAPSHOT_ENABLE = "snapshotEnable"
const val KEY_THIRD_AD = "isThirdPartyAd"
const val KEY_TOP_SEARCH = "key_top_search"
const val NODE_ID = "nodeId"
const val SORT_NUM = "sortNum"

/**
 * Public dispatcher. jumpType picks the family and jumpContentType picks the screen inside it.
 * Only the arguments that a branch forwards reach the target screen. For example, commentId,
 * canComment, canLike and batchCode matter only for type "2", and isAdJump only for types "4" to
 * "6". A call with jumpType "2" and jumpContentType "2" opens the video detail screen with jumpUrl
 * attached.
 */
fun startDetails(
    context: Context,
    jumpType: String?,
    jumpContentType: String?,
    jumpId: String? = null,
    jumpUrl: String? = null,
    jumpTitle: String? = null,
    columnId: String? = null,
    columnName: String? = null,
    commentId: String? = null,
    canComment: Boolean = true,
    canLike: Boolean = true,
    batchCode: String? = null,
    isAdJump: Boolean = false,
) {
    // A null or unrecognised jumpType matches the empty else and does nothing, with no toast or
    // log.
    when (jumpType) {
        "1" -> {
            //主页
            startMainIndex(jumpId, jumpContentType, false)
        }
        "2" -> {
            //按内容类型跳转详情
            jumpDetails(
                jumpContentType,
                jumpId,
                jumpUrl,
                jumpTitle,
                columnId,
                columnName,
                commentId,
                canComment,
                canLike,
                batchCode
            )
        }
        "3" -> {
            //栏目弹层,根据栏目Id进行跳转
            startColumnEject {
                // The column popup gets the raw jumpUrl, without the absolutePath resolution used
                // by the web helpers.
                withString(JUMP_ID, jumpId)
                withString(JUMP_URL, jumpUrl)
                withString(JUMP_TITLE, jumpTitle)
                withString(JUMP_CONTENT_TYPE, jumpContentType)
            }
        }
        "4" -> {
            //跳转到链接类型，链接类型可以是H5,UniApp,小程序等
            jumpLink(context, jumpContentType, jumpUrl, jumpId,jumpTitle,columnId,columnName,isAdJump)
        }
        "5" -> {
            //跳转到原生功能界面,根据功能Id进行跳转
            jumpNativePage(context, jumpContentType, jumpId,jumpTitle,isAdJump)
        }
        "6" -> {
            //跳转至有赞商城或小助手
            jumpThirdParty(context, jumpContentType, jumpUrl,isAdJump)
        }
        else -> {}
    }
}

/**
 * @param jumpContentType 内容类型
 * @param jumpId 跳转ID
 * @param jumpUrl 跳转链接
 * @param jumpTitle 标题
 */
private fun jumpDetails(
    jumpContentType: String?,
    jumpId: String?,
    jumpUrl: String?,
    jumpTitle: String? = null,
    columnId: String? = null,
    columnName: String? = null,
    commentId: String? = null,
    canComment: Boolean,
    canLike: Boolean,
    batchCode: String? = null,
) {
    // Every branch writes JUMP_TITLE, COLUMN_ID and COLUMN_NAME with the same values. The branches
    // differ in the target screen and in the integer written under CONTENT_TYPE. There is no else,
    // so a null or unlisted content type opens nothing. None of these branches checks login.
    when (jumpContentType) {
        "1" -> {
            startNewsDetail {
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 1)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
                withString(KEY_BATCH_CODE, batchCode)
            }
        }
        "2" -> {
            startVideoDetail {
                withString(JUMP_ID, jumpId)
                withString(JUMP_URL, jumpUrl)
                withInt(CONTENT_TYPE, 2)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        "3", "30" -> {
            startLiveDetail {
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 3)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        "4" ->{
            startAtlas{
                withString(JUMP_ID, jumpId)
                // The integer written under CONTENT_TYPE need not equal the matched code: code "4"
                // writes 30 here, "24" writes 22, "25" writes 4, "26" writes 5 and "35" writes 3.
                withInt(CONTENT_TYPE, 30)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        "5" -> {
            startNewsDetailH5 {
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 1)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        "15" -> {
            startTopic {
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 15)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        "23"->{
            startHeadLineDetail {
                withString(JUMP_URL,jumpUrl)
                withString(JUMP_ID, jumpId)
                withInt(CONTENT_TYPE, 23)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        "24"->{
            startMediaPersonal{
                withString(JUMP_ID, jumpId)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
                withInt(CONTENT_TYPE,22)
            }
        }
        "25"->{
            startPlatformApplyDetail{
                withString(JUMP_ID,jumpId)
                withInt(CONTENT_TYPE,4)
                withString(JUMP_TITLE,jumpTitle)
                withString(COLUMN_ID,columnId)
                withString(COLUMN_NAME,columnName)
            }
        }
        "26"->{
            startPlatformReportDetail{
                withString(JUMP_ID,jumpId)
                withInt(CONTENT_TYPE,5)
                withString(JUMP_TITLE,jumpTitle)
                withString(COLUMN_ID,columnId)
                withString(COLUMN_NAME,columnName)
            }
        }
        "27"->{
            //评论还受全局开关控制
            val isCanComment = canComment && Configuration.instance.globalCanComment()
            startCommentDetail{
                withString(JUMP_ID,jumpId)
                withString(COMMENT_ID,commentId)
                withInt(COMMENT_CONTENT_TYPE,-1)
                withInt(CONTENT_TYPE, 21)
                withBoolean(KEY_CAN_COMMENT_FLAG,isCanComment)
                withBoolean(KEY_CAN_LIKE_FLAG,canLike)
                withString(JUMP_TITLE,jumpTitle)
                withString(COLUMN_ID,columnId)
                withString(COLUMN_NAME,columnName)
            }
        }
        "28"->{
            // Only the id, title and column extras are sent here; no CONTENT_TYPE is written, and
            // the same holds for startTvDetail below.
            startServerContact {
                withString(JUMP_ID, jumpId)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
            }
        }
        "29"->{
            startSocialDetail{
                withString(JUMP_ID, jumpId)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
                withInt(CONTENT_TYPE, 31)
            }
        }
        "32"->{
            startPlayMusic {
                withString(JUMP_ID, jumpId)
                withString(JUMP_TITLE, jumpTitle)
                withString(COLUMN_ID, columnId)
                withString(COLUMN_NAME, columnName)
                withInt(CONTENT_TYPE, 32)
            }
        }
        "33" -> {
            startRadioStation {
                withString(JUMP_ID,jumpId)
                withString(JUMP_TITLE,jumpTitle)
                withString(COLUMN_ID,columnId)
                withString(COLUMN_NAME,columnName)
                withInt(CONTENT_TYPE, 33)
            }
        }
        "34"->{
            startAlbum {
                withString(JUMP_ID,jumpId)
                withString(JUMP_TITLE,jumpTitle)
                withString(COLUMN_ID,columnId)
                withString(COLUMN_NAME,columnName)
                withInt(CONTENT_TYPE, 34)
            }
        }
        "35" ->{
            startPlayLiving {
                withString(JUMP_ID,jumpId)
                withInt(CONTENT_TYPE,3)
                withString(JUMP_TITLE,jumpTitle)
                withString(COLUMN_ID,columnId)
                withString(COLUMN_NAME,columnName)
            }
        }
        "36" ->{
            startTvDetail {
                withString(JUMP_ID,jumpId)
                withString(JUMP_TITLE,jumpTitle)
                withString(COLUMN_ID,columnId)
                withString(COLUMN_NAME,columnName)
            }
        }
        "37" -> {
            startPersonalMainPage {
                withString(JUMP_ID, jumpId)
                withString(CONTENT_TYPE, jumpUrl)
            }
        }
    }
}

/**
 * @param jumpContentType 内容类型
 * @param jumpId 跳转ID
 * @param jumpUrl 跳转链接
 * @param jumpTitle 标题
 */
private fun jumpLink(
    context: Context,
    jumpContentType: String?,
    jumpUrl: String?,
    jumpId: String?,
    jumpTitle: String? = null,
    columnId: String? = null,
    columnName: String? = null,
    isAdJump: Boolean = false
) {
    // Link dispatcher. Codes "1" and "3" use the in-app web container, "11" and "12" use
    // startBrowser, and "2" hands the URL to context.browse. Codes "4" to "9" open another app,
    // "10" opens a uniapp and "13" opens a finclip app. The token-bearing variants "3" and "12"
    // are the only ones gated by login. Unlisted codes do nothing.
    when (jumpContentType) {
        "1" -> {
            // Not login-gated. startCommonWebActivity resolves the URL and picks the PDF preview
            // or the web container.
            startCommonWebActivity(
                jumpUrl,
                jumpId,
                jumpTitle,
                columnId,
                columnName
            )
        }
        "2" -> {
            // A null or empty URL is skipped silently; otherwise the path is made absolute before
            // browsing.
            if (!jumpUrl.isNullOrEmpty()) {
                context.browse(PathUtils.absolutePath(jumpUrl), true)
            }
        }
        "3" -> {
            // The token is added with PathUtils.withTokenUrl only inside the callback, so it is
            // computed after login has been settled by handleLoginAd.
            handleLoginAd(context,isAdJump){
                startCommonWebActivity(
                    PathUtils.withTokenUrl(jumpUrl),
                    jumpId,
                    jumpTitle,
                    columnId,
                    columnName)
            }
        }
        "4" -> {
            // Codes "4" to "9" share one pattern. They require a non-empty jumpId. A normal jump
            // first shows a message dialog and passes the opener as its callback lambda. An ad
            // jump opens the target at once, without the dialog.
            if (!jumpId.isNullOrEmpty()) {
                if (!isAdJump) {
                    DialogManager.showMessageDialog(context,
                        toText(R.string.str_request_query_package),
                        null,
                        null,
                        {
                            openTikTokProfile(context, jumpId)
                        }, null)
                } else {
                    openTikTokProfile(context, jumpId)
                }
            }
        }
        "5" -> {
            if (!jumpId.isNullOrEmpty()) {
                if (!isAdJump) {
                    DialogManager.showMessageDialog(context,
                        toText(R.string.str_request_query_package),
                        null,
                        null,
                        {
                            openKwaiProfile(context, jumpId)
                        }, null)
                } else {
                    openKwaiProfile(context, jumpId)
                }
            }
        }
        "6" -> {
            if (!jumpId.isNullOrEmpty()) {
                if (!isAdJump) {
                    DialogManager.showMessageDialog(context,
                        toText(R.string.str_request_query_package),
                        null,
                        null,
                        {
                            openWeiboProfile(context, jumpId)
                        }, null)
                } else {
                    openWeiboProfile(context, jumpId)
                }
            }
        }
        "7" -> {
            if (!jumpId.isNullOrEmpty()) {
                if (!isAdJump) {
                    DialogManager.showMessageDialog(context,
                        toText(R.string.str_request_query_package),
                        null,
                        null,
                        {
                            openToutiaoProfile(context, jumpId)
                        }, null)
                } else {
                    openToutiaoProfile(context, jumpId)
                }
            }
        }
        "8" -> {
            if (!jumpId.isNullOrEmpty()) {
                if (!isAdJump) {
                    DialogManager.showMessageDialog(context,
                        toText(R.string.str_request_query_package),
                        null,
                        null,
                        {
                            // jumpUrl is reused here as the mini-program path rather than as a web
                            // address.
                            openWechatProgram(context, jumpId, jumpUrl)
                        }, null)
                } else {
                    openWechatProgram(context, jumpId, jumpUrl)
                }
            }
        }
        "9" -> {
            if (!jumpId.isNullOrEmpty()) {
                if (!isAdJump) {
                    DialogManager.showMessageDialog(context,
                        toText(R.string.str_request_query_package),
                        null,
                        null,
                        {
                            openAlipayProgram(context, jumpId)
                        }, null)
                } else {
                    openAlipayProgram(context, jumpId)
                }
            }
        }
        "10" -> {
            if (!jumpId.isNullOrEmpty()) {
                // The safe call means nothing happens when uniappService is null;
                // finclipAppService in case "13" behaves the same way.
                uniappService?.openUniApp(context, jumpId)
            }
        }
        "11" -> {
            // The browser receives jumpUrl as given, without absolutePath resolution.
            startBrowser {
                withString(JUMP_URL, jumpUrl)
            }
        }
        "12" -> {
            handleLoginAd(context,isAdJump){
                startBrowser {
                    withString(JUMP_URL, PathUtils.withTokenUrl(jumpUrl))
                }
            }
        }
        "13" -> {
            if (!jumpId.isNullOrEmpty()) {
                finclipAppService?.openApp(context, jumpId)
            }
        }
    }
}

/**
 * @param jumpContentType 内容类型
 * @param jumpId 跳转ID
 * @param jumpTitle 标题
 */
private fun jumpNativePage(
    context: Context,
    jumpContentType: String?,
    jumpId: String?,
    jumpTitle: String? = null,
    isAdJump: Boolean = false,
) {
    // Native-page dispatcher. Codes "1", "2", "3", "6", "7", "8", "9" and "10" run inside
    // handleLoginAd. Codes "4", "5" and "11" open without any login check. Unlisted codes do
    // nothing.
    when (jumpContentType) {
        "1"-> {
            handleLoginAd(context,isAdJump){
                startPlatformApplyCommit()
            }
        }
        "2" -> {
            handleLoginAd(context,isAdJump){
                startPlatformReportCommit()
            }
        }
        "3" -> {
            handleLoginAd(context,isAdJump){
                startPlatformSocialCommit()
            }
        }
        "4" -> {
            // A null or empty title falls back to a fixed default string.
            val jumpTitleString = if (jumpTitle.isNullOrEmpty()) "融媒号更多" else jumpTitle
            //跳媒体号更多页面
            startMedia {
                withString(JUMP_ID, jumpId)
                withString(JUMP_TITLE, jumpTitleString)
            }
        }
        "5" -> {
            startCenterAccount()
        }
        "6" -> {
            handleLoginAd(context, isAdJump) {
                startMallMain{
                    // The mall screen always receives CONTENT_TYPE 1000, whatever the caller
                    // passed.
                    withInt(CONTENT_TYPE, 1000)
                }
            }
        }
        "7" -> {
            handleLoginAd(context, isAdJump) {
                startEarnIntegral()
            }
        }
        "8" -> {
            handleLoginAd(context, isAdJump) {
                // Example: jumpId "src_42" splits into two parts, which are sent as source and
                // activity id. "src", "a_b_c" or a null jumpId do not give exactly two parts, so
                // the screen opens with no extras.
                val params: Array<String> = jumpId?.split("_")?.toTypedArray()?: arrayOf()
                if (params.size == 2) {
                    startCenterInvitationCode {
                        withString(JUMP_INVITATION_SOURCE, params[0])
                        withString(JUMP_INVITATION_ACTIVITY_ID, params[1])
                    }
                } else {
                    startCenterInvitationCode()
                }
            }
        }
        "9" -> {
            // The title is copied into a local val that the deferred login callback captures; code
            // "10" below does the same.
            val jumpTitleString = jumpTitle
            handleLoginAd(context, isAdJump) {
                startSignIn {
                    withString(JUMP_TITLE, jumpTitleString)
                }
            }
        }
        "10" -> {
            val jumpTitleString = jumpTitle
            handleLoginAd(context, isAdJump) {
                startIntegralRecord {
                    withString(JUMP_TITLE, jumpTitleString)
                }
            }
        }
        "11" ->{
            //设置页面
            startSetting()
        }
    }
}

/**
 * @param jumpContentType 内容类型
 * @param jumpUrl 跳转链接
 */
private fun jumpThirdParty(
    context: Context,
    jumpContentType: String?,
    jumpUrl: String?,
    isAdJump: Boolean = false,
) {
    // Third-party dispatcher. Code "1" is login-gated and forwards jumpUrl under a fixed title.
    // Code "2" needs no login. Other codes do nothing.
    when (jumpContentType) {
        "1" -> {
            handleLoginAd(context,isAdJump){
                startYouZanActivity {
                    withString(JUMP_URL, jumpUrl)
                    withString(JUMP_TITLE, "有赞商城")
                }
            }
        }
        "2" -> {
            // Does nothing if assistantService is null.
            assistantService?.openAssistantPage(context)
        }
    }
}


//使用Fragment启动webview
fun startCommonWebFragment(
    jumpUrl: String?,
    jumpId: String? = null, jumpTitle: String? = null,
    isBottomNavigation: Boolean = false,
    snapshotEnable: Boolean = false,
    isGov: Boolean = false,
): Fragment? = startWebColumn {
    // Returns whatever startWebColumn builds, possibly null, instead of starting an activity. The
    // URL is made absolute first. "isGov" is written under a literal key rather than one of the
    // constants above.
    withBoolean("isGov", isGov)
    withString(JUMP_ID, jumpId)
    withString(JUMP_URL, PathUtils.absolutePath(jumpUrl))
    withString(JUMP_TITLE, jumpTitle)
    withBoolean(KEY_SNAPSHOT_ENABLE, snapshotEnable)
    withBoolean(KEY_IS_BOTTOM_NAVIGATION, isBottomNavigation)
}


fun startCommonWebActivity(
    jumpUrl: String?,
    jumpId: String? = null, jumpTitle: String? = null,
    columnId: String? = null,
    columnName: String? = null,
) {
    // The URL is resolved once, and the PDF check runs on the resolved value. The document preview
    // receives only the URL and title, so id, column data and CONTENT_TYPE 7 reach only the web
    // container.
    val url = PathUtils.absolutePath(jumpUrl)
    if (url.isPdfIgnoreCase()){
        startDocPreview {
            withString(JUMP_URL, url)
            withString(JUMP_TITLE, jumpTitle)
        }
    }else{
        startWebContainer {
            withString(JUMP_ID, jumpId)
            withString(JUMP_URL, url)
            withString(JUMP_TITLE, jumpTitle)
            withString(COLUMN_ID, columnId)
            withString(COLUMN_NAME, columnName)
            withInt(CONTENT_TYPE, 7)
        }
    }


}
/**
 * Shorthand that passes only the receiver as the URL; id, title and column extras stay null.
 */
fun String?.startCommonWebActivity() = startCommonWebActivity(this)

//跳转隐私权
fun startWebPrivacy(jumpUrl: String?, jumpTitle: String? = null) {
    // Same PDF-or-web split as startCommonWebActivity, except the non-PDF path opens the privacy
    // screen with only the URL and title.
    val url = PathUtils.absolutePath(jumpUrl)
    if (url.isPdfIgnoreCase()){
        startDocPreview {
            withString(JUMP_URL, url)
            withString(JUMP_TITLE, jumpTitle)
        }
    }else{
        //跳转隐私权
        startPrivacy {
            withString(JUMP_URL, url)
            withString(JUMP_TITLE, jumpTitle)
        }
    }

}
/**
 * @param isAdJump 是否是广告跳转，广告跳转未登录时直接打开登录页
 *
 */
private fun handleLoginAd(
    context: Context,
    isAdJump: Boolean = false,
    callback: () -> Unit,
) {
    // Normal jumps delegate to withLogin, which decides whether and when the callback runs. Ad
    // jumps check UserSaved.isLogin() directly. If the user is logged in, the callback runs at
    // once. If not, only the login screen is opened, and this code does not run the callback
    // afterwards.
    if (!isAdJump) {
        withLogin(context) {
            callback()
        }
    } else {
        if (UserSaved.isLogin()) {
            callback()
        } else {
            startLogin()
        }
    }
}

//打开抖音的个人信息
private fun openTikTokProfile(context: Context, userId: String?) {
    // The profile openers in this block share one shape. If the isInstalled check on the package
    // name passes, they fire an ACTION_VIEW intent with a custom-scheme URI built from the user
    // id. Otherwise they show a toast and start nothing.
    if (isInstalled("com.ss.android.ugc.aweme")) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("snssdk1128://user/profile/$userId")
        context.startActivity(intent)
    } else {
        toast("您未安装抖音app")
    }
}

//打开快手个人信息
private fun openKwaiProfile(context: Context, userId: String?) {
    if (isInstalled("com.smile.gifmaker")) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("kwai://profile/$userId")
        context.startActivity(intent)
    } else {
        toast("您未安装快手app")
    }
}

//打开微博个人信息
private fun openWeiboProfile(context: Context, userId: String?) {
// 打开微博个人主页
    if (isInstalled("com.sina.weibo")) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("sinaweibo://userinfo?uid=$userId")
        context.startActivity(intent)
    } else {
        toast("您未安装微博app")
    }
}

//打开头条的个人信息
private fun openToutiaoProfile(context: Context, userId: String?) {
    if (isInstalled("com.ss.android.article.news")) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("snssdk141://profile?uid=$userId")
        context.startActivity(intent)
    } else {
        toast("您未安装今日头条app")
    }
}

/**
 * 通过路径和Id跳转到微信小程序
 * [programId] 微信小程序ID
 */
private fun openWechatProgram(context: Context, programId: String?, path: String?) {
    // A WeChat API object is created on every call from ShareUtils.wechatAppId. The mini-program
    // id goes into userName. A path is set only when it is non-empty, so the request otherwise
    // carries no path. This is the only opener in the link branch with no install check before
    // sending.
    val req = WXLaunchMiniProgram.Req()
    val wxApi = WXAPIFactory.createWXAPI(context, ShareUtils.wechatAppId)
    req.userName = programId
    if (!path.isNullOrEmpty()) {
        req.path = path
    }
    wxApi.sendReq(req)
}

/**
 * 通过Id打开支付宝小程序
 * [appId] 支付宝小程序ID
 */
private fun openAlipayProgram(context: Context, appId: String?) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("alipays://platformapi/startapp?appId=$appId")
    // Unlike the profile openers, this resolves the intent itself through isInstallByIntent. When
    // that check fails, it falls back to opening a fixed web address with context.browse instead
    // of showing a toast.
    if (isInstallByIntent(context, intent)) {
        context.startActivity(intent)
    } else {
        context.browse("https://ds.alipay.com/?scheme=", true)
    }
}
