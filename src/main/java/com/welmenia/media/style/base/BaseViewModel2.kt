/*
 * Handles paged requests and the screen states they drive. PageInfo counts the page to ask for.
 * BaseViewModel2 holds a StateFlow for the page state and three replaying SharedFlows, and its
 * request helpers collect a flow, pass results to callbacks, then update those flows. refresh
 * resets paging, so an override calls super.refresh before asking for the first page again.
 */
package com.welmenia.media.style.base

import androidx.lifecycle.ViewModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.BasePageModel
import com.welmenia.media.network.state.LoadMoreUiState
import com.welmenia.media.network.state.RefreshUiState
import com.welmenia.media.network.state.SingleUiState
import com.welmenia.media.network.state.StateUiState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/** The page a paged request asks for next. */
class PageInfo {
    /**
     * Starts at FIRST_PAGE and changes only through nextPage and reset.
     */
    var page = FIRST_PAGE
        private set

    val isFirstPage: Boolean get() = page == FIRST_PAGE

    /**
     * The property's getter is already isFirstPage() on the JVM, so this function needs another
     * name.
     */
    @JvmName("isFirstPageOf")
    fun isFirstPage(): Boolean = isFirstPage

    fun nextPage() {
        page++
    }

    fun reset() {
        page = FIRST_PAGE
    }

    companion object {
        const val FIRST_PAGE = 1
    }
}

/**
 * A model whose screens collect flows: the StateLayout's page state, the refresh and load-more
 * footers, and one-off [SingleUiState] events (the last one is replayed to a new collector).
 */
abstract class BaseViewModel2 : ViewModel() {

    val pageInfo = PageInfo()

    private val _stateLayoutStateFlow = MutableStateFlow<StateUiState>(StateUiState.None)
    val stateLayoutStateFlow: StateFlow<StateUiState> = _stateLayoutStateFlow.asStateFlow()

    /**
     * With replay 1 plus 16 extra slots, tryEmit succeeds unless a subscriber lags 17 values
     * behind. Its result is ignored, so such a value is dropped.
     */
    private val _refreshStateFlow = MutableSharedFlow<RefreshUiState>(replay = 1, extraBufferCapacity = 16)
    val refreshStateFlow: SharedFlow<RefreshUiState> = _refreshStateFlow.asSharedFlow()

    private val _loadMoreStateFlow = MutableSharedFlow<LoadMoreUiState>(replay = 1, extraBufferCapacity = 16)
    val loadMoreStateFlow: SharedFlow<LoadMoreUiState> = _loadMoreStateFlow.asSharedFlow()

    private val _singleUiStateFlow = MutableSharedFlow<SingleUiState>(replay = 1, extraBufferCapacity = 16)
    val singleUiStateFlow: SharedFlow<SingleUiState> = _singleUiStateFlow.asSharedFlow()

    open fun refresh() {
        pageInfo.reset()
    }

    open fun loadmore() {}

    fun updateSingleUiState(state: SingleUiState) {
        _singleUiStateFlow.tryEmit(state)
    }

    fun updateRefreshState(state: RefreshUiState) {
        _refreshStateFlow.tryEmit(state)
    }

    fun updateStateLayoutState(state: StateUiState) {
        // StateFlow skips a value equal to the current one, so setting the same state twice
        // notifies collectors once.
        _stateLayoutStateFlow.value = state
    }

    /** Collects [getRequestFlow] and hands each value, or the failure, to the callbacks. */
    suspend fun <T> requestReal(
        getRequestFlow: suspend () -> Flow<T>,
        onSuccess: (T) -> Unit,
        onFailed: (Throwable) -> Unit = {}
    ) {
        try {
            // catch sees only errors from upstream, and it rethrows cancellation so the coroutine
            // still stops. Errors from building the flow or from onSuccess reach the outer catch
            // instead.
            getRequestFlow().catch { if (it is CancellationException) throw it else onFailed(it) }.collect { onSuccess(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onFailed(e)
        }
    }

    /** Like [requestReal] for an API envelope: a failed answer goes to [onFailed]. */
    suspend fun <T> request(
        getRequestFlow: suspend () -> Flow<BaseModel<T>>,
        onSuccess: (T?) -> Unit,
        onFailed: (Throwable?) -> Unit = {}
    ) = requestReal({ getRequestFlow().generateDataOrNullFlow() }, onSuccess, onFailed)

    /**
     * One page of a paged list: ends the refresh, sets the page state (content, empty or error on
     * the first page) and the load-more footer, then moves on to the next page.
     */
    suspend fun <T> requestPage(
        getRequestFlow: suspend () -> Flow<BaseModel<BasePageModel<T>>>,
        onSuccess: (BasePageModel<T>?) -> Unit,
        onFailed: (Throwable) -> Unit = {}
    ) {
        // Read before the request, since a success advances the page and the branches below must
        // still see where this call started.
        val first = pageInfo.isFirstPage
        requestReal({ getRequestFlow().generateDataOrNullFlow() }, { page ->
            onSuccess(page)
            val count = page?.records?.size ?: 0
            if (first) updateStateLayoutState(if (count == 0) StateUiState.Empty else StateUiState.Success)
            // The last page is the one whose number reaches totalPage: loading page 3 of 3 gives
            // end true, while page 2 of 3 gives false and moves on to 3.
            val end = page == null || count == 0 || pageInfo.page >= page.totalPage()
            _loadMoreStateFlow.tryEmit(LoadMoreUiState.NotLoading(end))
            // Advanced only on success, so after a failure the same page is asked for again.
            pageInfo.nextPage()
        }, { e ->
            val cause = e ?: IllegalStateException()
            onFailed(cause)
            // A failed first page turns the whole page into the error state; a failed later page
            // only marks the footer.
            if (first) updateStateLayoutState(StateUiState.Error(cause))
            else _loadMoreStateFlow.tryEmit(LoadMoreUiState.Error(cause))
        })
        // Emitted after every call, on any page and whether it succeeded or not, once requestReal
        // returns.
        _refreshStateFlow.tryEmit(RefreshUiState.Complete)
    }
}
