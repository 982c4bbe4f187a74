/*
 * Callback holders for single-file and multi-file uploads. The functions let callers write
 * onSuccess { } blocks, and each property keeps only the last block set.
 */
package com.welmenia.media.utils.upload

import com.drake.net.component.Progress
import com.welmenia.media.model.UploadModel

/** 单文件上传回调：onSuccess 上传结果，onFailure 失败原因，onProgress 进度 */
class UploadDsl {
    /**
     * Null means the event is not handled; the upload result itself may also be null.
     */
    var onSuccess: ((UploadModel?) -> Unit)? = null
    var onFailure: ((String?) -> Unit)? = null
    var onProgress: ((Progress) -> Unit)? = null

    fun onSuccess(block: (UploadModel?) -> Unit) {
        onSuccess = block
    }

    fun onFailure(block: (String?) -> Unit) {
        onFailure = block
    }

    fun onProgress(block: (Progress) -> Unit) {
        onProgress = block
    }
}

/** 多文件上传回调：onSuccess 各文件的上传结果 */
class MultiUploadDsl {
    /**
     * Same shape as UploadDsl, but success carries a list of results.
     */
    var onSuccess: ((List<UploadModel>?) -> Unit)? = null
    var onFailure: ((String?) -> Unit)? = null
    var onProgress: ((Progress) -> Unit)? = null

    fun onSuccess(block: (List<UploadModel>?) -> Unit) {
        onSuccess = block
    }

    fun onFailure(block: (String?) -> Unit) {
        onFailure = block
    }

    fun onProgress(block: (Progress) -> Unit) {
        onProgress = block
    }
}
