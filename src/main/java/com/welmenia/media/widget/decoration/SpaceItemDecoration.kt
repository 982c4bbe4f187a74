/*
 * Gives grid cells offsets that split each column gap between the two neighbours, so every cell
 * keeps the same width.
 */
package com.welmenia.media.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps in a grid of [spanCount] columns: [spacing] between columns, [rowSpacing] between
 * rows, and, with [includeEdge], the same gaps outside the first and last column.
 */
class SpaceItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val rowSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position, and a zero span count would divide by
        // zero.
        if (position < 0 || spanCount <= 0) return
        val column = position % spanCount
        if (includeEdge) {
            // With edges, spanCount 3 and spacing 30 give left/right offsets of 30/10, 20/20 and
            // 10/30, so every gap is 30, the outer ones too.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        } else {
            // Without edges the same numbers give 0/20, 10/10 and 20/0: the outer sides get 0, and
            // the inner gaps are still 30.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
        // Only rows after the first get top spacing.
        if (position >= spanCount) outRect.top = rowSpacing
    }
}
