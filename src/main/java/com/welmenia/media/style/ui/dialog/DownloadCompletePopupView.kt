/*
 * Renders the download-complete message and wires two buttons. The close icon only dismisses the
 * popup. The confirm button first runs the caller's callback and then dismisses it.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogDownloadCompleteBinding
import com.welmenia.media.style.extensions.drawableBackground

class DownloadCompletePopupView(
    private val host: Context,
    private val fileName: String,
    private val folderName: String,
    private val confirmClick: (() -> Unit)?
) : CenterPopupView(host) {

    override fun getImplLayoutId(): Int = R.layout.dialog_download_complete

    override fun onCreate() {
        val binding = DialogDownloadCompleteBinding.bind(popupImplView)
        // The resource's format arguments are filled in order, with `fileName` first and then
        // `folderName`.
        binding.tvMessage.text =
            host.getString(R.string.dialog_download_complete_message, fileName, folderName)
        binding.ivClose.throttleClick {
            dismiss()
        }
        binding.tvSure.drawableBackground()
        // The callback runs before `dismiss()`, so it still sees the popup open. When
        // `confirmClick` is null, the button just closes the popup.
        binding.tvSure.throttleClick {
            confirmClick?.invoke()
            dismiss()
        }
    }
}
