/*
 * Builds a vertical video feed by following a chain of adjacent videos. Each load asks the server
 * for the two entries after the current cursor (videoId, nodeComponentContentId), fetches detail
 * and interaction status for each id, and publishes the list through listUiState. refresh resets
 * page to 1, so the first batch also contains the cursor's own video. loadMore continues from the
 * cursor, which moves only after a whole batch resolves. Every other interface method forwards
 * unchanged to a default view model obtained once at construction.
 */
package com.welmenia.media.video.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.ThirdBindStatus
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.api.DefaultViewModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.extensions.updateError
import com.welmenia.media.style.extensions.updateSuccess
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.video.api.Api
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TikTokViewModel : BaseViewModel(), DefaultViewModelInterface {
    /**
     * Target of every DefaultViewModelInterface override below; dataMerge also uses it, through
     * getInteractionStatusAsync, for each video's status.
     */
    private val defaultViewModel: DefaultViewModelInterface = getDefaultViewModel()

    /**
     * Stays UiState.None until the first load emits an error or a finished list; each successful
     * batch replaces the list rather than appending.
     */
    private val _listUiState: MutableStateFlow<UiState<List<VideoDetailModel>>> =
        MutableStateFlow(UiState.None)
    val listUiState: StateFlow<UiState<List<VideoDetailModel>>> = _listUiState.asStateFlow()

    /**
     * Holds whichever coroutine was launched last: first the adjacent-id request, then dataMerge's
     * detail coroutine, which replaces it.
     */
    private var loadJob: Job? = null

    override fun refresh() {
        // With page at 1, the next batch puts the cursor video itself in front of the two adjacent
        // entries.
        page = 1
        getAdjacentVideoId()
    }

    override fun loadMore() {
        getAdjacentVideoId()
    }

    private fun getAdjacentVideoId() {
        // Cancels whichever job loadJob last held, so a quick second refresh or loadMore does not
        // publish a stale batch after a newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Both cursor fields must be set and non-empty before refresh; otherwise nothing is
            // requested and listUiState keeps its previous value.
            if (nodeComponentContentId.isNullOrEmpty() || videoId.isNullOrEmpty()) {
                return@launch
            }
            // The request is keyed only by nodeComponentContentId; videoId is used locally to
            // build the first page.
            generateDataOrNullFlow(
                Api.service.getAdjacentVideoId(
                    mapOf("nodeComponentContentId" to nodeComponentContentId)
                ),
                false
            ).catch {
                // Errors from the adjacent-id request are shown as a toast and reported to the
                // screen; the cursor and page stay unchanged, so a retry requests the same position.
                toast(it.message)
                _listUiState.updateError(it)
            }
                .collectLatest {
                    // Each pair is (video id, node component content id); only the first element
                    // is used to fetch details.
                    val idList = mutableListOf<Pair<String?, String?>>()
                    // Example: cursor (v0, n0) and a response with first (v1, n1) and second (v2,
                    // n2) give [(v0,n0),(v1,n1),(v2,n2)] on page 1 and [(v1,n1),(v2,n2)] later. A
                    // null response gives pairs of nulls, which become placeholders.
                    if (page == 1) {
                        idList.add(videoId to nodeComponentContentId)
                        idList.add(it?.afterFirstJumpId to it?.afterFirstNodeComponentContentId)
                        idList.add(it?.afterSecondJumpId to it?.afterSecondNodeComponentContentId)
                    } else {
                        idList.add(it?.afterFirstJumpId to it?.afterFirstNodeComponentContentId)
                        idList.add(it?.afterSecondJumpId to it?.afterSecondNodeComponentContentId)
                    }
                    // The cursor and page advance inside the callback, so they change only once
                    // every detail has resolved. After the example page 1, videoId=v2,
                    // nodeComponentContentId=n2, page=2. A null second entry clears the cursor, so
                    // the next load stops at the emptiness check.
                    dataMerge(
                        idList
                    ) { list ->
                        videoId = it?.afterSecondJumpId
                        nodeComponentContentId = it?.afterSecondNodeComponentContentId
                        page++
                        _listUiState.updateSuccess(list)
                    }
                }
        }
    }

    /**
     * 批量数据聚合
     */
    private fun dataMerge(
        list: List<Pair<String?, String?>>,
        action: (List<VideoDetailModel>) -> Unit
    ) {
        // Launched as a separate coroutine, not a child of the caller, and stored in loadJob so
        // the next load cancels it.
        loadJob = viewModelScope.launch {
            // Items are processed one after another. The output has the same length and order as
            // the input, so screen positions match the id pairs.
            val list = list.map { item ->
                val id = item.first
                // A missing id keeps its slot as a failed placeholder instead of being dropped.
                if (id.isNullOrEmpty()) {
                    return@map VideoDetailModel(false)
                }
                // Any exception from either request turns only this item into a placeholder; the
                // rest of the batch continues.
                try {
                    val async = Api.getDetailVideoUrlAsync(id)
                    val await = async.await()
                    // Status is requested after the detail, and even when the detail failed. Its
                    // data is attached only to a successful detail.
                    val asyncCollect = getInteractionStatusAsync(id)
                    val interactionStatus = asyncCollect.await().data
                    // A detail counts only when the response succeeded and carries data; it is
                    // then copied with isSuccess set to true.
                    if (await.isSuccess()) {
                        await.data?.copy(
                            isSuccess = true,
                            interactiveModel = interactionStatus,
                        ) ?: VideoDetailModel(false)
                    } else {
                        VideoDetailModel(false)
                    }
                } catch (e: Exception) {
                    VideoDetailModel(false)
                }
            }
            // Because the catch above also turns a cancellation into a placeholder, this check
            // keeps a cancelled batch from reaching action. The cursor, page and list state then
            // stay as they were.
            ensureActive()
            action.invoke(list)
        }
    }

    /**
     * This and every override down to updateVote pass their arguments straight to defaultViewModel
     * and return its result unchanged.
     */
    override suspend fun addReadCount(contentId: String, contentType: Int) {
        return defaultViewModel.addReadCount(contentId, contentType)
    }

    override fun antiBrushCode(): Flow<String> {
        return defaultViewModel.antiBrushCode()
    }

    override fun encryptAuthCode(
        phone: String, codeType: String, encryptCode: String
    ): Flow<AuthCodeModel?> {
        return defaultViewModel.encryptAuthCode(phone, codeType, encryptCode)
    }

    override fun getContentStatistics(ids: List<String>): Flow<List<ContentStatistics>> {
        return defaultViewModel.getContentStatistics(ids)
    }

    override fun getInteractionStatus(contentId: String): Flow<InteractiveModel?> {
        return defaultViewModel.getInteractionStatus(contentId)
    }

    override fun getInteractionStatusAsync(contentId: String): Deferred<BaseModel<InteractiveModel>> {
        return defaultViewModel.getInteractionStatusAsync(contentId)
    }

    override fun getLinkWhitelist(): Flow<BaseModel<List<String>>> {
        return defaultViewModel.getLinkWhitelist()
    }

    override fun getMemberInfo(): Flow<BaseModel<ThirdMemberModel>> {
        return defaultViewModel.getMemberInfo()
    }

    override fun getMyIntegral(): Flow<Int> {
        return defaultViewModel.getMyIntegral()
    }

    override suspend fun getShareConfig() {
        return defaultViewModel.getShareConfig()
    }

    override fun getThirdBindStatus(): Flow<BaseModel<List<ThirdBindStatus>>> {
        return defaultViewModel.getThirdBindStatus()
    }

    override suspend fun updateCollectStatus(
        contentId: String,
        contentType: Int,
        sourceName: String,
        isCollect: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        return defaultViewModel.updateCollectStatus(
            contentId,
            contentType,
            sourceName,
            isCollect,
            onSuccess,
            onStart,
            onError
        )
    }

    override fun updateFollowState(
        context: Context,
        groupId: String,
        isFollow: Boolean,
        onSuccess: (Boolean) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        defaultViewModel.updateFollowState(
            context,
            groupId,
            isFollow,
            onSuccess,
            onStart,
            onError
        )
    }

    override suspend fun updateLike(
        contentId: String,
        sourceName: String,
        contentType: Int,
        isLike: Boolean,
        isRepeat: Boolean?,
        virtualLike: Int?,
        onSuccess: (Boolean, LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        return defaultViewModel.updateLike(
            contentId,
            sourceName,
            contentType,
            isLike,
            isRepeat,
            virtualLike,
            onSuccess,
            onStart,
            onError
        )
    }

    override suspend fun updateLikeWithoutLogin(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        return defaultViewModel.updateLikeWithoutLogin(params, onSuccess, onStart, onError)
    }

    override fun updateUserInfo(): Flow<Boolean> {
        return defaultViewModel.updateUserInfo()
    }

    override suspend fun updateVote(
        params: Map<String, Any>,
        onSuccess: (LikeStatusModel) -> Unit,
        onStart: () -> Unit,
        onError: (String?) -> Unit
    ) {
        return defaultViewModel.updateVote(params, onSuccess, onStart, onError)
    }


    /**
     * 页码
     */
    var page = 1

    /**
     * Cursor video id. On page 1 it becomes the first item; after each batch it holds the second
     * adjacent id.
     */
    var videoId: String? = null

    /**
     * Keys the adjacent-id request. When it is null or empty, refresh and loadMore do nothing.
     */
    var nodeComponentContentId: String? = null
}
