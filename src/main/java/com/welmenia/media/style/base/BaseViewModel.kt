/*
 * Holds one LiveData per list-screen signal and sets each through small helpers. The open
 * initialLoad, refresh and loadMore hooks do nothing until a subclass overrides them. Most flags
 * are only ever posted true, so they mark events rather than states. LiveData also hands the last
 * value to an observer that attaches later, so such an observer sees that true again.
 */
package com.welmenia.media.style.base

import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter4.loadState.LoadState

/**
 * A list screen's model: it tells the screen when to show the empty or error page and when a
 * refresh or a further page has finished. Values are posted, so they may be set from any thread.
 */
open class BaseViewModel : ViewModel() {

    /** Reports an error of a first load to the screen. */
    fun interface OnRefreshErrorListener {
        fun onRefreshError()
    }

    private val _emptyLiveData = MutableLiveData<Boolean>()
    val emptyLiveData: LiveData<Boolean> get() = _emptyLiveData

    private val _errorLiveData = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<Boolean> get() = _errorLiveData

    private val _refreshCompleteLiveData = MutableLiveData<Boolean>()
    val refreshCompleteLiveData: LiveData<Boolean> get() = _refreshCompleteLiveData

    /** true while there are further pages. */
    private val _loadMoreCompleteLiveData = MutableLiveData<Boolean>()
    val loadMoreCompleteLiveData: LiveData<Boolean> get() = _loadMoreCompleteLiveData

    private val _loadMoreWithNoMoreDataLiveData = MutableLiveData<Boolean>()
    val loadMoreWithNoMoreDataLiveData: LiveData<Boolean> get() = _loadMoreWithNoMoreDataLiveData

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> get() = _loadingLiveData

    /** The list footer's state: loading, failed, or no further pages. */
    private val _loadStateLiveData = MutableLiveData<LoadState>()
    val loadStateLiveData: LiveData<LoadState> get() = _loadStateLiveData

    open fun initialLoad() {}

    open fun refresh() {}

    open fun loadMore() {}

    /**
     * The condition is evaluated at once on the calling thread; when it returns false nothing is
     * posted.
     */
    fun showEmpty(condition: () -> Boolean = { true }) {
        if (condition()) _emptyLiveData.postValue(true)
    }

    fun showError(condition: () -> Boolean = { true }) {
        if (condition()) _errorLiveData.postValue(true)
    }

    /**
     * finishRefresh, showContent and completionHandler all end here, so observers cannot tell
     * which one fired.
     */
    fun refreshComplete() {
        _refreshCompleteLiveData.postValue(true)
    }

    fun finishRefresh() = refreshComplete()

    fun showContent() = refreshComplete()

    /**
     * Returns a lambda of the shape Flow.onCompletion takes. The cause is ignored, so the refresh
     * is marked complete whether the flow ended normally or with an error.
     */
    fun <T> completionHandler(): suspend FlowCollector<T>.(Throwable?) -> Unit = { refreshComplete() }

    fun showLoadState(state: () -> LoadState) {
        _loadStateLiveData.postValue(state())
    }

    fun loadMoreComplete(hasMore: () -> Boolean = { true }) {
        _loadMoreCompleteLiveData.postValue(hasMore())
    }

    /**
     * Posts true, the same value loadMoreComplete posts by default.
     */
    fun loadMoreFail() {
        _loadMoreCompleteLiveData.postValue(true)
    }

    fun showLoadMoreWithNoMoreData(condition: () -> Boolean = { true }) {
        if (condition()) _loadMoreWithNoMoreDataLiveData.postValue(true)
    }

    /**
     * Unlike the flags above, loading is posted both true and false. If both are posted before the
     * main thread runs, only the later value is delivered.
     */
    fun showLoading() {
        _loadingLiveData.postValue(true)
    }

    fun hideLoading() {
        _loadingLiveData.postValue(false)
    }

    fun finishLoading() = hideLoading()

    /**
     * Calls the listener right away on the calling thread, not through LiveData.
     */
    fun refreshErrorHandler(listener: OnRefreshErrorListener) = listener.onRefreshError()
}
