/*
 * Loads a paged list of content for a node and component and publishes it through result.
 * setRequestId has to run before refresh or loadMore, because both read the lateinit nodeId and
 * nodeComponentId and would throw if these were never set. refresh and loadMore on pages up to
 * five use the static layout request, and loadMore after page five uses a paged service call. Both
 * requests end in dealData, which shows the empty state, marks that there is no more data or
 * publishes the page.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class OfficialViewModel(private val handle: SavedStateHandle) : BaseViewModel() {

    private lateinit var nodeId: String
    private lateinit var nodeComponentId: String

    /**
     * Page sent with each request and compared with the page count in dealData; refresh resets it
     * to 1.
     */
    var currentPage = 1

    private val _liveData = MutableLiveData<ListPagedModel>()
    val result: LiveData<ListPagedModel> = _liveData

    fun setRequestId(nodeId: String?, nodeComponentId: String?) {

        // The ids are also written to the handle, but requests read the fields below; a null id
        // becomes an empty string, which makes getZSJson show the empty state.
        handle.set("nodeId", nodeId)
        handle.set("nodeComponentId", nodeComponentId)

        this.nodeId = nodeId ?: ""
        this.nodeComponentId = nodeComponentId ?: ""
    }

    override fun refresh() {
        currentPage = 1
        getZSJson()
    }

    override fun loadMore() {
        // Pages after the fifth come from the paged request instead of the static layout
        if (currentPage > 5) {
            getZhengShenPageDataMore()
            return
        }
        getZSJson()
    }

    private fun getZSJson() {
        // With either id empty no request is made: load-more is closed with false and the empty
        // state is shown.
        if (nodeId.isNotEmpty() && nodeComponentId.isNotEmpty()) {
            viewModelScope.launch {
                Api.getStaticLayoutPaged("component_government_voice", nodeId, nodeComponentId, currentPage).generateDataFlow()
                        .catch { e ->
                            if (currentPage == 1) {
                                showError()
                            }
                            toast(e.message)
                        }
                        .onCompletion {
                            loadMoreComplete { true }
                        }
                        .combinePageContentStatistics()
                        .collect {
                            dealData(it)
                        }
            }
        } else {
            loadMoreComplete { false }
            showEmpty()
        }
    }

    private fun dealData(paged: ListPagedModel?) {
        // A null page counts as empty only on the first page; on later pages it is ignored.
        if (paged == null) {
            if (currentPage == 1) {
                showEmpty()
            }
            return
        }
        // There is no more data once the current page reaches the page count: page 3 of 3 gives
        // true, page 2 of 3 gives false.
        showLoadMoreWithNoMoreData {
            currentPage >= paged.pages
        }

        if (currentPage == 1 && paged.dataList.isNullOrEmpty()) {
            showEmpty()
            return
        }

        // postValue hands the value to the main thread, so this works from whatever thread the
        // collector runs on.
        _liveData.postValue(paged)
    }

    private fun getZhengShenPageDataMore() {
        // Both ids go into the request model together with the page number.
        val model = RequestModel(nodeId, nodeComponentId)
        val creator = PagedCreator()
        creator.current(currentPage)
        creator.model(model)
        viewModelScope.launch {
            // Unlike the static layout request, this path does not show the error state on
            // failure.
            Api.service.getZhengShenPageDataMore(creator).generateDataFlow()
                    .catch { e ->
                        toast(e.message)
                    }
                    .onCompletion {
                        loadMoreComplete { true }
                    }
                    .collect {
                        dealData(it)
                    }
        }
    }

    /**
     * Request model for the paged service call, carrying the two ids.
     */
    data class RequestModel(val nodeId: String, val nodeComponentId: String)
}
