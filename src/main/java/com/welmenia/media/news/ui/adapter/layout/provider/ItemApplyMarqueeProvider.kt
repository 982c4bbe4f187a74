/*
 * Binds a component item that shows a banner of apply marquee entries with a completed-label icon,
 * and restyles the root as a card with margins when the stored tenant uiStyle is 2. The banner's
 * adapter and its click listener both read item.propValue.applyMarquees, so a tapped page index
 * maps to the same list entry. A tap opens details with that entry's id and title plus the item's
 * batchCode.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import android.view.ViewGroup
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemComponentApplyMarqueeBinding
import com.welmenia.media.news.ui.adapter.layout.MarqueeApplyAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.ComponentStyleModel

class ItemApplyMarqueeProvider :
    BaseComponentItemProvider<ComponentStyleModel, NewsItemComponentApplyMarqueeBinding>() {
    override fun convert(
        binding: NewsItemComponentApplyMarqueeBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        with(binding) {
            ivIcon.loadImage(R.mipmap.icon_label_completed)
            // Only uiStyle 2 changes the divider, background, padding and margins. Any other value
            // leaves the values the layout already has.
            if (MMKVTenantOwner.uiStyle == 2) {
                root.run {
                    componentDivider.visibility = View.GONE
                    background = com.welmenia.media.style.R.drawable.bg_corner_card_all.toDrawableNotNull()
                    // Horizontal padding is -6dp on each side and vertical padding is 4dp, each
                    // converted to pixels and truncated by toInt.
                    setPadding(
                            -6f.dp2px().toInt(), 4f.dp2px().toInt(),
                            -6f.dp2px().toInt(), 4f.dp2px().toInt()
                    )
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin = 8f.dp2px().toInt()
                        rightMargin = 8f.dp2px().toInt()
                        topMargin = 0f.dp2px().toInt()
                        bottomMargin = 8f.dp2px().toInt()
                    }
                }
            }

            // A null applyMarquees becomes an empty list, so the banner always receives an
            // adapter.
            val adapter = MarqueeApplyAdapter(item.propValue.applyMarquees ?: emptyList())
            banner.setAdapter(adapter)
            // User swiping is turned off, so page changes do not come from touch input.
            banner.setUserInputEnabled(false)
            banner.setOnBannerListener { _, position ->
                item.propValue.applyMarquees?.getOrNull(position)?.let {
                    val context = banner.context
                    context.startDetails(
                            jumpType = "2",
                            jumpContentType = "25",
                            jumpId = it.id,
                            title = it.title,
                            batchCode = item.propValue.batchCode
                    )
                }
            }
        }
    }

    /**
     * Makes the item span every column of a grid layout.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }
}
