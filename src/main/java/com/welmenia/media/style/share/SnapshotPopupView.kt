/*
 * Bottom popup that previews the top part of a screenshot next to a QR image and caption, with a
 * row of share items. When an item is tapped, the whole snapshot layout is drawn to a new bitmap
 * and saved. The caller's action gets the item index, the saved path and that bitmap, and then the
 * popup closes. If the save fails, the popup stays open.
 */
package com.welmenia.media.style.share

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogShareSnapshotBinding
import com.welmenia.media.utils.saveBitmapToDir

/**
 * 截图分享
 */
@SuppressLint("ViewConstructor")
class SnapshotPopupView(
    context: Context,
    private val snapBitmap: Bitmap?,
    private val qrBitmap: Bitmap?,
    private val shareItems: List<ThirdPartyBuilder.Item>,
    private val action: (Int, String, Bitmap) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_share_snapshot

    override fun onCreate() {
        val binding = DialogShareSnapshotBinding.bind(popupImplView)
        binding.root.setSystemPadding()
        val screenWidth = ScreenUtils.getScreenWidth()
        // Falls back to 0 when the layout params are not margin params.
        val margin1 = (binding.photoView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val margin2 = (binding.photoView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        // The clip starts at the top-left corner and is as wide as the view's available width,
        // with a 3:4 shape. For example, a 1080 screen with 16 margins on each side gives 1048
        // wide and 1048*4/3 = 1397 tall.
        val width = screenWidth - margin1 - margin2
        val clip = ImageUtils.clip(snapBitmap, 0, 0, width, width * 4 / 3)
        binding.photoView.setImageBitmap(clip)
        val qrBitmap = qrBitmap
        binding.qrImageView.setImageBitmap(qrBitmap)
        binding.qxTextView.text = R.string.str_h5_share_qr_describe.toText()
        ThirdPartyBuilder.Builder().add(shareItems).textColor(R.color.material_black_1000_alpha_60.toColorInt())
            .build().buildDialogRecyclerView(binding.recyclerView) {
                // Captures the composed layout (cropped photo, QR and text) as currently drawn.
                // drawToBitmap requires the view to be laid out, which holds once the popup is
                // showing and clickable.
                val rect = binding.rootSnapshot.drawToBitmap()
                rect.saveBitmapToDir("Screenshot_") { isSuccess, fileAbsolutePath ->
                    if (isSuccess) {
                        action(it, fileAbsolutePath, rect)
                        dismiss()
                    }
                }
            }
        binding.btnCancel.throttleClick {
            dismiss()
        }
    }
}
