/*
 * Fills each page of a marquee banner with the title of one DataListModel, using the second
 * marquee row layout.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.style.databinding.AppCommonItemIncludeMarquee2Binding
import com.welmenia.media.style.model.DataListModel

/**
 * A marquee page of one title, no image.
 */
class MarqueeTextOnlyAdapter(list: List<DataListModel>) :
    BannerBindingAdapter<DataListModel, AppCommonItemIncludeMarquee2Binding>(list) {
    override fun onBind(binding: AppCommonItemIncludeMarquee2Binding, data: DataListModel, position: Int) {
        // Only the title is set, so items that carry images still show as plain text.
        binding.tvNewsTitle.text = data.title
    }
}
