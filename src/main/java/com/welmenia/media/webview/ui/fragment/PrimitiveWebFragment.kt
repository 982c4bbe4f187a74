/*
 * Supplies the base web fragment with the web view and progress bar from its layout. In lazyInit
 * it hooks the page-title callback and then loads the jump URL. Each title it receives is
 * published as a fragment result under "intent_data", and a non-empty mJumpTitle replaces the
 * page's own title.
 */
package com.welmenia.media.webview.ui.fragment

import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.welmenia.media.style.webview.base.BasePrimitiveWebFragment
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewFragmentPrimitiveBinding
import com.welmenia.media.widget.WebProgress

class PrimitiveWebFragment : BasePrimitiveWebFragment(R.layout.webview_fragment_primitive) {

    private val binding by ViewBindingDelegate()

    /**
     * Set these before lazyInit runs. A null mJumpUrl means no page is loaded, and a null or empty
     * mJumpTitle lets the page title through.
     */
    @JvmField
    var mJumpTitle: String? = null
    @JvmField
    var mJumpUrl: String? = null

    override fun getWebView(): WebView = binding.webView

    override fun getProgressBar(): WebProgress = binding.progressBar

    override fun lazyInit() {
        super.lazyInit()
        webChromeClient?.setOnReceivedTitle {
            // Prefer the title passed in with the jump over the page title
            val title = if (mJumpTitle.isNullOrEmpty()) {
                it
            } else {
                mJumpTitle
            }
            setFragmentResult("intent_data", bundleOf("jumpTitle" to title))
        }
        mJumpUrl?.let {
            loadUrl(it)
        }
    }
}
