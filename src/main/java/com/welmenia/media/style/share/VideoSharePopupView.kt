/*
 * Bottom popup that lists the given share items in white text. When one is tapped, its position
 * goes to the caller's action and the popup closes.
 */
package com.welmenia.media.style.share

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogBottomTransparentLayoutBinding

/**
 * 分享
 */
@SuppressLint("ViewConstructor")
class VideoSharePopupView(
    context: Context,
    private val shareItems: List<ThirdPartyBuilder.Item>,
    private val action: (Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_bottom_transparent_layout

    override fun onCreate() {
        super.onCreate()
        val binding = DialogBottomTransparentLayoutBinding.bind(popupImplView)
        ThirdPartyBuilder.Builder().add(shareItems)
            .textColor(R.color.white.toColorInt())
            .build().buildDialogRecyclerView(binding.recyclerView) {
                // The action runs before dismiss, so the caller handles the choice while the popup
                // is still attached.
                action(it)
                dismiss()
            }
    }
}
