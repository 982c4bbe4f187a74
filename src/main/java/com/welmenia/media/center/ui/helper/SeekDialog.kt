/*
 * Opens SeekDialogView in an XPopup that ignores touches outside it and is destroyed once
 * dismissed.
 */
package com.welmenia.media.center.ui.helper

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup

/**
 * 防欺诈滑块验证，验证通过后回调success
 */
object SeekDialog {
    fun showDialog(activity: FragmentActivity, success: () -> Unit) {
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(SeekDialogView(activity, success))
            .show()
    }
}
