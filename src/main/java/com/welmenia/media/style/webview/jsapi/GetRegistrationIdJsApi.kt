/*
 * Returns this device's JPush registration ID to the page's getJPushRegistrationID call, as JSON
 * of the form {"registrationID": ...}. If JPush reports a null or empty ID, the callback instead
 * gets ret 2, a fixed errMsg and null data. Of these handlers, only this one sets errMsg.
 */
package com.welmenia.media.style.webview.jsapi

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.google.gson.GsonBuilder
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam

class GetRegistrationIdJsApi(private val context: Context) : JsApi() {
    override fun method(): String = "getJPushRegistrationID"

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        val callback = jsCallParam?.mCallback
        val registrationId = JPushInterface.getRegistrationID(context)
        if (!registrationId.isNullOrEmpty()) {
            if (callback != null) {
                val model = RidModel(registrationId)
                callback.callback(
                    webView, GsonBuilder().serializeNulls().create()
                        .toJson(model, RidModel::class.java)
                )
            }
        } else {
            // The ?. operators make the whole failure branch do nothing when the page supplied no
            // callback.
            callback?.ret = 2
            callback?.errMsg = "获取失败"
            callback?.callback(webView, null)
        }
    }

    data class RidModel(val registrationID: String)
}
