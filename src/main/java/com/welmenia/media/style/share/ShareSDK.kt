/*
 * Builds the share menus used across the app and turns a tapped entry into a platform share, a
 * copied link, a saved image or a complaint. Each entry point first refuses when
 * GlobalConfig.isCloseFunctionWhenSwitchTenant is set. It then builds a SharePlatform list, maps
 * it to dialog items, and on a tap builds the same list again to look up the chosen entry by
 * index. Platform entries go through share(), which fills ShareSDK parameters from a ShareModel
 * and reports the outcome to a callback. Successful content shares then add points, raise the
 * server share count and notify the statistics managers.
 */
package com.welmenia.media.style.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.Observer
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.utils.scopeNet
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.getAppIconBitmap
import com.welmenia.media.extensions.logE
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.DownloadImage
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.utils.WriteToPicturesUtils
import java.io.File
import java.util.HashMap
import kotlin.math.min

/**
 * The type string does two jobs. For the four social entries it is the ShareSDK platform name that
 * share() passes to ShareSDK.getPlatform. For entries such as "Copy" or "Complain" it is only a
 * marker that the when blocks below handle locally.
 */
fun MutableList<SharePlatform>.addItem(
    iconId: Int,
    title: String,
    type: String
) {
    add(SharePlatform(iconId, title, type))
}

/**
 * Wechat and WechatMoments are always present. QQ and SinaWeibo are added only while their
 * GlobalConfig flags are set, so the list holds two to four entries and the later indices shift
 * with those flags.
 */
fun getShareCommonItems(): MutableList<SharePlatform> {
    val result = mutableListOf<SharePlatform>()
    result.addItem(R.mipmap.icon_share_wx, R.string.weixin_friends.toText(), "Wechat")
    result.addItem(R.mipmap.icon_share_pyq, R.string.weixin_pyq.toText(), "WechatMoments")
    if (GlobalConfig.isAuthQQ) {
        result.addItem(R.mipmap.icon_share_qq, R.string.qq_friends.toText(), "QQ")
    }
    if (GlobalConfig.isAuthWeibo) {
        result.addItem(R.mipmap.icon_share_wb, R.string.sina_weibo.toText(), "SinaWeibo")
    }
    return result
}

/**
 * Gives the common platforms followed by Copy and Complain. With QQ and Weibo both enabled, Copy
 * is index 4 and Complain is index 5; with neither enabled they are 2 and 3.
 */
fun getShareItems(): MutableList<SharePlatform> {
    val items = getShareCommonItems()
    items.addItem(R.mipmap.icon_share_copy_link, R.string.str_share_copy_link.toText(), "Copy")
    items.addItem(R.mipmap.icon_com_report, R.string.txt_complain_report.toText(), "Complain")
    return items
}

private fun getShareInteractItems(): MutableList<SharePlatform> {
    val items = getShareCommonItems()
    items.addItem(R.mipmap.icon_share_copy_link, R.string.str_share_copy_link.toText(), "Copy")
    return items
}

private fun getShareWebImageItems(): MutableList<SharePlatform> {
    val items = getShareCommonItems()
    items.addItem(R.mipmap.icon_share_save_pic, R.string.str_download_image.toText(), "Download")
    items.addItem(R.mipmap.icon_share_copy_link, R.string.str_share_copy_link.toText(), "Copy")
    return items
}

private fun getShareSnapshotItems(): MutableList<SharePlatform> {
    val items = getShareCommonItems()
    items.addItem(R.mipmap.icon_share_save_pic, R.string.str_download_image.toText(), "Download")
    return items
}

/**
 * Used only as the second group in shareInteract. It holds no platform that share() can send to,
 * so every tap on it is handed back to the caller's block.
 */
