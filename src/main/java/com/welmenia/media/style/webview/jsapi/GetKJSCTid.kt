/*
 * Answers the page's getKJSCTid call with an identifier from UniqueUtils, sent to the page's
 * callback as JSON of the form {"tid": ...}. When the identifier is empty, the callback instead
 * gets ret set to 2 and a null payload. If the page passed no callback, nothing is returned in
 * either case.
 */
package com.welmenia.media.style.webview.jsapi

import com.google.gson.GsonBuilder
import com.kjsc.collection.kjscUtil.UniqueUtils
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam

class GetKJSCTid : JsApi() {
    override fun method(): String {
        return "getKJSCTid"
    }

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        val callback: CallbackH5? = jsCallParam?.mCallback
        // The identifier is read before the callback is checked, so it is fetched even when no
        // reply will be sent.
        val clientID = UniqueUtils.getUniqueID(applicationContext())!!
        if (clientID.isNotEmpty()) {
            if (callback != null) {
                val model = CallbackModel(clientID)
                // With serializeNulls, the tid key always appears in the JSON output.
                callback.callback(
                    webView,
                    GsonBuilder().serializeNulls().create()
                        .toJson(model, CallbackModel::class.java)
                )
            }
        } else {
            if (callback != null) {
                callback.ret = 2
            }
            if (callback != null) {
                callback.callback(webView, null)
            }
        }
    }

    data class CallbackModel(
        val tid: String?
    )
}
