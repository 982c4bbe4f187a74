/*
 * Posts a false feedback result and toasts the error's message.
 */
package com.welmenia.media.center.viewmodels

import com.blankj.utilcode.util.ToastUtils

internal fun handleAddUserFeedbackError(viewModel: FeedbackViewModel, e: Throwable) {
    viewModel._resultLiveData.postValue(false)
    ToastUtils.showShort(e.message)
}
