/*
 * Stretches a header view as a SmartRefreshLayout is pulled down and fades an optional toolbar as
 * it does. stretching() installs two listeners that share state: the scroll listener stores the
 * CoordinatorLayout's scroll position, capped at 170dp, in mScrollY. The refresh listener stores
 * the pull offset in mOffset and resizes the header from both values. Call stretching() once,
 * after the header has been laid out.
 */
package com.welmenia.media.utils

import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.welmenia.media.extensions.dp2px
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * desc: 使用协作布局使头部图片随着滑动拉伸现背景大图剧中拉伸的效果
 */
class CoordinateStretch(
    private val refreshLayout: SmartRefreshLayout,
    private val coordinatorLayout: CoordinatorLayout,
    private val header: View,
    private val toolbar: View?
) {
    private var mScrollY: Int = 0
    private var mOffset: Int = 0

    /**
     * Read once, on the first header move, and then kept, so later height changes made through
     * layoutParams never feed back into this base height.
     */
    private val mHeaderHeight by lazy { header.height }

    // 协作布局使头部图片随着滑动拉伸现背景大图剧中拉伸的效果
    fun stretching() {
        var last = 0
        // The 170dp cap in pixels, used to limit how much scrolling is taken off the stretched
        // height.
        val max = 170f.dp2px().toInt()

        refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                refreshHeader: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int
            ) {
                mOffset = offset
                // Example: a percent of 0 gives an alpha of 1, and any percent of 1 or more gives
                // 0.
                toolbar?.alpha = 1 - Math.min(percent, 1f)
                header.layoutParams = header.layoutParams.apply {
                    // Pull offset minus capped scroll: a base of 300px, an offset of 60 and
                    // mScrollY of 20 set a height of 340px.
                    height = mHeaderHeight + (mOffset - mScrollY)
                }
            }
        })
        coordinatorLayout.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            var offset = scrollY
            // 只在上次滚动位置未超过 max 时更新，且 mScrollY 不超过 max
            if (last < max) {
                // While updating, mScrollY never exceeds max. Once last reaches max, updates pause
                // until an event reports a scrollY below max; the event after that one updates
                // again.
                offset = Math.min(max, offset)
                mScrollY = if (offset > max) max else offset
            }
            last = offset
        }
    }
}
