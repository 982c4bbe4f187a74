/*
 * Lists blocked accounts with an avatar, a nickname and a cancel button, and hands each cancel tap
 * back to the caller through the block callback. The constructor's type string picks which cancel
 * label every row shows.
 */
package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterAccountItemBinding
import com.welmenia.media.center.model.BlockDataModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage

class BlackAdapter(
    val type: String?, val block: (BlockDataModel, Int) -> Unit
) :
    BaseQuickAdapter<BlockDataModel,
            BaseViewHolder>(R.layout.center_account_item) {
    override fun convert(holder: BaseViewHolder, item: BlockDataModel) {
        CenterAccountItemBinding.bind(holder.itemView).run {
            ivHead.loadImage(item.avatar, R.mipmap.pic_placeholder_avatar, R.mipmap.pic_placeholder_avatar)
            tvName.text = item.nickName
            // A type of exactly "1" picks the cancel-black label; any other value, including null,
            // picks the cancel-block label.
            tvCancel.text = if (type == "1") R.string.txt_cancel_black.toText() else R.string.txt_cancel_block.toText()
            tvCancel.throttleClick {
                // layoutPosition is read when the tap happens, not at bind time, so the callback
                // gets the row's current position even after earlier rows are removed.
                block(item, holder.layoutPosition)
            }
        }
    }
}
