/*
 * Gates entry to an encrypted live room behind a six-character password dialog. The dialog is
 * built only when the model is encrypted and the activity is still alive, and it cannot be
 * dismissed by touching outside or pressing back. The enter button stays disabled until exactly
 * six characters are typed; a match sets the success flag, closes the dialog and runs the
 * callback. Closing the dialog without success finishes the activity, and isCaptchaSuccess reports
 * the flag, or true for unencrypted rooms.
 */
package com.welmenia.media.news.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.md5
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsCaptchaLiveDialogBinding
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.extensions.drawableBackground

class LiveRoomCaptcha constructor(
    private val activity: AppCompatActivity, private val model: LiveDetailModel
) {
    /**
     * Set only by the enter-button handler; read by the close handler and by isCaptchaSuccess().
     */
    private var isCaptchaSuccess = false

    private var mDialog: BasePopupView? = null

    companion object {
        private const val PASSWORD_MAX_LENGTH = 6
    }

    fun showCaptchaDialog(onCaptchaSuccess: () -> Unit) {
        if (model.isEncryption && !activity.isFinishing) {
            mDialog = DialogEngine<NewsCaptchaLiveDialogBinding>(activity)
                .setPopupType(PopupType.CENTER)
                .setViewBinding(NewsCaptchaLiveDialogBinding::inflate)
                .enableDrag(false)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setOnCreateListener { binding, controller ->
                    checkBtnStatus(binding.tvEnterRoom, false)
                    //点击关闭
                    binding.ivClose.throttleClick { _ ->
                        controller.dismiss(0L)
                        // Closing the dialog before a correct password has been entered also
                        // leaves the room by finishing the activity.
                        if (!isCaptchaSuccess) {
                            activity.finish()
                        }
                    }
                    //输入监听
                    binding.etPassword.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // Any length other than 6, such as 5 or 7, disables the button again.
                            checkBtnStatus(binding.tvEnterRoom, s != null && s.length == PASSWORD_MAX_LENGTH)
                        }

                        override fun afterTextChanged(s: Editable?) {}

                    })
                    //点击进入直播间
                    binding.tvEnterRoom.throttleClick { _ ->
                        if (model.livePassword == binding.etPassword.text?.toString()?.md5()) {
                            // Reached when the md5 of the typed text equals model.livePassword.
                            isCaptchaSuccess = true
                            controller.dismiss(0L)
                            onCaptchaSuccess.invoke()
                        } else {
                            isCaptchaSuccess = false
                            toast(R.string.news_live_captcha_input_error_hint)
                        }

                    }
                }
                .show()
        }
    }

    internal fun checkBtnStatus(button: TextView, usable: Boolean) {
        button.isClickable = usable
        button.isEnabled = usable
        // Disabled buttons are drawn at 0.37 alpha and enabled ones fully opaque.
        button.drawableBackground(alpha = if (usable) 1.0f else 0.37f)
    }

    fun isCaptchaSuccess() = if (model.isEncryption) {
        isCaptchaSuccess
    } else {
        true
    }
}
