/*
 * Gives every viewer avatar but the first a negative left offset.
 */
package com.welmenia.media.news.ui.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.dp2px

/**
 * The viewers' avatars overlap: each one after the first is pulled left over the one before.
 */
class AudienceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A negative left offset of 6dp, converted to pixels, moves the view over its neighbour.
        // Position 0, and a view whose position is unknown (-1), keep no offset.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = -(6f.dp2px().toInt())
    }
}
