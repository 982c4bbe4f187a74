/*
 * Shows the album or radio introduction popup.
 */
package com.welmenia.media.style.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup

/** 专辑/电台简介弹窗 */
object IntroductionDialog {
    fun showDialog(activity: FragmentActivity, title: String, content: String) {
        // Dragging is off, and the view is destroyed on dismiss.
        XPopup.Builder(activity)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(IntroductionPopupView(activity, title, content))
            .show()
    }
}
