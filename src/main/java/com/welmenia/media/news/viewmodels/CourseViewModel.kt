/*
 * Loads a course page's components and pages its items into a LiveData for a paged list. refresh
 * fetches the static layout for jumpId, keeps the last component as pageComponent and publishes
 * its data list as page 1. loadMore then asks for the next page from either the static paged API
 * or the dynamic one, and marks the last page for the adapter. Empty, error and load states go
 * through the delegated default view-model interface.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.BasePageDataList
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class CourseViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {

    var jumpId: String? = null
    private var pageComponent: ComponentStyleModel? = null

    private val _resultLiveData = MutableLiveData<BasePageDataList>()

    var resultLiveData: LiveData<BasePageDataList> = _resultLiveData

    /**
     * Starts at 2 because the refresh result is page 1. For example, after a refresh the first
     * loadMore requests page 2, and once pages 2 to 5 have loaded it is 6 and loadMore switches to
     * the dynamic layout.
     */
    private var currentPage = 2

    override fun refresh() {
        showLoadState { LoadState.None }
        getStaticLayout()
        // Put back to 2 so that the next loadMore starts again from the second page.
        currentPage = 2
    }

    override fun loadMore() {
        // pages after the fifth are served by the dynamic layout
        if (currentPage > 5) {
            getDynamicLayoutPaged()
        } else {
            getStaticLayoutPaged()
        }
    }

    private fun getStaticLayout() {
        viewModelScope.launch {
            // A null or empty jumpId shows the empty state without making any request.
            jumpId?.let { id ->
                if (id.isEmpty()) {
                    showEmpty()
                } else {
                    // Only the last component the API returns is merged; an empty list shows the
                    // empty state.
                    Api.getStaticComponents(nodeId = id).catch {
                        showError()
                        showLoadState { LoadState.Error(it) }
                    }.collectLatest { components ->
                        components.lastOrNull()?.let { mergeData(it) } ?: showEmpty()
                    }
                }
            } ?: apply {
                showEmpty()
            }
        }
    }

    /**
     * 同步合并数据给组件
     */
    private fun mergeData(component: ComponentStyleModel) {
        viewModelScope.launch {
            pageComponent = component
            // 组件数据中各项的 jumpId
            val contentIds = component.propValue.dataList?.mapNotNull { it.jumpId }

            // 有内容 id 时再合并统计数据，失败时仍回退到组件本身
            val flow: Flow<ComponentStyleModel> = if (contentIds.isNullOrEmpty()) {
                // With no content ids, the component is emitted as it is.
                flow { emit(component) }
            } else {
                // combine waits for the statistics flow but keeps the component as the result. If
                // statistics fail, catch emits the plain component, so the page still shows.
                flow { emit(component) }
                    .combine(getContentStatistics(contentIds))
                    { contentArray, contentStatisticsArray ->
                        contentArray
                    }
                    .catch { emit(component) }
            }
            flow
                .onCompletion { }
                .collectLatest {
                    // Always published as page 1, with an empty list when the component has no
                    // data.
                    _resultLiveData.value = BasePageDataList(1, it.propValue.dataList ?: emptyList())
                    showLoadState { LoadState.NotLoading(false) }
                }
        }
    }

    private fun getStaticLayoutPaged() {
        viewModelScope.launch {
            // With no stored pageComponent, which happens before the first successful refresh, no
            // request is made.
            pageComponent?.let { model ->
                Api.getStaticLayoutPaged(
                    componentCode = "component_teach_video",
                    nodeId = model.nodeId ?: "",
                    pagedComponentId = model.nodeComponentId ?: "",
                    page = currentPage,
                ).generateDataFlow().catch {
                    toast(it.message)
                    showLoadState { LoadState.Error(it) }
                }.combinePageContentStatistics().collectLatest { pageModel ->
                    _resultLiveData.value = BasePageDataList(currentPage, pageModel.dataList ?: emptyList())
                    // Example: with currentPage 3 and pages 3, islast is true, so NotLoading(true)
                    // tells the adapter there is nothing more to load.
                    val islast = currentPage >= pageModel.pages
                    if (islast) {
                        pageModel.dataList?.lastOrNull()?.lastItem = true
                    }
                    showLoadState { LoadState.NotLoading(islast) }
                    // Advanced only after a page arrives, so a failed request repeats the same
                    // page number on the next loadMore.
                    currentPage++
                }
            }
        }
    }

    /**
     * Works like the static paged path, but builds the request from the whole stored component and
     * the current page.
     */
    private fun getDynamicLayoutPaged() {
        viewModelScope.launch {
            pageComponent?.let { model ->
                Api.getDynamicLayoutPaged(model, currentPage).generateDataFlow().catch {
                    toast(it.message)
                    showLoadState { LoadState.Error(it) }
                }.combinePageContentStatistics().collectLatest { pageModel ->
                    _resultLiveData.value = BasePageDataList(currentPage, pageModel.dataList ?: emptyList())
                    val islast = currentPage >= pageModel.pages
                    if (islast) {
                        pageModel.dataList?.lastOrNull()?.lastItem = true
                    }
                    showLoadState { LoadState.NotLoading(islast) }
                    currentPage++
                }
            }
        }
    }
}
