/*
 * Shows a swipeable set of collection lists, one page per entry in tabs, inside the layout passed
 * to BaseActivity. onCreate styles the title bar and tab strip with the skin colour, then wires a
 * ViewPager2 adapter that builds a CollectListFragment from each tab's numeric type. The adapter
 * and the tab strip both read tabs in the same order.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityHistoryBinding
import com.welmenia.media.center.ui.fragment.CollectListFragment
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.toolbar.TitleBar
import kotlin.LazyThreadSafetyMode

@PageWhitelist
@PageTypeWhitelist
class CollectActivity : BaseActivity(R.layout.center_activity_history) {

    // Binds to the root view inflated from the layout passed to the constructor
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Takes the layout root as the first child of android.R.id.content. If it is null, nothing
        // has been inflated and the binding fails, so first access must come after super.onCreate.
        val contentView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        CenterActivityHistoryBinding.bind(contentView)
    }

    @JvmField
    var jumpTitle: String? = null

    /**
     * List order fixes page and tab order, and each type is handed to its page's fragment. Titles
     * resolve once, when the activity is constructed.
     */
    private val tabs = listOf(
        TabItem(2, R.string.center_video.toText()),
        TabItem(1, R.string.center_news.toText()),
        TabItem(3, R.string.center_live.toText()),
        TabItem(15, R.string.str_topic.toText()),
        TabItem(32, R.string.str_music_audio.toText()),
        TabItem(33, R.string.str_music_radio.toText()),
        TabItem(34, R.string.str_music_album.toText())
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.showTitleBarLightCompat(binding.titleBar)
        // jumpTitle is read only here, so it must be set before onCreate to appear.
        setTitleCompat(binding.titleBar, title = jumpTitle)
        binding.titleBar.setRightTitle(R.string.center_clear)


        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())

        binding.viewPager2.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment {
                // FragmentStateAdapter calls this whenever a page needs a fragment, including
                // after its saved state is dropped.
                return CollectListFragment(tabs[position].type)
            }
        }

        // Titles are mapped from tabs in list order, so title i labels page i.
        binding.tabLayout.setViewPager(
            binding.viewPager2,
            tabs.map { it.title }.toTypedArray()
        )


    }

    data class TabItem(val type: Int, val title: String)

    /**
     * Reading this triggers the lazy binding, so it is only valid after the layout is inflated.
     */
    val titleBar: TitleBar
        get() = binding.titleBar

}