private fun getShareShieldItems(): MutableList<SharePlatform> {
    val items = mutableListOf<SharePlatform>()
    items.addItem(R.mipmap.icon_com_shield, R.string.txt_block.toText(), "Shield")
    items.addItem(R.mipmap.icon_com_pull_black, R.string.txt_blacklist.toText(), "Black")
    items.addItem(R.mipmap.icon_com_report, R.string.txt_complain_report.toText(), "Complain")
    return items
}

fun getSharePosterItems(): MutableList<SharePlatform> {
    val items = getShareCommonItems()
    items.addItem(R.mipmap.icon_share_copy_link, R.string.str_share_copy_link.toText(), "Copy")
    items.addItem(R.mipmap.icon_com_report, R.string.txt_complain_report.toText(), "Complain")
    // Inserting at index 0 after the other entries shifts every other entry up by one. With
    // neither QQ nor Weibo enabled the order is Poster, Wechat, WechatMoments, Copy, Complain.
    items.add(
        0,
        SharePlatform(R.mipmap.icon_share_poster_24, R.string.str_share_poster.toText(), "Poster")
    )
    return items
}


/**
 * The dialog closes when the user touches outside it.
 */
fun shareScreenshot(context: Context, bitmap: Bitmap?) {
    ShareScreenDialog(context, bitmap).apply {
        setCanceledOnTouchOutside(true)
        show()
    }
}

// Receiver forms that callers use beside the context-first ones.
@JvmName("shareScreenshotOf") fun Context.shareScreenshot(bitmap: Bitmap?) = shareScreenshot(this, bitmap)
/**
 * Each receiver form compiles to a static method whose first parameter is the Context, which is
 * the same JVM signature as the context-first function of the same name. The distinct JvmName
 * keeps the two from clashing. The defaults repeat those of the targets.
 */
@JvmName("shareTiktokOf") fun Context.shareTiktok(contentId: String, contentType: Int, shareData: ShareModel, isUseDigest: Boolean = false) = shareTiktok(this, contentId, contentType, shareData, isUseDigest)
@JvmName("shareContentOf") fun Context.shareContent(contentId: String?, contentType: Int?, shareData: ShareModel, isUseDigest: Boolean = false, isMustUseConfig: Boolean = true) = shareContent(this, contentId, contentType, shareData, isUseDigest, isMustUseConfig)
@JvmName("shareContentPosterOf") fun Context.shareContentPoster(contentId: String?, contentType: Int?, shareData: ShareModel, isUseDigest: Boolean = false) = shareContentPoster(this, contentId, contentType, shareData, isUseDigest)

/**
 * 图片分享
 */
fun shareImagePath(imagePath: String?, sharePlatform: SharePlatform) {
    // This tenant-switch guard comes first in every entry point, so nothing is shown or shared
    // while the flag is set.
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        R.string.can_not_share.toast()
        return
    }
    if (imagePath.isNullOrEmpty()) {
        R.string.str_share_link_invalid.toast()
        return
    }
    // No dialog is shown here: the caller has already chosen the platform. The image file is sent
    // as is, so no title, text or share config applies.
    val shareData = ShareModel.createImagePathShareModel(imagePath)
    share(sharePlatform, shareData, isMustUseConfig = false, isUseDigest = false, block = { isOK, _ ->
        runOnUIThread(1000) {
            // One second after any outcome, a toast with a blank text on a transparent background
            // is shown.
            ToastUtils.make().setBgColor(Color.TRANSPARENT).show(" ")
        }
        if (isOK) {
            KjscStatisticsManager.getInstance().trackClick("转发")
        }
    })
}

/**
 * 图片分享真实链接
 */
