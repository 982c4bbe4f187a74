/*
 * Binds the more row of a topic list: a button in the skin's primary colour that opens the
 * record's subject.
 */
package com.welmenia.media.news.ui.adapter.topic

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.databinding.NewsItemTopicMoreBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.theme.SkinTheme

/**
 * The "more" row closing a child subject: it opens that subject as a topic page of its own.
 */
class TopicMoreProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
) : BaseItemProvider<TopicPageModel.Record>() {

    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        val binding = NewsItemTopicMoreBinding.bind(helper.itemView)
        // The colour is read from SkinTheme on each bind, so a theme change shows on the next
        // bind.
        binding.btnMore.setTextColor(SkinTheme.colorPrimary())
        binding.btnMore.setOnClickListener {
            // Opens jump type 2 with content type 15, using the record's subjectId as the jump id
            // and contentTitle as the title.
            startDetails(context, jumpType = "2", jumpContentType = "15", jumpId = item.subjectId, jumpTitle = item.contentTitle)
        }
    }
}
