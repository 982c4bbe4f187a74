/*
 * Pins a middle view under a collapsible header. As a vertical LinearLayout acting as a
 * nested-scrolling parent, it scrolls itself ahead of its scrolling child until the top view is
 * hidden, and only then lets the child scroll. onFinishInflate looks up the title bar, top, sticky
 * and bottom views. onMeasure then derives the collapse distance and sizes the bottom view so that
 * the sticky and bottom views fill the layout once it is collapsed. Every scroll passes through
 * scrollTo, which clamps the offset and reports collapse progress to scrollListener.
 */
package com.welmenia.media.style.widget.stickyLayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import com.welmenia.media.style.R
import com.welmenia.media.utils.StatusBarUtil

class StickyLayout : AbstractNestedScrollingParent2Layout {

    private lateinit var mStickyView: View
    private lateinit var mTopView: View
    private lateinit var mBottomView: View
    /**
     * Y of the previous touch event, used to detect a downward drag.
     */
    private var lastY: Float = 0f
    /**
     * Largest allowed scrollY. It is recomputed on every measure pass, so it follows the top
     * view's current height.
     */
    private var mCanScrollDistance = 0
    var titleBarView: View? = null
    var scrollListener: OnScrollListener? = null
    /**
     * When true, collapsing stops short of the title bar, or of the status bar if there is no
     * title bar, so that area stays visible.
     */
    var isImmersion = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    ) {
        orientation = LinearLayout.VERTICAL
    }

    override fun getMNestedScrollingParentHelper(): NestedScrollingParentHelper {
        return NestedScrollingParentHelper(this)
    }

    /**
     * Only vertical nested scrolls are joined; horizontal ones are left to the child.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int) =
        axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // A negative leftover means the child reached its top while the finger kept moving down,
        // so the rest reveals the top view; scrollTo stops it at 0.
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed)
        }
    }

    /**
     * On a downward drag the outer parent may intercept only while this layout is fully expanded
     * (scrollY 0); once partly collapsed, this layout must expand first.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //当手指向下滑动时候
        if (ev != null && ev.y - lastY > 0) {
            //已滚动时禁止父布局拦截，未滚动时允许父布局响应触摸事件
            parent.requestDisallowInterceptTouchEvent(scrollY > 0)
        }
        lastY = ev?.y ?: 0f
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Returning false in both fling callbacks leaves flings to the child; the layout moves only in
     * response to scroll deltas.
     */
    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ) = false

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float) = false

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Scrolling up is consumed until the top view is hidden. Scrolling down is consumed only
        // once the child cannot scroll up any further, and scrollTo clamps the result at 0.
        val hiddenTop = dy > 0 && scrollY < mCanScrollDistance
        val showTop = dy < 0 && scrollY >= 0 && !target.canScrollVertically(-1)
        if (hiddenTop || showTop) {
            scrollBy(0, dy)
            consumed[1] = dy
        }
    }

    /**
     * The first pass yields the child heights that the two helpers read; the second pass applies
     * the bottom height they set through its layout params.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureTopHeight()
        measureBottomHeight()
        //measure one more time to get real height
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Example: a 600 px top view in immersion mode with a 150 px title bar gives a collapse
     * distance of 450; without immersion it is the full 600.
     */
    private fun measureTopHeight() {
        val hide: Int = if (isImmersion) {
            titleBarView?.let {
                mTopView.measuredHeight - it.measuredHeight
            } ?: (mTopView.measuredHeight - StatusBarUtil.getStatusBarHeight(context))

        } else {
            mTopView.measuredHeight
        }
        mCanScrollDistance = hide
    }

    /**
     * Example: a 2000 px layout and a 100 px sticky view outside immersion give the bottom view
     * 1900 px, filling everything below the sticky view when collapsed.
     */
    private fun measureBottomHeight() {
        val params = mBottomView.layoutParams
        val paddingBottom: Int = if (isImmersion) {
            titleBarView?.let {
                measuredHeight - mStickyView.measuredHeight - it.measuredHeight - StatusBarUtil.getStatusBarHeight(context)
            } ?: (measuredHeight - mStickyView.measuredHeight - StatusBarUtil.getStatusBarHeight(context))
        } else {
            measuredHeight - mStickyView.measuredHeight
        }
        params.height = paddingBottom
        mBottomView.layoutParams = params
    }

    /**
     * titleBarView is nullable and may be absent; the other three views are read during measure
     * and must be present.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        titleBarView = findViewById(R.id.custom_title_bar)
        mTopView = findViewById(R.id.custom_top_view)
        mStickyView = findViewById(R.id.custom_sticky)
        mBottomView = findViewById(R.id.custom_bottom_view)
    }

    /**
     * Example with a collapse distance of 450: scrollTo(0, 600) becomes 450 and reports 1.0,
     * scrollTo(0, 225) reports 0.5, and any negative y becomes 0.
     */
    override fun scrollTo(x: Int, y: Int) {
        var dst = y
        if (y < 0) dst = 0
        if (y > mCanScrollDistance) dst = mCanScrollDistance
        scrollListener?.onScroll(dst.toFloat() / mCanScrollDistance)
        super.scrollTo(x, dst)
    }

}
