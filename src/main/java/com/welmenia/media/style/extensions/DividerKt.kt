/*
 * Adds spacing and divider lines to a RecyclerView through item decorations. DefaultDecoration
 * keeps its settings in mutable fields, and those fields decide both the offsets in getItemOffsets
 * and the lines drawn in onDraw, so size has to match between the two. The divider extension
 * builds it, applies a configuration block and registers it. setDividerFromStartIndex registers an
 * anonymous decoration that spaces grid columns and rows only from a given adapter position on,
 * skipping full-span items.
 */
package com.welmenia.media.style.extensions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.Color
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.widget.decoration.DividerOrientation

/**
 * RecyclerView 分割线：线性列表按方向画在条目之间，网格在行列之间留出间隔。
 * startVisible/endVisible 在首尾也画，includeVisible 网格四周也留间隔。
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * HORIZONTAL gives top and bottom offsets and is the only mode that draws; VERTICAL gives left
     * and right offsets only; GRID uses the span arithmetic in getItemOffsets.
     */
    var orientation = DividerOrientation.HORIZONTAL
    var startVisible = false
    var endVisible = false
    /**
     * isEndVisible reads and writes endVisible; the JvmName annotations here and on the setter
     * functions below stop their JVM method names from clashing with the accessors of the
     * properties of the same names.
     */
    var isEndVisible: Boolean
        @JvmName("isEndVisibleValue") get() = endVisible
        @JvmName("setEndVisibleValue") set(value) { endVisible = value }
    var includeVisible = false
    /**
     * Thickness in pixels, used for both the offsets and the drawn strip; it stays 1 until
     * setDivider or a drawable with a positive intrinsic height changes it.
     */
    private var size = 1
    private var drawable: Drawable? = null
    private var marginStart = 0
    private var marginEnd = 0

    fun setDivider(width: Int = 1, dp: Boolean = false) {
        // With dp true the width goes through dp2px and is truncated to whole pixels; dp defaults
        // to false here but to true in setMargin.
        size = if (dp) width.toFloat().dp2px().toInt() else width
    }

    fun setDrawable(@DrawableRes drawableRes: Int) {
        // If no drawable is returned nothing is drawn, and a drawable without a positive intrinsic
        // height keeps the current size.
        drawable = ContextCompat.getDrawable(context, drawableRes)?.also {
            if (it.intrinsicHeight > 0) size = it.intrinsicHeight
        }
    }

    fun setColor(color: Int) {
        // A ColorDrawable reports no intrinsic height, so size stays as it was; use setDivider to
        // change the thickness.
        drawable = ColorDrawable(color)
    }

    fun setMargin(start: Int = 0, end: Int = 0, dp: Boolean = true) {
        // The margins only inset the drawn line in onDraw and reserve no space in getItemOffsets.
        marginStart = if (dp) start.toFloat().dp2px().toInt() else start
        marginEnd = if (dp) end.toFloat().dp2px().toInt() else end
    }

    @JvmName("orientation")
    fun setOrientation(orientation: DividerOrientation) {
        this.orientation = orientation
    }

    @JvmName("startVisible")
    fun setStartVisible(visible: Boolean) { startVisible = visible }
    @JvmName("endVisible")
    fun setEndVisible(visible: Boolean) { endVisible = visible }
    @JvmName("includeVisible")
    fun setIncludeVisible(visible: Boolean) { includeVisible = visible }

    private fun spanCount(parent: RecyclerView) = when (val lm = parent.layoutManager) {
        is GridLayoutManager -> lm.spanCount
        is StaggeredGridLayoutManager -> lm.spanCount
        else -> 1
    }

    /**
     * Falls back to position % spans when the view's params carry no span index; for example,
     * position 7 with 3 spans gives column 1.
     */
    private fun spanIndex(view: View, position: Int, spans: Int) =
        when (val lp = view.layoutParams) {
            is GridLayoutManager.LayoutParams -> lp.spanIndex
            is StaggeredGridLayoutManager.LayoutParams -> lp.spanIndex
            else -> position % spans
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        if (orientation == DividerOrientation.GRID) {
            val spans = spanCount(parent)
            val column = spanIndex(view, position, spans)
            if (includeVisible) {
                // Each column gets size*(spans+1)/spans in total: with size 30 and 3 spans the
                // left/right pairs are 30/10, 20/20 and 10/30, so every inner gap and both outer
                // edges are 30. The first spans positions are taken as the top row.
                outRect.left = size - column * size / spans
                outRect.right = (column + 1) * size / spans
                if (position < spans) outRect.top = size
                outRect.bottom = size
            } else {
                // Each column gets size*(spans-1)/spans: with size 30 and 3 spans the pairs are
                // 0/20, 10/10 and 20/0, giving gaps of 30 between columns and none at the sides.
                outRect.left = column * size / spans
                outRect.right = size - (column + 1) * size / spans
                if (position >= spans) outRect.top = size
            }
            return
        }
        // If the adapter is null, count is 0, so no position is treated as last and every item
        // gets the trailing offset.
        val first = position == 0
        val last = position == count - 1
        val before = if (first && startVisible) size else 0
        // With 3 items and no flags, positions 0 and 1 get size after them and position 2 gets 0.
        val after = if (!last || endVisible) size else 0
        if (orientation == DividerOrientation.VERTICAL) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        if (orientation != DividerOrientation.HORIZONTAL) return
        val left = parent.paddingLeft + marginStart
        val right = parent.width - parent.paddingRight - marginEnd
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // The strip starts right under the child's bottom margin, inside the offset that
            // getItemOffsets reserved after it.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            if (position < count - 1 || endVisible) {
                divider.setBounds(left, top, right, top + size)
                divider.draw(canvas)
            }
            // The start line fills the leading offset reserved for position 0 when startVisible is
            // set.
            if (position == 0 && startVisible) {
                divider.setBounds(left, child.top - size, right, child.top)
                divider.draw(canvas)
            }
        }
    }
}

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): DefaultDecoration {
    // The block runs before the decoration is registered, so the first layout already uses its
    // settings; the returned instance lets the caller keep it.
    val decoration = DefaultDecoration(context).apply(block)
    addItemDecoration(decoration)
    return decoration
}

