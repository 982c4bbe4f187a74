/*
 * Dialog fragment that displays a font-download progress bar. The caller pushes values in through
 * `setProgress`.
 */
package com.welmenia.media.style.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welmenia.media.base.BaseDialogFragment
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogFontDownloadBinding

class FontDownloadDialog : BaseDialogFragment() {

    /**
     * Assigned only in `onCreateView`.
     */
    private lateinit var binding: DialogFontDownloadBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFontDownloadBinding.bind(inflater.inflate(R.layout.dialog_font_download, container, false))
        return binding.root
    }

    /**
     * Must not be called before the view is created, because reading the uninitialized `lateinit`
     * binding would throw.
     */
    fun setProgress(progress: Int) {
        binding.pb.progress = progress
    }
}
