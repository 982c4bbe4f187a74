/*
 * Binds a video search result: a keyword-colored title, publish time and view count that are
 * always shown, and a cover with an optional length label. Taps go to the item's jumpDetails.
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
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class VideoProvider(private val keyword: String) :
    BaseComponentItemProvider<SearchItemModel, AppCommonItem1Binding>() {
    override fun convert(
        binding: AppCommonItem1Binding,
        position: Int,
        item: SearchItemModel
    ) {
        binding.tvNewsTitle.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        // This is the same AppCommonItem1Binding layout SubjectProvider uses, so the time and read
        // views are made visible explicitly on each bind.
        binding.itemInclude.tvTime.run {
            text = item.publishTime?.formatTime()
            isVisible = true
        }
        binding.itemInclude.tvRead.run {
            setReadIcon(item.viewCount)
            isVisible = true
        }
        // Without a cover, the whole card, including the length label, is hidden.
        if (item.coverImg.isNullOrEmpty()) {
            binding.cvImg.isGone = true
        } else {
            binding.cvImg.isVisible = true
            binding.ivNews.loadImage(
                item.coverImg,
                placeholderId = com.welmenia.media.style.R.mipmap.pic_placeholder_3_2
            )
            // The length label in reType appears only with a cover, a non-empty videoUrl and
            // isViewVideoTime true for videoLength; ivVideo shows the formatted length.
            if (item.videoUrl.isNullOrEmpty()) {
                binding.reType.isGone = true
            } else {
                binding.reType.isVisible = item.videoLength.isViewVideoTime()
                binding.ivVideo.text = item.videoLength?.formatVideoTime()
            }
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        item.jumpDetails(itemView.context)
    }
}
