/*
 * Returns a flow body that emits the given component model unchanged.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.FlowCollector

internal fun defaultBlock(model: ComponentStyleModel): suspend FlowCollector<ComponentStyleModel>.() -> Unit = {
    emit(model)
}
