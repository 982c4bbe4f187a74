/*
 * Gives unknown component types a provider so the list can still bind them.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.style.databinding.AppUnknownItemBinding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * A component this version does not know takes an empty row, so the list around it still shows.
 */
class ComponentCommonProvider : BaseComponentItemProvider<ComponentStyleModel, AppUnknownItemBinding>() {
    /**
     * Binds nothing: the item's data is ignored and the row keeps the empty layout.
     */
    override fun convert(binding: AppUnknownItemBinding, position: Int, item: ComponentStyleModel) {}
}
