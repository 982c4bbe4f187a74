/*
 * Loads a video detail, merges in live interaction data when it can be fetched, and publishes the
 * result through result; otherwise it switches to the empty or error page.
 */
package com.welmenia.media.video.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.video.api.Api
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class VideoDetailViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {

    private val _result = MutableLiveData<VideoDetailModel>()
    val result: LiveData<VideoDetailModel> get() = _result

    /** 静态视频详情及互动数据；空 id 或无数据显示空页，失败显示错误页 */
    fun getVideoDetail(id: String?) {
        // A null or empty id shows the empty page without making any request.
        if (id.isNullOrEmpty()) return showEmpty()
        viewModelScope.launch {
            val detail = try {
                Api.getDetailVideoUrlAsync(id).await()
            } catch (e: Exception) {
                // A failed request shows the error page and ends the coroutine.
                return@launch showError()
            }
            when {
                // A failed response is an error even when it carries data; a successful one
                // without data shows the empty page.
                !detail.isSuccess() -> showError()
                detail.data == null -> showEmpty()
                else -> {
                    // Without interaction data the detail's own (static) model stays.
                    val interactive = try {
                        getInteractionStatusAsync(id).await().data
                    } catch (e: Exception) {
                        null
                    }
                    val data = detail.data!!
                    // The copy is marked successful before it is published, so observers get a
                    // model with isSuccess true.
                    _result.value = data.copy(interactiveModel = interactive ?: data.interactiveModel, isSuccess = true)
                }
            }
        }
    }

    /** 互动数据；取不到时取消调用方协程（底栏不绑定） */
    suspend fun getInteractive(id: String): InteractiveModel {
        val data = try {
            getInteractionStatusAsync(id).await().data
        } catch (e: Exception) {
            null
        }
        // Throwing CancellationException ends the calling coroutine as cancelled, which coroutine
        // exception handlers do not report as a crash.
        return data ?: throw CancellationException("no interactive data for $id")
    }

    /**
     * Forwards to another updateCollectStatus overload, mapping id to contentId, title to
     * sourceName, and the three hooks to onStart, onError and onSuccess.
     */
    suspend fun updateCollectStatus(
        id: String,
        contentType: Int,
        title: String,
        isCollect: Boolean,
        doOnStart: () -> Unit,
        doOnCatch: (Throwable) -> Unit,
        doOnCompletion: (Boolean) -> Unit
    ): Unit = updateCollectStatus(
        contentId = id, contentType = contentType, sourceName = title, isCollect = isCollect,
        onSuccess = doOnCompletion, onStart = doOnStart, onError = doOnCatch
    )
}
