/*
 * Posts the given state to the feedback view model's result LiveData.
 */
package com.welmenia.media.center.viewmodels

internal fun postUserFeedbackResult(viewModel: FeedbackViewModel, state: Boolean) {
    viewModel._resultLiveData.postValue(state)
}
