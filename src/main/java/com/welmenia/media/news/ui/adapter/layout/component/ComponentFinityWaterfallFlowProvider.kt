/*
 * Binds a waterfall-flow card: a header with an optional title and "more" link, above a two-column
 * RecyclerView filled from propValue.dataList. On each bind it picks the layout manager from
 * styleType, attaches a new FinityWaterfallFlowAdapter, and then submits the transformed list to
 * that adapter.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Typeface
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.databinding.NewsItemFinityWaterfallFlowBinding
import com.welmenia.media.news.ui.transformStyleFormWaterfallFlow
import com.welmenia.media.news.ui.adapter.layout.FinityWaterfallFlowAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.news.startFinityWaterfallMore
import com.welmenia.media.style.extensions.setDividerFromStartIndex
import com.welmenia.media.style.model.ComponentStyleModel

class ComponentFinityWaterfallFlowProvider(
    private val columnId: String?,
    private val columnName: String?) :
    BaseComponentItemProvider<ComponentStyleModel, NewsItemFinityWaterfallFlowBinding>() {

    override fun isFullSpanItem(): Boolean {
        return true
    }

    override fun convert(
        binding: NewsItemFinityWaterfallFlowBinding,
        position: Int,
        item: ComponentStyleModel
    ) {

        //标题
        val showTitle = item.propValue.showListTitle == true && !item.propValue.listTitle.isNullOrEmpty()
        // The title shows only when showListTitle is true and listTitle is non-empty. isInvisible
        // keeps the title's space in the header even when it is hidden.
        binding.tvTitle.isInvisible = !showTitle
        binding.tvTitle.text = item.propValue.listTitle
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.tvMore.isInvisible = !item.propValue.hasMore() //显示更多
        // A tap opens the more page and passes the whole component model under the key
        // "component_paged".
        binding.tvMore.throttleClick { //更多
            startFinityWaterfallMore {
                withParcelable("component_paged", item)
            }
        }
        // Only UI styles 1 and 2 set the header padding. Any other style leaves whatever padding
        // the view already has.
        if (MMKVTenantOwner.getUiStyle()==1){  //流行
            binding.flHeader.setPadding(dp2px(16f).toInt(),dp2px(8f).toInt(),dp2px(16f).toInt(),dp2px(8f).toInt())
        } else if (MMKVTenantOwner.getUiStyle()==2){ //极简
            binding.flHeader.setPadding(dp2px(16f).toInt(),dp2px(4f).toInt(),dp2px(16f).toInt(),dp2px(8f).toInt())
        }

        val adapter = FinityWaterfallFlowAdapter(columnId, columnName)
        binding.recyclerView.adapter = adapter

        // styleType "2" gives a uniform two-column grid with 7dp spacing. Any other value, null
        // included, gives a staggered two-column layout with 8dp spacing.
        if (item.propValue.styleType == "2") {
            binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 2)
            binding.recyclerView.setDividerFromStartIndex(dp2px(7f).toInt(), dp2px(0f).toInt(), true, 0, dp2px(8f).toInt())
        } else {
            binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.recyclerView.setDividerFromStartIndex(dp2px(8f).toInt(), dp2px(0f).toInt(), true, 0, dp2px(8f).toInt())
        }

        // When dataList is null, list is null and that null is what gets submitted.
        val list = item.propValue.dataList?.transformStyleFormWaterfallFlow(item)
        adapter.submitList(list)
    }

}
