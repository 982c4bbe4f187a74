/*
 * Shows a full-screen poster for a ShareModel and shares it as an image. show sets up a bottom
 * popup sized to the display and calls bindPoster once the view is created. bindPoster fills the
 * poster and wires up the platform grid. Picking a platform captures the poster view to a bitmap
 * and saves it to a file. The caller then gets the chosen platform and a ShareModel built from
 * that file's path.
 */
package com.welmenia.media.style.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap

import com.blankj.utilcode.util.AppUtils
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.IPopupController
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.displayHeight
import com.welmenia.media.extensions.displayWidth
import com.welmenia.media.extensions.getAppIconBitmap
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogSharePosterBinding
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.StatusBarUtil
import com.welmenia.media.utils.saveBitmapToDir

object SharePosterDialog {
    fun show(
        context: Context,
        shareModel: ShareModel,
        action: (SharePlatform, ShareModel) -> Unit
    ) {
        DialogEngine<DialogSharePosterBinding>(context).setPopupType(PopupType.BOTTOM)
            .setViewBinding(DialogSharePosterBinding::inflate).isViewMode(true).moveUpToKeyboard(false).enableDrag(false).setWidth(
                context.displayWidth
            ).setHeight(context.displayHeight)
            .setOnCreateListener { binding: DialogSharePosterBinding, control: IPopupController ->
                bindPoster(shareModel, context, action, binding, control)
            }.show()

    }

    private fun bindPoster(
        model: ShareModel,
        context: Context,
        function: (SharePlatform, ShareModel) -> Unit,
        binding: DialogSharePosterBinding,
        control: IPopupController
    ) {
        binding.clContent.run {
            // The top margin equals the status bar height, so the poster starts below the status
            // bar in this full-height popup.
            val clLayoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = StatusBarUtil.getStatusBarHeight(context)
            }
            layoutParams = clLayoutParams
        }
        // A null or empty cover falls back to the tenant's poster placeholder URL, which is itself
        // null when getShareConfig returns null.
        val backgroundImageUrl = if (model.coverBigImageUrl.isNullOrEmpty()) {
            MMKVTenantOwner.getShareConfig()?.posterPlaceholder
        } else {
            model.coverBigImageUrl
        }
        binding.image.loadImage(
            backgroundImageUrl,
            placeholderId = R.drawable.icon_news_poster_ph
        )
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.tvTitle.text = model.shareTitle
        // With a digest the title gets two lines to leave room for it; without one the description
        // is hidden and the title takes three.
        if (!model.shareDigest.isNullOrEmpty()) {
            binding.tvTitle.maxLines = 2
        } else {
            binding.tvTitle.maxLines = 3
        }
        binding.tvDesc.visibility = if (!model.shareDigest.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.tvDesc.text = model.shareDigest

        val iconBitmap = getAppIconBitmap()
        binding.ivLauncher.setImageBitmap(
            iconBitmap
        )
        binding.tvAppName.text = AppUtils.getAppName()
        val qrCodeSize = dp2px(60F).toInt()
        val codeUrl = PathUtils.absolutePath(model.shareUrl)
        // The QR code is 60dp square, encodes the absolute form of shareUrl and carries the app
        // icon at a 0.25 ratio.
        val createQRCode =
            CodeUtils.createQRCode(codeUrl, qrCodeSize, iconBitmap, 0.25f)
        binding.ivQrcode.setImageBitmap(createQRCode)
        getShareCommonItems().map {
            ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
        }.apply {
            binding.recyclerView.let {
                // Spacing is 50dp for three or fewer items and 40dp otherwise; for example, two
                // platforms get 50dp.
                ThirdPartyBuilder.Builder()
                    .add(this)
                    .textColor(R.color.app_main_text_color_90.toColorInt())
                    .spacing(dp2px(if (this.size <= 3) 50F else 40F).toInt())
                    .build().buildInPageRecyclerView(it) { index ->
                        val platform = getShareCommonItems()[index]
                        // The capture runs at click time, when clContent is already laid out with
                        // its image and text; RGB_565 drops the alpha channel and uses two bytes
                        // per pixel.
                        binding.clContent.drawToBitmap(Bitmap.Config.RGB_565)
                            .saveBitmapToDir(
                                "Poster_",
                            ) { success, path ->
                                if (success) {
                                    // Only a successful save shares and dismisses; otherwise the
                                    // popup stays open and nothing is reported.
                                    val shareModel =
                                        ShareModel.createImagePathShareModel(path)!!
                                    function(platform, shareModel)
                                    control.dismiss(0L)
                                }
                            }

                    }
            }
        }
        // Cancel closes the popup without calling function.
        binding.btnCancel.throttleClick {
            control.dismiss(0L)
        }
    }

}
