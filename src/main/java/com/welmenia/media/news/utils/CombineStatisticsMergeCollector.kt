/*
 * Rewrites the list given at construction in place when statistics arrive, so holders of that list
 * see the changes. It emits nothing downstream.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ContentStatistics
import kotlinx.coroutines.flow.FlowCollector

internal class CombineStatisticsMergeCollector(private val result: ArrayList<ComponentStyleModel>):FlowCollector<List<ContentStatistics>> {
    override suspend fun emit(value: List<ContentStatistics>) {
        result.forEachIndexed { index, model ->
            result[index] = when {
                // For the five listed component kinds, the model is replaced by a copy whose
                // dataList holds the mergeCS result. Other models stay as they are.
                infinityNode(model) || finiteNode(model) || mediaNode(model) || waterfall(model) || liveNode(model) -> {
                    //无限/有限内容、视频、瀑布流和直播组件合并统计数据
                    val contentList = model.propValue.dataList?.mergeCS(value)
                    val props = model.propValue.copy(dataList = contentList)
                    model.copy(propValue = props)
                }
                else -> model
            }
        }
    }
}
