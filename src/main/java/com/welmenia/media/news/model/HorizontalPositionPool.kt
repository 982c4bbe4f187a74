/*
 * Pairs a list position with an optional horizontal recycler view.
 */
package com.welmenia.media.news.model

import com.welmenia.media.widget.HorizontalInterceptRecyclerView

data class HorizontalPositionPool(
    var position : Int,
    var recycleView : HorizontalInterceptRecyclerView?
)
