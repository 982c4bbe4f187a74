/*
 * Handles the page's onAppRoute call. It parses the raw parameter string as JSON into a RouteBean
 * and passes its four fields to startDetails, which opens an in-app destination. Nothing is sent
 * back to the page, and a missing or malformed payload just ends the call.
 */
package com.welmenia.media.style.webview.jsapi

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.common.startDetails

class AppRouteJsApi(private val context: Context): JsApi() {
    override fun method(): String {
        return "onAppRoute"
    }

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        val routeStr = jsCallParam?.paramStr ?: return
        // A JsonSyntaxException or a null result from Gson ends the call here without navigating.
        // Keys that are absent from the JSON arrive as null fields.
        val bean = try {
            GsonBuilder().serializeNulls().create()
                .fromJson(routeStr, RouteBean::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } ?: return
        // The arguments go in a different order from RouteBean's fields: jumpType first, then
        // jumpContentType, jumpId and jumpUrl.
        startDetails(context, bean.jumpType, bean.jumpContentType, bean.jumpId, bean.jumpUrl)
    }

    data class RouteBean(
        val jumpContentType: String?,
        val jumpId: String?,
        val jumpType: String?,
        val jumpUrl: String?
    )
}
