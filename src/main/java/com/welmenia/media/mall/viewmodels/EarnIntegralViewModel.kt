/*
 * Loads the earn-points page data and the user's points balance into two LiveData, posting from
 * the collecting coroutine.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.IntegralModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/** 赚积分: the task list with the user's progress, and the points balance. */
class EarnIntegralViewModel : BaseViewModel() {
    private val _integralLiveData = MutableLiveData<IntegralModel>()
    val integralLiveData: LiveData<IntegralModel> get() = _integralLiveData

    private val _myIntegralLiveData = MutableLiveData<Int>()
    val myIntegralLiveData: LiveData<Int> get() = _myIntegralLiveData

    /**
     * refreshComplete runs on success and failure alike; an error shows the error page and leaves
     * integralLiveData unchanged.
     */
    override fun initialLoad() {
        viewModelScope.launch {
            Api.service.getEarnPointPageData().generateDataFlow()
                .catch { showError() }
                .onCompletion { refreshComplete() }
                .collect { _integralLiveData.postValue(it) }
        }
    }

    /**
     * Errors are swallowed, so a failed balance request keeps the last posted value.
     */
    fun updateMyIntegral() {
        viewModelScope.launch {
            DefaultApi.getMyIntegral().catch { }.collect { _myIntegralLiveData.postValue(it) }
        }
    }
}
