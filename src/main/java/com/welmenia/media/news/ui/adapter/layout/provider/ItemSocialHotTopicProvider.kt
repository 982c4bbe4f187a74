/*
 * Binds a full-width hot-topic block whose labels are shown in a two-column grid, each opening a
 * platform label page when tapped. The block's spacing and background depend on
 * MMKVTenantOwner.uiStyle: style 2 gets a drawn card background, and any other value gets a flat
 * 4dp divider. Every convert call builds a new GridLayoutManager, divider and inner adapter for
 * the list, then fills that adapter from propValue.hotLabelList.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import android.view.ViewGroup.MarginLayoutParams

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemTopicBinding
import com.welmenia.media.style.databinding.ItemTopicBinding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.LabelModel
import com.welmenia.media.widget.decoration.DividerOrientation

class ItemSocialHotTopicProvider : BaseComponentItemProvider<ComponentStyleModel, AppCommonItemTopicBinding>() {

    override fun isFullSpanItem(): Boolean = true

    override fun convert(
        binding: AppCommonItemTopicBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // These flags are copied into locals because inside the inner adapter's convert the name
        // item refers to the LabelModel, not this ComponentStyleModel.
        val showLocation = item.propValue.showLocation
        val showInteraction = item.propValue.showInteraction
        binding.tvHot.setTypeface(binding.tvHot.typeface, Typeface.BOLD);
        // Top padding is 14dp under style 2 and 18dp otherwise. Bottom padding is 6dp only when
        // the style is 2 and dataList is null or empty; in every other case it is 0.
        binding.tvHot.setPadding(
            0,
            if (MMKVTenantOwner.uiStyle == 2) 14f.dp2px()
                .toInt() else 18f.dp2px().toInt(),
            0,
            if (!item.propValue.dataList.isNullOrEmpty() || MMKVTenantOwner.uiStyle != 2) 0 else 6f.dp2px()
                .toInt()
        )
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.componentDrawCardBg(binding.componentDivider)
        } else {
            // The height and margins are changed on the existing params, then the same object is
            // assigned back so the view applies them. The cast requires the parent to supply
            // MarginLayoutParams.
            binding.componentDivider.layoutParams.height = 4f.dp2px().toInt()
            binding.componentDivider.background = R.color.spaceColor.toColorDrawable()
            binding.componentDivider.layoutParams =
                binding.componentDivider.layoutParams.apply {
                    (this as MarginLayoutParams).leftMargin = 0
                    rightMargin = 0
                }
        }
        binding.rec.layoutManager = GridLayoutManager(context, 2)
        binding.rec.divider {
            setStartVisible(true)
            orientation = DividerOrientation.GRID
            setDivider(16, true)
        }
        // frData is hidden when there are no hot labels, but the grid is still configured and
        // filled.
        binding.frData.isVisible = !item.propValue.hotLabelList.isNullOrEmpty()
        binding.rec.adapter = object : BaseQuickAdapter<LabelModel, BaseViewHolder>(R.layout.item_topic) {
            override fun convert(holder: BaseViewHolder, item: LabelModel) {
                ItemTopicBinding.bind(holder.itemView).apply {
                    tvTopic.text = item.label
                    root.throttleClick {
                        // Each tap passes the label text and id, the constant jumpType, and the
                        // outer item's location and interaction flags.
                        startPlatformLabel {
                            withString("jumpTitle", item.label)
                            withInt("jumpType", 3)
                            withString("labelId", item.labelId)
                            withBoolean("showLocation", showLocation)
                            withBoolean("showInteraction", showInteraction)
                        }
                    }
                }
            }
        }.apply {
            // The safe cast yields null when hotLabelList is null or is not a MutableList.
            setNewInstance(item.propValue.hotLabelList as? MutableList<LabelModel>)
        }

    }


}
