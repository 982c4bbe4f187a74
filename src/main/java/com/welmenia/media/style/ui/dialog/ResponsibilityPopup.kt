/*
 * Centered popup that shows a bold title and a message, closed by a single confirm button.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.graphics.Typeface
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogResponsibilityBinding
import com.welmenia.media.style.extensions.drawableBackground

class ResponsibilityPopup(context: Context, private val titleStr: String?, private val data: String?) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_responsibility
    }

    override fun onCreate() {
        val binding = DialogResponsibilityBinding.bind(popupImplView)
        // A null title leaves the layout's own title text in place.
        titleStr?.let {
            binding.tvTitle.text = it
        }
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // A null data is rendered as the literal text null, since toString is called on the
        // nullable value.
        binding.tvMessage.text = data.toString()
        binding.tvSure.drawableBackground()
        binding.tvSure.throttleClick {
            this.dismiss()
        }
    }

}
