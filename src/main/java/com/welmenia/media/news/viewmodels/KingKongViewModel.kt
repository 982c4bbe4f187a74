/*
 * Pages through a list of entries for one node, using arguments read from saved state. Pages 1 to
 * 5 come from a static layout endpoint, and later pages come from a JSON query of 60 items per
 * page. Both sources feed dealData, which chooses between the empty state and publishing the page,
 * and sets the no-more-data flag. Nothing in this class advances currentPage; refresh resets it to
 * 1.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class KingKongViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    companion object {
        private const val DEFAULT_SIZE = 60
    }

    private val _moreLiveData = MutableLiveData<ListPagedModel>()
    val moreLiveData: LiveData<ListPagedModel> = _moreLiveData
    var currentPage = 1
    /**
     * These are nullable: a missing key in saved state yields null here, not an exception.
     */
    private val nodeId = savedStateHandle.get<String>("nodeId")
    private val nodeComponentId = savedStateHandle.get<String>("jumpId")
    private val sortNum = savedStateHandle.get<String>("sortNum")

    override fun refresh() {
        super.refresh()
        currentPage = 1
        getStaticJson()
    }

    override fun loadMore() {
        super.loadMore()
        // For example, currentPage 6 goes to the query endpoint, while pages 1 to 5 use the static
        // layout.
        if (currentPage > 5) {
            getKingKongSiteMore()
        } else {
            getStaticJson()
        }
    }

    private fun getStaticJson() {
        // Both values are required even though only nodeId is sent to the static endpoint; a
        // missing jumpId just becomes an empty string.
        if (nodeId.isNullOrEmpty() || sortNum.isNullOrEmpty()) {
            loadMoreComplete { false }
            showEmpty()
            return
        }
        viewModelScope.launch {
            Api.getStaticLayoutPaged("component_king_kong_site", nodeId, nodeComponentId ?: "", currentPage)
                .generateDataFlow()
                .catch {
                    // The error page replaces the content only on the first page, so rows already
                    // loaded stay visible when a later page fails.
                    if (currentPage == 1) showError()
                    it.message.toast()
                }
                .onCompletion { cause -> loadMoreComplete { cause == null } }
                .collect { dealData(it) }
        }
    }

    private fun dealData(it: ListPagedModel?) {
        it?.run {
            // The end of the list is reached when the current page equals the total page count,
            // e.g. page 3 of pages = 3.
            showLoadMoreWithNoMoreData { currentPage == pages }
            // An empty page counts as an empty screen only on page 1; an empty later page is still
            // posted.
            if (currentPage == 1 && dataList.isNullOrEmpty()) {
                showEmpty()
            } else {
                _moreLiveData.postValue(this)
            }
        } ?: let {
            // A null model on a later page is ignored, leaving earlier rows in place.
            if (currentPage == 1) {
                showEmpty()
            }
        }
    }

    private fun getKingKongSiteMore() {
        viewModelScope.launch {
            // Missing saved-state values are sent as empty strings rather than left out of the
            // body.
            val params = mapOf(
                "current" to currentPage,
                "nodeId" to nodeId.orEmpty(),
                "size" to 60,
                "sortNum" to sortNum.orEmpty(),
                "nodeComponentId" to nodeComponentId.orEmpty()
            ).toJsonBody()
            Api.service.getKingKongSiteMore(params).generateDataFlow()
                .catch {
                    it.message.toast()
                    if (currentPage == 1) showError()
                }
                .onCompletion { cause -> loadMoreComplete { cause == null } }
                .collect { dealData(it) }
        }
    }
}
