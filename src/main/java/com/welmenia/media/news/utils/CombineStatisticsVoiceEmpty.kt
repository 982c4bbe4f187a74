/*
 * Emits a government voice model unchanged, for when it has no news ids.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.FlowCollector

internal fun voiceEmptyBlock(model: ComponentStyleModel): suspend FlowCollector<ComponentStyleModel>.() -> Unit = {
    emit(model)
}
