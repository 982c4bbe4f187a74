/*
 * Fills one text-only topic content row. The title indent depends on which leading badge, if any,
 * takes the start of the row. The meta strip is set up as in the image row. The title text is then
 * built inside callbacks: first from the hot indicator, and then, if that reports no width, from
 * the video leading view.
 */
package com.welmenia.media.news.ui.adapter.topic

import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.databinding.AppCommonItem1Other4Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading

class TopicContentTextProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?
) : BaseItemProvider<TopicPageModel.Record>() {

    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        val binding = AppCommonItem1Other4Binding.bind(helper.itemView)
        binding.itemInclude.run {
            tvTop.isVisible = false
            tvAd.isVisible = false
            tvTime.isVisible = !item.publishTime.isNullOrEmpty()
            tvRead.isVisible = Configuration.getInstance().isSubjectReadShow
            tvDoup.isVisible = false
            tvComment.isVisible = false
            tvShare.isVisible = false
            tvTime.text = item.publishTime.formatTime()
            tvRead.setReadIcon(item.viewCount)
        }
        // The callback value is taken as a pixel width. When it is positive, only the title's
        // first line gets indented by it plus 8dp; for example, 60px at density 3 gives 60 + 24 =
        // 84px. Later lines stay at 0.
        binding.hotRoot.viewHot(item.liveStatus, item.viewCount, false) {
            if (it > 0) {
                // A null title becomes an empty string, so the span builder never receives null.
                binding.tvNewsTitle.text = SpanUtils()
                    .append(item.contentTitle ?: "")
                    .setLeadingMargin(it + dp2px(8.0f).toInt(), 0)
                    .create()

            } else {
                // This runs only when the hot indicator reported no width, so the two indents are
                // never added together.
                binding.videoLeadingRoot.viewVideoLeading(item.videoDuration) {
                    binding.tvNewsTitle.text = SpanUtils()
                        .append(item.contentTitle ?: "")
                        .apply {
                            // A width of 0 or less leaves the title with no margin at all.
                            if (it > 0) {
                                setLeadingMargin(it + dp2px(8.0f).toInt(), 0)
                            }
                        }
                        .create()
                }
            }
        }
    }
}
