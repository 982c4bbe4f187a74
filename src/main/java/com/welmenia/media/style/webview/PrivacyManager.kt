/*
 * Applies standard web settings and the privacy page client to protocol pages.
 */
package com.welmenia.media.style.webview

import android.webkit.WebView

/**
 * 协议/隐私页面的网页设置：普通网页设置，PDF 链接转文档预览。
 */
object PrivacyManager {
    fun setSettings(webView: WebView) {
        WebSettingsUtils.setPrimitiveWebSettings(webView)
    }

    fun setClient(webView: WebView) {
        webView.webViewClient = PrivacyManagerSetClient1()
    }
}