fun shareWebImage(context: Context, imageUrl: String?) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        R.string.can_not_share.toast()
        return
    }
    // Items are built before the URL check, but an empty URL still returns before any dialog
    // opens.
    val items = getShareWebImageItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }
    if (imageUrl.isNullOrEmpty()) {
        R.string.str_share_link_invalid.toast()
        return
    }
    ShareWebImageDialog.show(context, items, imageUrl) { itemIndex ->
        val shareData = ShareModel.createImageUrlShareModel(imageUrl)
        // The list is built again instead of kept from above. The index lines up only while the QQ
        // and Weibo flags stay the same between opening the dialog and the tap.
        val platform = getShareWebImageItems()[itemIndex]
        when (platform.type) {
            "Download" -> {
                // Download, Copy and a successful platform share are all tracked under the same
                // click label. Complain is not tracked.
                DownloadImage.download2Pictures(context.getActivity(), imageUrl)
                KjscStatisticsManager.getInstance().trackClick("海报分享")
            }

            "Copy" -> {
                shareCopyLink(imageUrl)
                KjscStatisticsManager.getInstance().trackClick("海报分享")
            }

            "Complain" -> {
                // The feedback screen opens only once withLogin has handled the login state.
                context.withLogin {
                    startCenterUserFeedBack()
                }
            }

            else -> {
                share(platform, shareData, isMustUseConfig = false, isUseDigest = false, block = { isOK, _ ->
                    if (isOK) {
                        KjscStatisticsManager.getInstance().trackClick("海报分享")
                    }
                })
            }
        }
    }
}

fun shareLink(context: Context, shareData: ShareModel) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        R.string.can_not_share.toast()
        return
    }
    val items = getShareItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }
    // Only group 0 is acted on; taps reported for any other group index do nothing.
    ShareDialog.show(context, items) { groupIndex, itemIndex ->
        when (groupIndex) {
            0 -> {
                // The URL check runs before the entry is looked up, so even Complain does nothing
                // but toast when the share URL is empty.
                if (shareData.shareUrl.isNullOrEmpty()) {
                    R.string.str_share_link_invalid.toast()
                    return@show
                }
                val platform = getShareItems()[itemIndex]
                when (platform.type) {
                    "Copy" -> {
                        shareCopyLink(shareData.shareUrl)
                        KjscStatisticsManager.getInstance().trackClick("转发")
                    }

                    "Complain" -> {
                        context.withLogin {
                            startCenterUserFeedBack()
                        }
                    }

                    else -> {
                        // isMustUseConfig is true here, so the tenant share config, when present,
                        // decides the text and image (see getShareContent and setShareImage).
                        share(platform, shareData, isMustUseConfig = true, isUseDigest = false, block = { isOK, _ ->
                            if (isOK) {
                                KjscStatisticsManager.getInstance().trackClick("转发")
                            }
                        })
                    }
                }
            }
        }
    }
}

/**
 * 报纸分享
 */
fun shareNewspapers(context: Context, snapBitmap: Bitmap, qrBitmap: Bitmap) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        R.string.can_not_share.toast()
        return
    }
    val items = getShareSnapshotItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }
    // The dialog supplies the path of the image it produced from the two bitmaps. Every branch
    // below reads that file rather than the bitmaps.
    ShareSnapshotDialog.show(context, items, snapBitmap, qrBitmap) { itemIndex, imagePath, _ ->
        val shareData = ShareModel.createImagePathShareModel(imagePath)
        val platform = getShareSnapshotItems()[itemIndex]
        when (platform.type) {
            "Download" -> {
                val file = File(imagePath)
                // The success toast and the tracking follow the copy call without checking its
                // outcome.
                WriteToPicturesUtils.copyToPictures(context, file)
                longToast(R.string.txt_save_successful.toText())
                KjscStatisticsManager.getInstance().trackClick("转发")
            }
            else -> {
                share(platform, shareData, isMustUseConfig = false, isUseDigest = false, block = { isOK, _ ->
                    if (isOK) {
                        KjscStatisticsManager.getInstance().trackClick("转发")
                    }
                })
            }
        }
    }
}

/**
 * Uses the same entries as shareLink, but in the video dialog, which reports a single index with
 * no group.
 */
