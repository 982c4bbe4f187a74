// Stand-in for Net's File.toRequestBody: a file as a request body of its media type.
package com.drake.net.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection

fun File.toRequestBody(contentType: MediaType? = null): RequestBody =
    asRequestBody(contentType ?: (URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream").toMediaTypeOrNull())
