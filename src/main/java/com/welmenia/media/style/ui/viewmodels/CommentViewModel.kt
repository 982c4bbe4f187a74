/*
 * Loads one comment's detail with its replies one page at a time and publishes the results through
 * two LiveData streams, one for the first page and one for later pages. refresh resets the page
 * counter and load state to start from page 1, while loadMore asks for whatever page the counter
 * holds. The counter advances only after a response that carries reply paging arrives. commentId
 * and contentId must be set before either call, or the request becomes an error state.
 */
package com.welmenia.media.style.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.QueryCommentParamModel
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class CommentViewModel : BaseViewModel(){

    private val _resultLiveData = MutableLiveData<CommentList>()
    val resultLiveData: LiveData<CommentList> = _resultLiveData
    var commentId: String? = null
    var contentId: String? = null
    private val _loadMoreLiveData = MutableLiveData<CommentList>()
    val loadMoreLiveData: LiveData<CommentList> = _loadMoreLiveData

    /**
     * Next page to request; it starts at 1 and only a response with reply paging raises it, so a
     * failed load retries the same page.
     */
    private var currentPage = 1


    override fun refresh() {
        super.refresh()
        showLoadState {
            LoadState.None
        }
        // Reset before fetching so a refresh always asks for page 1, however many pages were
        // loaded before.
        currentPage = 1
        getInfoCommentDetail(currentPage, commentId, contentId)
    }

    override fun loadMore() {
        super.loadMore()
        getInfoCommentDetail(currentPage, commentId, contentId)
    }

    private fun getInfoCommentDetail(page: Int, commentId: String?, contentId: String?){
        viewModelScope.launch {
            // The ID check runs inside the coroutine, so missing IDs reach the same error and
            // load-state calls that a failed request does.
            if (commentId.isNullOrEmpty() || contentId.isNullOrEmpty()){
                showError()
                showLoadState {
                    LoadState.Error(IllegalStateException("commentId and contentId not null."))
                }
                return@launch
            }
            val model = QueryCommentParamModel(
                commentId = commentId,
                contentId = contentId,
                isDisplayChecking = true
            )
            val paramCreator = PagedCreator()
            paramCreator.current(page)
            paramCreator.model(model)
            // onCompletion shows content after a success, and after a failure on any page but the
            // first; a first-page failure keeps the error view set in catch.
            generateDataFlow(DefaultApi.service.getInfoCommentDetail(paramCreator))
                .onCompletion { cause -> if (cause == null || page != 1) showContent() }
                .catch {
                    if (page == 1) showError()
                    showLoadState { LoadState.Error(it) }
                }
                .collectLatest {
                    if (it.replyInfoCommentPage != null) {
                        val current = it.replyInfoCommentPage!!.current
                        val pages = it.replyInfoCommentPage!!.pages
                        // NotLoading(true) marks the end of paging: with current 3 and pages 3 no
                        // further page is expected.
                        showLoadState { LoadState.NotLoading(current >= pages)  }
                        // Routing uses the page number the response reports, not the page that was
                        // requested.
                        if (current == 1){
                            _resultLiveData.value = it
                        } else {
                            _loadMoreLiveData.value = it
                        }
                        currentPage += 1
                    } else {
                        // A response without reply paging is treated as one complete page, so
                        // paging is marked finished.
                        _resultLiveData.value = it
                        showLoadState { LoadState.NotLoading(true) }
                    }
                }
        }
    }

}
