/*
 * A GridLayoutManager that gives every item the full row width, except items of view types 27 and
 * 1000, which use whatever span lookup a caller supplies. The constructors install a private
 * wrapper lookup directly through the superclass. The overridden setter then only stores the
 * caller's lookup inside that wrapper, so the grid always consults the wrapper first.
 */
package com.welmenia.media.news.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter

class ComponentGridLayoutManager : GridLayoutManager {
    private val fullSpanSizeLookup = FullSpanSizeLookup()
    private var adapter: BaseQuickAdapter<*, *>? = null

    constructor(context: Context, spanCount: Int, adapter: BaseQuickAdapter<*, *>? = null) :
            super(context, spanCount) {
        fullSpanSizeLookup.originalSpanSizeLookup = null
        // The superclass setter is called because the overridden one would only store the lookup
        // and never install it.
        super.setSpanSizeLookup(fullSpanSizeLookup)
        this.adapter = adapter
    }

    constructor(
        context: Context,
        spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean,
        adapter: BaseQuickAdapter<*, *>? = null
    ) : super(context, spanCount, orientation, reverseLayout) {
        fullSpanSizeLookup.originalSpanSizeLookup = null
        super.setSpanSizeLookup(fullSpanSizeLookup)
        this.adapter = adapter
    }

    override fun setSpanSizeLookup(spanSizeLookup: SpanSizeLookup?) {
        fullSpanSizeLookup.originalSpanSizeLookup = spanSizeLookup
    }

    private inner class FullSpanSizeLookup : SpanSizeLookup() {
        var originalSpanSizeLookup: SpanSizeLookup? = null
        override fun getSpanSize(position: Int): Int {
            adapter ?: return 1
            return if (position < adapter!!.itemCount) {
                val itemViewType = adapter!!.getItemViewType(position)
                // Only these item types follow the original lookup; everything else spans the full row
                if (itemViewType == 27 ||
                    itemViewType == 1000
                ) {
                    // With spanCount 2 and no caller lookup, a type-27 item gets span 1 and can
                    // sit beside another; any other type gets 2.
                    originalSpanSizeLookup?.getSpanSize(position) ?: 1
                } else {
                    spanCount
                }
            } else spanCount
        }
    }
}
