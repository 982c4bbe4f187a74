/*
 * Submits feedback and loads the configured feedback entries. Results and failures are handed to
 * handleAddUserFeedbackError, postUserFeedbackResult and handleReportConfiguration, which each
 * receive this view model. The LiveData backing fields are internal and therefore reachable from
 * those helpers.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 意见反馈：提交反馈内容，联系方式来自个人中心配置
 */
class FeedbackViewModel : BaseViewModel() {
    internal val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData
    internal val _reportConfigurationLiveData = MutableLiveData<List<HelpCenterModel.Record>>()
    val reportConfigurationLiveData: LiveData<List<HelpCenterModel.Record>> = _reportConfigurationLiveData

    fun addUserFeedback(content: String) {
        viewModelScope.launch {
            // Sends the content with the current UserSaved.userId as a JSON body; content is not
            // checked here, so an empty string is sent as it is.
            Api.service.addUserFeedback(mapOf("content" to content, "userId" to UserSaved.userId).toJsonBody())
                .generateDataFlow()
                .catch { handleAddUserFeedbackError(this@FeedbackViewModel, it) }
                .collect { postUserFeedbackResult(this@FeedbackViewModel, it) }
        }
    }

    fun getReportConfiguration() {
        viewModelScope.launch {
            // The configuration comes from the mine-page request; if that fails, the empty state
            // is shown rather than an error.
            Api.getMinePage().generateDataFlow()
                .catch { showEmpty() }
                .collect { handleReportConfiguration(this@FeedbackViewModel, it) }
        }
    }
}
