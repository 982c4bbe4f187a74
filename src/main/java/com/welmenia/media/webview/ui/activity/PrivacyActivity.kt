/*
 * Shows a web page in a WebView under a title bar whose right-side close action finishes the
 * activity. onCreate applies the language, styles the title bar, sets up the progress bar,
 * configures the WebView through PrivacyManager and loads mJumpUrl, then registers a back handler
 * that walks the WebView history first. The WebView is detached and destroyed in onDestroy.
 */
package com.welmenia.media.webview.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.webview.PrivacyManager
import com.welmenia.media.utils.LanguageHelper
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityPrivacyBinding

/**
 *  隐私协议页
 */
class PrivacyActivity : BaseActivity(R.layout.webview_activity_privacy) {
    @JvmField
    var mJumpUrl: String? = null

    @JvmField
    var mJumpTitle: String? = null

    /**
     * Binds the first child of the content frame, which is the layout inflated from the id given
     * to BaseActivity; with no child it throws via error. NONE skips locking, so it must only be
     * read on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WebviewActivityPrivacyBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanguageHelper.applyLanguage(this)
        showTitleBarLightCompat(binding.titleBar)
        binding.titleBar.setRightTitle(R.string.close)
            .setRightColor(R.color.app_main_text_color_90.toColorInt()).setOnRightListener {
                finish()
            }
        initView()
        initWebView()
        // Returns true after stepping back in the page history and false when the WebView has no
        // history left.
        addOnBackPressed(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                true
            } else {
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only in onCreate.
        LanguageHelper.applyLanguage(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The chrome client is detached before history is cleared and the WebView destroyed; any
        // exception is printed rather than thrown out of onDestroy.
        try {
            binding.webView.webChromeClient = null
            binding.webView.clearHistory()
            binding.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        // progressBar
        binding.progressBar.max = 100
        // The max of 100 above matches a 0 to 100 percent progress scale.
        binding.progressBar.progressDrawable = R.drawable.custom_color_progressbar.toDrawable()
    }


    private fun initWebView() {
        PrivacyManager.setSettings(binding.webView)
        PrivacyManager.setClient(binding.webView)
        // Settings and client are applied before this load so the first request already uses them;
        // the URL goes through PathUtils.absolutePath first.
        binding.webView.loadUrl(PathUtils.absolutePath(mJumpUrl))
    }

}
