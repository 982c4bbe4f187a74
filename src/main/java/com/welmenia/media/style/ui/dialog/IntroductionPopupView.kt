/*
 * Bottom popup that shows a caller-supplied title and body text, with a close icon that dismisses
 * it. Both strings are fixed when the popup is constructed and are applied once in `onCreate`.
 */
package com.welmenia.media.style.ui.dialog

import android.graphics.Typeface
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogIntroductionBinding

class IntroductionPopupView(
    activity: FragmentActivity,
    private val title: String,
    private val content: String
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_introduction

    override fun onCreate() {
        super.onCreate()
        val binding = DialogIntroductionBinding.bind(popupImplView)

        binding.tvTitle.text = title
        // The existing typeface is passed in, so only bold is added and the layout's font family
        // is kept.
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.tvContent.text = content
        binding.ivClose.throttleClick {
            dismiss()
        }
    }
}
