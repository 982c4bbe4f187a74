/*
 * Emits the list passed at construction to the given collector, as is and by the same reference,
 * once per call.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.FlowCollector

internal class CombineStatisticsEmitter(private val result: ArrayList<ComponentStyleModel>) {
    suspend operator fun invoke(collector: FlowCollector<in ArrayList<ComponentStyleModel>>){
        collector.emit(result)
    }
}
