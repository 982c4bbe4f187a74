/*
 * Lists switchable cities as rounded cards and lets the user switch tenant by tapping one. Each
 * bind restyles the card: the selected city gets primary-colored text over a faint primary tint,
 * and every other city gets the default text color on a light gray fill. Tapping an unselected
 * card opens a confirmation dialog whose positive action hands the city's encoded code to
 * SwitchTenantHelper.
 */
package com.welmenia.media.main.ui.adapter

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.base64Encode
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.R
import com.welmenia.media.main.SwitchTenantHelper
import com.welmenia.media.main.databinding.ItemCountyBinding
import com.welmenia.media.main.model.SwitchCity
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.theme.SkinTheme

/**
 * The lifecycle owner is kept only to pass on to SwitchTenantHelper.changeTenant when a switch is
 * confirmed.
 */
class SwitchTenantAdapter(private val lifecycleOwner: LifecycleOwner) : BaseQuickAdapter<SwitchCity, BaseViewHolder>(R.layout.item_county) {

    override fun convert(holder: BaseViewHolder, item: SwitchCity) {
        val binding = ItemCountyBinding.bind(holder.itemView)
        binding.apply {
            tvTitle.text = item.name
            flImg.setRadius(8f.dp2px())
            ivAvatar.loadImage(
                imgUrl = item.image,
                placeholderId = R.mipmap.pic_placeholder_1_1,
                errorId = R.mipmap.pic_placeholder_1_1,
            )
            // Both branches set the text color and the background, so a recycled view never keeps
            // the previous item's selected styling.
            if (item.isSelected()) {
                tvTitle.setTextColor(SkinTheme.colorPrimary())
                root.drawableBackground(
                    color = SkinTheme.colorPrimary(),
                    alpha = 0.08f,
                    cornersRadius = CornersRadius(8f)
                )
            } else {
                tvTitle.setTextColor(R.color.app_main_text_color_90.toColorInt())
                root.drawableBackground(
                    color = R.color.color_f8f7f7.toColorInt(),
                    cornersRadius = CornersRadius(8f)
                )
            }
        }
        // The listener is set again on every bind, so it always captures the item now shown;
        // tapping the current selection does nothing.
        holder.itemView.onClick {
            if (item.isSelected()) {
                return@onClick
            }
            // The tenant code is Base64-encoded before GlobalConfig builds the new tenant from it,
            // and no switch happens unless the user accepts.
            DialogManager.showMessageDialog(context, context.getString(R.string.main_change_to) + item.name + "?", positiveAction = {
                SwitchTenantHelper.changeTenant(context, lifecycleOwner, GlobalConfig.getNewTenant(item.code.base64Encode()))
            })
        }
    }
}
