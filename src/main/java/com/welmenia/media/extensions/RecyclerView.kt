/*
 * Extensions that read and drive a RecyclerView whatever its layout manager, and that gate notify
 * work on attach and layout state. The visible-position lookups and scrolling branch on
 * LinearLayoutManager, StaggeredGridLayoutManager and FlexboxLayoutManager; any other manager
 * yields NO_POSITION or no scroll.
 */
package com.welmenia.media.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Turns the holder's binding position into a data index by subtracting header rows; with no
 * adapter, zero headers are assumed, so position 3 with 1 header gives 2.
 */
fun <T> BaseItemProvider<T>.position(helper: BaseViewHolder) = (helper.bindingAdapterPosition) - (getAdapter()?.headerLayoutCount ?: 0)

/**
 * 当当前的绑定节点可见且 RV 处于通知状态后, 才可以安全执行 notify 操作,
 * 否则请推送一个回调到上面, 供其后续执行操作
 * */
fun RecyclerView.notifyChanged(block: () -> Unit) {
    // When detached, block is dropped rather than queued; during a layout pass it is posted to run
    // after the pass.
    if (this.isAttachedToWindow) {
        when (this.isComputingLayout) {
            true -> this.post { block() }
            else -> block()
        }
    }
}

/**
 * For staggered grids only the result of the first span, index 0, is returned.
 */
fun RecyclerView.findFirstVisibleItemPosition() = when (layoutManager) {
    is LinearLayoutManager -> (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    is StaggeredGridLayoutManager -> (layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(null)[0]
    is FlexboxLayoutManager -> (layoutManager as FlexboxLayoutManager).findFirstVisibleItemPosition()
    else -> RecyclerView.NO_POSITION
}

fun RecyclerView.findLastVisibleItemPosition() = when (layoutManager) {
    is LinearLayoutManager -> (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
    is StaggeredGridLayoutManager -> (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)[0]
    is FlexboxLayoutManager -> (layoutManager as FlexboxLayoutManager).findLastVisibleItemPosition()
    else -> RecyclerView.NO_POSITION
}

fun RecyclerView.scrollToPositionCompat(position: Int) {
    when (layoutManager) {
        is LinearLayoutManager -> (layoutManager as LinearLayoutManager).scrollToPosition(position)
        is StaggeredGridLayoutManager -> (layoutManager as StaggeredGridLayoutManager).scrollToPosition(position)
        is FlexboxLayoutManager -> (layoutManager as FlexboxLayoutManager).scrollToPosition(position)
    }
}
