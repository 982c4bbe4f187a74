/*
 * Simple popup that shows the given text in its message view and closes when the confirm button is
 * tapped. It offers no other action.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogCopyMailboxBinding

class CopyMailBoxPopupView(context: Context, private val data: String) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_copy_mailbox

    override fun onCreate() {
        val linkBind = DialogCopyMailboxBinding.bind(popupImplView)
        linkBind.apply {
            tvMessage.text = data
            tvSure.throttleClick {
                dismiss()
            }
        }
    }
}
