/*
 * Emits the given component model to the collector unchanged.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ComponentStyleModel>.emitComponentModel(model: ComponentStyleModel) {
    emit(model)
}
