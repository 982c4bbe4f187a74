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

    /** 静态视频详情；空 id 或无数据显示空页，失败显示错误页 */
    fun getVideoDetail(id: String?) {
        if (id.isNullOrEmpty()) return showEmpty()
        viewModelScope.launch {
            try {
                val detail = Api.getDetailVideoUrlAsync(id).await()
                when {
                    !detail.isSuccess() -> showError()
                    detail.data == null -> showEmpty()
                    else -> _result.value = detail.data!!.copy(isSuccess = true)
                }
            } catch (e: Exception) {
                showError()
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
        return data ?: throw CancellationException("no interactive data for $id")
    }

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
