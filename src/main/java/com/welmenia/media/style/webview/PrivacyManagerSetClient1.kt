/*
 * Intercepts http, https and ftp navigations and sends PDF links to the document previewer under
 * the key jumpUrl. Every other link, of any scheme, returns false so the WebView loads it itself.
 */
package com.welmenia.media.style.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welmenia.media.provider.webview.startDocPreview
import com.welmenia.media.style.extensions.isPdfIgnoreCase

/**
 * 隐私协议页面：PDF 链接转到文档预览
 */
internal class PrivacyManagerSetClient1 : WebViewClient() {
  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    val backUrl = request.url.toString()
    if (backUrl.startsWith("http") || backUrl.startsWith("https") || backUrl.startsWith("ftp")) {
      return if (backUrl.isPdfIgnoreCase()) {
        // Posted to the view's queue so the preview starts after this callback returns.
        view.post { startDocPreview { withString("jumpUrl", backUrl) } }
        true
      } else false
    } else return false
  }
}
