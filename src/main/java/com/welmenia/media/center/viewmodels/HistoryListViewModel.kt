/*
 * Pages through the user's view history and exposes each loaded page through recordLiveData, and
 * also deletes history by type. refresh resets the page counter and loadMore continues from it.
 * Both run getHistoryList, which signs the paged request, hands errors and completion to the base
 * class hooks, and advances currentPage after each page it receives.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.api.CenterService
import com.welmenia.media.center.model.ParamDeleteHistoryModel
import com.welmenia.media.center.model.ParamHistoryModel
import com.welmenia.media.center.model.RecordModel
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.SignHelper
import com.welmenia.media.network.Spider
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class HistoryListViewModel : BaseViewModel() {

    /**
     * Record type used in every history query. deleteViewHistory takes its own type argument
     * instead.
     */
    var type: Int = 1

    /**
     * The next page to request. It starts at 1, refresh resets it, and each received page advances
     * it.
     */
    private var currentPage = 1

    private val _recordLiveData = MutableLiveData<RecordModel>()
    val recordLiveData: LiveData<RecordModel>
        get() = _recordLiveData

    /**
     * Builds a new service for GlobalConfig.baseUrl on each call. Only deleteViewHistory uses it,
     * while the list uses Api.service.
     */
    private fun getService(): CenterService {
        return Spider.create(GlobalConfig.baseUrl, CenterService::class.java)
    }

    override fun refresh() {
        currentPage = 1
        getHistoryList()
    }

    override fun loadMore() {
        // There is no reset here, so this loads the page that the last successful load advanced
        // currentPage to.
        getHistoryList()
    }

    private fun getHistoryList() {
        viewModelScope.launch {
            val param = PagedCreator().apply {
                model(ParamHistoryModel(type, UserSaved.userId))
                current(currentPage)
            }
            // The signature is computed from the param object that is sent, so it must come after
            // the model and page are set.
            val sign = SignHelper.handleParamToSign(param)
            Api.service.getHistoryList(param, sign, SignHelper.signUniqueId)
                .generateDataFlow()
                .catch {
                    // On error the collect block is skipped, so currentPage does not advance and
                    // the next loadMore retries the same page.
                    catchHistoryList()
                }
                .onCompletion {
                    // Runs after both success and failure.
                    completeHistoryList()
                }.collectLatest {
                    if (currentPage == 1 && it.dataList.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        // Example: with totalPage 3, loading page 3 gives 3 >= 3, which is true,
                        // so no more loads are offered. Page 2 gives false.
                        showLoadMoreWithNoMoreData { currentPage >= it.totalPage.toInt() }
                        _recordLiveData.value = it.copy(
                            dataList = it.dataList,
                            currentPage = currentPage
                        )
                    }
                    // Advances in both branches, including after an empty first page.
                    currentPage++
                }
        }
    }

    fun deleteViewHistory(type: Int): Flow<Boolean> {
        val model = ParamDeleteHistoryModel(type, UserSaved.userId)
        // Returns a cold flow, so nothing is sent until the caller collects it.
        return getService().deleteViewHistory(model).generateDataFlow()
    }

}
