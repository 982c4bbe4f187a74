/*
 * Binds SpeedBean rows into the timing-close item layout.
 */
package com.welmenia.media.style.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.style.databinding.ItemTimingCloseBinding

/** 倍速列表：显示倍数，选中项打勾 */
class SpeedAdapter(layoutResId: Int) : BaseQuickAdapter<SpeedBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: SpeedBean) {
        ItemTimingCloseBinding.bind(holder.itemView).apply {
            // A speed of 1.5 shows as "1.5X".
            tvTime.text = "${item.speed}X"
            cbSelected.isChecked = item.isSelected
            root.isSelected = item.isSelected
        }
    }
}
