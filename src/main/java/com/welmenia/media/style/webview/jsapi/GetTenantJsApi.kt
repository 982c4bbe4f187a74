/*
 * Replies to the page's getTenantId call with GlobalConfig.curTenant, serialized as {"scTenant":
 * ...}. The global is read on every call, so the page gets the tenant current at that moment. An
 * empty tenant makes the callback carry ret 2 and null data, with no errMsg.
 */
package com.welmenia.media.style.webview.jsapi

import com.google.gson.GsonBuilder
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam

class GetTenantJsApi: JsApi() {
    override fun method(): String {
        return "getTenantId"
    }

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        val callback: CallbackH5? = jsCallParam?.mCallback
        if (GlobalConfig.curTenant.isNotEmpty()) {
            // The model is built before the callback check, so it is created even when no reply
            // follows.
            val model = CallbackModel(GlobalConfig.curTenant)
            if (callback != null) {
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
        val scTenant: String?
    )
}
