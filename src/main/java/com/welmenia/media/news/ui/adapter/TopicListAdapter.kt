/*
 * Shows topic records in two layouts. getItemType picks a type id for each row, and the base
 * adapter hands the row to the provider registered under that id. Both providers receive the same
 * columnId.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.topic.TopicContentImageProvider
import com.welmenia.media.news.ui.adapter.topic.TopicContentTextProvider
import com.welmenia.media.style.R

/**
 * 专题详情列表
 */
class TopicListAdapter(columnId: String?) : BaseProviderMultiAdapter<TopicPageModel.Record>() {
    companion object {
        /**
         * 有配图
         */
        const val CONTENT_IMAGE = 1

        /**
         * 无配图
         */
        const val CONTENT_TEXT = 2
    }

    /**
     * Every id that getItemType can return needs a provider registered here. The two constants tie
     * both sides together.
     */
    init {
        addItemProvider(
            TopicContentImageProvider(
                CONTENT_IMAGE,
                R.layout.app_common_item_1_other_3,
                columnId
            )
        )
        addItemProvider(
            TopicContentTextProvider(
                CONTENT_TEXT,
                R.layout.app_common_item_1_other4,
                columnId
            )
        )
    }

    override fun getItemType(data: List<TopicPageModel.Record>, position: Int): Int {

        return when {
            // A null or empty contentImage selects the text-only layout. Any non-empty value
            // selects the image layout, even one whose image later fails to load.
            data[position].contentImage.isNullOrEmpty() -> {
                CONTENT_TEXT
            }
            else -> {
                CONTENT_IMAGE
            }
        }
    }
}
