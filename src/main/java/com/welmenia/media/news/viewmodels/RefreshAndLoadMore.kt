package com.welmenia.media.news.viewmodels

import com.welmenia.media.style.base.BaseViewModel

/** Ends a list screen's refresh and its load-more together (both listen to the refresh-complete state). */
internal fun BaseViewModel.finishRefreshAndLoadMore() = refreshComplete()
