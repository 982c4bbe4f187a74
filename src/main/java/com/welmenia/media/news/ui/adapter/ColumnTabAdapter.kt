/*
 * Serves the column fragments to a ViewPager through the fragment's child manager. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page shown is resumed; the others stop at
 * started.
 */
package com.welmenia.media.news.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The column pages under the column tabs, one fragment a column, in tab order.
 */
class ColumnTabAdapter(fragment: Fragment, private val fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
