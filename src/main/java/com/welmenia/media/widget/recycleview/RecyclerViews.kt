/*
 * RecyclerView subclasses: one adds nothing to RecyclerView, and the other calls a listener on
 * vertical scrolls.
 */
package com.welmenia.media.widget.recycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The list of a page that gestures (pull, swipe) act on. */
open class GestureRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr)

/** A vertical list that reports each scroll to its [ScrollListener]. */
open class VerticalScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    interface ScrollListener {
        fun scrollChanged()
    }

    private var scrollListener: ScrollListener? = null

    fun setScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Calls with no vertical movement are skipped, so horizontal-only scrolls never reach the
        // listener.
        if (dy != 0) scrollListener?.scrollChanged()
    }
}
