/*
 * Fills each page of a marquee banner with one MarqueeModel, using the third marquee row layout.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.style.databinding.AppCommonItemIncludeMarquee3Binding
import com.welmenia.media.style.model.MarqueeModel

/**
 * A marquee page of one recently handled appeal.
 */
class MarqueeApplyAdapter(list: List<MarqueeModel>) :
    BannerBindingAdapter<MarqueeModel, AppCommonItemIncludeMarquee3Binding>(list) {
    override fun onBind(binding: AppCommonItemIncludeMarquee3Binding, data: MarqueeModel, position: Int) {
        // Only the title is bound; no other MarqueeModel field is shown.
        binding.tvNewsTitle.text = data.title
    }
}
