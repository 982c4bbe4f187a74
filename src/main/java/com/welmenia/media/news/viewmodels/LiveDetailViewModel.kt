/*
 * Backs the live detail page. liveDetailInfo loads one live's detail into liveDetailLiveData and
 * reports a failure through the base error state. liveSendComment sends a comment and reports the
 * outcome on commentStateFlow as a UiState.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The live detail page: the live's detail and the comments sent from its bottom bar.
 */
class LiveDetailViewModel : BaseViewModel() {

    private val _liveDetailLiveData = MutableLiveData<LiveDetailModel>()
    val liveDetailLiveData: LiveData<LiveDetailModel> = _liveDetailLiveData

    /**
     * With no replay and one buffered slot, each outcome is an event that only collectors present
     * at that moment receive. emit doesn't suspend while the slot is free.
     */
    private val _commentStateFlow = MutableSharedFlow<UiState<String>>(extraBufferCapacity = 1)
    val commentStateFlow: SharedFlow<UiState<String>> = _commentStateFlow

    fun liveDetailInfo(liveId: String?) {
        // A null or empty id goes straight to the error state without a request.
        if (liveId.isNullOrEmpty()) {
            showError()
            return
        }
        viewModelScope.launch {
            Api.service.liveDetailInfo(mapOf("id" to liveId)).generateDataFlow()
                .catch { showError() }
                .collectLatest { _liveDetailLiveData.value = it }
        }
    }

    /**
     * Success and failure share one flow, so the page tells them apart by the UiState subtype:
     * Success carries the send result, Error the throwable.
     */
    fun liveSendComment(content: String, liveId: String, liveName: String) {
        viewModelScope.launch {
            Api.sendLiveComment(content, liveId, liveName)
                .catch { _commentStateFlow.emit(UiState.Error(it)) }
                .collectLatest { _commentStateFlow.emit(UiState.Success(it)) }
        }
    }
}
