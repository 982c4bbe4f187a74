/*
 * Builds a ViewPager page for each entry in dataList: a plain vertical RecyclerView whose
 * OfficialNewsAdapter holds at most count of that entry's news. The page view itself is the key
 * the pager gets back, so isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.welmenia.media.style.model.DataListModel

/**
 * One page for each official tab: the first [count] news of that tab, as the official news list
 * shows them.
 */
class OfficialListPagerAdapter(
    private val dataList: List<DataListModel>,
    private val count: Int,
    private val columnId: String?,
    private val columnName: String?,
) : PagerAdapter() {

    override fun getCount(): Int = dataList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val adapter = OfficialNewsAdapter(columnId, columnName)
        // A null news list shows as empty. With count 3 and five news, only the first three are
        // shown.
        adapter.setList(dataList[position].newsList.orEmpty().take(count))
        val list = RecyclerView(container.context).apply {
            layoutManager = LinearLayoutManager(container.context)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