/**
 * 网格/瀑布流间隔，只作用于 startIndex 之后的条目（之前的通栏组件保留自身间距）。
 * @param horizontalSpace 列间距，@param verticalSpace 行间距，includeEdge 时两侧留 edgeSpace。
 */
fun RecyclerView.setDividerFromStartIndex(
    horizontalSpace: Int,
    verticalSpace: Int,
    includeEdge: Boolean,
    startIndex: Int,
    edgeSpace: Int = horizontalSpace
) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Items before startIndex get no offsets, so rows above that index keep only their own
            // spacing.
            if (position == RecyclerView.NO_POSITION || position < startIndex) return
            val lm = parent.layoutManager
            val spans = when (lm) {
                is GridLayoutManager -> lm.spanCount
                is StaggeredGridLayoutManager -> lm.spanCount
                else -> 1
            }
            val lp = view.layoutParams
            // For a GridLayoutManager an item counts as full-span when its span size equals the
            // span count; spans > 1 keeps every item from counting as full-span when there is only
            // one column.
            val fullSpan = (lp is StaggeredGridLayoutManager.LayoutParams && lp.isFullSpan) ||
                    (lm is GridLayoutManager && lm.spanSizeLookup.getSpanSize(position) == spans && spans > 1)
            if (fullSpan) return
            val column = when (lp) {
                is GridLayoutManager.LayoutParams -> lp.spanIndex
                is StaggeredGridLayoutManager.LayoutParams -> lp.spanIndex
                else -> (position - startIndex) % spans
            }
            if (includeEdge) {
                // With 3 spans, h 12 and edge 12: total is 48 and each is 16, so the left/right
                // pairs are 12/4, 8/8 and 4/12, giving inner gaps of 12 and sides of 12.
                val total = edgeSpace * 2 + horizontalSpace * (spans - 1)
                val each = total / spans
                outRect.left = edgeSpace + column * (horizontalSpace - each)
                outRect.right = each - outRect.left
            } else {
                outRect.left = column * horizontalSpace / spans
                outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spans
            }
            // The first spans positions from startIndex count as the top row and get no top
            // offset; rows below it get verticalSpace, and bottom is always 0.
            outRect.top = if (position - startIndex < spans) 0 else verticalSpace
            outRect.bottom = 0
        }
    })
}
