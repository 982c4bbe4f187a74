/*
 * Copies the page model and gives each content record the view count from the statistic with the
 * same id. A null page list or records list stays null.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.model.ContentStatistics

internal class CombineSubjectContentTransform {
    suspend operator fun invoke(model: TopicPageModel, statistics: List<ContentStatistics>): TopicPageModel {
        val contentPageList = model.contentPageList?.let { contentPageList ->
            val records = contentPageList.records?.map { record ->
                statistics.firstOrNull { record.contentId == it.id }?.let {
                    // A viewCount of 42 becomes "42". A missing count keeps the old value, and
                    // with duplicate ids the first match wins.
                    record.copy(viewCount = it.contentInteractVO?.viewCount?.toString() ?: record.viewCount)
                } ?: record
            }
            contentPageList.copy(records = records?.toMutableList())
        }
        return model.copy(contentPageList = contentPageList)
    }
}
