/*
 * Error handler for a protocol-model flow collector that only toasts the throwable's message.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.model.ProtocolModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseModel<ProtocolModel>>.getProtocolErrorHandler(throwable: Throwable) {
  toast(throwable.message)
}
