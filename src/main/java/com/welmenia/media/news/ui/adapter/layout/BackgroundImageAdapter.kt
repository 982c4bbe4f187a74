/*
 * Binds banner background images at a fixed 5:6 ratio with a matching 5:6 placeholder. A null list
 * becomes an empty banner.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsBackgroundBannerItemBinding
import com.welmenia.media.style.model.BackgroundImageModel

/**
 * 居中后背景样式背景图Banner adapter
 */
class BackgroundImageAdapter(
    list: List<BackgroundImageModel>?
) : BannerBindingAdapter<BackgroundImageModel, NewsBackgroundBannerItemBinding>(
    list ?: emptyList()
) {

    override fun onBind(
        binding: NewsBackgroundBannerItemBinding,
        data: BackgroundImageModel,
        position: Int
    ) {
        // The ratio is set on every bind, so every page gets the same 5:6 frame as its
        // placeholder.
        binding.image.setRatio(5f, 6f)
        binding.image.loadImage(
            data.url,
            R.mipmap.pic_placeholder_5_6,
            R.mipmap.pic_placeholder_5_6
        )
    }


}
