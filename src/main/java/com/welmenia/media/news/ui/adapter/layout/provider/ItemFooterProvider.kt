/*
 * Binds the full-width footer row of a component list. Its "more" text opens the paged component
 * screen and passes the whole item, the column id and name, and the showDate flag as extras.
 * Binding also flags the item as the last one and, in uiStyle 2, draws the card background with
 * the divider.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.news.startFinityComponentMore
import com.welmenia.media.style.databinding.AppCommonItemFooterBinding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ItemFooterProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItemFooterBinding>() {

    override fun isFullSpanItem(): Boolean = true

    override fun convert(
        binding: AppCommonItemFooterBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        binding.tvMore.throttleClick {
            startFinityComponentMore {
                withParcelable(
                    "component_paged",
                    item
                ).withString("columnId", columnId)
                    .withString("columnName", columnName)
                    .withBoolean(
                        "keyShowDate",
                        item.propValue.showDate
                    )
            }
        }

        // Set on every bind; ItemHeaderProvider reads lastItem to choose its bottom padding.
        item.lastItem = true

        // Only uiStyle 2 draws a card background; other styles leave the root as inflated.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.itemDrawCardBg(item, binding.componentDivider)
        }
    }
}
