/*
 * Uses one loader both for the first load and for refreshes of a StateLayout.
 */
package com.welmenia.media.style.extensions

import com.welmenia.media.widget.statelayout.StateLayout

/**
 * 首次加载与出错重试走同一个动作：设置刷新回调并显示加载中（加载中触发回调）。
 */
fun StateLayout.firstAndRetry(block: () -> Unit) {
    // The callback has to be registered before showLoading(), which is what runs it.
    onRefresh { block() }
    showLoading()
}
