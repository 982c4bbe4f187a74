/*
 * Binds the hot video component as a full-width row: an optional title line, then a horizontal
 * list. The list's style comes from the component's props, and a tap opens the video with the
 * column's id and name.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.news.ui.adapter.layout.HotVideoAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.databinding.AppCommonItem25Binding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * The most watched videos, scrolled sideways under the component's title.
 */
class ComponentHotVideoProvider(
    private val columnId: String?,
    private val columnName: String?,
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem25Binding>() {

    override fun isFullSpanItem(): Boolean = true

    override fun convert(binding: AppCommonItem25Binding, position: Int, item: ComponentStyleModel) {
        binding.includeRoot.isVisible = item.isShowTitleLine
        // The title shows only when showListTitle is true; null hides it just as false does.
        binding.itemInclude.tvTitle.isVisible = item.propValue.showListTitle == true
        binding.itemInclude.tvTitle.text = item.propValue.listTitle
        // Bold is applied on top of the current typeface, so its family is kept.
        binding.itemInclude.tvTitle.setTypeface(binding.itemInclude.tvTitle.typeface, Typeface.BOLD)
        // This component never shows the more link.
        binding.itemInclude.tvMore.isVisible = false
        val adapter = HotVideoAdapter(item.propValue.styleType())
        adapter.submitList(item.propValue.dataList.orEmpty())
        adapter.setOnItemClickListener { a, _, index ->
            a.getItem(index)?.intro(binding.root.context, columnId, columnName)
        }
        binding.recyclerViewHot.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewHot.adapter = adapter
    }
}