fun shareTiktok(context: Context, contentId: String, contentType: Int, shareData: ShareModel, isUseDigest: Boolean = false) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        R.string.can_not_share.toast()
        return
    }
    val items = getShareItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }
    ShareVideoDialog.show(context, items) { itemIndex ->
        if (shareData.shareUrl.isNullOrEmpty()) {
            R.string.str_share_link_invalid.toast()
            return@show
        }
        val platform = getShareItems()[itemIndex]
        when (platform.type) {
            "Copy" -> {
                shareCopyLink(shareData.shareUrl)
                // A copied link is tracked with no platform name, so trackerShareOnSuccess skips
                // the Kjsc click.
                trackerShareOnSuccess(contentId, contentType, shareData.shareTitle)
            }

            "Complain" -> {
                context.withLogin {
                    startCenterUserFeedBack()
                }
                // When an Activity can be found, it observes "feedback_result" for that Activity's
                // lifecycle and shows a blank transparent toast on each value posted. Without an
                // Activity, nothing is observed.
                context.getActivity()?.let { activity ->
                    LiveEventBus.get("feedback_result", Boolean::class.javaObjectType)
                        .observe(activity, Observer<Boolean> {
                            ToastUtils.make().setBgColor(Color.TRANSPARENT).show(" ")
                        })
                }
            }

            else -> {
                share(platform, shareData, isMustUseConfig = true, isUseDigest = isUseDigest, block = { isOK, _ ->
                    runOnUIThread(1000) {
                        ToastUtils.make().setBgColor(Color.TRANSPARENT).show(" ")
                    }
                    if (isOK) {
                        // On success three things follow in order: points for the content, an
                        // asynchronous server share count increase, and statistics that include
                        // the platform type.
                        IntegralManager().addIntegralShare(contentId)
                        increaseNumberShare(contentId)
                        trackerShareOnSuccess(contentId, contentType, shareData.shareTitle, platform.type)
                    }
                })
            }
        }
    }
}

/**
 * isMustUseConfig defaults to true, so platform shares use the tenant share config for text and
 * image unless a caller opts out.
 */
fun shareContent(context: Context, contentId: String?, contentType: Int?, shareData: ShareModel, isUseDigest: Boolean = false, isMustUseConfig: Boolean = true) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        R.string.can_not_share.toast()
        return
    }
    val items = getShareItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }
    ShareDialog.show(context, items) { groupIndex, itemIndex ->
        when (groupIndex) {
            0 -> {
                if (shareData.shareUrl.isNullOrEmpty()) {
                    R.string.str_share_link_invalid.toast()
                    return@show
                }
                val platform = getShareItems()[itemIndex]
                when (platform.type) {
                    "Copy" -> {
                        shareCopyLink(shareData.shareUrl)
                        trackerShareOnSuccess(contentId, contentType, shareData.shareTitle)
                    }

                    "Complain" -> {
                        context.withLogin {
                            startCenterUserFeedBack()
                        }
                    }

                    else -> {
                        // Both flags come from the caller and go straight through to share().
                        share(platform, shareData, isMustUseConfig, isUseDigest, block = { isOK, _ ->
                            if (isOK) {
                                IntegralManager().addIntegralShare(contentId)
                                increaseNumberShare(contentId)
                                trackerShareOnSuccess(contentId, contentType, shareData.shareTitle, platform.type)
                            }
                        })
                    }
                }
            }
        }
    }
}
/**
 * Like shareContent, but its menu starts with a Poster entry, so each index here is one higher
 * than in getShareItems.
 */
