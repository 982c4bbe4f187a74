// Stand-in for iielse ImageViewer's Transformer: the on-screen view an item was opened from (hidden while the
// viewer shows it).
package com.github.iielse.imageviewer.core

import android.widget.ImageView

interface Transformer {
    fun getView(key: Long): ImageView?
}
