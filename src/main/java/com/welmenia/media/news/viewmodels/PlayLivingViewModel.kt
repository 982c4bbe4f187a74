/*
 * Loads and holds the state of a live room screen. getLiveDetail fetches the live and its audience
 * together and reports both the page layout state and detailStateFlow. getInteractData and
 * sendLiveComment each launch one request in viewModelScope and publish the outcome on their own
 * flow. The two state flows keep the latest value for collectors that arrive later, while comment
 * results are one-off events.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.PlayLiveModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The entertainment live room: the live with its viewers, the interaction state and the chat sent.
 */
class PlayLivingViewModel : BaseViewModel2(), DefaultViewModelInterface by getDefaultViewModel() {

    /**
     * Holds UiState.None until the first detail load finishes; Success or Error then replaces it.
     */
    private val _detailStateFlow = MutableStateFlow<UiState<PlayLiveModel>>(UiState.None)
    val detailStateFlow: StateFlow<UiState<PlayLiveModel>> = _detailStateFlow

    private val _interactStateFlow = MutableStateFlow<UiState<InteractiveModel>>(UiState.None)
    val interactStateFlow: StateFlow<UiState<InteractiveModel>> = _interactStateFlow

    /**
     * Has no replay, so a comment result reaches only the collectors present when it is sent. The
     * extra buffer of one lets a result wait while a collector is still handling the previous one.
     */
    private val _commentStateFlow = MutableSharedFlow<UiState<String>>(extraBufferCapacity = 1)
    val commentStateFlow: SharedFlow<UiState<String>> = _commentStateFlow

    /** The viewers are shown only when the list can be had; the live itself must load. */
    fun getLiveDetail(liveId: String?) {
        // A null or empty id shows the error layout at once and sends no request.
        if (liveId.isNullOrEmpty()) {
            updateStateLayoutState(StateUiState.Error())
            return
        }
        viewModelScope.launch {
            // Errors from the audience request become an empty list, so only a detail failure
            // reaches the catch below. combine builds the model only after both flows have
            // emitted.
            Api.service.liveDetailInfo(mapOf("id" to liveId)).generateDataFlow()
                .combine(Api.service.getLiveAudience(liveId).generateDataFlow().catch { emit(emptyList()) }) { live, audience ->
                    PlayLiveModel(live, if (live.showAudience) audience else emptyList())
                }
                .catch {
                    updateStateLayoutState(StateUiState.Error(it))
                    _detailStateFlow.value = UiState.Error(it)
                }
                .collectLatest {
                    updateStateLayoutState(StateUiState.Success)
                    _detailStateFlow.value = UiState.Success(it)
                }
        }
    }

    /**
     * A null status is dropped, leaving the previous interaction state in place.
     */
    fun getInteractData(contentId: String) {
        viewModelScope.launch {
            getInteractionStatus(contentId)
                .catch { _interactStateFlow.value = UiState.Error(it) }
                .collectLatest { _interactStateFlow.value = UiState.Success(it ?: return@collectLatest) }
        }
    }

    fun sendLiveComment(content: String, liveId: String, liveName: String) {
        viewModelScope.launch {
            // Each send launches its own coroutine, so rapid sends run side by side and their
            // results arrive in completion order.
            Api.sendLiveComment(content, liveId, liveName)
                .catch { _commentStateFlow.emit(UiState.Error(it)) }
                .collectLatest { _commentStateFlow.emit(UiState.Success(it)) }
        }
    }
}
