/*
 * Hosts a bridged DWebView for BaseWebFragment, supplying its progress bar, web view and
 * placeholder image from a view binding. When lazyInit runs, it forwards the page title, or
 * mJumpTitle when set, to the parent as a fragment result. It then registers a WeChat Pay JS API,
 * loads mJumpUrl and relays payment responses from the event bus to that API.
 */
package com.welmenia.media.webview.ui.fragment

import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.style.model.WXPayRespModel
import com.welmenia.media.style.webview.base.BaseWebFragment
import com.welmenia.media.style.webview.jsapi.WXPayJsApi
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewFragmentContainerBinding
import com.welmenia.media.widget.WebProgress

class ContainerFragment : BaseWebFragment(R.layout.webview_fragment_container) {
    // Binding is cached as a tag on the current fragment view
    private val binding: WebviewFragmentContainerBinding
        get() {
            // The tag key is "binding".hashCode(), and the cache lives on the view, so a recreated
            // view gets a fresh binding; requireView throws when the fragment has no view.
            val rootView = requireView()
            return (rootView.getTag("binding".hashCode()) as? WebviewFragmentContainerBinding) ?: run {
                val result = WebviewFragmentContainerBinding.bind(rootView)
                rootView.setTag("binding".hashCode(), result)
                result
            }
        }

    override fun getProgressBar(): WebProgress {
        return binding.progressBar
    }

    override fun getWebView(): DWebView {
        return binding.webView
    }

    override fun getPlaceHolderView(): ImageView {
        return binding.placeholderImage
    }

    @JvmField
    var mJumpUrl: String? = null

    @JvmField
    var mJumpTitle: String? = null


    override fun lazyInit() {
        super.lazyInit()
        // Skipped when webChromeClient is null. Example: mJumpTitle "" with page title "Help"
        // sends "Help", while a non-empty mJumpTitle such as "Terms" always wins.
        webChromeClient?.setOnReceivedTitle { title ->
            val realTitle = mJumpTitle.takeIf { !it.isNullOrEmpty() } ?: title
            val bundle = bundleOf("jumpTitle" to realTitle)
            setFragmentResult("intent_data", bundle)
        }
        // Registered before loadUrl, ahead of the first page load.
        binding.webView.addJsApi(mWXPayJsApi)
        // Nothing loads when mJumpUrl is null. The observer below is tied to viewLifecycleOwner,
        // so payment responses reach the API only while the view exists.
        mJumpUrl?.let { loadUrl(it) }
        // 微信支付
        LiveEventBus.get("wx_pay_js_resp", WXPayRespModel::class.java)
            .observe(viewLifecycleOwner) { model ->
                mWXPayJsApi.callback(model)
            }
    }


    /**
     * Created at construction, so it exists before lazyInit uses it.
     */
    private val mWXPayJsApi: WXPayJsApi = WXPayJsApi()
}
