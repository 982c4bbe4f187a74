/*
 * Loads the user's paged collection list for the current type and publishes each page to a
 * LiveData, tagged with the page number it was loaded as. refresh resets the page counter to 1,
 * and loadMore asks for whatever page that counter now holds. Each handled response advances the
 * counter, so the order of refresh and loadMore calls decides which page is fetched.
 * deleteCollection builds a separate flow that removes collections of a given type for the saved
 * user.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.ParamCollectionModel
import com.welmenia.media.center.model.ParamHistoryModel
import com.welmenia.media.center.model.RecordModel
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class CollectListViewModel : BaseViewModel() {

    private val _recordLiveData = MutableLiveData<RecordModel>()
    val recordLiveData: LiveData<RecordModel>
        get() = _recordLiveData

    /**
     * Next page to request. It starts at 1 and grows by one after each handled response, including
     * an empty first page.
     */
    private var currentPage = 1
    /**
     * Read each time a request is built, so a change takes effect on the next refresh or loadMore.
     */
    var type = 1

    override fun loadMore() {
        getHistoryList()
    }

    override fun refresh() {
        currentPage = 1
        getHistoryList()
    }

    /**
     * A failure shows the error state, and every run, failed or not, ends with finishLoading.
     */
    private fun getHistoryList() {
        viewModelScope.launch {
            // PagedCreator is the request parameter map that gets signed
            val creator = PagedCreator()
            creator.model(ParamHistoryModel(type = type, userId = UserSaved.userId))
            creator.current(currentPage)
            generateDataFlow(
                Api.service.getUserCollectPage(
                    creator,
                    SignHelper.handleParamToSign(creator),
                    SignHelper.signUniqueId
                )
            )
                .catch { showError() }
                .onCompletion { finishLoading() }
                .collectLatest { model ->
                    if (currentPage == 1 && (model.dataList.isNullOrEmpty())) {
                        // An empty first page shows the empty state and publishes nothing.
                        showEmpty()
                        // The counter still advances here, so a following loadMore asks for page
                        // 2.
                        currentPage++
                        return@collectLatest
                    } else {
                        // Example: with totalPage 3 and currentPage 3 the condition is true, so
                        // this is treated as the last page.
                        showLoadMoreWithNoMoreData { currentPage >= model.totalPage.toInt() }
                    }
                    // The page number is copied in before the counter is incremented below, so
                    // observers see the page this data came from.
                    _recordLiveData.value = model.copy(
                        dataList = model.dataList,
                        currentPage = currentPage
                    )
                    currentPage++
                }
        }
    }

    /**
     * Uses the type argument, not the type property, together with the saved user id.
     */
    fun deleteCollection(type: Int): Flow<Boolean> = generateDataFlow(
        Api.service.deleteCollection(
            ParamCollectionModel(
                type = type,
                userId = UserSaved.userId
            )
        )
    )
}
