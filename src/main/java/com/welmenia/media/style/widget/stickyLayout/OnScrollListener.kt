/*
 * Callback that reports how far the sticky header has collapsed.
 */
package com.welmenia.media.style.widget.stickyLayout

/** 吸顶布局滚动进度：0 顶部完全显示，1 顶部完全收起 */
interface OnScrollListener {
    fun onScroll(fraction: Float)
}
