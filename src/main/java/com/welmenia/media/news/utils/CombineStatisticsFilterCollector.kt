/*
 * Wraps a downstream collector and forwards each model whose componentCode is neither null nor
 * empty, dropping the rest without error.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.FlowCollector

class CombineStatisticsFilterCollector(private val downstream: FlowCollector<ComponentStyleModel>):FlowCollector<ComponentStyleModel> {
    override suspend fun emit(value: ComponentStyleModel) {
        value.run {
            if (!this.componentCode.isNullOrEmpty()) downstream.emit(this)
        }
    }
}
