/*
 * Shared paging for mall lists. Subclasses supply the page request, and this class tracks the next
 * page number, asks for ten records at a time and posts each page to _pageLiveData. It also loads
 * the points balance on demand.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/** A paged mall list: page 1 on refresh, the next page on loadMore; the points balance beside it. */
abstract class MallPagedViewModel<T> : BaseViewModel() {
    /**
     * The next page to request. It moves forward only after a page arrives and more remain, so a
     * failed loadMore retries the same page.
     */
    private var currentPage = 1

    protected val _pageLiveData = MutableLiveData<PagedModel<T>>()

    private val _myIntegralLiveData = MutableLiveData<Int>()
    val myIntegralLiveData: LiveData<Int> get() = _myIntegralLiveData

    protected abstract fun page(params: PagedCreator): Flow<BaseModel<PagedModel<T>>>

    override fun initialLoad() = refresh()

    override fun refresh() {
        currentPage = 1
        load()
    }

    override fun loadMore() = load()

    private fun load() {
        viewModelScope.launch {
            // Read once at launch so the callbacks below judge the page actually requested, even
            // if refresh resets the counter meanwhile.
            val page = currentPage
            page(PagedCreator().current(page).size(10).model(emptyMap<String, Any>()))
                .generateDataFlow()
                .catch { if (page == 1) showError() else loadMoreFail() }
                .onCompletion { refreshComplete() }
                .collect {
                    // For example, page 1 of pages 3 reports more and stores 2 as the next page,
                    // while page 3 of 3 reports none and leaves currentPage at 3. An empty first
                    // page shows the empty state without posting.
                    loadMoreComplete { page < it.pages }
                    if (page == 1 && it.records.isEmpty()) showEmpty() else _pageLiveData.postValue(it)
                    if (page < it.pages) currentPage = page + 1
                }
        }
    }

    fun updateMyIntegral() {
        viewModelScope.launch {
            DefaultApi.getMyIntegral().catch { }.collect { _myIntegralLiveData.postValue(it) }
        }
    }
}
