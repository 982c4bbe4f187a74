/*
 * Error handler that drops a group statistics failure without emitting anything.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.style.model.GroupStatistics
import kotlinx.coroutines.flow.FlowCollector

internal fun silentGroupError(): suspend FlowCollector<List<GroupStatistics>>.(Throwable) -> Unit = {}
