/*
 * Binds a checkable label list in which each row's checkbox mirrors the checked flag of its
 * PlatformLabelBean. A tap on the row or a change on the checkbox updates that flag and then calls
 * onCheckChange, so the owner can react to the new selection.
 */
package com.welmenia.media.platform.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformItemLabelBinding
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.model.PlatformLabelBean

class PlatformLabelAdapter(private val onCheckChange: () -> Unit) :
    BaseBindingAdapter4<PlatformLabelBean, PlatformItemLabelBinding>() {


    override fun onBindViewHolder(
        binding: PlatformItemLabelBinding,
        position: Int,
        item: PlatformLabelBean?
    ) {
        with(binding) {
            checkbox.background = tintCheckedDrawable(
                R.mipmap.icon_square_checked,
                R.mipmap.icon_square_unchecked
            )
            // The old listener is cleared first, so setting isChecked for the newly bound item
            // does not fire a listener left from an earlier item.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = item?.checked == true
            tvLabel.text = item?.name
            root.throttleClick {
                // The flipped state is written to the item before the box is toggled, so the item
                // and the box agree.
                item?.checked = !checkbox.isChecked
                checkbox.isChecked = !checkbox.isChecked
                onCheckChange()
            }
            checkbox.onCheckedChange { buttonView, isChecked ->
                item?.checked = isChecked
                onCheckChange()
            }
        }
    }

}
