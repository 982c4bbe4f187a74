/*
 * Binds menu entries as an icon plus a title. Whether the title shows is fixed for the whole
 * adapter by showEntryName, and a null list becomes an empty one.
 */
package com.welmenia.media.news.ui.adapter.layout

import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsBackgroundEntryItemBinding
import com.welmenia.media.style.model.DataListModel

/**
 * 居中后背景加导航布局，menu导航入口
 */
class BackgroundEntryAdapter(list: List<DataListModel>?, private val showEntryName: Boolean) : BaseBindingAdapter4<DataListModel, NewsBackgroundEntryItemBinding>(
    list ?: emptyList()
) {

    override fun onBindViewHolder(
        binding: NewsBackgroundEntryItemBinding,
        position: Int,
        item: DataListModel?
    ) {
        // item is nullable. A missing item passes a null url to the loader and clears the title
        // text.
        binding.entryImage.loadImage(
            item?.minImageUrl,
            R.mipmap.pic_placeholder_1_1,
            R.mipmap.pic_placeholder_1_1
        )
        binding.entryName.isVisible = showEntryName
        binding.entryName.text = item?.title
    }

}
