/*
 * Fills each goods row from a GoodsModel with its cover image, name and points price, using
 * MallMainItemBinding bound to the holder's item view.
 */
package com.welmenia.media.mall.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadRoundedImage
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallMainItemBinding
import com.welmenia.media.mall.model.GoodsModel

class MainListAdapter : BaseQuickAdapter<GoodsModel, BaseViewHolder>(R.layout.mall_main_item, null) {
    override fun convert(holder: BaseViewHolder, item: GoodsModel) {
        val viewBinding = MallMainItemBinding.bind(holder.itemView)
        // A null or empty coverUrl skips the loader and shows the 16:9 placeholder directly.
        // Otherwise the image loads with 4dp rounding values and that placeholder passed twice.
        if (item.coverUrl.isNullOrEmpty().not()) {
            viewBinding.goodsImage.loadRoundedImage(
                item.coverUrl,
                R.mipmap.pic_placeholder_16_9,
                R.mipmap.pic_placeholder_16_9,
                dp2px(4f),
                dp2px(4f)
            )
        } else {
            viewBinding.goodsImage.setImageResource(R.mipmap.pic_placeholder_16_9)
        }
        viewBinding.goodsName.text = item.name
        // The points text is the amount followed by the mall_score string with no space, so 200
        // becomes 200 plus that suffix.
        viewBinding.goodsIntegral.text = "${item.integralAmount}${toText(R.string.mall_score)}"
    }
}
