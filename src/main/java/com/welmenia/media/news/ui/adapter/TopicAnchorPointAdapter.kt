/*
 * Shows topic records for an anchor-point list. It uses four row kinds: a title, image and text
 * content rows shared with the topic list, and a "more" row. A record chooses its row directly
 * through its type field, and only records without one are sorted by image.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.R
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.topic.TopicContentImageProvider
import com.welmenia.media.news.ui.adapter.topic.TopicContentTextProvider
import com.welmenia.media.news.ui.adapter.topic.TopicMoreProvider
import com.welmenia.media.news.ui.adapter.topic.TopicTitleProvider

class TopicAnchorPointAdapter(columnId: String?) : BaseProviderMultiAdapter<TopicPageModel.Record>() {
    companion object {
        /**
         * These four values are the only types registered, and getItemType returns a record's type
         * field unchecked.
         */
        const val CONTENT_TITLE = 0
        const val CONTENT_IMAGE = 1
        const val CONTENT_TEXT = 2
        const val CONTENT_MORE = 3
    }

    init {
        addItemProvider(
            TopicTitleProvider(
                CONTENT_TITLE, R.layout.news_item_topic_anchor_point_title
            )
        )
        addItemProvider(
            TopicContentImageProvider(
                CONTENT_IMAGE, com.welmenia.media.style.R.layout.app_common_item_1_other_3, columnId
            )
        )
        addItemProvider(
            TopicContentTextProvider(
                CONTENT_TEXT, com.welmenia.media.style.R.layout.app_common_item_1_other4, columnId
            )
        )
        addItemProvider(
            TopicMoreProvider(
                CONTENT_MORE, R.layout.news_item_topic_more
            )
        )
    }

    override fun getItemType(data: List<TopicPageModel.Record>, position: Int): Int {
        val item = data[position]
        // A non-null type wins outright and must be 0 to 3 to match a provider. Only when type is
        // null does the image check decide; for example, type null with contentImage "" gives
        // CONTENT_TEXT (2).
        return item.type ?: if (item.contentImage.isNullOrEmpty()) CONTENT_TEXT else CONTENT_IMAGE
    }
}
