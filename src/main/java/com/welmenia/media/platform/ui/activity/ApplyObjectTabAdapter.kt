/*
 * Supplies a ViewPager2 with one GroupFragment per category in tabs, in list order.
 */
package com.welmenia.media.platform.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.platform.ui.fragment.GroupFragment

/** One page of departments per department category. */
class ApplyObjectTabAdapter(activity: FragmentActivity, private val tabs: List<GroupMediaId>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabs.size

    /**
     * Each fragment receives only its own category's id.
     */
    override fun createFragment(position: Int): Fragment = GroupFragment.create(tabs[position].id)
}
