/*
 * Binds a live TV channel row onto a shared channel item layout. It hides the more icon, shows the
 * title in the main text colour and loads the cover image with the 16:9 placeholder.
 */
package com.welmenia.media.news.ui.adapter

import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemChannelBinding
import com.welmenia.media.news.model.LiveTvModel

internal class LiveChannelAdapter : BaseBindingAdapter4<LiveTvModel, NewsItemChannelBinding>() {

    override fun onBindViewHolder(
        binding: NewsItemChannelBinding,
        position: Int,
        item: LiveTvModel?
    ) {
        binding.ivMore.isVisible = false
        binding.tvNewsName.text = item?.title
        binding.tvNewsName.setTextColor(R.color.app_main_text_color_90.toColorInt())
        // TextView.setTextSize(float) reads this value as 16 sp, so the title scales with the
        // user's font size setting.
        binding.tvNewsName.textSize=16f
        binding.ivHead.loadImage(
            item?.coverImg,
            R.mipmap.pic_placeholder_16_9,
            R.mipmap.pic_placeholder_16_9
        )
    }

}
