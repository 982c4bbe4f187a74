/*
 * Drives page events for a news DWebView. After each page finishes, it injects script to strip
 * video autoplay and then runs the callback from setOnPageFinished. Each loaded resource triggers
 * the body-height script and the font bridge. Link taps never load in this view, and requests are
 * first offered to FontTypefaceUtils for a font response.
 */
package com.welmenia.media.style.webview.client

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.welmenia.media.jsbridge.webkit.BaseWebViewClient
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.style.common.startCommonWebActivity
import com.welmenia.media.style.extensions.getBodyHeight
import com.welmenia.media.style.extensions.removeAutoplayAttr
import com.welmenia.media.style.webview.ByWebTools
import com.welmenia.media.utils.FontTypefaceUtils

/**
 * 新闻 WebViewClient
 */
class NewsWebViewClient(private val dWebView: DWebView) : BaseWebViewClient() {

    private var onPageFinished: ((webView: WebView, url: String) -> Unit)? = null

    /**
     * 加载完成回调
     */
    fun setOnPageFinished(block: (webView: WebView, url: String) -> Unit = { _, _ -> }) {
        onPageFinished = block
    }

    override fun onPageFinished(view: WebView, url: String) {
        // 去除视频自动播放属性
        dWebView.loadUrl(removeAutoplayAttr())
        super.onPageFinished(view, url)
        onPageFinished?.invoke(view, url)
    }

    override fun onLoadResource(webView: WebView, url: String) {
        // This runs for every resource, so these scripts are injected again and again during one
        // page load.
        dWebView.loadUrl(getBodyHeight())
        FontTypefaceUtils.fontJsBridge(dWebView)
        super.onLoadResource(webView, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val context = dWebView.context
        val newUrl = request.url.toString()
        // http, https and ftp links open a new web screen, posted to the view's thread; other
        // schemes go to ByWebTools. Returning true in both cases keeps this view on its current
        // page.
        if (newUrl.startsWith("http") or newUrl.startsWith("https") or newUrl.startsWith("ftp")) {
            view.post {
                startCommonWebActivity(newUrl)
            }
        } else {
            ByWebTools.handleSafetyThirdApp(context, newUrl)
        }
        return true
    }

    override fun shouldInterceptRequest(webView: WebView, webResourceRequest: WebResourceRequest): WebResourceResponse? {
        val response = FontTypefaceUtils.createFontWebResourceResponse(webView, webResourceRequest)
        // A null result means no font is served for this request, so the default handling applies.
        return if (response == null) {
            super.shouldInterceptRequest(webView, webResourceRequest)
        } else {
            response
        }
    }
}
