// Stand-in for iielse ImageViewer's ImageViewerBuilder: opens the viewer dialog on an activity for a data
// provider, image loader and transformer, with an optional overlay and page callback.
package com.github.iielse.imageviewer

import androidx.fragment.app.FragmentActivity
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Transformer
import com.github.iielse.imageviewer.core.ViewerCallback

/**
 * No initial key is taken, so the viewer always opens on the provider's first item. iielse
 * ImageViewer's builder opens at the item with the key passed to it.
 */
class ImageViewerBuilder(
    private val context: FragmentActivity,
    private val imageLoader: ImageLoader,
    private val dataProvider: DataProvider,
    private val transformer: Transformer,
) {
    private var factory = ImageViewerDialogFragment.Factory()
    private var overlayCustomizer: OverlayCustomizer? = null
    private var viewerCallback: ViewerCallback? = null

    fun setOverlayCustomizer(customizer: OverlayCustomizer?) {
        overlayCustomizer = customizer
    }

    fun setViewerCallback(callback: ViewerCallback?) {
        viewerCallback = callback
    }

    fun setViewerFactory(factory: ImageViewerDialogFragment.Factory) {
        this.factory = factory
    }

    fun show() {
        if (context.isFinishing || context.supportFragmentManager.isStateSaved) return
        ImageViewerDialogFragment.pending = ImageViewerDialogFragment.Config(imageLoader, dataProvider, transformer, overlayCustomizer, viewerCallback)
        factory.build().show(context.supportFragmentManager, "ImageViewerDialogFragment")
    }
}
