/*
 * Popup that displays an ad's image, with a placeholder resource, and its title, plus cancel and
 * confirm buttons. Cancel only dismisses. Confirm dismisses first, then after 100 ms reports the
 * ad when it is flagged isHuaQiYunAd. It then opens the target described by the model's jump
 * fields through startDetails.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.DialogAdColumnBinding
import com.welmenia.media.style.extensions.drawablePressed
import com.welmenia.media.style.model.ColumnPopupModel
import com.welmenia.media.style.utils.ReportAdEvent

class ColumnAdPopupView(
    private val popupContext: Context,
    private val model: ColumnPopupModel
) : CenterPopupView(popupContext) {

    override fun getImplLayoutId(): Int = R.layout.dialog_ad_column

    override fun onCreate() {
        val binding = DialogAdColumnBinding.bind(popupImplView)
        val model = model
        val context = popupContext

        binding.adImage.loadImage(
            model.imgUrl,
            R.mipmap.pic_placeholder_3_4,
            R.mipmap.pic_placeholder_3_4
        )
        binding.adTitle.text = model.name

        binding.adCancel.throttleClick { dismiss() }

        binding.adSure.apply {
            drawablePressed()
            throttleClick {
                dismiss()
                // The report and navigation are posted to run 100 ms after dismiss() is called,
                // and they use the captured context rather than the popup's state.
                postDelayed({
                    if (model.isHuaQiYunAd) {
                        ReportAdEvent.report(model.positionId, model.channelId)
                    }
                    startDetails(
                        context,
                        model.jumpType,
                        model.jumpContentType,
                        model.jumpId,
                        model.jumpUrl,
                        model.name
                    )
                }, 100L)
            }
        }
    }
}
