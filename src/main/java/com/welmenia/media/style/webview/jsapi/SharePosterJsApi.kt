/*
 * Exposes onSharePoster, which reads one image address from the page's JSON and hands it, with the
 * current activity, to shareWebImage.
 */
package com.welmenia.media.style.webview.jsapi

import androidx.fragment.app.FragmentActivity

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.share.shareWebImage

/**
 * 分享海报
 */
class SharePosterJsApi(val activity: FragmentActivity) : JsApi() {

    override fun method(): String {
        return "onSharePoster"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        val paramStr = jsCallParam?.paramStr ?: return
        // Bad JSON is swallowed as null, so shareWebImage still runs and receives a null address.
        val jsShareParam = try {
            GsonBuilder().serializeNulls().create().fromJson(paramStr, ShareModel::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        shareWebImage(activity, jsShareParam?.imageUrl)
    }

    /**
     * This nested type shadows the share package's ShareModel, so fromJson above parses into this
     * single-field poster model.
     */
    data class ShareModel(
        val imageUrl: String?
    )
}
