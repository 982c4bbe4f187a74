/*
 * Binds DateBean rows into the timing-close item layout.
 */
package com.welmenia.media.style.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.style.databinding.ItemTimingCloseBinding

/** 日期列表：显示日期，选中项打勾 */
class DateAdapter(layoutResId: Int) : BaseQuickAdapter<DateBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DateBean) {
        ItemTimingCloseBinding.bind(holder.itemView).apply {
            tvTime.text = item.date
            cbSelected.isChecked = item.selected
            // The row's selected state follows the check box.
            root.isSelected = item.selected
        }
    }
}
