/*
 * Builds a tab bar for three apply states with one page per tab. Each tab pairs a title with
 * status numbers. Every page comes from `startPlatformApply` with fixed origin and mine flags plus
 * its own handle status. Titles and pages are built from the same list in the same order, so the
 * tab at position i shows page i.
 */
package com.welmenia.media.platform.ui.fragment

import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformFrgmentApplyChildBinding
import com.welmenia.media.platform.model.PlatformTabModel
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.style.startUndefined
import com.welmenia.media.theme.SkinTheme

class ApplyChildFragment : BaseFragment(R.layout.platform_frgment_apply_child) {
    private val binding by viewBinding<PlatformFrgmentApplyChildBinding>()
    override fun init() {
        val list = listOf(
            PlatformTabModel(requireContext().getString(R.string.str_apply_state_processed), 1, 1),
            PlatformTabModel(
                toText(R.string.txt_apply_process_string).ifEmpty { toText(R.string.str_apply_state_processing) },
                1,
                2
            ),
            PlatformTabModel(
                toText(R.string.txt_apply_auditing_string).ifEmpty { toText(R.string.str_apply_state_review) },
                1,
                3
            ),
        )
        // Maps each tab to a page in list order, choosing by the tab's `applyHandleStatus`.
        val fragments = list.map {
            when (it.applyHandleStatus) {
                1 -> {
                    startPlatformApply {
                        withInt("page_origin", 1)
                        withBoolean("isMine", true)
                        withBoolean("isClicked", false)
                        withInt("ApplyHandleStatus", 1)
                    }
                }
                2 -> {
                    startPlatformApply {
                        withInt("page_origin", 1)
                        withBoolean("isMine", true)
                        withBoolean("isClicked", false)
                        withInt("ApplyHandleStatus", 2)
                    }
                }
                3 -> {
                    startPlatformApply {
                        withInt("page_origin", 1)
                        withBoolean("isMine", true)
                        withBoolean("isClicked", false)
                        withInt("ApplyHandleStatus", 3)
                    }
                }
                else -> {
                    // Any status other than 1, 2 or 3 gets the undefined page instead.
                    startUndefined()
                }
            }
        }
        binding.apply {
            tabLayout.setIndicatorColor(SkinTheme.colorPrimary().applyAlpha(0.08f))
            tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
            // With 3 tabs, all pages stay alive, so switching tabs never rebuilds a page.
            viewPager.offscreenPageLimit = list.size
            // The titles array and the fragments list must have the same length and order.
            tabLayout.setViewPager(viewPager, list.map { it.title }.toTypedArray(),this@ApplyChildFragment,fragments)
        }
    }
}
