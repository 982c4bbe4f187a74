/*
 * Registers the JS APIs that every web container shares on a DWebView.
 */
package com.welmenia.media.style.webview

import androidx.fragment.app.FragmentActivity
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.style.webview.jsapi.AppRouteJsApi
import com.welmenia.media.style.webview.jsapi.GetKJSCTid
import com.welmenia.media.style.webview.jsapi.GetRegistrationIdJsApi
import com.welmenia.media.style.webview.jsapi.GetTenantJsApi
import com.welmenia.media.style.webview.jsapi.GetUserTokenJsApi
import com.welmenia.media.style.webview.jsapi.LocationJsApi
import com.welmenia.media.style.webview.jsapi.LoginJsApi
import com.welmenia.media.style.webview.jsapi.ShareInvitationJsApi
import com.welmenia.media.style.webview.jsapi.ShareJsApi
import com.welmenia.media.style.webview.jsapi.SharePosterJsApi
import com.welmenia.media.style.webview.jsapi.WXPayJsApi

/**
 * 网页容器共用的 JS 接口；上传、扫码、图片预览由各容器自己添加。
 */
object JsApiManager {
    fun addJsApis(activity: FragmentActivity, webView: DWebView?) {
        // A null view gets nothing registered.
        webView ?: return
        // The activity-based APIs keep a reference to the activity passed in, so they should be
        // registered per screen.
        webView.addJsApi(AppRouteJsApi(activity))
        webView.addJsApi(LoginJsApi(activity))
        webView.addJsApi(GetUserTokenJsApi())
        webView.addJsApi(GetTenantJsApi())
        webView.addJsApi(GetRegistrationIdJsApi(activity))
        webView.addJsApi(GetKJSCTid())
        webView.addJsApi(ShareJsApi(activity))
        webView.addJsApi(SharePosterJsApi(activity))
        webView.addJsApi(ShareInvitationJsApi(activity))
        webView.addJsApi(LocationJsApi(activity))
        webView.addJsApi(WXPayJsApi())
    }
}
