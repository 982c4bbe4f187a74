/*
 * Shows a paged history screen: a title bar with a right-hand clear label sits above a tab strip
 * bound to a ViewPager2 whose pages come from HistoryPagerAdapter. Tab titles are taken from tabs
 * in list order, so tab position i is labeled tabs[i].title. jumpTitle is read only in onCreate,
 * so it must be set before then to appear as the screen title.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityHistoryBinding
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.toolbar.TitleBar
import com.welmenia.media.extensions.viewBinding

@PageWhitelist
@PageTypeWhitelist
class HistoryActivity : BaseActivity(R.layout.center_activity_history) {
    /**
     * A null value is passed through unchanged to setTitleCompat as the title.
     */
    @JvmField
    var jumpTitle: String? = null
    private val binding by viewBinding<CenterActivityHistoryBinding>()
    /**
     * List order fixes tab order. Each entry pairs a numeric type with its localized label, and
     * type does not follow position: position 0 has type 32 and position 4 has type 1.
     */
    internal val tabs = listOf(
        TabItem(32, toText(R.string.str_music_audio)),
        TabItem(33, toText(R.string.str_music_radio)),
        TabItem(34, toText(R.string.str_music_album)),
        TabItem(2, toText(R.string.center_video)),
        TabItem(1, toText(R.string.center_news)),
        TabItem(3, toText(R.string.center_live)),
    )

    /**
     * Exposes the bound title bar to code that holds this activity.
     */
    val titleBar: TitleBar
        get() = binding.titleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, title = jumpTitle)
        binding.titleBar.setRightTitle(R.string.center_clear)
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        binding.viewPager2.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager2.adapter = HistoryPagerAdapter(this)
        // Labels are attached by index, so reordering tabs changes which title sits over which
        // adapter page.
        binding.tabLayout.setViewPager(binding.viewPager2, tabs.map { it.title }.toTypedArray())
    }

    data class TabItem(val type: Int, val title: String)
}
