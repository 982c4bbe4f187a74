/*
 * Picks the storage permissions to request on the running Android version.
 */
package com.welmenia.media.permission

import android.Manifest
import android.os.Build

/**
 * 读取媒体文件所需的权限，随系统版本不同：type 0 图片与视频，1 仅图片，2 仅视频。
 */
object StoragePermission {
    fun getReadStoragePermissions(type: Int): Array<String> {
        // From Android 13 on, type 1 or 2 asks for one media permission, and any other type asks
        // for both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return when (type) {
                1 -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                2 -> arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
                else -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            }
        }
        // Below Android 13 the type is ignored. Android 10 to 12 ask only to read, while older
        // releases also ask to write.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
