/*
 * Shows related news in two row layouts, chosen by whether an item has an image url. getItemType
 * maps each position to TYPE_IMAGE or TYPE_TEXT, and the base adapter hands the row to the
 * provider registered in init under that same type. Both providers fill the publish time, read
 * count and hot badge. The image row also loads the picture and a video duration tag. The text row
 * instead indents the first line of its title past whichever leading badge is reported as present.
 */
package com.welmenia.media.news.ui.adapter

import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.databinding.AppCommonItem23Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading

class RelatedRecommendAdapter : BaseProviderMultiAdapter<NewsRelatedModel>() {
    companion object {
        private const val TYPE_IMAGE = 0 //图片布局
        private const val TYPE_TEXT = TYPE_IMAGE + 1 //文本布局
    }

    init {
        // Each provider's itemViewType must equal a value that getItemType returns, or rows of
        // that kind have no provider to draw them.
        addItemProvider(ImageProvider(TYPE_IMAGE, R.layout.app_common_item_23))
        addItemProvider(TextProvider(TYPE_TEXT, R.layout.app_common_item_1_other2))
    }

    override fun getItemType(data: List<NewsRelatedModel>, position: Int): Int {
        val item = data[position]
        // A null or empty url gives a text row; any other url gives an image row, whether or not
        // the image later loads.
        return if (item.url.isNullOrEmpty()) TYPE_TEXT else TYPE_IMAGE
    }

    inner class ImageProvider(override val itemViewType: Int, override val layoutId: Int) : BaseItemProvider<NewsRelatedModel>() {

        override fun convert(helper: BaseViewHolder, item: NewsRelatedModel) {
            val binding = AppCommonItem23Binding.bind(helper.itemView)
            binding.apply {
                tvNewsTitle.text = item.title
                // A null publishTime leaves the time text null, yet the time view is still made
                // visible.
                itemInclude.tvTime.text = item.publishTime?.formatTime()
                itemInclude.tvTime.isVisible = true
                itemInclude.tvRead.setReadIcon(item.viewCount)
                itemInclude.tvRead.isVisible = true
                ivNews.loadImage(item.url, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)
                // The duration tag is shown only when isViewVideoTime accepts length, but its text
                // is filled in either way.
                reType.isVisible = item.length.isViewVideoTime()
                ivVideo.text = item.length.formatVideoTime()
                hotRoot.viewHot(item.liveStatus, item.viewCount, false)
            }
        }
    }

    inner class TextProvider(override val itemViewType: Int, override val layoutId: Int) : BaseItemProvider<NewsRelatedModel>() {

        override fun convert(helper: BaseViewHolder, item: NewsRelatedModel) {
            val binding = AppCommonItem1Other2Binding.bind(helper.itemView)
            binding.apply {
                itemInclude.tvTime.text = item.publishTime?.formatTime()
                itemInclude.tvTime.isVisible = true
                itemInclude.tvRead.setReadIcon(item.viewCount)
                itemInclude.tvRead.isVisible = true
                // The callback gets the hot badge width. A positive width indents the title's
                // first line by that width plus 8dp; for example, a 60px badge at 3x density gives
                // 60 + 24 = 84px. Other lines stay at 0.
                hotRoot.viewHot(item.liveStatus, item.viewCount, false) { hotWidth ->
                    if (hotWidth > 0) {
                        tvNewsTitle.text = SpanUtils().append(item.title ?: "")
                            .setLeadingMargin(hotWidth + 8f.dp2px().toInt(), 0).create()
                    } else {
                        // Only with no hot badge width is the video leading view tried. The title
                        // is set only inside these callbacks, so it appears once one of them runs.
                        videoLeadingRoot.viewVideoLeading(item.length) { videoWidth ->
                            tvNewsTitle.text = SpanUtils().apply {
                                append(item.title ?: "")
                                // A video width of zero or less leaves the title unindented.
                                if (videoWidth > 0) {
                                    setLeadingMargin(
                                        videoWidth + 8f.dp2px().toInt(), 0
                                    )
                                }
                            }.create()
                        }
                    }
                }
            }
        }
    }
}
