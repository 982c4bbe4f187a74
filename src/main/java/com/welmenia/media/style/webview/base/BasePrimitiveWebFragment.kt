/*
 * Fragment counterpart of the plain WebView activity, split across the lazy-fragment hooks. init
 * creates the view and chrome clients from the host activity. lazyInit later runs initViews, which
 * attaches the clients, the progress bar and the user agent to the subclass's WebView. Back
 * handling goes through onBackClick rather than a registered callback.
 */
package com.welmenia.media.style.webview.base

import android.view.View
import android.webkit.WebView
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.style.webview.WebSettingsUtils
import com.welmenia.media.style.webview.client.PrimitiveWebChromeClient
import com.welmenia.media.style.webview.client.PrimitiveWebViewClient
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.WebProgress
import java.net.URLDecoder

abstract class BasePrimitiveWebFragment : BaseLazyFragment {

    private var mWebViewClient: PrimitiveWebViewClient? = null
    private var mWebChromeClient: PrimitiveWebChromeClient? = null

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    val webChromeClient get() = mWebChromeClient
    val webViewClient get() = mWebViewClient

    override fun init() {
        // requireActivity throws if the fragment is not attached to an activity, so init must only
        // run while it is.
        mWebViewClient = PrimitiveWebViewClient(requireActivity())
        mWebChromeClient = PrimitiveWebChromeClient(requireActivity())
        lifecycle.addObserver(mWebChromeClient!!)
    }

    override fun lazyInit() {
        initViews()
    }

    /**
     * Public, but it depends on init having run first, because mWebViewClient is dereferenced with
     * !! below.
     */
    fun initViews() {
        getProgressBar()?.setColor(SkinTheme.colorPrimary())
        getProgressBar()?.visibility = View.GONE
        getWebView().run {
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
    }

    abstract fun getProgressBar(): WebProgress?

    abstract fun getWebView(): WebView

    open fun loadUrl(url: String) {
        // Trailing spaces are trimmed and escapes such as "%20" are decoded into characters before
        // the URL is loaded.
        getWebView().loadUrl(URLDecoder.decode(url.trimEnd(), "UTF-8"))
        getProgressBar()?.show()
    }

    override fun onBackClick(): Boolean {
        // Inverts isBack, so this is true only when there was neither a custom view to close nor
        // any history to go back through.
        return !isBack()
    }

    open fun isBack(): Boolean {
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
