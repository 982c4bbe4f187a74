package com.welmenia.media.news.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class CourseViewModel : ViewModel() {

    /**
     * 同步合并数据给组件
     */
    private fun mergeData(component: ComponentStyleModel) {
        // Runs in viewModelScope, so the merge is cancelled when the view model is cleared.
        viewModelScope.launch {
            // 组件数据中各项的 jumpId
            val contentIds = component.propValue.dataList?.mapNotNull { it.jumpId }

            // 有内容 id 时再合并统计数据，失败时仍回退到组件本身
            val flow: Flow<ComponentStyleModel> = if (contentIds.isNullOrEmpty()) {
                // With no jump ids there is nothing to look up, so the component is emitted as is.
                flow { emit(component) }
            } else {
                // The combined value is always the component itself; statistics only gate the
                // emission, and any upstream failure falls back to emitting the component.
                flow { emit(component) }
                    .combine(getContentStatistics(contentIds))
                    { contentArray, contentStatisticsArray ->
                        contentArray
                    }
                    .catch { emit(component) }
            }
            flow
                .onCompletion { }
                .collectLatest { }
        }
    }
}
