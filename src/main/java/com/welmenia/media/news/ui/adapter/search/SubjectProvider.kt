/*
 * Binds a subject search result as a title colored by the search keyword plus an optional cover,
 * with taps delegated to the item's jumpDetails.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class SubjectProvider(private val keyword: String) :
    BaseComponentItemProvider<SearchItemModel, AppCommonItem1Binding>() {
    override fun convert(
        binding: AppCommonItem1Binding,
        position: Int,
        item: SearchItemModel
    ) {
        binding.tvNewsTitle.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        // bootRoot is hidden for every subject row, so none of its fields are filled here.
        binding.bootRoot.isGone = true
        // The cover card shows only when coverImg is non-empty, and with a cover, reType is hidden
        // as well.
        if (item.coverImg.isNullOrEmpty()) {
            binding.cvImg.isGone = true
        } else {
            binding.cvImg.isVisible = true
            binding.ivNews.loadImage(
                item.coverImg,
                placeholderId = com.welmenia.media.style.R.mipmap.pic_placeholder_3_2
            )
            binding.reType.isGone = true
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        item.jumpDetails(itemView.context)
    }
}
