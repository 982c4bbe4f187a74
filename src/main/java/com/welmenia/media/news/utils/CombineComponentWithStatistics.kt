/*
 * Returns a copy of a component model whose data list and bound news list are each merged with the
 * statistics, flagged as loaded.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ContentStatistics

fun combineComponentWithStatistics(model: ComponentStyleModel, countList: List<ContentStatistics>): ComponentStyleModel {
    val propValue = model.propValue
    return model.copy(propValue = propValue.copy(
            dataList = model.propValue.dataList?.let {
                it.mergeVote(countList)
            },
            bindNewsList = model.propValue.bindNewsList?.let {
                it.mergeCS(countList)
            },
            // marks the component as carrying merged statistics
            isStatisticsLoaded = true
    ))
}
