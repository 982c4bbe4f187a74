/*
 * Downloads the document at mJumpUrl into the private documents directory and opens the file in a
 * PDF view, with mTitle shown in the title bar. A progress indicator is visible during the
 * download. It is hidden on both completion and error, each after a 100 ms delay posted to the PDF
 * view. A null or empty URL only shows a failure toast. The PDF view is recycled in onDestroy.
 */
package com.welmenia.media.webview.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.dir.PrivateDocumentsFileDir
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityDocBinding

class DocPreviewActivity : BaseActivity(R.layout.webview_activity_doc) {

    private val binding by viewBinding<WebviewActivityDocBinding>()

    @JvmField
    var mTitle: String? = null

    @JvmField
    var mJumpUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(
            toolbar = binding.titleBar,
            title = mTitle
        )
        // Returning here skips the download, so the progress indicator is never shown.
        if (mJumpUrl.isNullOrEmpty()) {
            toast(R.string.txt_load_file_failed)
            return
        }
        binding.progress.visibility = View.VISIBLE
        // The ?: "" fallback is needed because a mutable field cannot be smart-cast after the null
        // check above.
        lifecycleScope.download(mJumpUrl ?: "", PrivateDocumentsFileDir) {
            onComplete {
                binding.pdfView.postDelayed({
                    binding.progress.visibility = View.GONE
                    // Failing to render the file shows the same toast as a failed download.
                    binding.pdfView.fromFile(it.file)
                        .onError { toast(R.string.txt_load_file_failed) }
                        .load()
                }, 100)
            }
            onError {
                binding.pdfView.postDelayed({
                    binding.progress.visibility = View.GONE
                    toast(R.string.txt_load_file_failed)
                }, 100)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pdfView.recycle()
    }

}
