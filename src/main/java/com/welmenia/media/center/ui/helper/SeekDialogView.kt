/*
 * Shows a centered popup with a slide-style captcha on one of three randomly chosen images, and
 * runs the success callback only after the captcha is passed.
 */
package com.welmenia.media.center.ui.helper

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLayoutSeekDialogBinding
import com.welmenia.media.widget.captcha.Captcha

import kotlin.random.Random

/**描述:接口人机交互弹框
 */
class SeekDialogView(activity: FragmentActivity, private val success: () -> Unit) :
    CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.center_layout_seek_dialog
    }


    override fun onCreate() {
        val dialogBinding = CenterLayoutSeekDialogBinding.bind(popupImplView)
        // nextInt's upper bound is exclusive, so this yields 1, 2 or 3.
        val anInt = Random.nextInt(1,4)
        when (anInt) {
            1 -> dialogBinding.captcha.setImage(R.drawable.captcha_1)
            2 -> dialogBinding.captcha.setImage(R.drawable.captcha_2)
            3 -> dialogBinding.captcha.setImage(R.drawable.captcha_3)
            else -> dialogBinding.captcha.setImage(R.drawable.captcha_4)
        }
        dialogBinding.captcha.setCaptchaListener(object : Captcha.CaptchaListener {
            // Reaching the failure limit closes the popup without calling success.
            override fun onMaxFailed(): String {
                dismiss()
                return ""
            }

            override fun onFailed(failCount: Int): String {
                // A single failed attempt resets the captcha so the user can retry inside the same
                // popup.
                dialogBinding.captcha.reset(true)
                return ""
            }

            override fun onAccess(time: Long): String {
                // The popup is dismissed before success runs, so the callback sees it already
                // closing.
                dismiss()
                success.invoke()
                return ""
            }
        })
        dialogBinding.captcha.setCloseClick {
            dismiss()
        }
    }

}
