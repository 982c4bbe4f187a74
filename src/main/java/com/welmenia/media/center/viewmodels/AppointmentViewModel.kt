/*
 * Loads the user's appointments in pages of 20. refresh resets currentPage to 1 and loadMore
 * requests the current page. Each result goes to handleAppointmentList, failures show the error
 * state, and refreshComplete runs when the request ends either way.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.AppointmentModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 我的预约分页
 */
class AppointmentViewModel : BaseViewModel() {
    internal val _resultLiveData = MutableLiveData<AppointmentModel>()
    val resultLiveData: LiveData<AppointmentModel> = _resultLiveData
    /**
     * Internal, so other code in the module can read or change it; this class only resets it.
     */
    internal var currentPage = 1

    override fun refresh() {
        super.refresh()
        // Reset before the request, so a pull-to-refresh always starts from page 1.
        currentPage = 1
        getAppointmentList()
    }

    override fun loadMore() {
        super.loadMore()
        getAppointmentList()
    }

    private fun getAppointmentList() {
        viewModelScope.launch {
            // onCompletion runs after success, failure or cancellation, so the refresh and
            // load-more indicators always stop.
            Api.service.getAppointmentList(PagedCreator().current(currentPage).size(20))
                .generateDataFlow()
                .catch { showError() }
                .onCompletion { refreshComplete() }
                .collect { handleAppointmentList(it) }
        }
    }
}
