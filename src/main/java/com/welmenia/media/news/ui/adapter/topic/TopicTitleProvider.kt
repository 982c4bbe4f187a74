/*
 * Binds a TopicPageModel.Record to the heading row of the anchored topic list, showing the
 * record's contentTitle in the skin's primary color.
 */
package com.welmenia.media.news.ui.adapter.topic

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.databinding.NewsItemTopicAnchorPointTitleBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.theme.SkinTheme

/**
 * The heading row of a child subject in the anchored topic list.
 */
class TopicTitleProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
) : BaseItemProvider<TopicPageModel.Record>() {

    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        // The binding is made from the holder's view on every call, so a recycled row always gets
        // its title and its color set again.
        val binding = NewsItemTopicAnchorPointTitleBinding.bind(helper.itemView)
        binding.tvTitle.text = item.contentTitle
        binding.tvTitle.setTextColor(SkinTheme.colorPrimary())
    }
}
