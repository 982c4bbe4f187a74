/*
 * Shows a web page behind the transparent title bar set up by showTitleBarTransparentCompat, and
 * gives the base web activity its progress bar, web view and placeholder image from the view
 * binding. On creation it registers two script handlers: one lets the page run the activity's back
 * action, the other handles WeChat Pay. It then loads mJumpUrl if set. Pay results from the
 * "wx_pay_js_resp" event channel go to that same WXPayJsApi instance.
 */
package com.welmenia.media.webview.ui.activity

import android.os.Bundle
import android.widget.ImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.model.WXPayRespModel
import com.welmenia.media.style.webview.base.BaseWebActivity
import com.welmenia.media.style.webview.jsapi.WXPayJsApi
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityBrowserBinding

class BrowserActivity
    : BaseWebActivity(R.layout.webview_activity_browser) {

    private val binding by viewBinding<WebviewActivityBrowserBinding>()

    override fun getProgressBar() = binding.progressBar

    override fun getWebView() = binding.webView

    override fun getPlaceHolderView(): ImageView = binding.placeholderImage

    // This is a public field read only in onCreate, so it must be set before then; if it is still
    // null, no page is loaded.
    @JvmField
    var mJumpUrl: String? = null

    private val mWXPayJsApi = WXPayJsApi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(null, false)
        binding.webView.addJsApi(onPageBack())
        binding.webView.addJsApi(mWXPayJsApi)
        mJumpUrl?.let { loadUrl(it) }
        LiveEventBus.get("wx_pay_js_resp", WXPayRespModel::class.java)
            .observe(this){
                mWXPayJsApi.callback(it)
            }
    }

    /**
     * H5页面返回
     */
    private inner class onPageBack : JsApi() {

        /**
         * The page calls this handler by the class's simple name, "onPageBack", so renaming the
         * class changes the name the page must use.
         */
        override fun method() = onPageBack::class.java.simpleName

        override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
            onBack()
            // The ret value of 0 is set before the callback so the reply to the page carries it;
            // the reply data is null.
            jsCallParam?.mCallback?.ret = 0
            jsCallParam?.mCallback?.callback(webView, null)
        }

    }

}
