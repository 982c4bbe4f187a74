/*
 * Feeds a ViewPager2 one MediaFragment per media category, in list order.
 */
package com.welmenia.media.news.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.news.ui.fragment.MediaFragment

/**
 * One page of media accounts for each category.
 */
class MediaPagerAdapter(activity: FragmentActivity, private val types: List<MediaParentModel>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = types.size

    /**
     * A fragment is built anew from the category at that position whenever the pager asks, so the
     * types list decides both the number and the order of pages.
     */
    override fun createFragment(position: Int): Fragment = MediaFragment.create(types[position])
}
