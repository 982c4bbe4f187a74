/*
 * On a news list paged failure, shows the exception message as a toast and reports an error load
 * state.
 */
package com.welmenia.media.news.viewmodels

import com.chad.library.adapter4.loadState.LoadState
import com.welmenia.media.extensions.toast

internal fun MoreListViewModel.handleNewsListPagedError(e: Throwable) {
    toast(e.message)
    showLoadState {
        LoadState.Error(e)
    }
}
