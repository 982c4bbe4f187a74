/*
 * Gives the page calling getUserToken the stored token from UserSaved.baseToken, as JSON of the
 * form {"scToken": ...}. An empty token sends ret 2 and null data instead. This follows the same
 * reply pattern as the tenant and tid handlers.
 */
package com.welmenia.media.style.webview.jsapi

import com.google.gson.GsonBuilder
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.utils.UserSaved

class GetUserTokenJsApi: JsApi() {
    override fun method(): String {
        return "getUserToken"
    }

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        val callback: CallbackH5? = jsCallParam?.mCallback
        // Only a non-empty token reaches CallbackModel, whose scToken is non-nullable.
        if (UserSaved.baseToken.isNotEmpty()) {
            if (callback != null) {
                val model = CallbackModel(UserSaved.baseToken)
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
        val scToken: String
    )
}
