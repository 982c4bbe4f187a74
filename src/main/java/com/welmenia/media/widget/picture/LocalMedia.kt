/*
 * Extension members on the picker library's LocalMedia choose which stored path of an item to use,
 * and load it. selectFilePath prefers the cropped path, then the compressed path, then a non-empty
 * sandbox path, then the original path. The members below read that path and treat an unedited
 * content URI as a Uri rather than a file path.
 */
package com.welmenia.media.widget.picture

import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView

import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toFile
import com.welmenia.media.factory.imageloader.loadGlide

/**
 * 媒体资源文件路径
 */
val LocalMedia.selectFilePath: String
    get() = if (isCut && !isCompressed) cutPath!!
    else if (isCompressed || (isCut && isCompressed)) compressPath!!
    else if (!TextUtils.isEmpty(sandboxPath)) sandboxPath!!
    else path!!

/**
 * An unedited content URI is resolved to a File through UriUtils; every other path is returned as
 * chosen.
 */
val LocalMedia.realAbsolutePath: String
    get(){
        val selectFilePath = selectFilePath
        return if (isContent && !isCut && !isCompressed) {
            UriUtils.uri2File(Uri.parse(selectFilePath)).absolutePath!!
        } else
            selectFilePath
    }

val LocalMedia.isVideo
    get() = PictureMimeType.isHasVideo(mimeType)

val LocalMedia.isImage
    get() = PictureMimeType.isHasImage(mimeType)

val LocalMedia.isContent: Boolean
    get() = PictureMimeType.isContent(selectFilePath)


fun LocalMedia.showMediaThumbnail(imageView: ImageView?) {
    val selectFilePath = selectFilePath
    // Uses the same split as realAbsolutePath, so Glide is given either a Uri or a File.
    if (isContent && !isCut && !isCompressed) {
        imageView?.loadGlide(Uri.parse(selectFilePath)) {
            placeholder(R.mipmap.pic_placeholder_1_1)
            centerCrop()
        }
    } else {
        val fileFile = selectFilePath.toFile()
        imageView?.loadGlide(fileFile) {
            placeholder(R.mipmap.pic_placeholder_1_1)
            centerCrop()
        }
    }
}
