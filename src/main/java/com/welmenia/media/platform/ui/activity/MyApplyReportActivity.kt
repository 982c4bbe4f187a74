/*
 * Shows a three-tab screen of the current user's applications, reports and posts. Each tab's
 * fragment comes from a provider start function with per-tab arguments. The tab titles are built
 * once when the activity is constructed, and their order must match the fragment list so the tab
 * layout pairs them by index. The view binding is created lazily from the content view when
 * `onCreate` first uses it.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformMyContentBinding
import com.welmenia.media.provider.platform.startApplyChild
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.provider.platform.startPlatformSocial
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.LanguageHelper
import com.welmenia.media.utils.ResourcesCompat
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * 我的申请
 */
@PageWhitelist
@PageTypeWhitelist
class MyApplyReportActivity : BaseActivity(R.layout.platform_my_content) {

    // Binds to the first child of the content view set through the layout constructor
    private val binding: PlatformMyContentBinding by lazy(LazyThreadSafetyMode.NONE) {
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        PlatformMyContentBinding.bind(root)
    }

    /**
     * In Tibetan the report tab uses a single combined string; in other languages it joins the
     * "my" and "report" strings with no separator.
     */
    private val report = if (LanguageHelper.isTibetan()) {
        toText(R.string.platform_str_my_report)
    } else {
        toText(R.string.platform_str_my) + toText(R.string.txt_report_text)
    }

    /**
     * The three titles, in order, label the fragments added in `onCreate`; reordering one list
     * without the other mislabels the tabs.
     */
    private val titles = arrayOf(
        toText(R.string.platform_str_my_apply),
        report,
        ResourcesCompat.myPostingString()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleRoot)

        binding.ivBack.throttleClick {
            finish()
        }
        // The fragments are added in the same order as `titles`: applications at index 0, reports
        // at 1, posts at 2.
        val fragments = ArrayList<Fragment>()
        fragments.add(startApplyChild())
        fragments.add(startPlatformReport {
            withInt("page_origin", 1)
            withBoolean("isMine", true)
            withBoolean("isClicked", false)
        })
        // The posts tab gets the same three flags as the reports tab, plus location display.
        fragments.add(startPlatformSocial {
            withInt("page_origin", 1)
            withBoolean("isMine", true)
            withBoolean("isClicked", false)
            withBoolean("showLocation", true)
            withBoolean("showInteraction", false) // 我的帖子不显示评论跟点赞
        })
        // holder缓存limit页面个数，下面是为了在切换tab时不会刷新页面
        binding.viewPager.offscreenPageLimit = titles.size
        // Titles and fragments are matched by position, so both lists must hold three items.
        binding.tabLayout.setViewPager(binding.viewPager, titles, this, fragments)
        // The indicator and the selected tab text both follow the skin's primary color.
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
    }
}
