/*
 * Turns path or URL strings into files, bare filenames and extensions, and tests bitmaps for long
 * images; toMediaType builds on toFilename, so both reject the same inputs.
 */
package com.welmenia.media.extensions

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import com.luck.picture.lib.utils.MediaUtils
import java.io.File
import java.util.regex.Pattern

fun String?.toFile() = FileUtils.getFileByPath(this)

fun String?.isFile() = FileUtils.isFile(this)

fun Bitmap?.isLongImg(): Boolean =
    if (this == null) false else MediaUtils.isLongImage(width, height)

fun String?.toFilename(): String? {
    if (this.isNullOrEmpty()) {
        return null
    }
    var filename = this
    var index: Int = filename.lastIndexOf('#')
    if (index > 0) {
        filename = filename.substring(0, index)
    }
    index = filename.lastIndexOf('?')
    if (index > 0) {
        filename = filename.substring(0, index)
    }
    index = filename.lastIndexOf('/')
    if (index >= 0) {
        filename = filename.substring(index + 1)
    }
    index = filename.length
    // Names holding characters outside this set, such as spaces, give null.
    return if (index > 0 && Pattern.matches("[a-zA-Z_0-9.\\-()%]+", filename)) {
        filename
    } else null
}

fun String?.toMediaType(): String? {
    if (this.isNullOrEmpty()) {
        return null
    }
    // With no dot the whole name comes back, so "README" yields "README".
    return this.toFilename()?.substringAfterLast(".")
}
