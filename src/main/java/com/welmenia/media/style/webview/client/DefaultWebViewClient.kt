/*
 * Extends the JS bridge view client. It hides the progress bar and loads the string from
 * removeAutoplayAttr after each page, sends matching web URLs to a document preview, hands other
 * schemes and SSL errors to ByWebTools, and undoes sudden zoom jumps.
 */
package com.welmenia.media.style.webview.client

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.jsbridge.webkit.BaseWebViewClient
import com.welmenia.media.provider.webview.startDocPreview
import com.welmenia.media.style.extensions.isPdfIgnoreCase
import com.welmenia.media.style.extensions.removeAutoplayAttr
import com.welmenia.media.style.webview.ByWebTools
import com.welmenia.media.widget.WebProgress

/**
 * WebViewClient 扩展
 */
class DefaultWebViewClient(val activity: FragmentActivity) : BaseWebViewClient() {
    private var mWebProgress: WebProgress? = null

    fun setWebProgress(webProgress: WebProgress?) {
        mWebProgress = webProgress
    }

    override fun onPageFinished(view: WebView, url: String) {
        // The progress bar is left alone once the activity is finishing.
        if (activity.isFinishing.not()) {
            mWebProgress?.hide()
        }
        super.onPageFinished(view, url)
        view.loadUrl(removeAutoplayAttr())
    }


    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        ////支持http 、https、ftp打开
        if (url.startsWith("http") or url.startsWith("https") or url.startsWith("ftp")) {
            // A URL that isPdfIgnoreCase accepts opens the preview and returns true, so the
            // WebView does not load it; posting delays the start until this callback has returned.
            // Any other http or ftp URL returns false and loads in place.
            if (url.isPdfIgnoreCase()) {
                view.post {
                    startDocPreview {
                        withString("jumpUrl", url)
                    }
                }
                return true
            } else {
                return false
            }
        }
        //处理相关第三方
        if (ByWebTools.handleSafetyThirdApp(activity, url)) {
            return true
        }
        //处理不安全的第三方应用
        return ByWebTools.handleUnSafetyThirdApp(activity, url)
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
        // Example: a change from 1.0 to 9.0 is a jump of 8, so the initial scale is set to
        // (1/9*100).toInt(), which is 11 percent.
        if (newScale - oldScale > 7) {
            //异常放大，缩回去。
            view?.setInitialScale((oldScale / newScale * 100).toInt())
        }
    }

    /**
     * 接收SSL错误，交由 ByWebTools 处理
     */
    override fun onReceivedSslError(
        view: WebView?,
        sslErrorHandler: SslErrorHandler?,
        sslError: SslError?
    ) {
        // super is not called, so whether the load goes on depends entirely on what ByWebTools
        // does with the handler.
        ByWebTools.handleSslError(activity, sslErrorHandler, sslError)
    }
}
