/*
 * Shows the message centre as a ViewPager2 of MessageCenterFragment pages with a tab strip above
 * it. The types list drives both: each pair's number picks the fragment's message type and its
 * text becomes the tab title, so adding a pair adds a page and a tab at the same position. The
 * right title button opens message settings.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityMessageBinding
import com.welmenia.media.center.ui.fragment.MessageCenterFragment
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.provider.center.startMessageSetting
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat

/**
 * 消息中心：按消息类型分页，类型与MessageCenterFragment、MessageAdapter一致
 */
class MessageCenterActivity : BaseActivity(R.layout.center_activity_message) {
    /**
     * Title to show; passed to setTitleCompat as it is, including when null.
     */
    @JvmField
    var jumpTitle: String? = null

    private val binding by viewBinding<CenterActivityMessageBinding>()

    /**
     * Order here is page and tab order: notice (4) first, then 1, 2 and 5; the texts resolve when
     * the activity instance is created.
     */
    private val types = listOf(
        4 to R.string.center_message_notice.toText(),
        1 to R.string.center_message_question.toText(),
        2 to R.string.txt_report_text.toText(),
        5 to ResourcesCompat.postingString()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, title = jumpTitle)
        binding.titleBar.setRightTitle(R.string.txt_message_setting).setOnRightListener { startMessageSetting() }
        // Fragments are built per position from the type number, so position 0 builds
        // MessageCenterFragment.create(4).
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = types.size
            override fun createFragment(position: Int): Fragment = MessageCenterFragment.create(types[position].first)
        }
        // Tab titles are mapped from the same list in the same order, which keeps tab i on page i.
        binding.tabLayout.setViewPager(binding.viewPager2, types.map { it.second }.toTypedArray())
        // Indicator and selected tab text both take the theme's primary colour.
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
    }
}
