/*
 * Shows or hides the activity's bottom bar whenever a page is selected.
 */
package com.welmenia.media.news.ui.activity

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.welmenia.media.news.model.LiveTabItem

class LivingDetailTabPageListener(
    private val tabs: List<LiveTabItem>,
    private val activity: LivingDetailActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // This list must match the adapter's tabs, because a position past its end throws.
        val tab = tabs[position]
        // The bottom bar is only shown on the chat tab
        activity.binding.bottomBar.visibility = if (tab.type == 2) View.VISIBLE else View.GONE
    }
}
