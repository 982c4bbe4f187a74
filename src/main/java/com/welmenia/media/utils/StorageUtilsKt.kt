/*
 * Top-level helpers that save a bitmap as a JPEG under a storage directory, ask the media scanner
 * to pick up a file, and delete a file by path.
 */
@file:JvmName("StorageUtilsKt")

package com.welmenia.media.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.luck.picture.lib.basic.PictureMediaScannerConnection
import java.io.File

/**
 * 保存图片到指定目录 默认App私有目录 {私有目录/Pictures}
 *
 * @receiver 待保存的图片
 * @param prefix 文件名前缀
 * @param parentDir 图片保存目录
 * @param action 保存结果回调
 *
 */
fun Bitmap.saveBitmapToDir(
    prefix: String = StorageUtils.FILE_PREFIX_IMAGE,
    parentDir: String = StorageUtils.privateFilesPicturesPath,
    action: (isCreateSuccess: Boolean, path: String) -> Unit
) {
    // Elapsed-realtime nanoseconds keep names distinct between calls, giving for example Image_
    // followed by the counter and then .jpeg.
    val fileName = "$prefix${SystemClock.elapsedRealtimeNanos()}${StorageUtils.FILE_SUFFIX_JPEG}"
    val filePath = "$parentDir${File.separator}$fileName"
    val result = ImageUtils.save(this, filePath, Bitmap.CompressFormat.JPEG, 100)
    // The callback receives the path even when saving failed, so callers must check the flag
    // before using the file.
    action.invoke(result, filePath)
}

/**
 * 通知系统刷新文件
 *
 * @param filePath 待通知的文件
 */
fun Context.notifySystemToScan(filePath: String) {
    PictureMediaScannerConnection(this, filePath)
}

/**
 * 删除文件
 *
 * @receiver 待删除的文件
 */
fun String.deleteFile(): Boolean {
    return FileUtils.delete(this)
}

/**
 * Both functions would otherwise compile to a static deleteFile(String); the JVM name keeps them
 * apart.
 */
@JvmName("deleteFileAt")
fun deleteFile(path: String) = path.deleteFile()
