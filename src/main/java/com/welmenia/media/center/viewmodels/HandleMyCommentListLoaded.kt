/*
 * Applies one loaded comment page to MyCommentViewModel: it signals load-more completion, then
 * either posts the model or shows the empty state, and finally advances currentPage.
 */
package com.welmenia.media.center.viewmodels

import com.welmenia.media.center.model.MyCommentModel

internal suspend fun MyCommentViewModel.handleMyCommentListLoaded(model: MyCommentModel) {
    loadMoreComplete { currentPage < model.pages }
    if (currentPage == 1) {
        // Only a first page with null or empty records shows empty; later pages are always posted.
        if (model.records.isNullOrEmpty()) {
            showEmpty()
        } else {
            _resultLiveData.postValue(model)
        }
    } else {
        _resultLiveData.postValue(model)
    }
    // currentPage stops at pages, so page 3 of 3 stays at 3.
    if (currentPage < model.pages) currentPage++
}
