/*
 * Binds the title row of a waterfall list, which always reports itself as full-span. The text
 * comes from propValue.listTitle and is forced bold. The row's padding follows the uiStyle value
 * read from MMKVTenantOwner.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.news.databinding.NewsCommonItemWaterfallHeaderBinding
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.model.ComponentStyleModel

class ItemWaterfallFlowHeaderProvider : BaseComponentItemProvider<ComponentStyleModel, NewsCommonItemWaterfallHeaderBinding>() {


    override fun isFullSpanItem(): Boolean = true


    override fun convert(
        binding: NewsCommonItemWaterfallHeaderBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        binding.tvTitle.text = item.propValue?.listTitle

        // Passing the current typeface keeps its family and only adds bold.
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)

        // Padding is given in dp and converted to pixels. Style 1 gives 8dp top and style 2 gives
        // 4dp top, both with 16dp sides and 8dp bottom. Any other value leaves the padding
        // unchanged.
        when (MMKVTenantOwner.uiStyle) {
            1 -> {
                binding.root.setPadding(
                    16F.dp2px().toInt(),
                    8F.dp2px().toInt(),
                    16F.dp2px().toInt(),
                    8F.dp2px().toInt()
                )
            }
            2 -> {
                binding.root.setPadding(
                    16F.dp2px().toInt(),
                    4F.dp2px().toInt(),
                    16F.dp2px().toInt(),
                    8F.dp2px().toInt()
                )
            }
            else -> {
            }
        }
    }
}
