/*
 * Builds a fixed set of targets and display settings through Builder, then wires them into a
 * RecyclerView with an adapter and a layout manager. The dialog form lays the items out in one
 * horizontal scrolling row, and the in-page form uses a grid with one column per item. Both add
 * the same left-gap decoration and report clicks by adapter position.
 */
package com.welmenia.media.style.share

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.style.share.adapter.FullItemAdapter
import com.welmenia.media.style.share.adapter.ItemAdapter

/**
 * Share / third-party login targets (icon and title) shown in a RecyclerView: a horizontal row in
 * dialogs, an evenly spread grid row inside a page. A click reports the item index.
 */
class ThirdPartyBuilder private constructor(builder: Builder) {

    class Item(val drawable: Drawable?, val title: String?)

    /**
     * A copy, so adding to the Builder after build() does not change this instance.
     */
    val items: List<Item> = builder.items.toList()
    val width: Int = builder.width
    val height: Int = builder.height
    val textColor: Int = builder.textColor
    /**
     * Builder keeps the size as an Int; it becomes a Float here.
     */
    val textSize: Float = builder.textSize.toFloat()
    val drawablePadding: Int = builder.drawablePadding
    val spacing: Int = builder.spacing

    private fun RecyclerView.applySpacing() {
        // Non-positive spacing adds no decoration. Each call adds another one, so building on the
        // same RecyclerView twice doubles the gaps.
        if (spacing <= 0) return
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every item except the first gets the spacing on its left, which puts gaps only
                // between items.
                if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacing
            }
        })
    }

    fun buildDialogRecyclerView(recyclerView: RecyclerView, action: (Int) -> Unit) {
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.applySpacing()
        recyclerView.adapter = ItemAdapter(this).apply {
            submitList(this@ThirdPartyBuilder.items)
            // The position passed to action is the item's index in items.
            setOnItemClickListener { _, _, position -> action(position) }
        }
    }

    fun buildInPageRecyclerView(recyclerView: RecyclerView, action: (Int) -> Unit) {
        // One span per item puts all items in a single row. An empty list still gets a span count
        // of 1, which GridLayoutManager requires.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, items.size.coerceAtLeast(1))
        recyclerView.applySpacing()
        recyclerView.adapter = FullItemAdapter(this).apply {
            submitList(this@ThirdPartyBuilder.items)
            setOnItemClickListener { _, _, position -> action(position) }
        }
    }

    class Builder {
        internal val items = mutableListOf<Item>()
        internal var width = 0
        internal var height = 0
        internal var textColor = Color.BLACK
        /**
         * Until set, text is black at size 12, and width, height, padding and spacing are 0.
         */
        internal var textSize = 12
        internal var drawablePadding = 0
        internal var spacing = 0

        fun add(list: List<Item>) = apply { items.addAll(list) }
        fun width(width: Int) = apply { this.width = width }
        fun height(height: Int) = apply { this.height = height }
        fun textColor(color: Int) = apply { textColor = color }
        fun textSize(size: Int) = apply { textSize = size }
        fun drawablePadding(padding: Int) = apply { drawablePadding = padding }
        fun spacing(spacing: Int) = apply { this.spacing = spacing }
        fun build() = ThirdPartyBuilder(this)
    }
}
