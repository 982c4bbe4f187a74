/*
 * Loads one detail record by id and publishes it through micTopicDetail, which the screen
 * observes. A failed request switches the page to its error state and shows the exception message
 * as a short toast. Interaction counts come from the delegated default view model's status flow,
 * with null results dropped.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.HeadLineDetailModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.InteractiveModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class HeadLineDetailViewModel : BaseViewModel(), DefaultViewModelInterface by defaultViewModel {

    fun findMictopDetail(id: String?) {
        viewModelScope.launch {
            // The id is sent as the only key of a JSON body; the response is unwrapped by
            // generateDataFlow before reaching catch and collect.
            Api.service.findMictopDetail(mapOf("id" to id).toJsonBody())
                .generateDataFlow()
                .catch {
                    // The error state is set before the toast, and the failure is swallowed here,
                    // so the launched coroutine ends normally.
                    showError()
                    ToastUtils.showShort(it.message)
                }
                .collect { _micTopicDetail.value = it }
        }
    }

    /** 互动数据（点赞、收藏、评论数）；取不到时不发射 */
    fun findInteractiveModel(contentId: String, contentType: Int, shareUrl: String?): Flow<InteractiveModel> =
        getInteractionStatus(contentId).filterNotNull()

    /**
     * Only this view model writes the detail; observers get the read-only view below.
     */
    private val _micTopicDetail = MutableLiveData<HeadLineDetailModel>()
    val micTopicDetail: LiveData<HeadLineDetailModel> = _micTopicDetail
}
