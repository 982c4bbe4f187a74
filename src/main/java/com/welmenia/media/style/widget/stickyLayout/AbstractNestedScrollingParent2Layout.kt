/*
 * Base for a vertical nested-scrolling parent: it accepts only vertical scrolls from children,
 * records accepted and stopped scrolls in a helper the subclass supplies, and consumes nothing
 * itself until a subclass overrides the scroll callbacks.
 */
package com.welmenia.media.style.widget.stickyLayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat

/**
 * 嵌套滚动的父布局：接受与结束嵌套滚动交给 NestedScrollingParentHelper 记录，
 * 滚动的分配由子类在 onNestedPreScroll/onNestedScroll 中决定。
 */
abstract class AbstractNestedScrollingParent2Layout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NestedScrollingParent2 {

    abstract fun getMNestedScrollingParentHelper(): NestedScrollingParentHelper

    /**
     * Lazy, so the abstract getter is first called on use and not while the base constructor is
     * running.
     */
    private val parentHelper by lazy { getMNestedScrollingParentHelper() }

    /**
     * `and` binds tighter than `!=`, so vertical-plus-horizontal axes pass while horizontal alone
     * returns false.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean =
        axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.onStopNestedScroll(target, type)
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int
    ) {
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
    }

    /**
     * Reports the axes recorded by the last accepted scroll.
     */
    override fun getNestedScrollAxes(): Int = parentHelper.nestedScrollAxes
}
