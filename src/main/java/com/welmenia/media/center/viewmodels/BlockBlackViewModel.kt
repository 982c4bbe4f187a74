/*
 * Fetches a user's relation list page by page, filtered by a "type" value from saved state, and
 * posts each page to recordLiveData. refresh resets currentPage to 1 before requesting, while
 * loadMore requests whatever page currentPage holds. The collector advances currentPage after each
 * response, so the counter only moves forward once a page has arrived. Errors and completion are
 * passed to the handlers from BaseViewModel.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.BlockIdModel
import com.welmenia.media.center.model.BlockModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.`catch`
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class BlockBlackViewModel(private val handle: SavedStateHandle) : BaseViewModel() {
    private val _recordLiveData = MutableLiveData<BlockModel>()
    val recordLiveData: LiveData<BlockModel> = _recordLiveData
    /**
     * Page to request next. It starts at 1 and is raised only after a response, and only while
     * below the reported page count.
     */
    private var currentPage: Int = 1

    override fun refresh() {
        super.refresh()
        currentPage = 1
        getUserRelationList()
    }

    override fun loadMore() {
        super.loadMore()
        getUserRelationList()
    }

    /**
     * Read from the handle on each access, so a type changed in saved state applies to the next
     * request.
     */
    private val type: String? get() = handle.get("type")

    private fun getUserRelationList() {
        viewModelScope.launch {
            if (!this@BlockBlackViewModel.type.isNullOrEmpty()) {
                val type = this@BlockBlackViewModel.type!!
                val userId = UserSaved.userId
                val model = BlockIdModel(
                    targetType = type,
                    userId = userId
                )
                // PagedCreator is itself the request parameter map
                val params = PagedCreator().apply {
                    this.model(model)
                    this.current(this@BlockBlackViewModel.currentPage)
                }
                Api.service
                    .getUserRelationList(params)
                    .generateDataFlow()
                    .catch(this@BlockBlackViewModel.onRequestError())
                    .onCompletion(this@BlockBlackViewModel.onRequestCompletion())
                    .collectLatest {
                        // Checked before currentPage is advanced. With pages = 3 and currentPage =
                        // 1 the lambda gives true.
                        loadMoreComplete { it.pages >= this@BlockBlackViewModel.currentPage }
                        // The empty state is shown only for the first page. An empty later page is
                        // still posted.
                        if (this@BlockBlackViewModel.currentPage == 1 && it.records.isNullOrEmpty()) {
                            showEmpty()
                        } else {
                            _recordLiveData.postValue(it)
                        }
                        // With pages = 3, currentPage goes 1 → 2 → 3 and then stays at 3.
                        if (this@BlockBlackViewModel.currentPage < it.pages) {
                            this@BlockBlackViewModel.currentPage++
                        }
                    }
            } else {
                // A missing or empty type sends no request and shows the error state instead.
                showError()
            }
        }
    }
}