fun shareContentPoster(context: Context, contentId: String?, contentType: Int?, shareData: ShareModel, isUseDigest: Boolean = false) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        R.string.can_not_share.toast()
        return
    }
    val items = getSharePosterItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }
    ShareDialog.show(context, items) { groupIndex, itemIndex ->
        when (groupIndex) {
            0 -> {
                if (shareData.shareUrl.isNullOrEmpty()) {
                    R.string.str_share_link_invalid.toast()
                    return@show
                }
                val platform = getSharePosterItems()[itemIndex]
                when (platform.type) {
                    "Copy" -> {
                        shareCopyLink(shareData.shareUrl)
                        trackerShareOnSuccess(contentId, contentType, shareData.shareTitle)
                    }

                    "Complain" -> {
                        context.withLogin {
                            startCenterUserFeedBack()
                        }
                    }

                    "Poster" -> {
                        // The poster dialog supplies its own platform and share data. A successful
                        // share still adds points and the share count for contentId, but it is
                        // tracked only as a Kjsc poster-share click, not through
                        // trackerShareOnSuccess.
                        SharePosterDialog.show(context, shareData) { posterPlatform, posterShareData->
                            share(posterPlatform, posterShareData, isMustUseConfig = false, isUseDigest = false, block = { isOK, _ ->
                                if (isOK) {
                                    IntegralManager().addIntegralShare(contentId)
                                    increaseNumberShare(contentId)
                                    KjscStatisticsManager.getInstance().trackClick("海报分享")
                                }
                            })
                        }
                    }

                    else -> {
                        share(platform, shareData, isMustUseConfig = true, isUseDigest = isUseDigest, block = { isOK, _ ->
                            if (isOK) {
                                IntegralManager().addIntegralShare(contentId)
                                increaseNumberShare(contentId)
                                trackerShareOnSuccess(contentId, contentType, shareData.shareTitle, platform.type)
                            }
                        })
                    }
                }
            }
        }
    }
}

/**
 * Same menu as shareContentPoster, but for web pages with no content id. Success is tracked only
 * as a Kjsc click, and there are no points or share count.
 */
fun Context.shareFromWebView(snapBitmap: Bitmap, qrBitmap: Bitmap, shareData: ShareModel) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        R.string.can_not_share.toast()
        return
    }
    val items = getSharePosterItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }
    ShareDialog.show(this, items) { groupIndex, itemIndex ->
        when (groupIndex) {
            0 -> {
                if (shareData.shareUrl.isNullOrEmpty()) {
                    R.string.str_share_link_invalid.toast()
                    return@show
                }
                val platform = getSharePosterItems()[itemIndex]
                when (platform.type) {
                    "Copy" -> {
                        shareCopyLink(shareData.shareUrl)
                        KjscStatisticsManager.getInstance().trackClick("转发")
                    }

                    "Complain" -> {
                        withLogin {
                            startCenterUserFeedBack()
                        }
                    }

                    "Poster" -> {
                        // Opens a second dialog, the newspaper snapshot menu, built from the two
                        // bitmaps supplied to this function.
                        shareNewspapers(this, snapBitmap, qrBitmap)
                    }

                    else -> {
                        share(platform, shareData, isMustUseConfig = true, isUseDigest = false, block = { isOK, _ ->
                            if (isOK) {
                                KjscStatisticsManager.getInstance().trackClick("转发")
                            }
                        })
                    }
                }
            }
        }
    }
}

/**
 * The block is called only for taps in the shield group. Shares from the first group report
 * through the statistics calls below instead.
 */
