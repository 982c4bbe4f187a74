/*
 * Drives a vertical video column: each request asks the server for the videos around the current
 * id, then loads detail and interaction status for those ids and publishes the list through
 * listUiState. The first page loads the previous and current videos, and later pages load only the
 * next one. videoId and page advance after each merge, so every loadMore continues from the last
 * returned next id.
 */
package com.welmenia.media.video.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.extensions.updateError
import com.welmenia.media.style.extensions.updateSuccess
import com.welmenia.media.video.api.Api
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TikTokColumnViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {
    private val _listUiState = MutableStateFlow<UiState<List<VideoDetailModel>>>(UiState.None)
    val listUiState: StateFlow<UiState<List<VideoDetailModel>>> = _listUiState.asStateFlow()

    /**
     * Sent as the request's id, with null sent as an empty string; after each merge it is replaced
     * by the response's next id.
     */
    internal var videoId: String? = null
    var page = 1
    override fun refresh() {
        // Resetting page makes the next response load pre and cur, while videoId keeps its last
        // value.
        page = 1
        getAdjacentVideoId()
    }

    override fun loadMore() {
        getAdjacentVideoId()
    }

    private fun getAdjacentVideoId() {
        viewModelScope.launch {
            Api.service.getTikTokColumnInfo(mapOf("id" to videoId.orEmpty()))
                .generateDataOrNullFlow(false)
                .catch {
                    toast(it.message)
                    _listUiState.updateError(it)
                }
                .collectLatest {
                    val ls = mutableListOf<String?>()
                    // Example: page 1 gives [pre, cur] and so two models, and page 2 gives [next]
                    // only; a null response gives null entries, which become placeholders.
                    if (page == 1) {
                        ls.add(it?.pre)
                        ls.add(it?.cur)
                    } else {
                        ls.add(it?.next)
                    }
                    // The callback runs in its own coroutine, so page and videoId change only
                    // after every detail has loaded.
                    dataMerge(ls) { data ->
                        videoId = it?.next
                        page++
                        _listUiState.updateSuccess(data)
                    }
                }
        }
    }

    // Loads detail and interaction status for each id; empty ids and failures yield a placeholder model.
    internal fun dataMerge(ids: List<String?>, action: (List<VideoDetailModel>) -> Unit) {
        viewModelScope.launch {
            // Ids are handled one at a time, with detail and then interaction status awaited in
            // turn, so the result keeps the input order.
            val ret = ids.map {
                if (it.isNullOrEmpty()) return@map VideoDetailModel(false)
                try {
                    val detail = Api.getDetailVideoUrlAsync(it).await()
                    val interactive = getInteractionStatusAsync(it).await()
                    when {
                        detail.isSuccess() -> detail.data?.copy(interactiveModel = interactive.data, isSuccess = true)
                            ?: VideoDetailModel(false)

                        else -> VideoDetailModel(false)
                    }
                } catch (e: Exception) {
                    VideoDetailModel(false)
                }
            }
            action.invoke(ret)
        }
    }


}
