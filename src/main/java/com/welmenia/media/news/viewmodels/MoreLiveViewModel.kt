/*
 * Loads pages of lives related to one live, identified by the liveId and groupId kept in the
 * SavedStateHandle, and publishes each page through recordLiveData. refresh resets the page
 * counter to 1 and loadMore keeps it. Both then call moreRelatedLives, which advances the counter
 * after each page arrives so the next loadMore asks for the following page.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MoreLiveModel
import com.welmenia.media.news.model.RequestMoreLiveModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MoreLiveViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    override fun refresh() {
        super.refresh()
        // Resetting before the request makes it ask for page 1, and makes the empty and error
        // checks treat the result as a first page.
        current = 1
        moreRelatedLives()
    }

    override fun loadMore() {
        super.loadMore()
        moreRelatedLives()
    }

    /**
     * Page number sent with the next request; it moves forward only after a page has loaded.
     */
    private var current = 1

    private val _recordLiveData = MutableLiveData<MoreLiveModel>()
    val recordLiveData: LiveData<MoreLiveModel> = _recordLiveData

    private fun moreRelatedLives() {
        viewModelScope.launch {
            val liveId = savedStateHandle.get<String>("liveId")
            val groupId = savedStateHandle.get<String>("groupId")
            // Without a liveId no request is made and the error state is shown; a missing groupId
            // is sent as an empty string.
            if (!liveId.isNullOrEmpty()) {
                val requestParams = PagedCreator()
                requestParams.current(current)
                requestParams.model(RequestMoreLiveModel(liveId, groupId ?: ""))
                Api.service.moreRelatedLives(requestParams).generateDataFlow()
                        .catch {
                            // The lambda tells showError whether the failure happened on the first
                            // page.
                            showError {
                                current == 1
                            }
                        }
                        .onCompletion {
                            // onCompletion runs after success and after failure, so the load-more
                            // state is closed either way.
                            loadMoreComplete { true }
                        }
                        .collectLatest { data ->
                            if (current == 1 && (data.records.isNullOrEmpty())) {
                                showEmpty()
                            } else {
                                // The counter stops at the last page: with pages = 3 it goes 1, 2,
                                // 3 and then stays at 3.
                                if (current < data.pages) {
                                    current++
                                }
                                _recordLiveData.value = data
                            }
                        }
            } else {
                showError()
            }
        }
    }
}
