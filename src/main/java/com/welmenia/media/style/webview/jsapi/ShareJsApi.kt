/*
 * Exposes a bridge call, onShare, that reads a link-share request from the page's JSON and passes
 * it, with the current activity, to shareLink.
 */
package com.welmenia.media.style.webview.jsapi

import androidx.fragment.app.FragmentActivity

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareLink

/**
 * 分享
 * [
 *   shareTitle - String - 分享标题
 *   shareImageUrl - String - 分享缩略图
 *   shareDescription - String - 分享描述
 *   shareUrl - String - 分享的url
 * ]
 */
class ShareJsApi(val activity: FragmentActivity) : JsApi() {
    override fun method(): String {
        return "onShare"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        // A call with no parameter string returns at once and shares nothing.
        val paramStr = jsCallParam?.paramStr ?: return
        // Malformed JSON is caught and becomes null. The share below still runs, with every
        // ShareModel field set to null.
        val jsShareParam = try {
            GsonBuilder().serializeNulls().create().fromJson(paramStr, JsShareParam::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        shareLink(activity,
            ShareModel(
                shareUrl = jsShareParam?.shareUrl,
                shareTitle = jsShareParam?.shareTitle,
                shareImageUrl = jsShareParam?.shareImageUrl,
                shareDescription = jsShareParam?.shareDescription
            )
        )
    }

    /**
     * Field names match the JSON keys the page sends. Any key missing from the JSON stays null.
     */
    data class JsShareParam(
        val shareTitle: String?,
        val shareImageUrl: String?,
        val shareDescription: String?,
        val shareUrl: String?
    )

}
