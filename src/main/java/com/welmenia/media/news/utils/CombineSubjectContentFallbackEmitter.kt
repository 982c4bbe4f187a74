/*
 * Emits the stored TopicPageModel to the collector on every invocation, without changing it.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.TopicPageModel
import kotlinx.coroutines.flow.FlowCollector

internal class CombineSubjectContentFallbackEmitter(private val model:TopicPageModel) {
    suspend operator fun invoke(collector: FlowCollector<in TopicPageModel>) {
        collector.emit(model)
    }
}
