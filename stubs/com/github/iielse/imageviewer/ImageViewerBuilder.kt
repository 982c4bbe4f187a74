// Stand-in for iielse ImageViewer's ImageViewerBuilder: opens the viewer dialog on an activity for a data
// provider, image loader and transformer.
package com.github.iielse.imageviewer

import androidx.fragment.app.FragmentActivity
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Transformer

class ImageViewerBuilder(
    private val context: FragmentActivity,
    private val imageLoader: ImageLoader,
    private val dataProvider: DataProvider,
    private val transformer: Transformer,
) {
    private var factory = ImageViewerDialogFragment.Factory()

    fun setViewerFactory(factory: ImageViewerDialogFragment.Factory) {
        this.factory = factory
    }

    fun show() {
        if (context.isFinishing || context.supportFragmentManager.isStateSaved) return
        ImageViewerDialogFragment.pending = ImageViewerDialogFragment.Config(imageLoader, dataProvider, transformer)
        factory.build().show(context.supportFragmentManager, "ImageViewerDialogFragment")
    }
}
