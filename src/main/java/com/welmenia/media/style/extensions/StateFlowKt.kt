/*
 * Turns a view model's state flows into calls on refresh, paging and state-layout widgets, and
 * writes UiState values into state flows and live data. Each collect function launches a coroutine
 * in the given lifecycle scope and reads its flow with collectLatest, so a newer value cancels
 * handling of an older one. Every received value is logged under the tag UiStateFlow before it is
 * mapped to a widget call.
 */
package com.welmenia.media.style.extensions

import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.network.state.LoadMoreUiState
import com.welmenia.media.network.state.RefreshUiState
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.widget.statelayout.StateLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each call launches a new collector, so calling it twice for one layout finishes the refresh
 * twice per Complete; states other than Complete leave the layout alone.
 */
fun <VM : BaseViewModel2> VM.collectRefreshUiStateFlow(
    scope: LifecycleCoroutineScope,
    refreshLayout: RefreshLayout
) {
    scope.launch {
        refreshStateFlow.collectLatest {
            Log.d("UiStateFlow", "RefreshUiState $it")
            when (it) {
                is RefreshUiState.Complete -> refreshLayout.finishRefresh()
                else -> {}
            }
        }
    }
}

/**
 * Error passes its cause and NotLoading passes endOfPaginationReached to the helper; every other
 * state resets the trailing state to LoadState.None.
 */
fun <VM : BaseViewModel2> VM.collectTrailingLoadStateFlow(
    scope: LifecycleCoroutineScope,
    helper: QuickAdapterHelper
) {
    scope.launch {
        loadMoreStateFlow.collectLatest {
            Log.d("UiStateFlow", "LoadMoreUiState $it")
            when (it) {
                is LoadMoreUiState.Error -> helper.trailingLoadState = LoadState.Error(it.cause)
                is LoadMoreUiState.NotLoading -> helper.trailingLoadState =
                    LoadState.NotLoading(it.endOfPaginationReached)

                else -> helper.trailingLoadState = LoadState.None
            }
        }
    }
}

/**
 * Only Success, Error and Empty switch the layout; any other state keeps the view that is already
 * shown.
 */
fun <VM : BaseViewModel2> VM.collectStateUiStateFlow(
    scope: LifecycleCoroutineScope,
    stateLayout: StateLayout
) {
    scope.launch {
        stateLayoutStateFlow.collectLatest {
            Log.d("UiStateFlow", "StateUiState $it")
            when (it) {
                is StateUiState.Success -> stateLayout.showContent()
                is StateUiState.Error -> stateLayout.showError()
                is StateUiState.Empty -> stateLayout.showEmpty()

                else -> {}
            }
        }
    }
}

/**
 * 更新UI状态为空
 */
fun <T> MutableStateFlow<UiState<T>>.updateEmpty() {
    // A state flow drops a value equal to its current one, so setting Empty while already Empty
    // notifies no collector.
    update { UiState.Empty }
}


/**
 * 更新UI状态成功
 */
fun <T> MutableStateFlow<UiState<T>>.updateSuccess(model: T) {
    update { UiState.Success(model) }
}

/**
 * 更新UI状态错误
 */
fun <T> MutableStateFlow<UiState<T>>.updateError(cause: Throwable) {
    update { UiState.Error(cause) }
}

/**
 * 更新UI状态错误
 */
fun <T> MutableStateFlow<UiState<T>>.updateError(message: String) {
    update { UiState.Error(message = message) }
}

/**
 * 更新UI状态追加数据
 */
fun <T> MutableStateFlow<UiState<T>>.updateAddData(model: T) {
    update { UiState.Additional(model) }
}
/**
 * 更新UI状态成功
 */
fun <T> MutableLiveData<UiState<T>>.postSuccess(model: T) {
    // postValue hands the value to the main thread later, so this can be called from a background
    // thread; of several posts made before delivery, only the last reaches observers.
    postValue(UiState.Success(model))
}

/**
 * 更新UI状态错误
 */
fun <T> MutableLiveData<UiState<T>>.postError(cause: Throwable?) {
    postValue(UiState.Error(cause))
}

/**
 * 更新UI状态错误
 */
fun <T> MutableLiveData<UiState<T>>.postError(message: String) {
    postValue(UiState.Error(message = message))
}

/**
 * 显示空布局
 */
fun <T> MutableLiveData<UiState<T>>.postEmpty() {
    postValue(UiState.Empty)
}
