/*
 * Binds the left-hand category list, where each row shows a name styled by whether its model is
 * checked. Selection state lives only in MediaParentModel.isChecked, so callers must update that
 * flag and rebind for the highlight to move.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.news.R
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.style.databinding.ItemLeftCheckBinding
import com.welmenia.media.theme.SkinTheme

class MediaParentAdapter : BaseQuickAdapter<MediaParentModel, BaseViewHolder>(R.layout.item_left_check) {
    override fun convert(holder: BaseViewHolder, item: MediaParentModel) {
        val binding = ItemLeftCheckBinding.bind(holder.itemView)
        binding.tvNewsName.text = item.name
        // Both branches set the row background, the left line and the text colour, so a recycled
        // row never keeps a stale highlight. When unchecked, the line takes the same F7F7F7 as the
        // row, which makes it blend in. The checked colours come from SkinTheme.colorPrimary on
        // each bind.
        if (item.isChecked){
            binding.reAll.setBackgroundColor(R.color.white.toColorInt())
            binding.viewLineLeft.setBackgroundColor(SkinTheme.colorPrimary())
            binding.tvNewsName.setTextColor(SkinTheme.colorPrimary())
        }else{
            binding.reAll.setBackgroundColor(R.color.color_F7F7F7.toColorInt())
            binding.viewLineLeft.setBackgroundColor(R.color.color_F7F7F7.toColorInt())
            binding.tvNewsName.setTextColor(R.color.app_main_text_color_90.toColorInt())
        }
    }
}
