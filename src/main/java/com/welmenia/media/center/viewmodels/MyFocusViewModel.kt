/*
 * Loads a focus list in pages of twenty and publishes each page through resultLiveData. refresh
 * resets the page counter to 1 before fetching, while loadMore fetches whatever page the counter
 * holds. Each loaded page advances the counter only while it is below the reported page count.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MyFocusModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

class MyFocusViewModel : BaseViewModel() {


    private val _resultLiveData = MutableLiveData<MyFocusModel>()
    val resultLiveData: LiveData<MyFocusModel>
        get() = _resultLiveData

    /**
     * Next page to request. Example: once page 1 of 3 loads, it becomes 2.
     */
    private var currentPage: Int = 1


    override fun refresh() {
        super.refresh()
        currentPage = 1
        getMyFocusList()
    }

    override fun loadMore() {
        super.loadMore()
        getMyFocusList()
    }


    private fun getMyFocusList() {
        viewModelScope.launch {
            PagedCreator().apply {
                current(currentPage)
                size(20)
            }.let { paged ->
                Api.service.getMyFocusList(paged).generateDataFlow()
                    .catch { showError { currentPage == 1 } }
                    .onCompletion { refreshComplete() }
                    .collectLatest { model ->
                        loadMoreComplete { currentPage < model.pages }
                        // Only an empty first page shows the empty state; an empty later page is
                        // still posted.
                        if (currentPage == 1) {
                            if (model.records.isNullOrEmpty()) {
                                showEmpty()
                            } else {
                                _resultLiveData.postValue(model)
                            }
                        } else {
                            _resultLiveData.postValue(model)
                        }
                        // With pages = 3, loading page 3 leaves the counter at 3.
                        if (currentPage < model.pages) {
                            currentPage++
                        }
                    }
            }
        }
    }


}
