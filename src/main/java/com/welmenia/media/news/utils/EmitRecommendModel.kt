/*
 * Emits the given recommend model to the collector unchanged.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.RecommendModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<RecommendModel>.emitRecommendModel(model: RecommendModel) {
    emit(model)
}
