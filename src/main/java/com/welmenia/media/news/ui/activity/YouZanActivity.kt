/*
 * Shows a web page in the shared web container and wires up the title bar's back and close
 * buttons, with the share button hidden. The base web activity works on the progress bar, web view
 * and placeholder image that this class hands it from the binding.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.isVisible
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.common.JUMP_TITLE
import com.welmenia.media.style.webview.base.BaseWebActivity
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityContainerBinding

/**
 * 有赞商城: the shop's H5 page (url from jumpUrl) under the title it is opened with, in the app's own
 * web container; the YouZan SDK is not in this build.
 */
class YouZanActivity : BaseWebActivity(R.layout.webview_activity_container) {

    private val binding by viewBinding<WebviewActivityContainerBinding>()

    override fun getProgressBar() = binding.progressBar

    override fun getWebView() = binding.webView

    override fun getPlaceHolderView(): ImageView = binding.placeholderImage

    @JvmField
    var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // The left icon and the close icon differ: one goes through onBack, the other finishes the
        // activity directly.
        binding.leftIcon.throttleClick { onBack() }
        binding.ivClose.throttleClick { finish() }
        binding.ivShare.isVisible = false
        binding.tvTitle.text = intent.getStringExtra(JUMP_TITLE)
        // When url is null, no page is loaded.
        url?.let { loadUrl(it) }
    }
}
