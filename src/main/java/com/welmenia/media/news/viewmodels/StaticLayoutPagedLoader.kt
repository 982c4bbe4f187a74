/*
 * Fetches one page of a static layout component and publishes it to the view model. The response
 * goes through an error handler, staticLayoutMapFlow and combinePageContentStatistics before
 * collection. viewModel.currentPage must hold the page to fetch, and it advances only after a
 * non-empty page is published.
 */
package com.welmenia.media.news.viewmodels

import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class StaticLayoutPagedLoader(
    private val component: ComponentStyleModel,
    private val viewModel: NewsListViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val componentCode = component.componentCode
        // Without a component code, no request is made and the load state stays as it was.
        if (componentCode.isNullOrEmpty()) return

        Api.getStaticLayoutPaged(
            componentCode,
            component.nodeId.orEmpty(),
            component.nodeComponentId.orEmpty(),
            viewModel.currentPage,
        ).generateDataFlow()
            .catch(staticLayoutErrorHandler(viewModel))
            .staticLayoutMapFlow(viewModel)
            .combinePageContentStatistics()
            .collectLatest {
                val dataList = it.dataList ?: emptyList<DataListModel>()
                // An empty or null page reports that loading has ended and leaves currentPage and
                // the list untouched.
                if (dataList.isEmpty()) {
                    viewModel.showLoadState {
                        LoadState.NotLoading(true)
                    }
                    return@collectLatest
                }
                viewModel.snapshotLiveData.value = dataList.mapNotNull { model -> model.jumpId }
                val pages = it.pages
                // With pages 3 and currentPage 3 this reports the end; with currentPage 2, more
                // pages remain.
                viewModel.showLoadState { LoadState.NotLoading(pages <= viewModel.currentPage) }
                var result = withContext(Dispatchers.Default) {
                    dataList.staticLayoutData(component)
                }
                // 标记列表最后一项
                if (pages <= viewModel.currentPage) {
                    result.lastOrNull()?.lastItem = true
                }
                viewModel._pagedListLiveData.value = result
                // Advanced after publishing so the next invoke requests the following page.
                viewModel.currentPage += 1
            }
    }
}
