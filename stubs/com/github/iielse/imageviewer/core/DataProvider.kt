// Stand-in for iielse ImageViewer's DataProvider: the first items of the viewer and the pages around them.
package com.github.iielse.imageviewer.core

interface DataProvider {
    fun loadInitial(): List<Photo>
    fun loadAfter(key: Long, callback: (List<Photo>) -> Unit)
    fun loadBefore(key: Long, callback: (List<Photo>) -> Unit)
    fun exclude(exclude: List<Photo>, target: Photo)
}
