/*
 * Lays out topic records in three row kinds and passes columnId to every provider. The row type is
 * chosen by priority: a record with a non-empty child subject list always becomes the
 * child-subject row, even if it also has an image. Otherwise a non-empty contentImage gives an
 * image row. Everything else falls to the text row.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.topic.TopicChildSubjectProvider
import com.welmenia.media.news.ui.adapter.topic.TopicContentImageProvider
import com.welmenia.media.news.ui.adapter.topic.TopicContentTextProvider
import com.welmenia.media.style.R

class TopicAdapter(columnId: String?) : BaseProviderMultiAdapter<TopicPageModel.Record>() {
    companion object {
        /**
         * Types count up from 1, so the three values are 1, 2 and 3.
         */
        const val CHILD_SUBJECT = 1
        const val CONTENT_IMAGE = CHILD_SUBJECT + 1
        const val CONTENT_TEXT = CONTENT_IMAGE + 1
    }

    init {
        addItemProvider(
            TopicChildSubjectProvider(CHILD_SUBJECT, R.layout.app_list_item, columnId)
        )
        addItemProvider(
            TopicContentImageProvider(
                CONTENT_IMAGE, R.layout.app_common_item_1_other_3, columnId
            )
        )
        addItemProvider(
            TopicContentTextProvider(
                CONTENT_TEXT, R.layout.app_common_item_1_other4, columnId
            )
        )
    }

    override fun getItemType(data: List<TopicPageModel.Record>, position: Int): Int {
        val item = data[position]
        return when {
            !item.childSubjectList.isNullOrEmpty() -> CHILD_SUBJECT
            // A contentImage of null or empty string both fall through to CONTENT_TEXT.
            !item.contentImage.isNullOrEmpty() -> CONTENT_IMAGE
            else -> CONTENT_TEXT
        }
    }
}
