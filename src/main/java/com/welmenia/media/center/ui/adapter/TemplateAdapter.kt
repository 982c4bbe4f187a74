/*
 * Binds a list of bottom-navigation templates, marking the one whose id matches the stored
 * bottom_navigate_id with a tinted check icon and primary-colored text. Every row reads the stored
 * id at bind time, so the list shows the new choice after a change only once its rows are rebound.
 */
package com.welmenia.media.center.ui.adapter

import android.view.View

import androidx.annotation.LayoutRes
import com.welmenia.media.adapter.BaseBindingAdapter3
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterItemChangeBottomActivityBinding
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.theme.SkinTheme

class TemplateAdapter(@LayoutRes layoutResId: Int = R.layout.center_item_change_bottom_activity) :
    BaseBindingAdapter3<TemplateModel, CenterItemChangeBottomActivityBinding>(layoutResId) {
    override fun convert(
        binding: CenterItemChangeBottomActivityBinding,
        position: Int,
        item: TemplateModel,
    ) {
        binding.tvName.text = item.name
        // Both branches set the icon visibility and the text color, so a reused row never keeps
        // the highlight of an item bound before it.
        if (MMKVTenantOwner.bottom_navigate_id == item.id) {
            // apply tints the loaded drawable with the primary color before it becomes the
            // background.
            binding.ivChoose.background = R.mipmap.icon_list_followed_32.toDrawableNotNull().apply {
                setTint(SkinTheme.colorPrimary())
            }
            binding.ivChoose.visibility = View.VISIBLE
            binding.tvName.setTextColor(SkinTheme.colorPrimary())
        } else {
            binding.ivChoose.visibility = View.GONE
            binding.tvName.setTextColor(R.color.app_main_text_color_90.toColorInt())
        }

    }

}
