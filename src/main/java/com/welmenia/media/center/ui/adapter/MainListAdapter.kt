/*
 * Binds the personal-center menu rows: an icon looked up by the item's code, the intro name, and a
 * subtitle. Only the row whose code is "PF08" shows the telephone number passed to the
 * constructor.
 */
package com.welmenia.media.center.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.center.databinding.CenterMainListItemBinding
import com.welmenia.media.center.iconMap
import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.extensions.toDrawable

class MainListAdapter(val telephone: String?) :
    BaseBindingAdapter4<PersonalCenterModel, CenterMainListItemBinding>() {

    override fun onBindViewHolder(
        binding: CenterMainListItemBinding, position: Int, item: PersonalCenterModel?
    ) {
        // A code with no iconMap entry, or a null item, gives a null drawable and the icon stays
        // empty.
        binding.icon.setImageDrawable(iconMap[item?.code]?.toDrawable())
        binding.title.text = item?.introName

        if (item?.code == "PF08") {
            binding.subTitle.text = telephone
        } else {
            // Clearing the subtitle on every other row keeps a recycled view from carrying the
            // telephone number over from a "PF08" row.
            binding.subTitle.text = null
        }
    }
}
