/*
 * Pages the user's comments 20 at a time and deletes selected or all comments. Listing follows the
 * refresh/loadMore pattern: currentPage is reset on refresh and results go to
 * handleMyCommentListLoaded. Both deletions use the deleteMyComment endpoint, show a wait dialog
 * on the given activity while running, and post to their own LiveData on success.
 */
package com.welmenia.media.center.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MyCommentModel
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 我的评论：分页、删除选中、清空
 */
class MyCommentViewModel : BaseViewModel() {
    internal val _resultLiveData = MutableLiveData<MyCommentModel>()
    val resultLiveData: LiveData<MyCommentModel> = _resultLiveData
    private val _deleteLiveData = MutableLiveData<List<String>>()
    val deleteLiveData: LiveData<List<String>> = _deleteLiveData
    private val _clearAllLiveData = MutableLiveData<Boolean>()
    val clearAllLiveData: LiveData<Boolean> = _clearAllLiveData
    /**
     * This class only resets it; refresh sets it to 1 before loading.
     */
    internal var currentPage = 1

    override fun refresh() {
        super.refresh()
        currentPage = 1
        getMyCommentList()
    }

    override fun loadMore() {
        super.loadMore()
        getMyCommentList()
    }

    private fun getMyCommentList() {
        viewModelScope.launch {
            // refreshComplete runs on success, failure or cancellation, stopping both the refresh
            // and load-more indicators.
            Api.service.getMyCommentList(PagedCreator().current(currentPage).size(20))
                .generateDataFlow()
                .catch { showError() }
                .onCompletion { refreshComplete() }
                .collect { handleMyCommentListLoaded(it) }
        }
    }

    /**
     * The activity is used only to anchor the wait dialog.
     */
    fun deleteMyComment(activity: FragmentActivity, ids: List<String>) {
        viewModelScope.launch {
            // onCompletion sits before catch, so the dialog is dismissed even on failure before
            // handleDeleteMyCommentError runs. On success the same ids that were sent are posted,
            // so the UI can remove exactly those rows; an empty list is sent as it is.
            Api.service.deleteMyComment(mapOf("ids" to ids).toJsonBody())
                .generateDataFlow()
                .onStart { DialogManager.wait(activity) }
                .onCompletion { DialogManager.waitDismiss() }
                .catch { handleDeleteMyCommentError(it) }
                .collect { _deleteLiveData.postValue(ids) }
        }
    }

    fun clearMyComment(activity: FragmentActivity) {
        viewModelScope.launch {
            // Same endpoint as deleteMyComment, with {"all": true} instead of ids;
            // clearAllLiveData gets true on success.
            Api.service.deleteMyComment(mapOf("all" to true).toJsonBody())
                .generateDataFlow()
                .onStart { DialogManager.wait(activity) }
                .onCompletion { DialogManager.waitDismiss() }
                .catch { handleClearMyCommentError(it) }
                .collect { _clearAllLiveData.postValue(true) }
        }
    }
}
