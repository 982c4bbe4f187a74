/*
 * Sets up a fragment that hosts a DWebView with a progress bar and a placeholder image. init
 * builds the upload, QR scan, video and image preview JS APIs and both clients, and ties the
 * lifecycle-aware ones to the fragment lifecycle. lazyInit later wires all of them into the
 * WebView through initViews. The chrome client feeds page progress to the bar, the view client
 * hides the bar when a page finishes, and a back press closes fullscreen video before it walks
 * back through history.
 */
package com.welmenia.media.style.webview.base

import android.widget.ImageView
import androidx.core.view.isVisible
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.jsbridge.webkit.DWebView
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

/**
 * web基类
 */
abstract class BaseWebFragment : BaseLazyFragment {


    private var mDefaultWebViewClient: DefaultWebViewClient? = null
    /**
     * Null until init runs, so a subclass that reads it earlier gets null.
     */
    val webViewClient get() = mDefaultWebViewClient

    private var mDefaultWebChromeClient: DefaultWebChromeClient? = null
    val webChromeClient get() = mDefaultWebChromeClient

    /**
     * 进度条
     */
    abstract fun getProgressBar(): WebProgress?
    @get:JvmName("progressBarOf") val progressBar get() = getProgressBar()

    /**
     * webview
     */
    abstract fun getWebView(): DWebView
    /**
     * The JvmName keeps this getter from clashing on the JVM with the abstract getWebView() it
     * calls; progressBar and placeHolderView need it for the same reason.
     */
    @get:JvmName("webViewOf") val webView get() = getWebView()

    /**
     * 预览图控件
     */
    abstract fun getPlaceHolderView(): ImageView
    @get:JvmName("placeHolderViewOf") val placeHolderView get() = getPlaceHolderView()

    private lateinit var mUploadImageJsApi: UploadImageJsApi
    private lateinit var mQRCodeScanJsApi: QRCodeScanJsApi
    private var mImagePreviewJsApi: ImagePreviewJsApi? = null
    private lateinit var mUpLoadMultiImageJsApi: UploadMultipleImageJsApi
    private lateinit var mUploadVideoJsApi: UploadVideoJsApi

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Must run before initViews, which reads the lateinit APIs set here. The image preview API
     * reads placeHolderView now, so the subclass must have that view ready at this point.
     */
    override fun init() {
        this.mUploadImageJsApi = UploadImageJsApi(requireActivity()).apply {
            lifecycle.addObserver(this)
        }
        this.mQRCodeScanJsApi = QRCodeScanJsApi(requireActivity()).apply {
            lifecycle.addObserver(this)
        }
        this.mUpLoadMultiImageJsApi = UploadMultipleImageJsApi(requireActivity()).apply {
            lifecycle.addObserver(this)
        }
        this.mUploadVideoJsApi = UploadVideoJsApi(requireActivity()).apply {
            lifecycle.addObserver(this)
        }
        this.mImagePreviewJsApi = ImagePreviewJsApi(requireActivity(), placeHolderView)
        /**web视图跳转控制（重写）*/
        this.mDefaultWebViewClient = DefaultWebViewClient(requireActivity())
        /**web视图渲染关键函数(全屏播放将在这里完成)*/
        this.mDefaultWebChromeClient = DefaultWebChromeClient(requireActivity())
            .also { lifecycle.addObserver(it) }
    }

    override fun lazyInit() {
        initViews()
    }

    /**
     * Needs the fragment's view to exist, because it hands viewLifecycleOwner to the WebView. It
     * removes three named JavaScript interfaces, applies settings, then attaches both clients and
     * every JS API.
     */
    fun initViews() {

        progressBar?.setColor(SkinTheme.colorPrimary())
        progressBar?.isVisible = false

        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")

        webView.setLifecycleOwner(viewLifecycleOwner)

        WebSettingsUtils.applySettings(webView)

        // The view client hides this bar when a page finishes, and the callback below moves it on
        // each progress change; a null bar is allowed on both paths.
        mDefaultWebViewClient?.setWebProgress(progressBar)
        webView.setBaseWebViewClient(mDefaultWebViewClient)

        mDefaultWebChromeClient?.setWebView(webView)
        mDefaultWebChromeClient?.setProgressChanged {
            progressBar?.setWebProgress(it)
        }
        webView.setBaseWebChromeClient(mDefaultWebChromeClient)

        JsApiManager.addJsApis(requireActivity(), webView)

        webView.addJsApi(mUploadImageJsApi)
        webView.addJsApi(mQRCodeScanJsApi)
        webView.addJsApi(mUploadVideoJsApi)
        webView.addJsApi(mUpLoadMultiImageJsApi)
        mImagePreviewJsApi?.let { webView.addJsApi(it) }

        WebSettingsUtils.addUserAgent(webView)
    }

    /**
     * Returns true only when isBack handled nothing, that is, when no fullscreen view was open and
     * there was no history to go back to.
     */
    override fun onBackClick(): Boolean {
        return !isBack()
    }

    open fun loadUrl(url: String) {
        webView.loadUrl(url)
        // The view client's onPageFinished hides the bar again.
        progressBar?.show()
    }

    /**
     * Fullscreen video takes priority over history: with a custom view shown, a back press only
     * closes it, and the next press goes back a page.
     */
    fun isBack(): Boolean {
        when {
            mDefaultWebChromeClient?.customView != null -> {
                mDefaultWebChromeClient?.onHideCustomView()
                return true
            }
            webView.canGoBack() -> {
                webView.goBack()
                return true
            }
            else -> return false
        }
    }

}
