/*
 * Logs a failed government voice lookup's message, then emits the unchanged model so the flow
 * still yields it.
 */
package com.welmenia.media.news.utils

import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.FlowCollector

internal fun voiceErrorHandler(model: ComponentStyleModel): suspend FlowCollector<ComponentStyleModel>.(Throwable) -> Unit = {
    LogUtils.e(it.message)
    emit(model)
}
