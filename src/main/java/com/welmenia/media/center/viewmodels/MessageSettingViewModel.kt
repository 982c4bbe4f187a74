/*
 * Marks all messages read, or clears them, for the current UserSaved.userId. Each success posts
 * true to its own LiveData, and each failure goes to its matching error handler.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 消息设置：全部已读、清空消息
 */
class MessageSettingViewModel : BaseViewModel() {
    internal val _readAllLiveData = MutableLiveData<Boolean>()
    val readAllLiveData: LiveData<Boolean> = _readAllLiveData
    internal val _clearMessageLiveData = MutableLiveData<Boolean>()
    val clearMessageLiveData: LiveData<Boolean> = _clearMessageLiveData

    /**
     * Inside catch, this is the flow collector, so the handler receives it together with the
     * throwable.
     */
    fun messageAllRead() {
        viewModelScope.launch {
            Api.service.messageAllRead(mapOf("userId" to UserSaved.userId)).generateDataFlow()
                .catch { messageAllReadErrorHandler(this, it) }
                .collect { _readAllLiveData.postValue(true) }
        }
    }

    /**
     * Nothing is posted on failure, so observers only ever see true.
     */
    fun clearMessageList() {
        viewModelScope.launch {
            Api.service.clearMessageList(mapOf("userId" to UserSaved.userId)).generateDataFlow()
                .catch { clearMessageListErrorHandler(this, it) }
                .collect { _clearMessageLiveData.postValue(true) }
        }
    }
}
