/*
 * Gives ViewPager2 one fragment per live tab, picking the fragment by the tab's type and passing
 * fields from the same live model.
 */
package com.welmenia.media.news.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.model.LiveTabItem
import com.welmenia.media.news.ui.fragment.ChatRoomFragment
import com.welmenia.media.news.ui.fragment.LiveRoomFragment
import com.welmenia.media.news.ui.fragment.MoreLiveFragment

class LivingDetailTabAdapter(
        activity: LivingDetailActivity,
        private val tabs: List<LiveTabItem>,
        private val model: LiveDetailModel
) : FragmentStateAdapter(activity) {

    /**
     * The page count equals the size of tabs, so each position indexes tabs directly.
     */
    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Type 2 gives the chat room, and type 3 gives MoreLiveFragment with groupId, or an empty
     * string when it is null. Any other type gives the live room with the description.
     */
    override fun createFragment(position: Int): Fragment = when (tabs[position].type) {
        2 -> ChatRoomFragment.create(model.id, model.title)
        3 -> MoreLiveFragment.create(model.id, model.groupId.orEmpty())
        else -> LiveRoomFragment.create(model.id, model.description)
    }
}
