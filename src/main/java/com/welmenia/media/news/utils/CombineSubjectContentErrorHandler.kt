/*
 * Logs the throwable's message, then emits the model given at construction, unchanged, to the
 * collector. The throwable is not rethrown.
 */
package com.welmenia.media.news.utils

import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.news.model.TopicPageModel
import kotlinx.coroutines.flow.FlowCollector

internal class CombineSubjectContentErrorHandler(private val model:TopicPageModel) {
    suspend operator fun invoke(collector: FlowCollector<in TopicPageModel>, e:Throwable) {
        LogUtils.e(e.message)
        collector.emit(model)
    }
}
