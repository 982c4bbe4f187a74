/*
 * Loads a waterfall-flow component's items page by page into moreFlow, first from the static
 * layout endpoint and, once page passes 5, from the news list endpoint. refresh resets page to 1
 * and reloads, while loadMore picks the source from the current page. Both loaders report adapter
 * load state through showLoadState and advance the shared page counter only after a page arrives.
 * component must be set before either call, since its ids build the request and it is passed to
 * the item transform.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.ui.transformStyleFormWaterfallFlow
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.extensions.updateAddData
import com.welmenia.media.style.extensions.updateSuccess
import com.welmenia.media.style.model.ComponentPaged
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class FinityWaterfallFlowViewModel : BaseViewModel() {

    private val _moreFlow = MutableStateFlow<UiState<List<ComponentStyleModel>>>(UiState.None)
    val moreFlow: StateFlow<UiState<List<ComponentStyleModel>>> = _moreFlow.asStateFlow()

    var component: ComponentStyleModel? = null
    /**
     * Holds the next page to request. It starts at 1 and is incremented after each page received,
     * so a failed request retries the same page.
     */
    private var page: Int = 1

    override fun refresh() {
        page = 1
        showLoadState { LoadState.None }
        getStaticLayout()
    }

    override fun loadMore() {
        // Example: once static pages 1 to 5 have loaded, page is 6 and later requests go to the
        // news list endpoint.
        if (page > 5) getWaterfallFlowMore()
        else getStaticLayout()
    }

    /**
     * 静态布局获取
     */

    private fun getStaticLayout() {
        // The request is skipped when either id is null or empty.
        if (component?.nodeId.isNullOrEmpty() || component?.nodeComponentId.isNullOrEmpty()) {
            showError()
            return
        }

        viewModelScope.launch {
            combinePageContentStatistics(
                Api.getStaticLayoutPaged(
                    "component_finite_waterfall_flow", component?.nodeId!!, component?.nodeComponentId!!, page
                ).generateDataFlow().catch {
                        // A failure on the first page shows the full error view; on later pages
                        // only the footer shows the error, and the loaded items stay.
                        if (page == 1) showError()
                        showLoadState { LoadState.Error(it) }
                    }
            ).onCompletion { }.collectLatest {
                // An empty first page shows the empty view, and the steps below still run.
                if (page == 1 && it.dataList.isNullOrEmpty()) {
                    showEmpty()
                    showLoadState { LoadState.NotLoading(true) }
                }
                // Marks the end of data when the total page count is at most the current page,
                // e.g. pages = 3 with page = 3 gives NotLoading(true).
                showLoadState { LoadState.NotLoading(it.pages <= page) }
                if (page == 1) {
                    // The first page replaces the list, and later pages are appended.
                    _moreFlow.updateSuccess(it.dataList.orEmpty().transformStyleFormWaterfallFlow(component!!))
                }else {
                    _moreFlow.updateAddData(it.dataList.orEmpty().transformStyleFormWaterfallFlow(component!!))
                }
                page++
            }
        }
    }

    /**
     * 瀑布流加载更多
     */
    private fun getWaterfallFlowMore() {
        viewModelScope.launch {
            Api.service.getNewsListPaged(
                PagedCreator().apply {
                    current(page)
                    model(
                        ComponentPaged(
                            "component_finite_waterfall_flow",
                            component?.nodeComponentId,
                            component?.nodeId,
                            component?.sortNum,
                            component?.propValue?.styleList
                        )
                    )
                }
            ).generateDataFlow()
                .catch { showLoadState { LoadState.Error(it) } }
                .onCompletion { }.collectLatest {
                    // An empty page ends paging without advancing page.
                    if (!it.dataList.isNullOrEmpty()) {
                        _moreFlow.updateAddData(it.dataList.transformStyleFormWaterfallFlow(component!!))
                        showLoadState { LoadState.NotLoading(it.pages <= page) }
                        page++
                    } else {
                        showLoadState { LoadState.NotLoading(true) }
                    }
                }
        }
    }
}
