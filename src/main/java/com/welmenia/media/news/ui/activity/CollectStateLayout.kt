package com.welmenia.media.news.ui.activity

import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.widget.statelayout.StateLayout
import kotlinx.coroutines.flow.collectLatest

private suspend fun BaseViewModel2.collectStateLayout(stateLayout: StateLayout) {
    // collectLatest drops an unfinished update when a newer state arrives.
    stateLayoutStateFlow.collectLatest {
        applyStateUiState(it, stateLayout)
    }
}
