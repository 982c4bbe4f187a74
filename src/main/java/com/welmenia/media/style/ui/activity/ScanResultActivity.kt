/*
 * Loads a link whitelist and then decides how to show mJumpUrl. An empty whitelist loads it in a
 * primitive web fragment, and a listed host loads it in a web container fragment. Any other URL
 * gets an illegal-link panel. The chosen fragment replaces R.id.container and sends page titles
 * back through a fragment result, which updates the title bar. mJumpUrl is only read once the
 * whitelist request emits, so it has to be set by then.
 */
package com.welmenia.media.style.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.extensions.fixAndroidBug5497
import com.welmenia.media.extensions.replace
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toast
import com.welmenia.media.provider.webview.startWebContainerFragment
import com.welmenia.media.provider.webview.startWebPrimitiveFragment
import com.welmenia.media.style.R
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.databinding.ActivityScanResultBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ScanResultActivity : BaseActivity(R.layout.activity_scan_result) {

    /** 跳转地址  */
    @JvmField
    var mJumpUrl: String? = null

    // 绑定到 setContentView 设置的根布局
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The binding wraps the first child of the content frame, so it only works after the
        // layout passed to BaseActivity has been inflated. NONE laziness assumes main-thread
        // access only.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        ActivityScanResultBinding.bind(root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixAndroidBug5497()
        showTitleBarLightCompat(binding.titleBar)

        binding.titleBar
            .setRightTitle(R.string.close)
            .setRightColor(R.color.app_main_text_color_90.toColorInt())
            .setOnRightListener { finish() }
            .setOnBackListener { onBackPressed() }

        // The loading indicator shows when collection starts. It is hidden on completion, whether
        // the request succeeds or fails. A failure only toasts its message, and no page is shown.
        lifecycleScope.launch {
            defaultViewModel.getLinkWhitelist()
                .generateDataFlow()
                .catch {
                    toast(it.message)
                }
                .onStart {
                    showLoading()
                }
                .onCompletion {
                    hideLoading()
                }
                .collectLatest {
                    whitelistVerify(it)
                }
        }
    }

    /**
     * 白名单校验
     */
    private fun whitelistVerify(whitelist: List<String>) {
        // Any non-empty whitelist enables host checking. An empty or null one skips the check and
        // loads the URL directly.
        val isIllegalLink = whitelist.isNullOrEmpty().not()
        if (isIllegalLink.not()) {
            binding.llIllegal.isGone = true
            binding.container.isVisible = true
            showWebView(startWebPrimitiveFragment {
                withString("jumpUrl", mJumpUrl)
            })
            return
        }

        val urlHost = mJumpUrl?.toHttpUrlOrNull()?.host
        val isWhitelistUrl = whitelist.orEmpty().contains(urlHost)
        if (isWhitelistUrl) {
            binding.llIllegal.isGone = true
            binding.container.isVisible = true
            showWebView(startWebContainerFragment {
                withString("jumpUrl", mJumpUrl)
            })
            return
        }

        // The illegal case hides the close action. It also makes back finish the activity
        // directly, bypassing fragment back dispatch.
        binding.llIllegal.isVisible = true
        binding.container.isGone = true
        binding.titleBar
            .setRightTitle("")
            .setOnBackListener { finish() }
        binding.tvIllegalLink.text = mJumpUrl
    }

    private fun showWebView(fragment: Fragment) {
        supportFragmentManager.replace(fragment, R.id.container)
        // Each time the shown fragment posts a jumpTitle under intent_data, the activity's title
        // bar changes to that title.
        fragment.setFragmentResultListener("intent_data") { requestKey, bundle ->
            if (requestKey == "intent_data") {
                val title = bundle.getString("jumpTitle")
                setTitleCompat(binding.titleBar, title = title)
            }
        }
    }

    override fun onBackPressed() {
        // The activity's own back handling runs only when FragmentUtils.dispatchBackPress returns
        // true.
        if (FragmentUtils.dispatchBackPress(supportFragmentManager)) {
            super.onBackPressed()
        }
    }
}
