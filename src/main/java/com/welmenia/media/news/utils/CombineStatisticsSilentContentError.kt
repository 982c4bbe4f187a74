/*
 * Error handler that drops a content statistics failure without emitting anything.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.style.model.ContentStatistics
import kotlinx.coroutines.flow.FlowCollector

internal fun silentContentError(): suspend FlowCollector<List<ContentStatistics>>.(Throwable) -> Unit = {}
