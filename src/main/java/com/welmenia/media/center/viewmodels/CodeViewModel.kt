/*
 * Fetches the user's invite code and poster images.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.InviteCodeModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 邀请码与邀请海报
 */
class CodeViewModel : BaseViewModel() {
    private val _codeLiveData = MutableLiveData<InviteCodeModel>()
    val codeLiveData: LiveData<InviteCodeModel> = _codeLiveData

    fun getInviteCode() {
        viewModelScope.launch {
            // An empty urls list shows the empty state instead of posting, so observers only see
            // models with at least one url; failures show the error state.
            Api.service.getInviteCode().generateDataFlow()
                .catch { showError() }
                .collect { if (it.urls.isEmpty()) showEmpty() else _codeLiveData.postValue(it) }
        }
    }
}
