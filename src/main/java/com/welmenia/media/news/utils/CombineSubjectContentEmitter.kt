/*
 * Each time it is invoked, emits the TopicPageModel given at construction to the collector,
 * unchanged.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.TopicPageModel
import kotlinx.coroutines.flow.FlowCollector

internal class CombineSubjectContentEmitter(private val model:TopicPageModel) {
    suspend operator fun invoke(collector: FlowCollector<in TopicPageModel>) {
        collector.emit(model)
    }
}
