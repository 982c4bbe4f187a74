// Stand-in for iielse ImageViewer's OverlayCustomizer: a view laid over the viewer's pages (indicator, buttons).
package com.github.iielse.imageviewer.core

import android.view.View
import android.view.ViewGroup

interface OverlayCustomizer {
    fun provideView(parent: ViewGroup): View?
}
