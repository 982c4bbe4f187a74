// Stand-in for Net's request builders (BaseRequest/UrlRequest/BodyRequest): builds and runs the call on OkHttp.
package com.drake.net.request

import com.drake.net.component.Progress
import com.drake.net.exception.NetException
import com.drake.net.interfaces.ProgressListener
import com.google.gson.Gson
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/**
 * A fixed client with a 15 s connect and 30 s read timeout in this stub, unlike Net, which runs
 * requests on the OkHttpClient the app sets up through its config.
 */
internal object NetClient {
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    }
    val gson = Gson()
}

abstract class BaseRequest(val path: String, val tag: Any?) {
    protected val headers = Headers.Builder()
    protected val params = mutableListOf<Pair<String, String>>()
    private var downloadDir: String? = null
    private var downloadFileName: String? = null
    private var downloadMd5Verify = false
    private var downloadTempFile = false
    private val downloadListeners = mutableListOf<ProgressListener>()

    fun addHeader(name: String, value: String?) {
        if (value != null) headers.add(name, value)
    }

    open fun param(name: String, value: String?) {
        if (value != null) params += name to value
    }

    fun setDownloadDir(dir: String) { downloadDir = dir }
    fun setDownloadFileName(name: String) { downloadFileName = name }
    fun setDownloadMd5Verify(enabled: Boolean = true) { downloadMd5Verify = enabled }
    fun setDownloadTempFile(enabled: Boolean = true) { downloadTempFile = enabled }
    fun addDownloadListener(listener: ProgressListener) { downloadListeners += listener }

    protected abstract fun buildRequest(): Request

    suspend fun <M> execute(type: Type): M {
        val request = buildRequest()
        val response = try {
            NetClient.client.newCall(request).execute()
        } catch (e: IOException) {
            throw NetException(request.url.toString(), e.message, e)
        }
        response.use {
            // Every failure is a plain NetException in this stub, unlike Net, which throws
            // subclasses such as RequestParamsException for 4xx and ServerResponseException for
            // 5xx statuses.
            if (!it.isSuccessful) throw NetException(request.url.toString(), "HTTP ${it.code} ${it.message}")
            @Suppress("UNCHECKED_CAST")
            return when (type) {
                File::class.java -> download(it) as M
                String::class.java -> it.body!!.string() as M
                else -> try {
                    // Always Gson in this stub, unlike Net, which converts the body with the
                    // converter set in its config.
                    NetClient.gson.fromJson<M>(it.body!!.string(), type)
                } catch (e: Exception) {
                    throw NetException(request.url.toString(), "unreadable body: ${e.message}", e)
                }
            }
        }
    }

    private suspend fun download(response: Response): File {
        val url = response.request.url
        val dir = File(downloadDir ?: System.getProperty("java.io.tmpdir")!!).apply { mkdirs() }
        val name = downloadFileName
            ?: response.header("Content-Disposition")?.substringAfter("filename=", "")?.trim('"', ' ')?.takeIf { it.isNotEmpty() }
                ?.let { URLDecoder.decode(it, "UTF-8") }
            ?: url.pathSegments.lastOrNull { it.isNotEmpty() }
            ?: "download"
        val file = File(dir, name)
        val md5 = response.header("Content-MD5")
        if (downloadMd5Verify && md5 != null && file.exists() && file.md5().equals(md5, true)) return file
        downloadListeners.forEach { it.onStart(url.toString(), name, dir.absolutePath) }
        val body = response.body!!
        val progress = Progress(0, body.contentLength())
        val target = if (downloadTempFile) File(dir, "$name.net-download") else file
        target.outputStream().use { out ->
            body.byteStream().use { input ->
                val buf = ByteArray(8192)
                var lastPercent = -1
                while (true) {
                    currentCoroutineContext().ensureActive()
                    val n = input.read(buf)
                    if (n < 0) break
                    out.write(buf, 0, n)
                    progress.currentByteCount += n
                    val percent = progress.progress()
                    if (percent != lastPercent) {
                        lastPercent = percent
                        downloadListeners.forEach { l -> l.onProgress(progress); l.onProgress(percent) }
                    }
                }
            }
        }
        if (target != file) {
            file.delete()
            if (!target.renameTo(file)) throw NetException(url.toString(), "cannot move download to $file")
        }
        return file
    }

    private fun File.md5(): String {
        val digest = MessageDigest.getInstance("MD5")
        inputStream().use { input ->
            val buf = ByteArray(8192)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                digest.update(buf, 0, n)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}

/** A GET request: params go into the query string. */
class UrlRequest(path: String, tag: Any? = null) : BaseRequest(path, tag) {
    override fun buildRequest(): Request {
        // path must be a full URL here, since toHttpUrl throws on a relative one, unlike Net,
        // which puts its configured host in front of a relative path.
        val url = path.toHttpUrl().newBuilder().apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
        return Request.Builder().url(url).headers(headers.build()).tag(tag).get().build()
    }
}

/** A POST request: params and files go into a form or multipart body. */
class BodyRequest(path: String, tag: Any? = null) : BaseRequest(path, tag) {
    var mediaType: MediaType? = null
    private val parts = mutableListOf<Triple<String, String?, RequestBody>>()
    private val uploadListeners = mutableListOf<ProgressListener>()

    fun param(name: String, filename: String?, value: RequestBody?) {
        if (value != null) parts += Triple(name, filename, value)
    }

    fun addUploadListener(listener: ProgressListener) { uploadListeners += listener }

    override fun buildRequest(): Request {
        val body: RequestBody = if (parts.isNotEmpty() || mediaType == MultipartBody.FORM) {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                params.forEach { (k, v) -> addFormDataPart(k, v) }
                parts.forEach { (k, f, b) -> addFormDataPart(k, f, b) }
            }.build()
        } else {
            FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
        }
        val sent = if (uploadListeners.isEmpty()) body else ProgressBody(body, uploadListeners)
        return Request.Builder().url(path).headers(headers.build()).tag(tag).post(sent).build()
    }
}

private class ProgressBody(private val body: RequestBody, private val listeners: List<ProgressListener>) : RequestBody() {
    override fun contentType() = body.contentType()
    override fun contentLength() = body.contentLength()
    override fun writeTo(sink: BufferedSink) {
        val progress = Progress(0, contentLength())
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                progress.currentByteCount += byteCount
                listeners.forEach { it.onProgress(progress); it.onProgress(progress.progress()) }
            }
        }.buffer()
        body.writeTo(counting)
        counting.flush()
    }
}
