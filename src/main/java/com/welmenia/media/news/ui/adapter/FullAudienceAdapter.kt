/*
 * Shows each audience member only as an avatar: the item's root view is the image target, loaded
 * through Glide with the default login avatar as both placeholder and error image.
 */
package com.welmenia.media.news.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadGlide
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemFullAudienceBinding
import com.welmenia.media.news.model.AudienceModel

internal class FullAudienceAdapter : BaseBindingAdapter4<AudienceModel, NewsItemFullAudienceBinding>() {
    override fun onBindViewHolder(
        binding: NewsItemFullAudienceBinding,
        position: Int,
        item: AudienceModel?
    ) {
        binding.root.loadGlide(item?.userHeadUrl) {
            error(R.mipmap.pic_login_avatar_def)
            placeholder(R.mipmap.pic_login_avatar_def)
        }
    }
}
