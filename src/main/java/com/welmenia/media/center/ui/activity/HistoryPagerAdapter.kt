/*
 * Feeds the reading-history pager one HistoryListFragment per entry of HistoryActivity.tabs, so
 * page count and order follow that list.
 */
package com.welmenia.media.center.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.center.ui.fragment.HistoryListFragment

/**
 * 阅读历史各分类页，顺序与HistoryActivity的tabs一致
 */
class HistoryPagerAdapter(private val activity: HistoryActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = activity.tabs.size

    /**
     * Each page receives only its tab's type; position must lie within tabs.
     */
    override fun createFragment(position: Int): Fragment = HistoryListFragment(activity.tabs[position].type)
}
