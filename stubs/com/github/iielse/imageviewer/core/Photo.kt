// Stand-in for iielse ImageViewer's Photo: one item of the viewer, with a stable id and its type (ItemType).
package com.github.iielse.imageviewer.core

interface Photo {
    fun id(): Long
    fun itemType(): Int
    fun extra(): Any? = null
}

/** Item types: a plain photo, a large photo shown by tiles, a video. */
object ItemType {
    const val PHOTO = 1
    const val SUBSAMPLING = 2
    const val VIDEO = 3
}
