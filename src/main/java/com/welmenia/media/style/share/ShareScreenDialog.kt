/*
 * Shows a captured screen bitmap in a full-screen dialog, saves it as a file and copies that file
 * into the pictures collection. Only after a successful save does it show the image and build the
 * share list. Tapping a share item shares the saved file's path. Tapping the root area dismisses
 * the dialog, and the tip text reports whether the save worked.
 */
package com.welmenia.media.style.share

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.ImageUtils
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogShareScreenBinding
import com.welmenia.media.utils.WriteToPicturesUtils
import com.welmenia.media.utils.saveBitmapToDir
import java.io.File

/**
 * 截屏窗口
 */
class ShareScreenDialog(context: Context, private val bitmap: Bitmap?) :
    Dialog(context, R.style.BottomDialog) {

    /**
     * Set in onCreate before saveImage runs, because the save callback writes to shareTip through
     * this binding.
     */
    private lateinit var binding: DialogShareScreenBinding

    /**
     * Makes the window match the parent in both directions and clears the decor view's padding, so
     * the dialog covers the whole screen instead of its default size.
     */
    override fun onStart() {
        super.onStart()
        val dialogWindow = window
        val lp = dialogWindow?.attributes
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
        dialogWindow?.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.reAll.throttleClick {
            dismiss()
        }
        // A null bitmap skips saving entirely and only shows the error tip.
        bitmap?.let { bitmap ->
            saveImage { path ->
                val bs = ImageUtils.compressByQuality(bitmap, 100)
                // Shows a copy decoded from the bitmap's quality-100 compressed bytes, not the
                // bitmap object itself.
                binding.shareImg.loadImage(ImageUtils.bytes2Bitmap(bs))
                // The click position indexes a fresh getShareCommonItems() call, so that list must
                // keep the same order as the one used to build the items here.
                ThirdPartyBuilder.Builder().add(getShareCommonItems().map {
                    ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
                }).textColor(R.color.white.toColorInt())
                    .build().buildInPageRecyclerView(binding.rclShare) { position ->
                        shareImagePath(path, getShareCommonItems()[position])
                    }
            }
        } ?: kotlin.run {
            binding.shareTip.text = R.string.share_save_image_error.toText()
        }
    }

    /**
     * 保存图片
     */
    private fun saveImage(action: (String) -> Unit) {
        // On failure only the error tip is set. The action is not invoked, so no preview or share
        // list appears.
        bitmap?.saveBitmapToDir("Screenshot_") { saveStatus, fileAbsolutePath ->
            if (saveStatus) {
                WriteToPicturesUtils.copyToPictures(context, File(fileAbsolutePath))
                action.invoke(fileAbsolutePath)
                binding.shareTip.text = R.string.share_save_image_success.toText()
            } else {
                binding.shareTip.text = R.string.share_save_image_error.toText()
            }
        }
    }
}
