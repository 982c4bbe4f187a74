/*
 * Shows a web page under its own title bar with back, close and share buttons, and gives the base
 * web activity the views it needs. The title follows each title the page reports, unless
 * mJumpTitle is non-empty; in that case the fixed title always wins. WeChat Pay calls from the
 * page go through one WXPayJsApi instance, which also receives results from the "wx_pay_js_resp"
 * event channel. Sharing captures the web view as a bitmap and pairs it with a QR code of the
 * current URL.
 */
package com.welmenia.media.webview.ui.activity

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.zxing.util.CodeUtils
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.appIconBitmap
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.model.WXPayRespModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareFromWebView
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.webview.base.BaseWebActivity
import com.welmenia.media.style.webview.jsapi.WXPayJsApi
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityContainerBinding

@PageTypeWhitelist
@PageWhitelist
class ContainerActivity
    : BaseWebActivity(R.layout.webview_activity_container) {

    private val binding by viewBinding<WebviewActivityContainerBinding>()

    override fun getProgressBar() = binding.progressBar

    override fun getWebView() = binding.webView

    override fun getPlaceHolderView(): ImageView = binding.placeholderImage

    @JvmField
    var mJumpUrl: String? = null

    @JvmField
    var mJumpTitle: String? = null

    private val mWXPayJsApi = WXPayJsApi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // Back runs the onBack extension, while close finishes the activity outright.
        binding.leftIcon.throttleClick { onBack() }
        binding.ivClose.throttleClick { finish() }
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        //链接标题过长 标题可滚动显示
        binding.tvTitle.isSelected = true
        // If webChromeClient is null, no title updates are registered. The callback switches to
        // the UI thread before it touches the text view.
        webChromeClient?.setOnReceivedTitle {
            runOnUIThread {
                // For example, with mJumpTitle "News" the bar always shows "News"; with null or ""
                // it shows each title the page reports.
                binding.tvTitle.text = if (mJumpTitle.isNullOrEmpty()) it else mJumpTitle
            }
        }
        binding.webView.addJsApi(mWXPayJsApi)
        mJumpUrl?.let { loadUrl(it) }
        binding.ivShare.throttleClick { share() }
        LiveEventBus.get("wx_pay_js_resp", WXPayRespModel::class.java)
            .observe(this){
                mWXPayJsApi.callback(it)
            }
    }

    //分享页面
    private fun share() {
        // RGB_565 drops alpha and uses two bytes per pixel, half the memory of ARGB_8888 for a
        // whole web view snapshot.
        val bitmap = binding.webView.drawToBitmap(Bitmap.Config.RGB_565)
        val url = binding.webView.url
        val title = binding.webView.title
        // The code is 80dp tall, with the app icon as its logo scaled by 0.25. If createQRCode
        // returns null, nothing is shared.
        val qr = CodeUtils.createQRCode(url, dp2px(80F).toInt(), appIconBitmap, 0.25F)
        qr?.let {
            shareFromWebView(
                bitmap,
                it,
                ShareModel(url, title, null, null)
            )
        }
    }

}
