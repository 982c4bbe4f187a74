/*
 * Pages one stored component's list content into two LiveData streams. The first page fills
 * initializeList, and later pages fill loadMoreList. refresh resets the page counter to 1, and
 * loadMore continues from it. Each call picks one of two sources: the static layout paged API
 * while date is empty and the counter is at most 5, otherwise the news list paged service. Both
 * sources read the component saved under KEY_PAGED, so setPagedModel must run first or no request
 * is made. Each non-empty page is split per item by transformStyle.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.ui.getListItemViewType
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentPaged
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MoreListViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * 保存参数的key，存储的参数是[ComponentStyleModel]
     */
    companion object {
        const val KEY_PAGED = "paged"
    }

    /**
     * When non-empty, both refresh and loadMore use the news list paged source, which also
     * receives this value as dateTime.
     */
    var date: String? = null

    private val _initializeList = MutableLiveData<List<ComponentStyleModel>>()
    val initializeList: LiveData<List<ComponentStyleModel>> = _initializeList

    private val _loadMoreList = MutableLiveData<List<ComponentStyleModel>>()
    val loadMoreList: LiveData<List<ComponentStyleModel>> = _loadMoreList

    /**
     * This is the next 1-based page to request. It only advances after a non-empty page, so an
     * empty or failed page is requested again on the next loadMore.
     */
    private var currentPage = 1
    /**
     * Decides whether the static source shows the empty view when its flow finishes.
     */
    private val hasData get() = !_initializeList.value.isNullOrEmpty()

    fun setPagedModel(model: ComponentStyleModel?) {
        savedStateHandle[KEY_PAGED] = model
    }

    override fun refresh() {
        showLoadState { LoadState.None }
        currentPage = 1
        if (!date.isNullOrEmpty()) {
            getNewsListPaged()
        } else {
            getPageList()
        }
    }

    override fun loadMore() {
        if (!date.isNullOrEmpty()) {
            getNewsListPaged()
            return
        }
        // Example: with no date, pages 1 to 5 come from the static layout API. Once currentPage
        // reaches 6, loadMore switches to the news list paged source, starting at page 6.
        if (currentPage > 5) {
            getNewsListPaged()
        } else {
            getPageList()
        }
    }

    private fun getPageList() {
        val model = savedStateHandle.get<ComponentStyleModel>(KEY_PAGED) ?: return

        val componentCode = model.componentCode
        // With no stored component or component code, this returns without a request or any state
        // change.
        if (componentCode.isNullOrEmpty()) return

        viewModelScope.launch {
            // Set in catch so that onCompletion skips the success state after an error.
            var failed = false
            Api.getStaticLayoutPaged(
                componentCode,
                model.nodeId.orEmpty(),
                model.nodeComponentId.orEmpty(),
                currentPage
            ).generateDataFlow().catch {
                failed = true
                // Only a first-page failure shows the full error view. Later pages only report the
                // load-more error.
                if (currentPage == 1) {
                    showError()
                }
                showLoadState { LoadState.Error(it) }
            }.combinePageContentStatistics().onCompletion {
                if (failed) return@onCompletion
                showLoadState { LoadState.NotLoading(true) }
                // A null cause means the flow ended without an exception. The empty view appears
                // only if no first-page items exist.
                if (it == null && !hasData) {
                    showEmpty()
                }
            }.collect {
                // An empty page emits nothing and leaves currentPage unchanged.
                if (!it.dataList.isNullOrEmpty()) {
                    if (currentPage == 1) _initializeList.value = transformStyle(it.dataList!!, model)
                    else _loadMoreList.value = transformStyle(it.dataList!!, model)
                    currentPage++
                }
            }
        }
    }

    private fun getNewsListPaged() {
        val component = savedStateHandle.get<ComponentStyleModel>(KEY_PAGED) ?: return

        // The request carries the page number and a ComponentPaged built from the stored component
        // plus date.
        val paged = PagedCreator()
        paged.current(currentPage)
        paged.model(component.run {
            ComponentPaged(
                componentCode,
                nodeComponentId,
                nodeId,
                sortNum,
                propValue.styleList,
                dateTime = this@MoreListViewModel.date
            )
        })
        viewModelScope.launch {
            Api.service.getNewsListPaged(paged)
                .generateDataFlow()
                .catch {
                    handleNewsListPagedError(it)
                }
                .collect {
                    collectNewsListPaged(it)
                }
        }
    }

    /**
     * 处理分页结果：第一页填充初始列表，之后的页追加到加载更多列表
     */
    internal fun dealData(model: ListPagedModel?) {
        val component = savedStateHandle.get<ComponentStyleModel>(KEY_PAGED)
        if (component == null) {
            showEmpty()
            return
        }
        if (model != null) {
            val pages = model.pages
            // Example: with pages 3 and currentPage 3, this reports NotLoading(true). With
            // currentPage 2, it reports NotLoading(false).
            showLoadState { LoadState.NotLoading(pages <= currentPage) }
            val dataList = model.dataList ?: emptyList()
            if (dataList.isNotEmpty()) {
                when (currentPage) {
                    1 -> _initializeList.value = transformStyle(dataList, component)
                    else -> _loadMoreList.value = transformStyle(dataList, component)
                }
                currentPage++
                return
            }
        }
        // A null model or empty list on page 1 shows the empty view. On later pages nothing more
        // happens.
        if (currentPage == 1) {
            showEmpty()
            showLoadState { LoadState.NotLoading(true) }
        }
    }

    /**
     * 转换类型
     */
    private fun transformStyle(
        dataList: List<DataListModel>,
        component: ComponentStyleModel
    ): List<ComponentStyleModel> {
        // Each item becomes its own copy of the component, whose propValue holds only that item.
        // The view type is taken from the item's styleType.
        return dataList.map {
            // 每条数据生成一个单独的组件，最后两个标记固定为 false / true
            component.copy(
                component.component1(),
                component.component2(),
                component.propValue.copy(dataList = listOf(it)),
                component.component4(),
                component.component5(),
                getListItemViewType(it.styleType),
                component.component7(),
                component.component8(),
                false,
                true
            )
        }
    }

}
