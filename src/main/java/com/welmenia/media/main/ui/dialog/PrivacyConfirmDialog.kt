/*
 * Shows a centered privacy confirmation popup and turns the user's answer into a suspending
 * Boolean result. show builds the dialog, sets onConfirm and onCancel to resume the waiting
 * coroutine, and displays it through XPopup. onCreate wires the cancel button, the confirm button
 * and the link in the message to those callbacks, and each of them then calls dismiss. Confirm and
 * the link resume with true, and cancel resumes with false.
 */
package com.welmenia.media.main.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogAgreementAgainBinding
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.theme.SkinTheme
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 隐私弹窗确认
 */
class PrivacyConfirmDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_agreement_again
    }

    var onConfirm = {}
    var onCancel = {}

    override fun onCreate() {
        val binding = DialogAgreementAgainBinding.bind(popupImplView)

        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)

        // The message is built from three strings, and only the middle one is clickable. Tapping
        // it counts as confirming and closes the dialog.
        binding.tvMessage.text = SpanUtils()
            .append(R.string.txt_check_carefully.toText())
            .append(R.string.txt_user_guide.toText())
            .setClickSpan(SkinTheme.colorPrimary(), false) {
                onConfirm()
                dismiss()
            }
            .append(R.string.txt_go_on_app_with_agree.toText())
            .create()
        // Without LinkMovementMethod, the click span in the message would not receive taps.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()

        binding.tvCancel.throttleClick {
            onCancel()
            dismiss()
        }

        binding.tvSure.drawableBackground()
        binding.tvSure.throttleClick {
            onConfirm()
            dismiss()
        }
    }

    companion object {

        /**
         * 显示确认对话框，返回用户是否点击确定
         */
        suspend fun show(context: Context): Boolean = suspendCancellableCoroutine { continuation ->
            val dialog = PrivacyConfirmDialog(context).apply {
                // The isActive check skips a continuation that has already been resumed or
                // cancelled, so a second callback cannot resume it twice.
                onConfirm = {
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                }
                onCancel = {
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            }

            // Disabling drag and outside-touch dismissal removes two ways of closing the popup
            // without calling onConfirm or onCancel, either of which would leave show suspended.
            XPopup.Builder(context)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
    }
}
