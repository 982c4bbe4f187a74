/*
 * Reports a failure to clear comments by passing its message to toast.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.extensions.toast
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.handleClearMyCommentError(it: Throwable) {
    toast(it.message)
}
