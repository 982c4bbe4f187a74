/*
 * Uploads picked media files to the server's batch upload endpoint as a form POST and reports
 * progress, success or failure through DSL callbacks. Each upload function launches on the main
 * dispatcher of the caller's scope. It builds the request in a set order: shared headers and
 * params, then file parts, then sign headers, then a progress listener. It then awaits the parsed
 * response.
 */
package com.welmenia.media.utils.upload

import com.blankj.utilcode.util.TimeUtils
import com.drake.net.Post
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import com.drake.net.utils.toRequestBody
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UploadModel
import com.welmenia.media.network.SignHelper
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.widget.picture.realAbsolutePath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File

private const val KEY_UPLOAD_FOLDER = "folderId"    //上传文件的父Id
private const val KEY_UPLOAD_NAME = "originalFilename"    //上传文件名（含扩展名）
private const val KEY_UPLOAD_TYPE = "type"    //上传文件的类型

/**
 * Built on each call, so a changed GlobalConfig.baseUrl applies to the next upload.
 */
private fun uploadUrl() = "${GlobalConfig.baseUrl}file/file/client/batchUpload"

/**
 * Credentials go both as headers and as form params; folder and type are always sent as "0".
 */
private fun BodyRequest.setHeadersAndParams() {
    addHeader("tenant", GlobalConfig.curTenant)
    addHeader("token", UserSaved.bearerToken)
    addHeader("Authorization", GlobalConfig.authorization)
    param("tenant", GlobalConfig.curTenant)
    param("token", UserSaved.bearerToken)
    param("Authorization", GlobalConfig.authorization)
    param(KEY_UPLOAD_FOLDER, "0")
    param(KEY_UPLOAD_TYPE, "0")
    mediaType = MediaConst.FORM
}

/**
 * The sign is computed over an empty map, so it does not depend on the form fields or files.
 */
private fun BodyRequest.addSignHeader() {
    addHeader("timestamp", TimeUtils.getNowMills().toString())
    addHeader("sign", SignHelper.handleParamToSign(emptyMap<String, Any>()))
    addHeader("systemCode", SignHelper.signUniqueId)
}

/**
 * @Description  多文件上传
 */
fun CoroutineScope.upload(medias: List<LocalMedia>, dsl: MultiUploadDsl.() -> Unit) {
    launch(Dispatchers.Main) {
        val multiDsl = MultiUploadDsl().apply(dsl)
        try {
            val url = uploadUrl()
            val model = Post<BaseModel<List<UploadModel>>>(url) {
                setHeadersAndParams()
                // Every file is added under the same KEY_UPLOAD_NAME field. Three medias give
                // three parts, and an empty list sends only the fixed params.
                medias.forEach {
                    val file = File(it.realAbsolutePath)
                    val name = file.name
                    // A mimeType that fails to parse gives a null media type for the part.
                    param(KEY_UPLOAD_NAME, name, file.toRequestBody(it.mimeType.toMediaTypeOrNull()))
                }
                addSignHeader()
                addUploadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        multiDsl.onProgress?.invoke(p)
                    }
                })
            }.await()
            // A response that is not a success passes its msg to onFailure. On success, data may
            // be null.
            if (model.isSuccess()) multiDsl.onSuccess?.invoke(model.data) else multiDsl.onFailure?.invoke(model.msg)
        } catch (e: Throwable) {
            // Any Throwable, cancellation included, is printed and its message goes to onFailure.
            e.printStackTrace()
            multiDsl.onFailure?.invoke(e.message)
        }
    }
}

/**
 * @Description  单文件上传
 */
fun CoroutineScope.upload(media: LocalMedia, dsl: UploadDsl.() -> Unit) {
    launch(Dispatchers.Main) {
        val uploadDsl = UploadDsl().apply(dsl)
        try {
            val url = uploadUrl()
            val model = Post<BaseModel<List<UploadModel>>>(url) {
                setHeadersAndParams()
                val file = File(media.realAbsolutePath)
                val name = file.name
                param(KEY_UPLOAD_NAME, name, file.toRequestBody(media.mimeType.toMediaTypeOrNull()))
                addSignHeader()
                addUploadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        uploadDsl.onProgress?.invoke(p)
                    }
                })
            }.await()
            // Only the first returned item is passed on; an empty or null list gives onSuccess
            // null.
            if (model.isSuccess()) uploadDsl.onSuccess?.invoke(model.data?.getOrNull(0)) else uploadDsl.onFailure?.invoke(model.msg)
        } catch (e: Throwable) {
            e.printStackTrace()
            uploadDsl.onFailure?.invoke(e.message)
        }
    }
}
