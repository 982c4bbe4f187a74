/*
 * Serialises any value with a fresh Gson into a UTF-8 JSON request body; null becomes the JSON
 * literal null.
 */
package com.welmenia.media.network.body

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private val JSON = "application/json; charset=utf-8".toMediaType()

/** The value as a JSON request body. */
fun Any?.toJsonBody(): RequestBody = Gson().toJson(this).toRequestBody(JSON)
