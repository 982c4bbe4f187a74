/*
 * Loads paged keyword search results from Api.service.getSearchAll and publishes each page through
 * newsLiveData. setKeyword and setTargetType fill the request filter; each request reads them when
 * it is built, so they should be set before refresh or loadMore. refresh resets currentPage to 0
 * and loadMore keeps it, and both go through getSearchAll, which advances currentPage only after a
 * page has been published. Before publishing, every item in a page gets an itemType derived from
 * its server type.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SearchByKeyword
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class SearchAllViewModel : BaseViewModel() {

    private val _newsLiveData = MutableLiveData<SearchModel>()
    val newsLiveData: LiveData<SearchModel>
        get() = _newsLiveData

    /**
     * Zero-based index of the next page to request; it is passed to current() and increased once
     * per published page.
     */
    private var currentPage = 0

    /**
     * Stays null until setKeyword is called; a null keyword is sent as an empty title.
     */
    private var mKeyword: String? = null

    fun setKeyword(keyword: String) {
        mKeyword = keyword
    }

    /**
     * Sent as searchType; it stays 1 unless setTargetType changes it.
     */
    private var mTargetType = 1

    fun setTargetType(type: Int) {
        mTargetType = type
    }

    override fun refresh() {
        // Going back to 0 makes the empty-result check in getSearchAll apply to the next response.
        currentPage = 0
        getSearchAll()
    }

    override fun loadMore() {
        getSearchAll()
    }

    private fun getSearchAll() {
        viewModelScope.launch {
            val dataFlow =
                Api.service.getSearchAll(PagedCreator().apply {
                    model(
                        SearchByKeyword(
                            title = mKeyword ?: "",
                            searchType = mTargetType
                        )
                    )
                    // The page index is captured here, when the request is built, not when the
                    // response arrives.
                    current(currentPage)
                })
                    .generateDataFlow()
                    .catch { loadMoreFail() }
                    .onCompletion { finishRefresh() }
            dataFlow.collectLatest {
                // More pages remain while the next index is below the page count: with currentPage
                // 1 and pages 3, 2 < 3 holds; with currentPage 2, 3 < 3 fails, so that page is the
                // last.
                loadMoreComplete { currentPage + 1 < it.pages }
                // Map the server content type to the adapter item type
                val temps = it.list?.map { t ->
                    t.apply {
                        // Server type codes not listed below fall to itemType 0, and the codes 1,
                        // 30, 32, 33 and 34 all share itemType 5.
                        itemType = when (type) {
                            9 -> {
                                1
                            }
                            4 -> {
                                2
                            }
                            3 -> {
                                3
                            }
                            22 -> {
                                4
                            }
                            1, 30, 32, 33, 34 -> {
                                5
                            }
                            5 -> {
                                6
                            }
                            20 -> {
                                7
                            }
                            15 -> {
                                8
                            }
                            2 -> {
                                9
                            }
                            else -> 0
                        }
                    }
                }
                // Only an empty first page shows the empty state and stops here; an empty later
                // page is still published and still advances currentPage.
                if (currentPage == 0 && temps.isNullOrEmpty()) {
                    showEmpty()
                    return@collectLatest
                }
                // copy keeps the response's other fields, such as pages, and swaps in only the
                // list of mapped items.
                _newsLiveData.value = it.copy(list = temps)
                currentPage++
            }
        }
    }

}
