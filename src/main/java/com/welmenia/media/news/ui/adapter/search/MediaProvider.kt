/*
 * Binds a self-media search result as one row with an avatar and a highlighted title. The divider
 * is hidden when the provider was built for classify search. Both constructor values stay fixed
 * for the provider's life, and tapping delegates to jumpDetails.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import androidx.core.view.isGone
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonSingleItemBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * description:自媒体
 */
class MediaProvider(private val keyword: String, private val isClassifySearch:Boolean) : BaseComponentItemProvider<SearchItemModel, AppCommonSingleItemBinding>() {
    override fun convert(binding: AppCommonSingleItemBinding, position: Int, item: SearchItemModel) {
        // The avatar comes from imageUrl rather than coverImg, and the avatar placeholder serves
        // as both the placeholder and the error image.
        binding.avatar.loadImage(item.imageUrl, placeholderId = R.mipmap.pic_placeholder_avatar, errorId =  R.mipmap.pic_placeholder_avatar)
        binding.tvNewsTitle.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        // When isGone is true, the divider takes no space in classify search. In any other search
        // it is made visible again, which undoes any earlier bind.
        binding.divider.isGone = isClassifySearch
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        item.jumpDetails(itemView.context)
    }
}
