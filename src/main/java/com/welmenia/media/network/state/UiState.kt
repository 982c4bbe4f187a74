/*
 * Sealed state types that screens render. UiState covers one request's data, StateUiState a
 * StateLayout's page, and RefreshUiState and LoadMoreUiState refresh and paging. SingleUiState
 * covers one-off events. The Nothing-typed cases fit any UiState<T> because T is covariant.
 */
package com.welmenia.media.network.state

/** What a screen shows for one request: its model, more of it, nothing yet, empty or an error. */
sealed class UiState<out T> {
    data class Success<T>(val model: T) : UiState<T>()
    data class Additional<T>(val model: T) : UiState<T>()
    /** Its text is the message a user sees: the screens toast the state itself. */
    data class Error(val throwable: Throwable? = null, val message: String? = throwable?.message) : UiState<Nothing>() {
        override fun toString() = message ?: "$throwable"
    }
    data object Empty : UiState<Nothing>()
    data object None : UiState<Nothing>()
}

/** The page state of a StateLayout. */
sealed class StateUiState {
    data object Success : StateUiState()
    data class Error(val cause: Throwable? = null) : StateUiState()
    data object Empty : StateUiState()
    data object None : StateUiState()
}

sealed class RefreshUiState {
    data object Complete : RefreshUiState()
    data object None : RefreshUiState()
}

sealed class LoadMoreUiState {
    data class NotLoading(val endOfPaginationReached: Boolean) : LoadMoreUiState()
    data class Error(val cause: Throwable) : LoadMoreUiState()
    data object None : LoadMoreUiState()
}

/** One-off events of a screen. */
interface SingleUiState {
    data class Success(val action: Int = 0) : SingleUiState
    data class Error(val error: Throwable) : SingleUiState
    data object Loading : SingleUiState
}

/**
 * Declared outside the interface, yet a SingleUiState all the same. The interface is not sealed,
 * so no when over it is exhaustive without an else branch.
 */
data class LoadingState(val showLoading: Boolean) : SingleUiState

data class ResultState(val isSuccess: Boolean, val message: String? = null, val model: Any? = null) : SingleUiState

/** A further page of data. */
data class ResultMoreDataState(val model: Any?) : SingleUiState
