/*
 * Builds a tabbed page whose tabs depend on mPlatformType: 0 gives two tabs (platform types 1 and
 * 2), 1 or 2 gives that one tab, and any other value gives none. Each tab model is turned into a
 * fragment through startPlatformApply or startPlatformReport with the same extras, a ViewPager2
 * adapter serves those fragments, and the tab layout is bound to the pager with the tab titles.
 * The publish and search buttons branch on the same mPlatformType. init reads mPlatformType once
 * to build the tabs, so it has to be set before init runs, while the click handlers read it again
 * at click time.
 */
package com.welmenia.media.platform.ui.fragment.main

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lxj.xpopup.XPopup
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformMainFragmentBinding
import com.welmenia.media.platform.model.PlatformTabModel
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.platform.startPlatformApplyCommit
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.provider.platform.startPlatformReportCommit
import com.welmenia.media.provider.platform.startPlatformSearch
import com.welmenia.media.provider.style.startUndefined
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.popup.PlatformPublishPopup
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat

@ColumnWhitelist
@PageTypeWhitelist
class PlatFormHolderFragment : BaseFragment(R.layout.platform_main_fragment) {

    private val binding: PlatformMainFragmentBinding by viewBinding<PlatformMainFragmentBinding>()

    @JvmField
    var mPlatformType = 0


    override fun init() {
        binding.titleRoot.setSystemPadding()
        // The order of this list is the page order: index i is both the ViewPager2 position and
        // the title shown on tab i.
        val list = when (mPlatformType) {
            /**
             * 全部
             */
            0 -> {
                listOf(
                    PlatformTabModel(
                        title = requireContext().getString(R.string.txt_apply_text),
                        platformType = 1
                    ),
                    PlatformTabModel(
                        title = ResourcesCompat.personAdviceString(),
                        platformType = 2
                    )
                )
            }
            /**
             * 互动融媒体
             */
            1 -> {
                listOf(
                    PlatformTabModel(
                        title = requireContext().getString(R.string.txt_apply_text),
                        platformType = 1
                    )
                )
            }
            /**
             * 互动问政
             */
            2 -> {
                listOf(
                    PlatformTabModel(
                        title = ResourcesCompat.personAdviceString(),
                        platformType = 2
                    )
                )
            }
            else -> {
                // An unknown type gives no tabs: the adapter reports zero pages, no tab titles are
                // set, the divider is hidden, and the publish and search clicks match no branch
                // and do nothing.
                listOf()
            }
        }
        binding.ivPublish.imageTintListCompat()
        // Publishing only asks the user to choose between the two targets when both are shown
        // (type 0); a single-type page goes straight to its own commit screen.
        binding.ivPublish.throttleClick { view ->
            when (mPlatformType) {
                /**
                 * 全部
                 */
                0 -> {
                    // The popup is anchored at the tapped button and has no dimmed background.
                    // Because it is destroyed on dismiss, every tap builds a new popup.
                    XPopup.Builder(requireContext())
                        .atView(view)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(true)
                        .isLightStatusBar(true)
                        .asCustom(
                            PlatformPublishPopup(requireContext()) {
                                // The popup callback passes the chosen target as 1 or 2, the same
                                // numbers as the platform types; any other value is ignored.
                                when (it) {
                                    /**
                                     * 发布爆料
                                     */
                                    1 -> {
                                        withLogin(requireActivity()) {
                                            startPlatformApplyCommit {}
                                        }
                                    }
                                    /**
                                     * 署名投诉
                                     */
                                    2 -> {
                                        withLogin(requireActivity()) {
                                            startPlatformReportCommit()
                                        }
                                    }
                                }
                            }
                        )
                        .show()
                }
                /**
                 * 互动融媒体
                 */
                1 -> {
                    withLogin(requireActivity()) {
                        startPlatformApplyCommit {}
                    }
                }
                /**
                 * 互动问政
                 */
                2 -> {
                    withLogin(requireActivity()) {
                        startPlatformReportCommit()
                    }
                }
            }
        }
        binding.ivSearch.throttleClick {
            when (mPlatformType) {
                /**
                 * 全部
                 */
                0 -> {
                    // For type 0 the search target comes from the first tab, which is type 1 in
                    // the two-tab list, and only this case sets is_search_window to true.
                    startPlatformSearch {
                        withInt("search_to_type", list[0].platformType)
                        withBoolean("is_search_window", true) }
                }
                /**
                 * 互动融媒体
                 */
                1 -> {
                    startPlatformSearch {
                        withInt("search_to_type", 1)
                        withBoolean("is_search_window", false)
                    }
                }
                /**
                 * 互动问政
                 */
                2 -> {
                    startPlatformSearch {
                        withInt("search_to_type", 2)
                        withBoolean("is_search_window", false)
                    }
                }
            }
        }
        // Fragments are built once here, one per tab model and in the same order, so
        // fragments.size always equals list.size. Both branches pass the same page_origin, isMine,
        // isClicked and jumpTitle extras, so each page gets the title of its tab.
        val fragments = list.map {
            when (it.platformType) {
                1 -> {
                    startPlatformApply {
                        withInt("page_origin", 1)
                        withBoolean("isMine", false)
                        withBoolean("isClicked", true)
                        withString("jumpTitle", it.title)
                    }
                }
                2 -> {
                    startPlatformReport {
                        withInt("page_origin", 1)
                        withBoolean("isMine", false)
                        withBoolean("isClicked", true)
                        withString("jumpTitle", it.title)
                    }
                }
                else -> startUndefined()
            }
        }

        if (fragments.isNotEmpty()) {
            // With one tab the indicator is transparent and the selected and unselected text
            // colors are the same, so the lone tab looks like a plain title rather than a
            // selectable tab.
            if (fragments.size == 1) {
                binding.tabLayout.setIndicatorColor(R.color.transparent.toColorInt())
                binding.tabLayout.setTextSelectColor(R.color.app_main_text_color_90.toColorInt())
                binding.tabLayout.setTextUnselectColor(R.color.app_main_text_color_90.toColorInt())
            }else {
                binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
                binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
                // Keeps every other page alive beside the current one; for example, 2 tabs give a
                // limit of 1, so both pages stay created while the user swipes.
                binding.viewPager2.offscreenPageLimit = fragments.size - 1
            }
        }
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            // Returns the instance built above for this position instead of creating a new
            // fragment.
            override fun createFragment(position: Int): Fragment = fragments[position]

            // Uses list.size, which matches fragments.size because the map above is one-to-one.
            override fun getItemCount(): Int = list.size
        }
        // The titles array is in the same order as fragments, so tab i is labelled with the title
        // passed to page i.
        binding.tabLayout.setViewPager(binding.viewPager2, list.map { it.title }.toTypedArray())
        // The divider shows only with two or more tabs, which in practice means type 0.
        binding.divider.isVisible = list.size > 1
    }

}
