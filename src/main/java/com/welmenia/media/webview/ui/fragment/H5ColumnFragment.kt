/*
 * Shows an H5 column page in a bridged DWebView under BaseWebFragment, with location and WeChat
 * Pay JS APIs. init pads the root for system bars when the page sits in bottom navigation and
 * registers the location API. lazyInit then shows an ad dialog for a non-empty mJumpId, loads
 * mUrl, wires the share button and forwards payment responses from the event bus. Sharing
 * snapshots the WebView and pairs it with a QR code of the current URL. The location API is kept
 * so that onDestroy can release it.
 */
package com.welmenia.media.webview.ui.fragment

import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.zxing.util.CodeUtils
import com.welmenia.media.extensions.appIconBitmap
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.model.WXPayRespModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareFromWebView
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.webview.base.BaseWebFragment
import com.welmenia.media.style.webview.jsapi.LocationJsApi
import com.welmenia.media.style.webview.jsapi.WXPayJsApi
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewFragmentColumnBinding
import com.welmenia.media.widget.WebProgress

/**
 *  专栏浏览页
 */
@ColumnWhitelist
@PageTypeWhitelist
class H5ColumnFragment : BaseWebFragment(R.layout.webview_fragment_column) {
    // Binding is cached as a tag on the current fragment view
    private val binding: WebviewFragmentColumnBinding
        get() {
            // Same view-tag cache as the other web fragments: a recreated view gets its own
            // binding, and requireView throws without a view.
            val rootView = requireView()
            return (rootView.getTag("binding".hashCode()) as? WebviewFragmentColumnBinding) ?: run {
                val result = WebviewFragmentColumnBinding.bind(rootView)
                rootView.setTag("binding".hashCode(), result)
                result
            }
        }

    /**
     * Holds the instance registered in init so onDestroy can release it.
     */
    private var mLocationJsApi: LocationJsApi? = null

    override fun getProgressBar(): WebProgress {
        return binding.progressBar
    }

    override fun getWebView(): DWebView {
        return binding.webView
    }

    override fun getPlaceHolderView(): AppCompatImageView {
        return binding.placeholderImage
    }

    @JvmField
    var mUrl: String? = null

    /**
     * When true, init applies system padding to the root view.
     */
    @JvmField
    var isBottomNavigation: Boolean = false


    @JvmField
    var mJumpId: String? = null

    @JvmField
    var mJumpTitle: String? = null

    /**
     * Decides whether the share button is shown at all.
     */
    @JvmField
    var snapshotEnable: Boolean = false

    override fun init() {
        super.init()
        if (isBottomNavigation) {
            binding.root.setSystemPadding()
        }
        // Built from requireActivity, so init must run while the fragment is attached.
        val locationJsApi = LocationJsApi(requireActivity())
        // 定位
        webView.addJsApi(locationJsApi)
        mLocationJsApi = locationJsApi
    }

    override fun lazyInit() {
        super.lazyInit()
        // 广告弹窗
        mJumpId?.let {
            // A null or empty id shows no dialog.
            if (it.isNotEmpty()) {
                ColumnAdDialog.show(this, it)
            }
        }
        // 微信支付
        binding.webView.addJsApi(mWXPayJsApi)
        // Both JS APIs are registered before this load; a null mUrl loads nothing.
        mUrl?.let { loadUrl(it) }
        share()
        // Observed with viewLifecycleOwner, so responses reach mWXPayJsApi only while the view
        // exists.
        LiveEventBus.get("wx_pay_js_resp", WXPayRespModel::class.java)
            .observe(viewLifecycleOwner) { model ->
                mWXPayJsApi.callback(model)
            }
    }

    /**
     * 分享
     */
    private fun share() {
        binding.ivShareBg.imageTintListCompat()
        // Only visibility depends on snapshotEnable; the click listener below is attached either
        // way.
        binding.btnShare.isVisible = snapshotEnable
        binding.btnShare.throttleClick {
            // RGB_565 keeps no alpha and uses 2 bytes per pixel, so a 1080×1920 WebView gives
            // about 4.1 MB.
            val bitmap = binding.webView.drawToBitmap(Bitmap.Config.RGB_565)
            val url = binding.webView.url
            val title = binding.webView.title
            // Encodes the current URL at 80dp, truncated to whole pixels by toInt, with
            // appIconBitmap as the logo at ratio 0.25; sharing happens only when a code is
            // returned.
            CodeUtils.createQRCode(url, 80f.dp2px().toInt(), appIconBitmap, 0.25f)?.also {
                requireContext().shareFromWebView(
                    bitmap, it, ShareModel(url, title, null, null)
                )
            }
        }
    }

    private val mWXPayJsApi: WXPayJsApi = WXPayJsApi()

    /**
     * Releases the location API after the base teardown; it is null only if init never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationJsApi?.onDestroy()
    }

}
