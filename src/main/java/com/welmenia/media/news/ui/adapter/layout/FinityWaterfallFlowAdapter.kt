/*
 * Multi-type adapter that hands each ComponentStyleModel to the staggered waterfall provider (type
 * 26) or the grid provider (type 27). The choice comes from the model's itemViewType, and both
 * providers get the column id and name.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.news.ui.adapter.layout.provider.ItemWaterfallFlowGridProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemWaterfallFlowStaggeredProvider
import com.welmenia.media.style.model.ComponentStyleModel

class FinityWaterfallFlowAdapter(
    columnId: String?,
    columnName: String?
) : BaseMultiItemAdapter<ComponentStyleModel>() {
    init {
        addItemType(26, ItemWaterfallFlowStaggeredProvider(columnId, columnName))
            .addItemType(27, ItemWaterfallFlowGridProvider(columnId, columnName))
            .onItemViewType { position, list ->
                list[position].itemViewType
            }
    }
}
