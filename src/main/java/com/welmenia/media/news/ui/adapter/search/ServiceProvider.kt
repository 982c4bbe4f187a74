/*
 * Binds a compact search result with a fixed-size cover image and a title colored by the search
 * keyword, and hands row taps to the item's jumpDetails.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.databinding.AppCommonSingleItemBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class ServiceProvider(private val keyword: String, private val isClassifySearch: Boolean) :
    BaseComponentItemProvider<SearchItemModel, AppCommonSingleItemBinding>() {
    override fun convert(
        binding: AppCommonSingleItemBinding,
        position: Int,
        item: SearchItemModel
    ) {
        // Forces the avatar to a 40dp square on every bind; reassigning layoutParams makes the
        // view apply the new size.
        binding.avatar.layoutParams.apply {
            height = 40f.dp2px().toInt()
            width = 40f.dp2px().toInt()
            binding.avatar.layoutParams = this
        }
        binding.avatar.loadImage(
            item.coverUrl,
            com.welmenia.media.style.R.mipmap.pic_placeholder_1_1,
            com.welmenia.media.style.R.mipmap.pic_placeholder_1_1
        )
        binding.tvNewsTitle.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        // Classified searches hide the divider and other searches show it, set on both paths so a
        // reused row never keeps the old state.
        binding.divider.visibility = if (isClassifySearch){
            View.GONE
        } else{
            View.VISIBLE
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        item.jumpDetails(itemView.context)
    }
}