fun shareInteract(context: Context, contentId: String?, contentType: Int, publishUserId: String?, shareData: ShareModel, block: ((isSuccess: Boolean, platform: SharePlatform) -> Unit)? = null) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant) {
        R.string.can_not_share.toast()
        return
    }
    val items = getShareInteractItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }
    // The shield group appears only for a logged-in user who is not the publisher. A null
    // publishUserId differs from any logged-in user id, so it also shows the group.
    val shieldItems = if (UserSaved.isLogin && publishUserId != UserSaved.userId) getShareShieldItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    } else emptyList()
    if (shieldItems.isEmpty()) {
        // Falls back to the plain content menu with default flags. The block is not passed on, so
        // it is never called on this path.
        shareContent(context, contentId, contentType, shareData)
        return
    }
    ShareDialog.show(context, items, shieldItems) { groupIndex, itemIndex ->
        when (groupIndex) {
            0 -> {
                if (shareData.shareUrl.isNullOrEmpty()) {
                    R.string.str_share_link_invalid.toast()
                    return@show
                }
                val platform = getShareInteractItems()[itemIndex]
                when (platform.type) {
                    "Copy" -> {
                        shareCopyLink(shareData.shareUrl)
                        trackerShareOnSuccess(contentId, contentType, shareData.shareTitle)
                    }

                    else -> {
                        share(platform, shareData, isMustUseConfig = true, isUseDigest = false, block = { isOK, _ ->
                            if (isOK) {
                                IntegralManager().addIntegralShare(contentId)
                                increaseNumberShare(contentId)
                                trackerShareOnSuccess(contentId, contentType, shareData.shareTitle, platform.type)
                            }
                        })
                    }
                }
            }

            1 -> {
                // isSuccess is always false here; the caller gets the Shield, Black or Complain
                // entry and decides what to do with it.
                block?.invoke(false, getShareShieldItems()[itemIndex])
            }
        }
    }
}

/**
 * 分享
 */
fun share(sharePlatform: SharePlatform, shareData: ShareModel, isMustUseConfig: Boolean, isUseDigest: Boolean, block: ((isOK: Boolean, platform: SharePlatform) -> Unit)? = null) {
    // sharePlatform.type must name a ShareSDK platform, so only the social entries from
    // getShareCommonItems should reach here.
    val platform = ShareSDK.getPlatform(sharePlatform.type)
    val shareParams = when (shareData.shareType) {
        // local image file
        680 -> {
            Platform.ShareParams().apply {
                imagePath = shareData.shareImagePath
                shareType = Platform.SHARE_IMAGE
            }
        }
        // remote image
        749 -> {
            Platform.ShareParams().apply {
                imageUrl = shareData.shareImageUrl
                shareType = Platform.SHARE_IMAGE
            }
        }
        // web page link
        837 -> {
            // For link shares, title and text are trimmed per platform, the image comes from
            // setShareImage, and the share URL is made absolute for both url and titleUrl.
            Platform.ShareParams().apply {
                title = shareData.getShareTitle(sharePlatform)
                text = shareData.getShareContent(sharePlatform, isMustUseConfig, isUseDigest)
                shareData.setShareImage(this, isMustUseConfig)
                url = PathUtils.absolutePath(shareData.shareUrl)
                titleUrl = PathUtils.absolutePath(shareData.shareUrl)
                shareType = Platform.SHARE_WEBPAGE
            }
        }
        else -> null
    }
    // The listener is assigned before share() so that the result of this call reaches block.
    // Completion reports true; error and cancel both report false, and errors are also logged with
    // their code.
    platform.platformActionListener = object : PlatformActionListener {
        override fun onComplete(platform: Platform, code: Int, hashMap: HashMap<String, Any>) {
            block?.invoke(true, sharePlatform)
        }

        override fun onError(platform: Platform, code: Int, throwable: Throwable) {
            "share error code=$code ${throwable.message}".logE()
            block?.invoke(false, sharePlatform)
        }

        override fun onCancel(platform: Platform, code: Int) {
            block?.invoke(false, sharePlatform)
        }
    }
    platform.share(shareParams)
}

fun increaseNumberShare(contentId: String?) {
    // The server call runs in a scopeNet coroutine. This function returns at once and ignores the
    // call's result.
    scopeNet {
        DefaultApi.addShareCount(contentId)
    }
}

/**
 * Sobey and Tfrm are always notified. Kjsc is notified only when platformName is given, so
 * copy-link calls, which pass none, are not counted there.
 */
