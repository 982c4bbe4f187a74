/*
 * Image viewer dialog that applies immersionBar styling to its dialog before the standard view
 * setup runs.
 */
package com.welmenia.media.style.widget.viewer

import android.os.Bundle
import android.view.View
import com.github.iielse.imageviewer.ImageViewerDialogFragment
import com.gyf.immersionbar.ktx.immersionBar

class FullScreenDialogFragment : ImageViewerDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.let { immersionBar(it) }
        super.onViewCreated(view, savedInstanceState)
    }
}
