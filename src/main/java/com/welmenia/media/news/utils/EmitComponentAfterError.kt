/*
 * Logs the error's message, then emits the given component model unchanged to the collector.
 */
package com.welmenia.media.news.utils

import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ComponentStyleModel>.emitComponentAfterError(model: ComponentStyleModel, e: Throwable) {
    LogUtils.e(e.message)
    emit(model)
}
