/*
 * Shows the platform report fragment inside this activity's container, under a title bar. onCreate
 * builds the fragment through startPlatformReport with three fixed values and places it with
 * FragmentUtils.replace.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.extensions.toText
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformActivityCenterReportBinding
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.style.base.BaseActivity

class CenterReportActivity :
    BaseActivity(R.layout.platform_activity_center_report) {

    // Binds the root view inflated from the layout passed to the constructor
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        PlatformActivityCenterReportBinding.bind(contentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = R.string.txt_report_text.toText()
        showTitleBarLightCompat(binding.titleBar)
        // The two strings are joined with no separator, for example "News" plus "Report" gives
        // "NewsReport".
        setTitleCompat(binding.titleBar, title = "${getString(R.string.txt_news)}${title}")


        // A replace, not an add, so the container holds only this fragment.
        FragmentUtils.replace(
            supportFragmentManager,
            startPlatformReport {
                // The same three values are set on every launch.
                withInt("page_origin", 2)
                withBoolean("isMine", false)
                withBoolean("isClicked", true)
            },
            R.id.container)
    }
}
