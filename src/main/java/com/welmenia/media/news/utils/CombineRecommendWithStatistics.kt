/*
 * Returns a copy of the recommend model with its data list merged with the statistics; a null data
 * list throws.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.RecommendModel
import com.welmenia.media.style.model.ContentStatistics

fun combineRecommendWithStatistics(model: RecommendModel, countList: List<ContentStatistics>): RecommendModel {
    return model.copy(dataList = model.dataList!!.mergeCS(countList))
}
