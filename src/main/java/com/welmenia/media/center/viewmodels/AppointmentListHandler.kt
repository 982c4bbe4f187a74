/*
 * Applies one page of appointments to the view model's paging state.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.center.model.AppointmentModel

internal suspend fun AppointmentViewModel.handleAppointmentList(model: AppointmentModel) {
    this.showEmpty { currentPage == 1 && model.records.isNullOrEmpty() }
    this.showLoadMoreWithNoMoreData { currentPage >= model.pages }
    if(!model.records.isNullOrEmpty()){
        _resultLiveData.value=model.copy(model.records,currentPage)
    }
    // The page counter advances even when the page came back empty.
    currentPage++
}
