/*
 * Logs the error's message, then emits the given recommend model unchanged to the collector.
 */
package com.welmenia.media.news.utils

import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.news.model.RecommendModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<RecommendModel>.emitRecommendAfterError(model: RecommendModel, e: Throwable) {
    LogUtils.e(e.message)
    emit(model)
}
