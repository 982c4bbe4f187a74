/*
 * Binds a live search result into the shared common item layout. The title is highlighted with the
 * keyword, and the time and read rows are always made visible. The image card appears only when a
 * cover URL exists. In that case the type badge is hidden and viewHot fills the hot area from
 * liveStatus and viewCount.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * description:直播
 */
class LiveProvider(private val keyword: String) :
    BaseComponentItemProvider<SearchItemModel, AppCommonItem1Binding>() {

    override fun convert(binding: AppCommonItem1Binding, position: Int, item: SearchItemModel) {
        binding.tvNewsTitle.text =
            KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())

        // publishTime may be null, and the safe call then sets null text, which clears a time left
        // over from a recycled row.
        binding.itemInclude.tvTime.text = item.publishTime?.formatTime()
        // Visibility is set on every bind so a recycled view never stays hidden.
        binding.itemInclude.tvTime.isVisible = true
        binding.itemInclude.tvRead.setReadIcon(item.viewCount)
        binding.itemInclude.tvRead.isVisible = true
        // Null and empty URLs are treated alike. That branch touches neither reType nor hotRoot,
        // so both keep whatever state the layout or an earlier bind left.
        if (item.coverImg.isNullOrEmpty()) {
            binding.cvImg.isVisible = false
        } else {
            binding.cvImg.isVisible = true
            binding.ivNews.loadImage(
                item.coverImg,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )
            binding.reType.isVisible = false
            // The third argument is passed as false here, exactly as NewsProvider does for its
            // video types.
            binding.hotRoot.viewHot(item.liveStatus, item.viewCount, false)
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        item.jumpDetails(itemView.context)
    }
}
