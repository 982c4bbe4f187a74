/*
 * A bound service whose binder starts file downloads in a caller's lifecycle scope. Each file
 * downloads into a private directory and is copied into documents on completion. The resulting Uri
 * is stored under the md5 of the URL, and the caller's DownloadDsl callbacks are forwarded at each
 * stage.
 */
package com.welmenia.media.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.UriUtils
import com.welmenia.media.extensions.md5
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.WriteToDocumentsUtils
import com.welmenia.media.utils.download.DownloadDsl
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.dir.PrivateDownloadsFileDir

class DownFileService : Service() {
    private val mBinder: IBinder = DownloadBinder()

    override fun onBind(intent: Intent?): IBinder {
        return mBinder
    }

    inner class DownloadBinder : Binder() {
        fun startDown(lifecycleOwner: LifecycleOwner?, url: String?, fileName: String?, dsl: DownloadDsl.() -> Unit) {
            // Without a URL or a lifecycle owner, nothing starts and no callback fires.
            if (null == url || lifecycleOwner == null) return
            val dsl = DownloadDsl().apply(dsl)
            val key = url.md5()
            lifecycleOwner.lifecycleScope.download(url, PrivateDownloadsFileDir, fileName, false) {
                onStart {
                    dsl.onStart?.invoke()
                }
                onComplete {
                    // The result handed to the caller points at the copied file, not the private
                    // download. The !! throws if the copied Uri cannot be mapped to a file.
                    val copyToDocuments = WriteToDocumentsUtils.copyToDocuments(this@DownFileService, it.file, fileName)
                    MMKVTenantOwner.putUri(key, copyToDocuments)
                    val file = UriUtils.uri2File(copyToDocuments)
                    dsl.onComplete?.invoke(it.copy(path = file!!.absolutePath, file = file))
                }
                onError {
                    dsl.onError?.invoke(it)
                }
                onProgress {
                    dsl.onProgress?.invoke(it)
                }
            }
        }
    }
}
