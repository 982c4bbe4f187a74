/*
 * Feeds the column home's title bar with two streams. hotWordStateFlow holds the latest search
 * words as a UiState starting from None. newsPaperStateFlow delivers each newspaper lookup as a
 * one-off result. Each getter launches one request in viewModelScope and writes its result or its
 * error to its own flow.
 */
package com.welmenia.media.news.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kjsc.collection.kjscCore.KJSCAPI
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.NewspaperModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The column home page's title bar: the search box's words and today's e-newspaper.
 */
class MainViewModel : ViewModel() {

    /**
     * A StateFlow keeps only the latest state, so a screen that starts collecting later still sees
     * the words; it stays None until the first result or error.
     */
    private val _hotWordStateFlow = MutableStateFlow<UiState<List<String>>>(UiState.None)
    val hotWordStateFlow: StateFlow<UiState<List<String>>> = _hotWordStateFlow

    // A one-off event: each tap on the newspaper button opens it once.
    private val _newsPaperStateFlow = MutableSharedFlow<UiState<NewspaperModel>>(extraBufferCapacity = 1)
    val newsPaperStateFlow: SharedFlow<UiState<NewspaperModel>> = _newsPaperStateFlow

    fun getSearchCompositeWord(context: Context) {
        viewModelScope.launch {
            // The device id from KJSCAPI goes out as tid. An empty word list is reported as Empty
            // rather than as a Success with nothing in it.
            Api.service.getSearchCompositeWord(mapOf("tid" to KJSCAPI.getUniqueDeviceId(context)))
                .generateDataFlow()
                .catch { _hotWordStateFlow.value = UiState.Error(it) }
                .collectLatest { _hotWordStateFlow.value = if (it.isEmpty()) UiState.Empty else UiState.Success(it) }
        }
    }

    /**
     * Results are emitted, not stored. With no collector at that moment a result is dropped, and
     * two equal results in a row are both delivered, unlike with the StateFlow above.
     */
    fun getNewspaper() {
        viewModelScope.launch {
            Api.service.getNewspaper()
                .generateDataFlow()
                .catch { _newsPaperStateFlow.emit(UiState.Error(it)) }
                .collectLatest { _newsPaperStateFlow.emit(UiState.Success(it)) }
        }
    }
}
