/*
 * Links a SmartRefreshLayout pull-down and a JudgeNestedScrollView scroll to a header view, a
 * toolbar and a title view. Drag offsets and scroll positions go into the shared fields mOffset
 * and mScrollY. Each listener reads the value the other one wrote to set the header height or
 * translation. Scrolling also fades the title in and makes the toolbar background opaque.
 * stretching and topicStretching each install listeners on the refresh layout and the scroll view,
 * so whichever is called last replaces the other's listeners.
 */
package com.welmenia.media.utils

import android.view.View
import androidx.core.widget.NestedScrollView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView
import kotlin.math.min

/**
 * 中转类
 * 配合刷新组件处理头部布局跟滑动布局联动
 */
class RefreshLayoutMediator constructor(
    private val refreshLayout: SmartRefreshLayout,
    private val scrollView: JudgeNestedScrollView,
    private val header: View,
    private val toolbar: View?,
    private val titleView: View?,
    private val bgColor: Int = 0xFFFFFFFF.toInt()
) {
    /**
     * Latest pull-down offset reported by the refresh header. The scroll listener subtracts it
     * from mScrollY so both movements add up on the header.
     */
    private var mOffset = 0
    /**
     * Scroll position clamped to the fade threshold h of the active scroll listener. It is 0 until
     * the first scroll event.
     */
    private var mScrollY = 0
    /**
     * Read once on first access, so the header must already be laid out when the first drag or
     * scroll event arrives. If it is read before layout, the value stays 0.
     */
    private val mHeaderHeight by lazy { header.height }

    /**
     * Stretches the header by changing its height while pulling. The callback gets true whenever
     * the scroll view sits at scrollY 0.
     */
    fun stretching(onScrollChange: ((Boolean) -> Unit) = {}) {
        refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                mOffset = offset
                // The toolbar fades as the header is pulled. At percent 0.5 its alpha is 0.5, and
                // at 1 or beyond it is fully transparent.
                toolbar?.alpha = 1 - min(percent, 1f)

                val params = this@RefreshLayoutMediator.header.layoutParams
                // Example: a 300 px header pulled by 80 px while scrolled 20 px becomes 360 px
                // tall.
                params.height = mHeaderHeight + (mOffset - mScrollY)
                this@RefreshLayoutMediator.header.layoutParams = params
            }
        })

        scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            private var lastScrollY = 0
            // Scroll distance over which the title and toolbar reach full opacity.
            private var h = dp2px(170F).toInt()
            private var futureH = 100
            // Background colour with its alpha byte cleared, so the alpha can be set from the
            // scroll amount.
            private var color = 0x00FFFFFF and bgColor

            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                val location = IntArray(2)
                scrollView.setNeedScroll(location[1] >= 0)
                // Runs only while the previous position was below h. The first event past h still
                // clamps mScrollY to h, so the fade ends fully opaque. After that, updates stop
                // until the view scrolls back below h.
                if (lastScrollY < h) {
                    // Together with the next check, this yields min(scrollY, h).
                    mScrollY = h.coerceAtMost(scrollY)
                    if (scrollY <= h) {
                        mScrollY = scrollY
                    }
                    titleView?.alpha = mScrollY * 1.0f / h
                    // Example: with h = 340 and mScrollY = 170, 170 * 255 / 340 = 127 goes into
                    // the top byte as the alpha and is combined with the RGB of bgColor.
                    toolbar?.setBackgroundColor((mScrollY * 255 / h shl 24) or color)
                    // Moves the header down with the pull and up with the scroll.
                    header.translationY = mOffset - mScrollY.toFloat()
                }
                // Near the top (below 100 px), the header height is restored to its measured
                // value, undoing any stretch left from a pull.
                if (scrollY < futureH) {
                    val params = header.layoutParams
                    params.height = mHeaderHeight
                    header.layoutParams = params
                }
                // Reports on every scroll event whether the view is at its very top.
                onScrollChange(scrollY == 0)
                lastScrollY = scrollY
            }
        })
    }

    /**
     * Like stretching, but with a 54 dp fade threshold. It can either stretch the header or only
     * translate it, depending on isStretchHeader.
     */
    fun topicStretching(isStretchHeader: Boolean, onScrollChange: (Boolean) -> Unit) {
        refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int
            ) {
                mOffset = offset
                toolbar?.alpha = 1 - min(percent, 1f)

                if (isStretchHeader) {
                    val params = this@RefreshLayoutMediator.header.layoutParams
                    params.height = mHeaderHeight + (mOffset - mScrollY)
                    this@RefreshLayoutMediator.header.layoutParams = params
                } else {
                    // Without stretching, the header only slides down by the pull offset.
                    this@RefreshLayoutMediator.header.translationY = mOffset.toFloat()
                }
            }
        })
        scrollView.setOnScrollChangeListener(
            TopicStretchingScrollListener(
                isStretchHeader = isStretchHeader,
                mediator = this,
                onScrollChange = onScrollChange
            )
        )
    }

    /**
     * Scroll half of topicStretching. It writes mScrollY back into the mediator so the refresh
     * listener sees the current scroll.
     */
    private class TopicStretchingScrollListener constructor(
        private val isStretchHeader: Boolean,
        private val mediator: RefreshLayoutMediator,
        private val onScrollChange: (Boolean) -> Unit
    ) : NestedScrollView.OnScrollChangeListener {

        private var futureH = 100
        private var lastScrollY = 0
        /**
         * Fade threshold for topic pages, shorter than the 170 dp used by stretching.
         */
        private var h = dp2px(54F).toInt()
        private var color = 0x00FFFFFF and mediator.bgColor

        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            val location = IntArray(2)
            mediator.scrollView.setNeedScroll(location[1] >= 0)
            if (lastScrollY < h) {
                mediator.mScrollY = h.coerceAtMost(scrollY)
                if (scrollY <= h) {
                    mediator.mScrollY = scrollY
                }

                mediator.titleView?.alpha = mediator.mScrollY * 1.0f / h
                mediator.toolbar?.setBackgroundColor((mediator.mScrollY * 255 / h shl 24) or color)

                if (isStretchHeader) {
                    val params = mediator.header.layoutParams
                    params.height = mediator.mHeaderHeight + (mediator.mOffset - mediator.mScrollY)
                    mediator.header.layoutParams = params
                } else {
                    mediator.header.translationY = mediator.mOffset - mediator.mScrollY.toFloat()
                }
            }
            // The height reset applies only in stretch mode, since translate mode never changes
            // the height.
            if (isStretchHeader && scrollY < futureH) {
                val params = mediator.header.layoutParams
                params.height = mediator.mHeaderHeight
                mediator.header.layoutParams = params
            }
            onScrollChange(scrollY == 0)
            lastScrollY = scrollY
        }
    }
}