fun trackerShareOnSuccess(contentId: String? = null, contentType: Int? = null, shareTitle: String? = null, platformName: String? = null) {
    SobeyStatisticsManager.getInstance().trackShare(contentId, shareTitle, platformName, contentType)
    if (platformName != null) {
        KjscStatisticsManager.getInstance().trackClick("转发", contentId, contentType, platformName = platformName)
    }
    TfrmStatisticsManager.getInstance().trackShare(contentId, shareTitle, contentType, platformName)
}

fun shareCopyLink(url: String?) {
    if (!url.isNullOrEmpty()) {
        // A relative URL is turned into an absolute one by PathUtils before it is put on the
        // clipboard. Null or empty input copies nothing and shows the failure toast.
        ClipboardUtils.copyText(PathUtils.absolutePath(url))
        ToastUtils.showLong(R.string.txt_copy_success.toText())
    } else {
        ToastUtils.showLong(R.string.txt_copy_failed.toText())
    }
}

fun ShareModel.getShareTitle(platform: SharePlatform): String {
    return shareTitle.subShareText(platform)
}

/**
 * Picks the text in this order. With isMustUseConfig set and a config present: when the config
 * uses content text, the digest if isUseDigest and the config shows digests, otherwise the
 * description; when it does not, the config's own shareContent. In every other case the
 * description is used. Any empty pick falls back to the app name, and the result is then trimmed
 * by subShareText.
 */
fun ShareModel.getShareContent(platform: SharePlatform, isMustUseConfig: Boolean = false, isUseDigest: Boolean = false): String {
    val shareConfig = MMKVTenantOwner.shareConfig
    val result = if (isMustUseConfig && shareConfig != null) {
        if (shareConfig.isUseContentText) {
            if (isUseDigest && shareConfig.isDigestShow) {
                shareDigest.let { if (it.isNullOrEmpty()) AppUtils.getAppName() else it }
            } else {
                shareDescription.let { if (it.isNullOrEmpty()) AppUtils.getAppName() else it }
            }
        } else {
            shareConfig.shareContent.let { if (it.isNullOrEmpty()) AppUtils.getAppName() else it }
        }
    } else {
        shareDescription.let { if (it.isNullOrEmpty()) AppUtils.getAppName() else it }
    }
    return result.subShareText(platform)
}

/**
 * Sets imageUrl when a URL is chosen and the app icon bitmap as imageData otherwise. With
 * isMustUseConfig set and a config present, the config's isUseContentImage flag chooses between
 * this model's image URL and the config's image URL; otherwise this model's URL is used. The
 * config URL falls back to the icon when it is blank, the model URL only when it is empty.
 */
fun ShareModel.setShareImage(shareParams: Platform.ShareParams, isMustUseConfig: Boolean = false) {
    val shareConfig = MMKVTenantOwner.shareConfig
    if (isMustUseConfig && shareConfig != null) {
        if (shareConfig.isUseContentImage) {
            if (shareImageUrl.isNullOrEmpty()) {
                shareParams.imageData = getAppIconBitmap()
            } else {
                shareParams.imageUrl = PathUtils.absolutePath(shareImageUrl)
            }
        } else {
            if (shareConfig.shareImageUrl.isNullOrBlank()) {
                shareParams.imageData = getAppIconBitmap()
            } else {
                shareParams.imageUrl = PathUtils.absolutePath(shareConfig.shareImageUrl)
            }
        }
    } else {
        if (shareImageUrl.isNullOrEmpty()) {
            shareParams.imageData = getAppIconBitmap()
        } else {
            shareParams.imageUrl = PathUtils.absolutePath(shareImageUrl)
        }
    }
}

/**
 * The limit is counted in String chars. For example, a 45-char title sent to QQ keeps its first 30
 * chars, while any other platform keeps all 45; other platforms are cut only above 300 chars.
 */
fun String.subShareText(platform: SharePlatform): String {
    return if (platform.type == "QQ") {
        this.substring(0, min(30, this.length))
    } else {
        this.substring(0, min(300, this.length))
    }
}
