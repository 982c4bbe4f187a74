/*
 * Loads one item's detail, its paged comments and its audit record, and posts a rating for it,
 * exposing each result through read-only LiveData. Every request reads the id that setApply stores
 * in the SavedStateHandle, so setApply must run first. The detail, rating and audit calls do
 * nothing if no id was stored, while comment loading falls back to an empty id. Each call turns an
 * Api.service result into a flow with generateDataFlow, reports failures by toast and drives the
 * base class's screen-state hooks.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.platform.R
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.AuditDataPage
import com.welmenia.media.style.model.QueryCommentParamModel
import com.welmenia.media.style.model.ReplyInfoCommentPage
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ApplyDetailViewModel(private val savedStateHandle: SavedStateHandle) :
    BaseViewModel(), DefaultViewModelInterface by defaultViewModel {
    private val _applyDetail = MutableLiveData<PlatformDetailModel>()
    val applyDetail: LiveData<PlatformDetailModel> = _applyDetail

    private val _uploadRating = MutableLiveData<Boolean>()
    val uploadRating: LiveData<Boolean> = _uploadRating

    /**
     * Holds the next comment page to request. It starts at 1, refreshComments resets it, and it
     * grows only after a page with records arrives, so an empty or failed page is requested again
     * on the next load-more.
     */
    private var pageNum = 1
    private val _commentsLiveData = MutableLiveData<ReplyInfoCommentPage>()
    val commentsLiveData: LiveData<ReplyInfoCommentPage> = _commentsLiveData

    private val _auditRecordData = MutableLiveData<List<AuditDataPage>>()
    val auditRecordData: LiveData<List<AuditDataPage>> = _auditRecordData

    fun setApply(id: String?) {
        // Keeping the id in the SavedStateHandle lets every request below read it. A null id still
        // counts as stored, and the reads below turn it into an empty string.
        savedStateHandle[KEY_ID] = id
    }

    fun getApplyDetail() {
        viewModelScope.launch {
            if (savedStateHandle.contains(KEY_ID)) {
                val id = savedStateHandle.get<String>(KEY_ID) ?: ""
                Api.service.microPlatformDetail(mapOf("id" to id))
                    .generateDataFlow()
                    .catch {
                        showError()
                        toast(it.message)
                    }
                    .collectLatest {
                        _applyDetail.value = it
                    }
            }
        }
    }

    /**
     * The same id is sent as questionId in a JSON body. uploadRating becomes true on success and
     * false on any failure, so observers can tell the two outcomes apart.
     */
    fun uploadRating(replyGrade: String) {
        viewModelScope.launch {
            if (savedStateHandle.contains(KEY_ID)) {
                val id = savedStateHandle.get<String>(KEY_ID) ?: ""
                Api.service.uploadMinShengRating(
                    mapOf(
                        "questionId" to id,
                        "replyGrade" to replyGrade
                    ).toJsonBody()
                )
                    .generateDataFlow()
                    .catch {
                        _uploadRating.value = false
                        toast(it.message)
                    }.collectLatest {
                        _uploadRating.value = true
                    }
            }
        }
    }

    fun refreshComments() {
        pageNum = 1
        getComments()
    }

    /**
     * Does not reset pageNum, so it asks for the page after the last one that had records.
     */
    fun loadmoreComments() {
        getComments()
    }

    private fun getComments() {
        viewModelScope.launch {
            val id = savedStateHandle.get<String>(KEY_ID) ?: ""
            val creator = PagedCreator().apply {
                current(pageNum)
                model(QueryCommentParamModel(null, id, true))
            }
            Api.service.getCommentList(creator)
                .generateDataFlow()
                .onCompletion { cause ->
                    // Every request ends the refresh or load-more spinner.
                    refreshComplete()
                    if (cause != null) {
                        // A failed request also ends the load-more state, reporting that no more
                        // data is available.
                        loadMoreComplete { false }
                    }
                }
                .catch {
                    showError()
                    toast(it.message)
                }
                .collectLatest {
                    // Example: a refresh whose response has current = 1 and no records shows the
                    // empty state. An empty later page leaves the shown list as it was and does
                    // not advance pageNum.
                    if (!it.records.isNullOrEmpty()) {
                        // Only approved comments, or the current user's own ones, are shown
                        val records = it.records?.filter { item ->
                            item.statusId == 2
                                    || item.userId == UserSaved.userId
                        }
                        // Only records is replaced, and current and pages come from the response
                        // unchanged. Each emission carries a single page, not a running total, so
                        // observers must append load-more pages themselves.
                        _commentsLiveData.value = it.copy(records = records?.toMutableList())
                        pageNum++
                    } else if(it.current == 1) {
                        showEmpty()
                    }
                    // Example: pages = 3 and current = 2 reports that more can be loaded. current
                    // = 3, or pages = 0 when nothing matched, reports the end.
                    loadMoreComplete { it.pages != 0 && it.pages > it.current }
                }
        }
    }

    fun getAuditRecord() {
        viewModelScope.launch {
            if (savedStateHandle.contains(KEY_ID)) {
                val id = savedStateHandle.get<String>(KEY_ID) ?: ""
                val params = mapOf("isClient" to 1)
                Api.service.getAuditRecord(id, params)
                    .generateDataFlow()
                    .catch {
                        // A failure here only shows a toast. Unlike the detail and comment
                        // requests, it does not call showError, so the screen state is left as it
                        // was.
                        toast(it.message)
                    }
                    .onCompletion { }
                    .collectLatest {
                        _auditRecordData.value = it
                    }
            }
        }
    }

    /** 拉黑发布者 */
    suspend fun blockUser(data: PlatformDetailModel) =
        DefaultApi.saveUserBlacklist(data.userId) { toast(R.string.success_tips) }

    /** 屏蔽发布者的内容 */
    suspend fun shieldComment(data: PlatformDetailModel) =
        DefaultApi.saveUserShieldlist(data.userId) { toast(R.string.success_tips) }

    companion object {
        /**
         * This single key is shared by the stored id, every read of it and the existence checks
         * that gate the requests.
         */
        const val KEY_ID = "id"
    }
}
