/*
 * Picks the folders that downloads are saved to; each dir getter works out the path again on every
 * read.
 */
package com.welmenia.media.utils.download.dir

import android.os.Environment
import com.blankj.utilcode.util.Utils
import java.io.File

/** 下载文件保存的目录 */
interface ISavePath {
    val dir: String
}

/**
 * Uses the app-specific external folder of that type, or a folder of the same name inside internal
 * files when the external lookup gives null.
 */
private fun privateDir(type: String): String =
    (Utils.getApp().getExternalFilesDir(type) ?: File(Utils.getApp().filesDir, type)).absolutePath

/** 应用私有的下载目录 */
object PrivateDownloadsFileDir : ISavePath {
    override val dir: String get() = privateDir(Environment.DIRECTORY_DOWNLOADS)
}

/** 应用私有的图片目录 */
object PrivatePicturesFileDir : ISavePath {
    override val dir: String get() = privateDir(Environment.DIRECTORY_PICTURES)
}

/** 应用私有的文档目录 */
object PrivateDocumentsFileDir : ISavePath {
    override val dir: String get() = privateDir(Environment.DIRECTORY_DOCUMENTS)
}

/** 公共图片目录（Android Q 之前使用，需要存储权限） */
object PicturesFileDir : ISavePath {
    /**
     * The public Pictures folder, read through the deprecated platform call.
     */
    @Suppress("DEPRECATION")
    override val dir: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
}
