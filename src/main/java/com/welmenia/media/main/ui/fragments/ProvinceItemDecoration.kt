/*
 * Spaces the items of a horizontal list: every item after the first gets a 10dp left inset, so the
 * first stays flush with the edge.
 */
package com.welmenia.media.main.ui.fragments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.dp2px

/**
 * 区县横向列表间距：除第一项外左侧留 10dp
 */
class ProvinceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = 10f.dp2px().toInt()
        }
    }
}
