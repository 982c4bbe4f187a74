/*
 * Gives search results with no known row type a provider so the list can still bind them.
 */
package com.welmenia.media.news.ui.adapter.search

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.style.databinding.AppUnknownItemBinding

/**
 * A search result of a kind this version does not show takes an empty row.
 */
class UnknownProvider : BaseComponentItemProvider<SearchItemModel, AppUnknownItemBinding>() {
    /**
     * Nothing is bound; the row keeps the empty unknown-item layout.
     */
    override fun convert(binding: AppUnknownItemBinding, position: Int, item: SearchItemModel) {}
}
