/*
 * Shows the group-edit popup and passes the saved text to saveAction.
 */
package com.welmenia.media.style.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup

/** 修改分组（邀请码）弹窗，保存时回调输入内容 */
object ModifyGroupDialog {
    fun showDialog(activity: FragmentActivity, saveAction: (groupName: String) -> Unit) {
        // The keyboard opens as soon as the popup shows.
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .autoOpenSoftInput(true)
            .asCustom(ModifyGroupPopupView(activity, saveAction))
            .show()
    }
}
