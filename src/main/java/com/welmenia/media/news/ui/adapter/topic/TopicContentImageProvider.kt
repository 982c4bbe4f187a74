/*
 * Fills one topic content row that has an image, with a title, a meta strip, an optional video
 * length badge and a hot or live indicator. All data comes from the bound record. Whether the read
 * count is shown comes from the global Configuration instance. Several other meta fields, such as
 * top, ad, comment and share, are always hidden for this row type.
 */
package com.welmenia.media.news.ui.adapter.topic

import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Other3Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot

class TopicContentImageProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?
) : BaseItemProvider<TopicPageModel.Record>() {

    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        val binding = AppCommonItem1Other3Binding.bind(helper.itemView)
        binding.tvNewsTitle.text = item.contentTitle
        binding.itemInclude.run {
            tvTop.isVisible = false
            tvAd.isVisible = false
            // The time is shown only when publishTime has text: null or an empty string hides it,
            // while any other value shows it.
            tvTime.isVisible = !item.publishTime.isNullOrEmpty()
            // Read count visibility is a global setting, not a field of the record, so every
            // subject row follows the same flag.
            tvRead.isVisible = Configuration.getInstance().isSubjectReadShow
            tvDoup.isVisible = false
            tvComment.isVisible = false
            tvShare.isVisible = false
            // The text is formatted and set even when the view was hidden above.
            tvTime.text = item.publishTime.formatTime()
            tvRead.setReadIcon(item.viewCount)
        }
        // The same 4:3 placeholder resource is passed for both image-state arguments.
        binding.ivNews.loadImage(
            item.contentImage,
            R.mipmap.pic_placeholder_4_3,
            R.mipmap.pic_placeholder_4_3
        )
        // The duration badge's visibility rests only on isViewVideoTime of the record's video
        // duration.
        binding.reType.isVisible = item.videoDuration.isViewVideoTime()
        // The safe call sets null text when videoDuration is null.
        binding.ivVideo.text = item.videoDuration?.formatVideoTime()
        binding.hotRoot.viewHot(item.liveStatus, item.viewCount, false)
    }
}
