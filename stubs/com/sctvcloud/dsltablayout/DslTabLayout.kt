// Stand-in for DslTabLayout (fork com.sctvcloud.dsltablayout): lays its tab children out in a scrollable row
// (or column with android:orientation="vertical"), selects one on tap, styles items and draws the indicator.
package com.sctvcloud.dsltablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import kotlin.math.abs

open class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    @JvmField
    var _viewPagerDelegate: ViewPagerDelegate? = null
    val tabIndicator = DslTabIndicator()
    private val tabLayoutConfig = DslTabLayoutConfig(this)
    private val vertical = attrs?.getAttributeIntValue(
        "http://schemas.android.com/apk/res/android", "orientation", LinearLayout.HORIZONTAL
    ) == LinearLayout.VERTICAL
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downPos = 0f
    private var lastPos = 0f
    private var dragging = false

    var currentItemIndex = -1
        private set

    init {
        setWillNotDraw(false)
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
        updateItemStyles()
    }

    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val from = currentItemIndex
        currentItemIndex = index
        updateItemStyles()
        scrollToCurrent()
        invalidate()
        if (notify) tabLayoutConfig.onSelectIndexChange.invoke(from, listOf(index), from == index, fromUser)
    }

    private fun updateItemStyles() {
        for (i in 0 until childCount) tabLayoutConfig.onStyleItemView.invoke(getChildAt(i), i, i == currentItemIndex)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), true, true) }
        tabLayoutConfig.onStyleItemView.invoke(child, indexOfChild(child), false)
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (currentItemIndex >= childCount) currentItemIndex = -1
    }

    /**
     * Each child keeps its own measured length along the row. This stub never stretches items to
     * equal widths, unlike DslTabLayout's tab_item_is_equ_width option.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        var along = 0
        var across = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            if (vertical) {
                child.measure(getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, child.layoutParams.width), free)
                along += child.measuredHeight
                across = maxOf(across, child.measuredWidth)
            } else {
                child.measure(free, getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, child.layoutParams.height))
                along += child.measuredWidth
                across = maxOf(across, child.measuredHeight)
            }
        }
        val w = (if (vertical) across else along) + paddingLeft + paddingRight
        val h = (if (vertical) along else across) + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var pos = if (vertical) paddingTop else paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (vertical) {
                child.layout(paddingLeft, pos, paddingLeft + w, pos + h)
                pos += h
            } else {
                val top = (height - h) / 2
                child.layout(pos, top, pos + w, top + h)
                pos += w
            }
        }
        scrollToCurrent()
    }

    private fun maxScroll(): Int {
        val last = (childCount - 1 downTo 0).map { getChildAt(it) }.firstOrNull { it.visibility != GONE } ?: return 0
        return if (vertical) maxOf(0, last.bottom + paddingBottom - height) else maxOf(0, last.right + paddingRight - width)
    }

    private fun scrollAlong(target: Int) {
        val value = target.coerceIn(0, maxScroll())
        if (vertical) scrollTo(0, value) else scrollTo(value, 0)
    }

    /**
     * The selected tab is centred by jumping straight to the clamped offset. This stub has no
     * scroll animation, whereas DslTabLayout scrolls there smoothly.
     */
    private fun scrollToCurrent() {
        val tab = getChildAt(currentItemIndex) ?: return
        scrollAlong(if (vertical) tab.top - (height - tab.height) / 2 else tab.left - (width - tab.width) / 2)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pos = if (vertical) ev.y else ev.x
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downPos = pos
                lastPos = pos
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(pos - downPos) > touchSlop && maxScroll() > 0) {
                dragging = true
                lastPos = pos
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    /**
     * A drag moves the row by exactly the finger's travel, clamped to 0..maxScroll, and stops on
     * release. There is no fling here, unlike DslTabLayout.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val pos = if (vertical) ev.y else ev.x
        if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
            scrollAlong((if (vertical) scrollY else scrollX) + (lastPos - pos).toInt())
        }
        lastPos = pos
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = getChildAt(currentItemIndex) ?: return
        tabIndicator.draw(canvas, Rect(tab.left, tab.top, tab.right, tab.bottom))
    }
}
