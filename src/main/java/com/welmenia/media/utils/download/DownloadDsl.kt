/*
 * Holds the callbacks of one download. The functions let callers write onStart { } blocks, and
 * each property keeps only the last block set, or null when none was set.
 */
package com.welmenia.media.utils.download

import java.io.File

/** 下载结果：请求地址、保存路径与文件 */
data class DownloadResult(val url: String, val path: String, val file: File)

/**
 * 下载回调：onStart 开始，onProgress 进度（0-100），onComplete 完成，onError 失败原因。
 */
class DownloadDsl {
    var onStart: (() -> Unit)? = null
    var onProgress: ((Int) -> Unit)? = null
    /**
     * Receives the request url, the saved path and the file together.
     */
    var onComplete: ((DownloadResult) -> Unit)? = null
    var onError: ((String) -> Unit)? = null

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onProgress(block: (Int) -> Unit) {
        onProgress = block
    }

    fun onComplete(block: (DownloadResult) -> Unit) {
        onComplete = block
    }

    fun onError(block: (String) -> Unit) {
        onError = block
    }
}
