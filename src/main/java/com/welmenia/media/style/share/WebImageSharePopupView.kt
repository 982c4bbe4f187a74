/*
 * Bottom popup that loads an image from a URL above a list of share items in black text. A tapped
 * item's position goes to the caller's action and the popup closes. The cancel button only closes
 * it, without calling the action.
 */
package com.welmenia.media.style.share

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogShareWebImageBinding

/**
 * 分享h5图片
 */
@SuppressLint("ViewConstructor")
class WebImageSharePopupView(
    context: Context,
    private val imageUrl: String?,
    private val shareItems: List<ThirdPartyBuilder.Item>,
    private val action: (Int?) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_share_web_image

    override fun onCreate() {
        val binding = DialogShareWebImageBinding.bind(popupImplView)
        binding.root.setSystemPadding()
        // The same 16:9 placeholder is used while loading and on error, and a null URL is passed
        // through to loadImage unchanged.
        binding.photoView.loadImage(
            imageUrl,
            R.mipmap.pic_placeholder_16_9,
            R.mipmap.pic_placeholder_16_9
        )
        ThirdPartyBuilder.Builder().add(shareItems).textColor(R.color.black.toColorInt())
            .build().buildDialogRecyclerView(binding.recyclerView) {
                action(it)
                dismiss()
            }
        // Cancel dismisses without calling the action, so the caller is not told about it.
        binding.btnCancel.throttleClick {
            dismiss()
        }
    }
}
