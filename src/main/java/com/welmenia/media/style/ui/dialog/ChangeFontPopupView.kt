/*
 * Shows a centred dialog that offers three font sizes, the values 100, 120 and 150, and marks the
 * one stored in MMKVTenantOwner.fontSize. The current choice gets an outlined, tinted background
 * and primary-coloured text, and the other two get a plain white background. Tapping any option
 * closes the dialog and passes its value to action; the dialog itself does not store the value.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.graphics.Typeface

import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogReadSettingBinding
import com.welmenia.media.theme.SkinTheme

class ChangeFontPopupView(
    context: Context,
    private val action: ((Int) -> Unit),
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_read_setting

    override fun onCreate() {
        val binding = DialogReadSettingBinding.bind(popupImplView)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        val white = R.drawable.bg_corner_white.toDrawable()
        // A single outlined drawable: 6f corners, a 1f stroke in the primary colour, and a fill of
        // that colour at 6% alpha.
        val selected = DrawableCreator.Builder()
            .setCornersRadius(6f)
            .setStrokeWidth(1f)
            .setSolidColor(applyAlpha(SkinTheme.colorPrimary(), 0.06f))
            .setStrokeColor(SkinTheme.colorPrimary())
            .build()
        // Any stored value other than these three leaves the layout's own backgrounds and marks no
        // option.
        when (MMKVTenantOwner.fontSize) {
            100 -> {
                binding.tvSmall.background = selected
                binding.tvNormal.background = white
                binding.tvBig.background = white

                binding.tvSmall.setTextColor(SkinTheme.colorPrimary())
            }

            120 -> {
                binding.tvSmall.background = white
                binding.tvNormal.background = selected
                binding.tvBig.background = white

                binding.tvNormal.setTextColor(SkinTheme.colorPrimary())
            }

            150 -> {
                binding.tvSmall.background = white
                binding.tvNormal.background = white
                binding.tvBig.background = selected

                binding.tvBig.setTextColor(SkinTheme.colorPrimary())
            }
        }

        // The dialog is dismissed before the callback, so the caller reacts after it has started
        // to close.
        binding.tvSmall.throttleClick {
            dismiss()
            action.invoke(100)
        }
        binding.tvNormal.throttleClick {
            dismiss()
            action.invoke(120)
        }
        binding.tvBig.throttleClick {
            dismiss()
            action.invoke(150)
        }
    }
}
