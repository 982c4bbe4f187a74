package com.welmenia.media.widget

import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

/**
 * 底部加载适配器
 */

fun QuickAdapterHelper.Builder.setCustomTrailingLoadStateAdapter(
    onLoad: () -> Unit = {},
    onFailRetry: () -> Unit = {},
    isAllowLoading: Boolean = true
): QuickAdapterHelper.Builder {
    // Wraps plain lambdas into the trailing listener so callers need no object of their own.
    val customTrailingLoadStateAdapter = CustomTrailingLoadStateAdapter()
    customTrailingLoadStateAdapter.setOnLoadMoreListener(
        object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                onLoad.invoke()
            }

            override fun onFailRetry() {
                onFailRetry.invoke()
            }

            // Fixed when the builder runs; later changes to the caller's flag are not seen.
            override fun isAllowLoading(): Boolean {
                return isAllowLoading
            }
        })
    // Returns the same builder so calls can be chained.
    setTrailingLoadStateAdapter(customTrailingLoadStateAdapter)
    return this
}
