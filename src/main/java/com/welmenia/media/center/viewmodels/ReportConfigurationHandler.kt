/*
 * Shows the empty state for an empty report configuration list, and otherwise publishes the list
 * to the view model's LiveData.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.center.model.MainConfigModel

internal fun handleReportConfiguration(viewModel: FeedbackViewModel, mainConfigModel: MainConfigModel) {
    if (mainConfigModel.reportConfigurationList?.isEmpty() == true) {
        viewModel.showEmpty()
    } else {
        // A null list also reaches this branch and is published as an empty list.
        viewModel._reportConfigurationLiveData.value = mainConfigModel.reportConfigurationList.orEmpty()
    }
}
