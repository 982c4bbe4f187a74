/*
 * Loads fans-group content one page at a time from the API and publishes each page through
 * LiveData. Both refresh and loadMore go through one fetch method, and currentPage is the only
 * state they share.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class FansGroupViewModel : BaseViewModel() {
    private val _infoFansListData = MutableLiveData<MediaInfoPageModel>()
    val infoFansListData: LiveData<MediaInfoPageModel> = _infoFansListData

    /**
     * Page to request next; it moves forward only after a page is delivered, so a failed load asks
     * for the same page again.
     */
    private var currentPage = 1

    override fun refresh() {
        super.refresh()
        // Resetting before the fetch makes a refresh always request page one.
        currentPage = 1
        getFansGroupContentPage()
    }

    override fun loadMore() {
        super.loadMore()
        getFansGroupContentPage()
    }

    private fun getFansGroupContentPage() {
        viewModelScope.launch {
            Api.service.getFansGroupContentPage(
                PagedCreator().current(currentPage)
            ).generateDataFlow().catch {
                if (UserSaved.isLogin()) toast(it.message)
                if (currentPage == 1) showError()
            }.onCompletion(completionHandler())
                .collectLatest {
                    // More loading stays allowed while pages remain, e.g. page 2 of 3 allows it
                    // but page 3 of 3 does not.
                    loadMoreComplete { currentPage < it.pages }
                    // Mark the first record of the first page and the last record of the last page
                    if (currentPage == 1) {
                        it.recordList?.firstOrNull()?.firstItem = true
                    }
                    if (currentPage == it.pages) {
                        it.recordList?.lastOrNull()?.lastItem = true
                    }
                    // The page number is stamped before the increment below.
                    _infoFansListData.value = it.copy(current = currentPage, records = it.recordList)
                    currentPage++
                }
        }
    }

}
