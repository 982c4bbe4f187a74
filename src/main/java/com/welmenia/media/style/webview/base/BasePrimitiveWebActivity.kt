/*
 * Base activity that connects a plain WebView, supplied by the subclass, to a progress bar, view
 * and chrome clients, a user agent and back handling. onCreate creates both clients and registers
 * the chrome client as a lifecycle observer. initViews then attaches the clients. The chrome
 * client's progress callback feeds the bar, which stays hidden until loadUrl shows it.
 */
package com.welmenia.media.style.webview.base

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.fixAndroidBug5497
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.webview.WebSettingsUtils
import com.welmenia.media.style.webview.client.PrimitiveWebChromeClient
import com.welmenia.media.style.webview.client.PrimitiveWebViewClient
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.WebProgress
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

abstract class BasePrimitiveWebActivity : BaseActivity {

    /**
     * Null until onCreate. initViews dereferences the view client with !!, so both clients must be
     * created before initViews runs.
     */
    private var mWebViewClient: PrimitiveWebViewClient? = null
    private var mWebChromeClient: PrimitiveWebChromeClient? = null

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    val webChromeClient get() = mWebChromeClient
    val webViewClient get() = mWebViewClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixAndroidBug5497(this)
        mWebChromeClient = PrimitiveWebChromeClient(this)
        lifecycle.addObserver(mWebChromeClient!!)
        mWebViewClient = PrimitiveWebViewClient(this)
        initViews()
    }

    private fun initViews() {
        getProgressBar()?.setColor(SkinTheme.colorPrimary())
        getProgressBar()?.visibility = View.GONE
        getWebView().run {
            // Removes the JavaScript bridge objects that older system WebViews register on their
            // own, so loaded pages cannot call into them.
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")
        }
        WebSettingsUtils.setPrimitiveWebSettings(getWebView())
        mWebViewClient?.setWebProgress(getProgressBar())
        getWebView().webViewClient = mWebViewClient!!
        mWebChromeClient?.setWebView(getWebView())
        mWebChromeClient?.setProgressChanged {
            getProgressBar()?.setWebProgress(it)
        }
        getWebView().webChromeClient = mWebChromeClient
        WebSettingsUtils.addUserAgent(getWebView())
        // The callback returns whatever isBack returns, which is true when the WebView used up the
        // press.
        addOnBackPressed(this) { isBack() }
    }

    abstract fun getProgressBar(): WebProgress?

    abstract fun getWebView(): WebView

    @Throws(UnsupportedEncodingException::class)
    open fun loadUrl(url: String) {
        getWebView().loadUrl(URLDecoder.decode(url.trimEnd(), "UTF-8"))
        getProgressBar()?.show()
    }

    open fun isBack(): Boolean {
        // A full-screen custom view is closed before any history is used. False means there was
        // nothing to undo.
        return if (mWebChromeClient?.getCustomView() != null) {
            mWebChromeClient?.onHideCustomView()
            true
        } else {
            if (getWebView().canGoBack()) {
                getWebView().goBack()
                true
            } else {
                false
            }
        }
    }

}
