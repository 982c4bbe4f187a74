/*
 * Binds one broadcast search result into the audiovisual item layout. It fills in a cover image,
 * the title passed through KeywordUtil with the provider's keyword and the skin's primary colour,
 * the author, and a formatted view count. The keyword is fixed when the provider is built, and
 * tapping a row hands the item to jumpDetails.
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

/**
 * description:广播
 */
class BroadcastProvider(private val keyword: String) :
    BaseComponentItemProvider<SearchItemModel, NewsSearchAudiovisualItemBinding>() {

    override fun convert(
        binding: NewsSearchAudiovisualItemBinding,
        position: Int,
        item: SearchItemModel
    ) {
        // The same 3:4 placeholder fills both drawable arguments, so a cover that is still loading
        // looks the same as one that failed.
        binding.ivPic.loadImage(
            item.coverImg,
            R.mipmap.pic_placeholder_3_4,
            R.mipmap.pic_placeholder_3_4
        )

        binding.ivPic.setRatioType(2)

        binding.tvContent.text =
            KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        binding.tvName.text = item.author
        // The icon and the count in tvDoup are set together on every bind, so a recycled row never
        // keeps an older count.
        binding.ivDoup.setImageResource(R.mipmap.icon_video_view_grey_20)
        binding.tvDoup.text = item.viewCount.formatNumberCompat()
    }

    /**
     * Navigation is left entirely to jumpDetails, and the position is ignored.
     */
    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        item.jumpDetails(itemView.context)
    }
}
