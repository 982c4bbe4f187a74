/*
 * Binds the full-width header row: the list title in bold, the item flagged as first, and padding
 * sized by uiStyle, with a card background drawn only in uiStyle 2.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.AppCommonItemHeaderBinding
import com.welmenia.media.style.extensions.itemDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ItemHeaderProvider:BaseComponentItemProvider<ComponentStyleModel, AppCommonItemHeaderBinding>() {

    override fun isFullSpanItem(): Boolean = true

    override fun convert(binding: AppCommonItemHeaderBinding, position: Int, item: ComponentStyleModel) {
        binding.run {

            tvTitle.run {

                text = item.propValue.listTitle

                // Passing the current typeface keeps its family while forcing bold.
                setTypeface(typeface, Typeface.BOLD)

            }

            item.firstItem = true

            // Top padding is 14dp in uiStyle 2 and 18dp otherwise; bottom padding is 14dp only
            // when the item is already marked lastItem in uiStyle 2, and 0 in every other case.
            rootView.setPadding(0, if (MMKVTenantOwner.uiStyle == 2) 14f.dp2px().toInt() else 18f.dp2px().toInt(), 0, if (item.lastItem && (MMKVTenantOwner.uiStyle == 2)) 14f.dp2px().toInt() else 0)

            if (MMKVTenantOwner.uiStyle == 2) {
                root.itemDrawCardBg(item)
            }
        }
    }
}
