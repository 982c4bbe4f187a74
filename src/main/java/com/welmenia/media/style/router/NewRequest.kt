/*
 * Performs one blocking OkHttp call on the IO dispatcher and parses the response body with Gson
 * into the given class. I/O and HTTP failures are retried.
 */
package com.welmenia.media.style.router

import com.google.gson.Gson
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.URLEncoder

/**
 * One shared client serves every call and is created on first use.
 */
private val routerClient by lazy { OkHttpClient() }

/**
 * 向服务端发一个请求并把应答解析为 [clazz]。
 * @param retry 失败后的重试次数
 * @param isPost true 以 JSON 体 POST，false 以查询参数 GET
 * @param withToken 是否带上登录令牌
 */
suspend fun <T> CoroutineScope.newRequest(
    path: String,
    retry: Int,
    isPost: Boolean,
    withToken: Boolean,
    params: Map<String, Any?>,
    clazz: Class<T>
): T? = withContext(Dispatchers.IO) {
    // Slashes are trimmed on both sides, so "base/" and "/api/x" join to "base/api/x".
    val url = GlobalConfig.baseUrl.trimEnd('/') + "/" + path.trimStart('/')
    val builder = Request.Builder()
    if (isPost) {
        builder.url(url).post(Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType()))
    } else {
        // Keys go in raw while values are URL-encoded, with null becoming empty, so a="x y" and
        // b=null give "a=x+y&b=".
        val query = params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode((it.value ?: "").toString(), "UTF-8")}" }
        builder.url(if (query.isEmpty()) url else "$url?$query").get()
    }
    if (withToken && UserSaved.bearerToken.isNotEmpty()) builder.header("Authorization", UserSaved.bearerToken)
    val request = builder.build()
    var lastError: IOException? = null
    // A retry of 2 means three attempts, and a negative retry still gives one. Only IOException is
    // retried; a Gson parse error propagates at once.
    repeat(retry.coerceAtLeast(0) + 1) {
        try {
            routerClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} $path")
                // Leaves withContext on the first success, and a missing body yields null.
                return@withContext response.body?.string()?.let { Gson().fromJson(it, clazz) }
            }
        } catch (e: IOException) {
            lastError = e
        }
    }
    // Reached only after every attempt has failed; the last error is rethrown.
    throw lastError ?: IOException(path)
}
