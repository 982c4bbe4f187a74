/*
 * Base activity that sets up a DWebView page with the standard view and chrome clients, a progress
 * bar, a user agent and JavaScript APIs for image and video upload, QR scanning and image preview.
 * onCreate creates the clients and API objects, registering the chrome client and the four upload
 * and scan APIs as lifecycle observers. It then calls initViews, which attaches everything to the
 * WebView from getWebView. The shared JsApiManager set is added before the five activity-specific
 * APIs. Back presses close a custom view first, then walk back through WebView history.
 */
package com.welmenia.media.style.webview.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.fixAndroidBug5497
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.webview.JsApiManager
import com.welmenia.media.style.webview.WebSettingsUtils
import com.welmenia.media.style.webview.client.DefaultWebChromeClient
import com.welmenia.media.style.webview.client.DefaultWebViewClient
import com.welmenia.media.style.webview.jsapi.ImagePreviewJsApi
import com.welmenia.media.style.webview.jsapi.QRCodeScanJsApi
import com.welmenia.media.style.webview.jsapi.UploadImageJsApi
import com.welmenia.media.style.webview.jsapi.UploadMultipleImageJsApi
import com.welmenia.media.style.webview.jsapi.UploadVideoJsApi
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.WebProgress
import java.net.URLDecoder

/**
 * 设置WebViewClient：
 *  setBaseWebViewClient
 *  如果有特殊业务场景需要重写WebViewClient的方法：
 *  继承DefaultWebViewClient即可
 *
 * 设置WebChromeClient：
 *  setBaseWebChromeClient
 *  如果有特殊业务场景需要重写WebChromeClient的方法：
 *  继承DefaultWebChromeClient即可
 */
abstract class BaseWebActivity : BaseActivity {

    /**
     * These holders are filled once in onCreate, and the getters below return null before that.
     */
    private var mDefaultWebViewClient: DefaultWebViewClient? = null
    private var mDefaultWebChromeClient: DefaultWebChromeClient? = null
    private var mUploadImageJsApi: UploadImageJsApi? = null
    private var mQRCodeScanJsApi: QRCodeScanJsApi? = null
    private var mUploadVideoJsApi: UploadVideoJsApi? = null
    private var mUpLoadMultiImageJsApi: UploadMultipleImageJsApi? = null
    private var mImagePreviewJsApi: ImagePreviewJsApi? = null

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    val webChromeClient get() = mDefaultWebChromeClient
    val webViewClient get() = mDefaultWebViewClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixAndroidBug5497(this)
        mDefaultWebChromeClient = DefaultWebChromeClient(this)
        lifecycle.addObserver(mDefaultWebChromeClient!!)
        mDefaultWebViewClient = DefaultWebViewClient(this)
        mUploadImageJsApi = UploadImageJsApi(this)
        lifecycle.addObserver(mUploadImageJsApi!!)
        mQRCodeScanJsApi = QRCodeScanJsApi(this)
        lifecycle.addObserver(mQRCodeScanJsApi!!)
        mUpLoadMultiImageJsApi = UploadMultipleImageJsApi(this)
        lifecycle.addObserver(mUpLoadMultiImageJsApi!!)
        mUploadVideoJsApi = UploadVideoJsApi(this)
        lifecycle.addObserver(mUploadVideoJsApi!!)
        // getPlaceHolderView is called here, during onCreate and right after super.onCreate, so
        // subclasses must be able to return their views by this point. The same applies to
        // getWebView and getProgressBar inside initViews.
        mImagePreviewJsApi = ImagePreviewJsApi(this,getPlaceHolderView())
        initViews()
    }

    private fun initViews() {
        getProgressBar()?.setColor(SkinTheme.colorPrimary())
        getProgressBar()?.visibility = View.GONE
        getWebView().run {
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")
        }
        // Gives the DWebView this activity as its lifecycle owner before any client or API is
        // attached.
        getWebView().setLifecycleOwner(this)
        WebSettingsUtils.applySettings(getWebView())
        // The view client receives the bar, and the chrome client's progress callback forwards
        // each progress value to it. The bar itself starts hidden until loadUrl shows it.
        mDefaultWebViewClient?.setWebProgress(getProgressBar())
        getWebView().setBaseWebViewClient(mDefaultWebViewClient)
        mDefaultWebChromeClient?.setWebView(getWebView())
        mDefaultWebChromeClient?.setProgressChanged {
            getProgressBar()?.setWebProgress(it)
        }
        getWebView().setBaseWebChromeClient(mDefaultWebChromeClient)
        // Each addJsApi call below takes an object created in onCreate, and all of them must exist
        // by now. That is why initViews comes last in onCreate.
        JsApiManager.addJsApis(this,getWebView())
        getWebView().addJsApi(mUploadImageJsApi)
        getWebView().addJsApi(mQRCodeScanJsApi)
        getWebView().addJsApi(mUploadVideoJsApi)
        getWebView().addJsApi(mUpLoadMultiImageJsApi)
        getWebView().addJsApi(mImagePreviewJsApi)
        WebSettingsUtils.addUserAgent(getWebView())
        addOnBackPressed(this) { isBack() }
    }

    abstract fun getProgressBar(): WebProgress?

    abstract fun getWebView(): DWebView

    abstract fun getPlaceHolderView(): ImageView

    open fun loadUrl(url: String) {
        // Trailing spaces are trimmed and escapes are decoded, so "a%2Bb" loads as "a+b" while a
        // literal "+" becomes a space.
        getWebView().loadUrl(URLDecoder.decode(url.trimEnd(), "UTF-8"))
        getProgressBar()?.show()
    }

    open fun isBack(): Boolean {
        return if (mDefaultWebChromeClient?.customView != null) {
            mDefaultWebChromeClient?.onHideCustomView()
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
