/*
 * Page client for a plain WebView that hides the progress bar and strips video autoplay when a
 * page finishes. It also routes links by scheme, resets the initial scale after large zoom jumps,
 * and hands SSL errors to ByWebTools. Among http, https and ftp links, only PDFs are taken away
 * from the view; all other such links load normally.
 */
package com.welmenia.media.style.webview.client

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.FragmentActivity

import com.welmenia.media.provider.webview.startDocPreview
import com.welmenia.media.style.extensions.isPdfIgnoreCase
import com.welmenia.media.style.extensions.removeAutoplayAttr
import com.welmenia.media.style.webview.ByWebTools
import com.welmenia.media.widget.WebProgress

/**
 * 基础 WebViewClient
 */
class PrimitiveWebViewClient(val activity: FragmentActivity) : WebViewClient() {

    private var webProgress: WebProgress? = null

    fun setWebProgress(webProgress: WebProgress?) {
        this.webProgress = webProgress
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (!activity.isFinishing) {
           // Skipped while the activity is finishing, so the progress widget is not touched during
           // teardown.
           webProgress?.hide()
        }
        super.onPageFinished(view, url)
        view.loadUrl(removeAutoplayAttr())
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val newUrl = request.url.toString()
        if (newUrl.startsWith("http") or newUrl.startsWith("https") or newUrl.startsWith("ftp")) {
            // 应用内置
            if (newUrl.isPdfIgnoreCase()) {
                view.post {
                    startDocPreview {
                        withString("jumpUrl", newUrl)
                    }
                }
                return true
            }
        } else {
            // 跳转第三方应用
            if (ByWebTools.handleSafetyThirdApp(activity, newUrl)) {
                return true
            }
            return ByWebTools.handleUnSafetyThirdApp(activity, newUrl)
        }
        // Returning false lets the WebView load web links itself.
        return false
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
        // When zoom jumps by more than 7, the initial scale is set to the old-to-new ratio as a
        // percent: going from 1.0 to 9.0 gives 1.0 / 9.0 * 100 = 11.1, which truncates to 11.
        if (newScale - oldScale > 7) {
            view?.setInitialScale((oldScale / newScale * 100).toInt())
        }
    }

    /**
     * 合法性校验
     */
    override fun onReceivedSslError(view: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
        // The handler is passed on without calling super, so ByWebTools alone decides whether the
        // load proceeds or is cancelled.
        ByWebTools.handleSslError(activity, sslErrorHandler, sslError)
    }
}
