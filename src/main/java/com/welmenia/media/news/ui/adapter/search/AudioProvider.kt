/*
 * Binds an audio search result into the audiovisual item layout and opens its details on click.
 * The cover loads with a portrait placeholder, the title is colored using the search keyword, and
 * the count is shown beside a play icon. The layout and steps match AlbumProvider except for that
 * icon.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsSearchAudiovisualItemBinding
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class AudioProvider(private val keyword: String) :
    BaseComponentItemProvider<SearchItemModel, NewsSearchAudiovisualItemBinding>() {

    override fun convert(binding: NewsSearchAudiovisualItemBinding, position: Int, item: SearchItemModel) {
        binding.ivPic.loadImage(
            item.coverImg,
            placeholderId = R.mipmap.pic_placeholder_3_4,
            errorId = R.mipmap.pic_placeholder_3_4
        )
        // Ratio type 2 is set after loading, as in AlbumProvider.
        binding.ivPic.setRatioType(2)
        binding.tvContent.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        binding.tvName.text = item.author
        binding.ivDoup.setImageResource(R.mipmap.icon_play_gray_20)
        // viewCount is shown in compact form next to the play icon.
        binding.tvDoup.text = item.viewCount.formatNumberCompat()
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        // Every click takes the same route, with no check on the item's type.
        item.jumpDetails(itemView.context)
    }

}
