/*
 * getMediaDetail returns a flow of an account's home info that records each emitted model in model
 * as it passes through.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.ViewModel
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MediaMainInfoModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * A media account's home page; [model] keeps the last one loaded for the tab callbacks.
 */
class MediaPersonalViewModel : ViewModel() {

    var model: MediaMainInfoModel? = null
        private set

    /**
     * model changes only when the flow is collected and emits. Before that, or after a failed
     * load, it keeps its previous value, which is null at first.
     */
    fun getMediaDetail(id: String): Flow<MediaMainInfoModel> =
        Api.service.getMediaMainInfo(mapOf("id" to id)).generateDataFlow().onEach { model = it }
}
