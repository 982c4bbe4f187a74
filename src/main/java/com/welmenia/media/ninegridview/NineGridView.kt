/*
 * Lays out child views as an image grid fed by a NineGridAdapter. setAdapter creates or reuses up
 * to nine children and routes their clicks to the current listener. onMeasure sizes every cell to
 * a third of the inner width, except that a single image is sized on its own. onLayout then places
 * the children row by row, using the column count for that number of children. With nothing to
 * show, the view becomes GONE.
 */
package com.welmenia.media.ninegridview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welmenia.media.extensions.dp2px

/**
 * Up to nine images in a grid of three columns (two columns for four images). A single image
 * takes [setSingleImageSize] when given, else the full width at 16:9.
 */
open class NineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * getView receives the child already at that position, or null. Returning that same view keeps
     * it in place, and any other view replaces it.
     */
    interface NineGridAdapter<T> {
        fun getCount(): Int
        fun getView(position: Int, itemView: View?): View
        fun getItem(position: Int): T
    }

    interface OnImageClickListener {
        fun onImageClick(imageView: View, index: Int, urlList: List<String>)
    }

    private var mAdapter: NineGridAdapter<*>? = null

    val adapter: NineGridAdapter<*>? get() = mAdapter

    /**
     * Gap between cells, both across and down.
     */
    private val space = dp2px(4f).toInt()
    /**
     * Zero means no single image size was set, which selects the 16:9 rule in onMeasure.
     */
    private var singleWidth = 0
    private var singleHeight = 0
    /**
     * Set by either setOnImageClickListener and read at click time, so a listener set after
     * setAdapter still applies.
     */
    private var clickListener: ((Int, View) -> Unit)? = null

    fun setAdapter(adapter: NineGridAdapter<*>?) {
        mAdapter = adapter
        // Children past nine are never created. A null adapter counts as zero, which removes every
        // child before the non-null assertion below could be reached.
        val count = minOf(adapter?.getCount() ?: 0, MAX)
        // Surplus children are removed from the end, so the positions being reused keep their
        // views.
        while (childCount > count) removeViewAt(childCount - 1)
        for (i in 0 until count) {
            val old = if (i < childCount) getChildAt(i) else null
            val view = adapter!!.getView(i, old)
            if (view !== old) {
                if (old != null) removeViewAt(i)
                addView(view, i)
            }
            // Each click passes the position captured here; every setAdapter call sets these click
            // handlers again.
            view.setOnClickListener { v -> clickListener?.invoke(i, v) }
        }
        visibility = if (count == 0) GONE else VISIBLE
        requestLayout()
    }

    fun setOnImageClickListener(listener: (position: Int, view: View) -> Unit) {
        clickListener = listener
    }

    fun setOnImageClickListener(listener: OnImageClickListener) {
        // The URL list is rebuilt on every click from the current adapter, with each item
        // converted through toString and null items turned into empty strings.
        clickListener = { index, view ->
            val urls = (0 until (adapter?.getCount() ?: 0)).map { adapter?.getItem(it)?.toString().orEmpty() }
            listener.onImageClick(view, index, urls)
        }
    }

    fun setSingleImageSize(width: Int, height: Int) {
        singleWidth = width
        singleHeight = height
        requestLayout()
    }

    /**
     * Two and four images use two columns, so four form a 2x2 block. Three images and counts above
     * four use three columns.
     */
    private fun columns(count: Int) = when (count) {
        1 -> 1
        2, 4 -> 2
        else -> 3
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val count = childCount
        // With no children the height is zero, matching the GONE state set in setAdapter.
        if (count == 0) return setMeasuredDimension(width, 0)
        val inner = width - paddingLeft - paddingRight
        var height: Int
        if (count == 1) {
            // Example: an inner width of 1080 with no size set gives 1080x607 (1080*9/16). A set
            // size of 400x300 stays 400x300, while 2000x300 is capped to width 1080 with height
            // 300*1080/2000 = 162.
            val w = if (singleWidth > 0) minOf(singleWidth, inner) else inner
            val h = if (singleWidth > 0 && singleHeight > 0) singleHeight * w / singleWidth else w * 9 / 16
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
            height = h
        } else {
            // Cells are always a third of the row, even with two columns. An inner width of 1080
            // with a 12 px gap gives (1080-24)/3 = 352.
            val cell = (inner - space * 2) / 3
            // Division rounded up: 5 images in 3 columns take 2 rows, and 4 images in 2 columns
            // take 2 rows.
            val rows = (count + columns(count) - 1) / columns(count)
            for (i in 0 until count) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY))
            }
            // For example, two rows of 352 px with a 12 px gap give 716.
            height = rows * cell + (rows - 1) * space
        }
        setMeasuredDimension(width, height + paddingTop + paddingBottom)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cols = columns(childCount)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Child i goes to column i % cols and row i / cols. With four images, the second
            // starts at 352+12 = 364, which leaves the right third of the width empty.
            val left = paddingLeft + (i % cols) * (child.measuredWidth + space)
            val top = paddingTop + (i / cols) * (child.measuredHeight + space)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    private companion object {
        const val MAX = 9
    }
}
