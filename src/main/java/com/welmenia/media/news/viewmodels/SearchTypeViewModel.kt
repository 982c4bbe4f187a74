/*
 * Pages search results for a keyword within one numeric search type and publishes each page
 * through newsLiveData. Callers set the type, keyword and optional target type before calling
 * refresh or loadMore. Both of these build a request from those values plus currentPage.
 * currentPage advances only after a non-empty page, or any later page, is published, so it always
 * names the next page to fetch.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SearchByTypeParam
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class SearchTypeViewModel : BaseViewModel() {

    private var type = 1

    private var keyword: String? = null

    private var mTargetType: Int? = null

    fun setType(type: Int) {
        this.type = type
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }


    fun setTargetType(type: Int?) {
        mTargetType = type
    }


    override fun refresh() {
        super.refresh()
        // Resetting before the fetch makes the request ask for page 0 and makes the empty and
        // error checks treat the result as the first page.
        currentPage = 0
        getSearchByType()
    }

    override fun loadMore() {
        super.loadMore()
        // currentPage is left as is because it was already advanced after the last published page.
        getSearchByType()
    }

    private fun getSearchByType() {
        viewModelScope.launch {
            // A fresh creator is built per request, so the type and keyword in force at call time
            // are used.
            val creator = PagedCreator()
            // The target type only applies to type 1 searches
            if (type == 1) {
                creator.model(
                    SearchByTypeParam(
                        keyword ?: "",
                        type,
                        mTargetType,
                    )
                )

            } else {
                creator.model(
                    SearchByTypeParam(
                        keyword ?: "",
                        type,
                        null
                    )
                )
            }
            creator.current(currentPage)
            // A failed first page shows the error page; a failed later page leaves the list and
            // currentPage unchanged. Either way the refresh or load-more spinner is ended.
            Api.service.getSearchByType(creator).generateDataFlow().catch { showError { currentPage == 0 } }
                .onCompletion { refreshComplete() }.collectLatest { response ->
                    loadMoreComplete {
                        // More pages remain while the next index is below the total. For example,
                        // with pages = 3, currentPage 1 gives 2 < 3, which is true; currentPage 2
                        // gives 3 < 3, which is false.
                        currentPage + 1 < response.pages
                    }

                    val list = response.getItemsByType()
                    // Only an empty first page shows the empty state; an empty later page is still
                    // published and advances the page.
                    if (currentPage == 0 && list.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        // The copy swaps in the tagged list, so the LiveData holds only the latest
                        // page rather than an accumulated list.
                        _newsLiveData.value = response.copy(list = list)
                        currentPage++
                    }
                }
        }

    }

    // Picks the list matching the search type and tags each item with its list item type
    private fun SearchModel.getItemsByType(): List<SearchItemModel>? = when (type) {
        1 -> {
            // apply changes the items in place, so map returns the same objects with itemType set.
            newsList?.map { it.apply { itemType = 5 } }
        }

        3 -> {
            liveList?.map { it.apply { itemType = 3 } }
        }

        15 -> {
            subjectList?.map { it.apply { itemType = 8 } }
        }

        20 -> {
            serviceList?.map { it.apply { itemType = 7 } }
        }

        2 -> {
            videoList?.map { it.apply { itemType = 9 } }
        }

        22 -> {
            groupList?.map { it.apply { itemType = 4 } }
        }

        4 -> {
            questionList?.map { it.apply { itemType = 2 } }
        }

        9 -> {
            advertisementList?.map { it.apply { itemType = 1 } }
        }

        5 -> {
            revelationList?.map { it.apply { itemType = 6 } }
        }

        32 -> {
            audioList?.map { it.apply { itemType = 10 } }
        }

        33 -> {
            pandaRadioList?.map { it.apply { itemType = 11 } }
        }

        34 -> {
            albumList?.map { it.apply { itemType = 12 } }
        }

        else -> {
            // An unrecognised type gives an empty list, so its first page shows the empty state.
            emptyList()
        }
    }

    private val _newsLiveData = MutableLiveData<SearchModel>()
    val newsLiveData: LiveData<SearchModel> = _newsLiveData
    /**
     * Starts at 0; only refresh resets it.
     */
    private var currentPage = 0
}
