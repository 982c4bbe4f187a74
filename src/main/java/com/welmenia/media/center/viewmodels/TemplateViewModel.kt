/*
 * Loads bottom-navigation templates on refresh. An empty list shows the empty state instead of
 * posting, failures show the error state, and refreshComplete runs in every case.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 底部导航模板列表
 */
class TemplateViewModel : BaseViewModel() {
    private val _bottomNavigateData = MutableLiveData<List<TemplateModel>>()
    /**
     * Only ever receives non-empty lists.
     */
    val bottomNavigateData: LiveData<List<TemplateModel>> = _bottomNavigateData

    override fun refresh() {
        super.refresh()
        viewModelScope.launch {
            Api.service.getBottomNavigateNodeList().generateDataFlow()
                .catch { showError() }
                .onCompletion { refreshComplete() }
                .collect { if (it.isEmpty()) showEmpty() else _bottomNavigateData.postValue(it) }
        }
    }
}
