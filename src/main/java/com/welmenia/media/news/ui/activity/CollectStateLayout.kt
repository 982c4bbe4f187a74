/*
 * Wires a view model's page-state flow into a state layout.
 */
package com.welmenia.media.news.ui.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.style.base.BaseViewModel2
import kotlinx.coroutines.launch
import com.welmenia.media.widget.statelayout.StateLayout
import kotlinx.coroutines.flow.collectLatest

private suspend fun BaseViewModel2.collectStateLayout(stateLayout: StateLayout) {
    // collectLatest cancels handling of an older state when a newer one arrives.
    stateLayoutStateFlow.collectLatest {
        applyStateUiState(it, stateLayout)
    }
}

/** Shows the view model's page states in [stateLayout] while the screen lives. */
internal fun LifecycleOwner.collectStateUiStateFlow(viewModel: BaseViewModel2, stateLayout: StateLayout) {
    // The lifecycle scope cancels the collection when the owner is destroyed.
    lifecycleScope.launch { viewModel.collectStateLayout(stateLayout) }
}
