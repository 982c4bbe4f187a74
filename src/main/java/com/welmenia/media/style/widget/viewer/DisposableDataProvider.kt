/*
 * Supplies an image viewer with pages from a fixed list, starting from one photo and paging by
 * matching photo ids.
 */
package com.welmenia.media.style.widget.viewer

import android.os.Handler
import android.os.Looper
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.Photo

class DisposableDataProvider(
    private var _init: Photo,
    private var _list: List<Photo>
) : DataProvider {

    override fun loadInitial() = listOf(_init)

    override fun loadAfter(key: Long, callback: (List<Photo>) -> Unit) {
        val index = _list.indexOfFirst { it.id() == key }
        // For ids 1,2,3,4 and key 3, loadAfter yields [4] and loadBefore yields [1,2]; an unknown
        // key yields an empty list.
        val data = if (index < 0) emptyList() else _list.subList(index + 1, _list.size)
        // Posting to the main looper delivers the result asynchronously, even when called on the
        // main thread.
        Handler(Looper.getMainLooper()).post { callback.invoke(data) }
    }

    override fun loadBefore(key: Long, callback: (List<Photo>) -> Unit) {
        val index = _list.indexOfFirst { it.id() == key }
        val data = if (index < 0) emptyList() else _list.subList(0, Math.min(index, _list.size))
        Handler(Looper.getMainLooper()).post { callback.invoke(data) }
    }

    override fun exclude(exclude: List<Photo>, target: Photo) {
        _init = target
        _list = _list.filterNot { exclude.contains(it) }
    }
}
