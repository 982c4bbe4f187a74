/*
 * Reports a failure to delete a comment by passing its message to toast.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.extensions.toast
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.handleDeleteMyCommentError(it: Throwable) {
    toast(it.message)
}
