/*
 * Shows each tag string with an edit button and a delete button styled through
 * setBackgroundEnable.
 */
package com.welmenia.media.center.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterItemUserTagBinding
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.extensions.setBackgroundEnable

class UserTagAdapter :
    BaseBindingAdapter4<String, CenterItemUserTagBinding>() {
    override fun onBindViewHolder(
        binding: CenterItemUserTagBinding,
        position: Int,
        item: String?,
    ) {
        binding.tvTag.text=item
        // The edit button gets the enabled style, while the delete button gets the disabled style
        // with a red color.
        binding.btnEdit.setBackgroundEnable(true)
        binding.btnDelete.setBackgroundEnable(false, R.color.color_E03131.toColorInt())
    }

}
