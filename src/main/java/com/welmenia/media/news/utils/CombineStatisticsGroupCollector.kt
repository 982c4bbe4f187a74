/*
 * Receives group statistics and rewrites the shared result list in place. Each component with the
 * group code is replaced by a copy whose dataList is merged with the statistics through mergeGS.
 * Other components, and groups with a null dataList, keep their content.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.GroupStatistics
import kotlinx.coroutines.flow.FlowCollector

internal class CombineStatisticsGroupCollector<T>(private val result: ArrayList<ComponentStyleModel>) : FlowCollector<List<GroupStatistics>> {
    override suspend fun emit(value: List<GroupStatistics>) {
        // Replace each group component in place with one carrying the merged group statistics
        result.mapIndexed { index, model ->
            result[index] = when (model.componentCode) {
                "component_group" -> model.copy(propValue = model.propValue.copy(dataList = model.propValue.dataList?.mergeGS(value)))
                else -> model
            }
        }
    }
}
