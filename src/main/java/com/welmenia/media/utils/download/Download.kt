/*
 * Downloads files with the Net library's Get request and remembers where each was saved. download
 * reports start, progress, completion and errors through DownloadDsl callbacks and records the
 * path under the absolute URL, which getDownloadFilePath reads back; downloadAsync returns the
 * pending Deferred with no callbacks or record.
 */
package com.welmenia.media.utils.download

import com.drake.net.Get
import com.drake.net.exception.NetException
import com.drake.net.interfaces.ProgressListener
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toText
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.download.dir.ISavePath
import com.welmenia.media.utils.download.dir.PrivateDownloadsFileDir
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.download(
    url: String,
    savePath: ISavePath = PrivateDownloadsFileDir,
    fileName: String? = null,
    needTempFile: Boolean = true,
    dsl: DownloadDsl.() -> Unit
) {
    // Runs on the main dispatcher so onStart, onComplete and onError are invoked there.
    launch(Dispatchers.Main) {
        val downloadDsl = DownloadDsl().apply { dsl() }
        try {
            downloadDsl.onStart?.invoke()
            val saveDir = File(savePath.dir)
            if (!saveDir.exists()) saveDir.mkdirs()
            // This absolute form is both the request URL and the key getDownloadFilePath looks up.
            val absoluteUrl = PathUtils.absolutePath(url)
            val file = Get<File>(absoluteUrl, null) {
                //单独在下载线程中设置下载属性
                setDownloadDir(savePath.dir)
                setDownloadMd5Verify()
                setDownloadTempFile(needTempFile)
                if (!fileName.isNullOrEmpty()) {
                    setDownloadFileName(fileName)
                }
                addDownloadListener(object : ProgressListener() {
                    override fun onProgress(progress: Int) {
                        super.onProgress(progress)
                        downloadDsl.onProgress?.invoke(progress)
                    }

                    override fun onStart(downloadUrl: String, saveName: String, saveDir: String) {
                        super.onStart(downloadUrl, saveName, saveDir)
                        downloadDsl.onStart?.invoke()
                    }
                })
            }.await()
            val downloadResult = DownloadResult(
                url = absoluteUrl,
                path = file.absolutePath,
                file = file
            )
            downloadDsl.onComplete?.invoke(downloadResult)
            // Recorded only after onComplete returns; an exception from onComplete skips this and
            // is reported through onError instead.
            MMKVTenantOwner.putDocFilePath(
                docUrl = absoluteUrl,
                docPath = downloadResult.path
            )
        } catch (e: NetException) {
            // Network failures show the localized network-error text rather than the exception
            // message.
            downloadDsl.onError?.invoke(R.string.empty_network_message.toText())
            e.printStackTrace()
        } catch (e: Throwable) {
            // Any other failure passes its message, or an empty string when it has none.
            downloadDsl.onError?.invoke(e.message ?: "")
            e.printStackTrace()
        }
    }
}

fun String.getDownloadFilePath(): String? {
    // Empty input returns null without touching storage.
    return if (isNotEmpty()) {
        return MMKVTenantOwner.getDocFilePath(PathUtils.absolutePath(this))
    } else null
}

fun CoroutineScope.downloadAsync(
    url: String,
    savePath: ISavePath = PrivateDownloadsFileDir,
    fileName: String? = null
): Deferred<File> = run {
    val saveDir = File(savePath.dir)
    if (!saveDir.exists()) saveDir.mkdirs()
    Get<File>(PathUtils.absolutePath(url), null) {
        setDownloadDir(savePath.dir)
        setDownloadMd5Verify()
        setDownloadTempFile()
        if (!fileName.isNullOrEmpty()) {
            setDownloadFileName(fileName)
        }
    }
}
