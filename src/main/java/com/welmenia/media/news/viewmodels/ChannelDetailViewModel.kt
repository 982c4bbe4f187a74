/*
 * Drives a TV channel page through single UI-state updates. getChannelDetail posts loading and
 * then the channel's result, and starts the channel list through refresh only after the channel
 * succeeds. refresh calls the parent's refresh and then loads; loadmore loads the page pageInfo
 * holds. Each page is posted as a full result on the first page and as more data afterwards.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.state.LoadingState
import com.welmenia.media.network.state.ResultMoreDataState
import com.welmenia.media.network.state.ResultState
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.launch

/**
 * A TV channel's page: the channel playing and the list of all channels, page by page.
 */
class ChannelDetailViewModel : BaseViewModel2(), DefaultViewModelInterface by getDefaultViewModel() {

    private var liveId: String? = null

    /**
     * Must be called before getChannelDetail; a null or empty id makes it post a failed
     * ResultState with "no channel".
     */
    fun setLiveId(id: String?) {
        liveId = id
    }

    /** The channel (a LiveTvModel result), then the first page of channels (a list result). */
    fun getChannelDetail() {
        viewModelScope.launch {
            updateSingleUiState(LoadingState(true))
            val id = liveId
            if (id.isNullOrEmpty()) {
                updateSingleUiState(ResultState(false, "no channel"))
                return@launch
            }
            // The list starts only if the success callback has set loaded by the time requestReal
            // returns. A failed channel request posts its message and loads no list.
            var loaded = false
            requestReal({ Api.getChannelDetail(id) }, {
                loaded = true
                updateSingleUiState(ResultState(true, model = it))
            }, { updateSingleUiState(ResultState(false, it?.message)) })
            if (loaded) {
                refresh()
            }
        }
    }

    override fun refresh() {
        super.refresh()
        loadPage()
    }

    override fun loadmore() {
        loadPage()
    }

    private fun loadPage() {
        viewModelScope.launch {
            // Read before the request starts, so the result is posted by the page asked for. For
            // example, page 1 posts a ResultState with the list, and a later page posts a
            // ResultMoreDataState.
            val first = pageInfo.isFirstPage
            requestPage({ Api.service.getChannelList(PagedCreator().current(pageInfo.page)) }, { page ->
                val list = page?.data().orEmpty().toMutableList()
                // A null page becomes an empty list through orEmpty, so the first page still posts
                // a success with no items.
                updateSingleUiState(if (first) ResultState(true, model = list) else ResultMoreDataState(list))
                // On the first page, a bare success state follows the list result.
                if (first) updateSingleUiState(ResultState(true))
            })
        }
    }
}
