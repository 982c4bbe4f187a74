/*
 * Builds and shows a centered settings prompt with two actions. Outside taps, back presses and
 * dragging are all disabled, so only the two buttons close it. Close dismisses and then runs
 * closeAction, while go-set runs setAction and then dismisses. The popup is destroyed on dismiss,
 * so each showDialog call builds a new one.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogSystemSettingBinding
import com.welmenia.media.style.extensions.drawableBackground

object SettingDialog {

    fun showDialog(context: Context, closeAction: () -> Unit, setAction: () -> Unit) {
        build(context, closeAction, setAction).show()
    }


    /**
     * The popup is built anonymously here, so its callbacks capture the lambdas passed to this
     * call.
     */
    private fun build(context: Context, closeAction: () -> Unit, setAction: () -> Unit): BasePopupView {
        return XPopup.Builder(context).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .enableDrag(false).asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int {
                    return R.layout.dialog_system_setting
                }

                override fun onCreate() {
                    val binding = DialogSystemSettingBinding.bind(popupImplView)
                    binding.tvGoSet.drawableBackground()
                    binding.tvClose.throttleClick {
                        dismiss()
                        closeAction.invoke()
                    }
                    binding.tvGoSet.throttleClick {
                        setAction.invoke()
                        dismiss()
                    }
                }
            })
    }

}
