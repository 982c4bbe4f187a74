/*
 * Adds a media URL and optional video cover to Photo.
 */
package com.welmenia.media.model

import com.github.iielse.imageviewer.core.Photo

interface ViewerPhoto : Photo {
    fun url():String
    fun videoCover() : String?
}
