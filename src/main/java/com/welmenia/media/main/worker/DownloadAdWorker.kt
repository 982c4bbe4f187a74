/*
 * Makes sure every ad media URL it is given has a local file, downloading missing ones into the
 * private pictures directory and recording each new file's path against its URL in tenant storage.
 * On success it returns the local paths, in input order, under the "paths" key.
 */
package com.welmenia.media.main.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.welmenia.media.extensions.isFile
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.download.downloadAsync
import com.welmenia.media.utils.download.dir.PrivatePicturesFileDir
import com.welmenia.media.utils.download.getDownloadFilePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class DownloadAdWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val inputUrls = inputData.getStringArray("key_ad_image_input")
            // A missing or empty URL array fails the work at once.
            if (inputUrls.isNullOrEmpty()) {
                return@withContext Result.failure()
            }
            val list = inputUrls.map {
                // A null entry gives a null path here, fails the isFile check and then ends in
                // failure at it!! through the catch below.
                val downloadFilePath = it?.getDownloadFilePath()
                if (!downloadFilePath.isFile()) {
                    // Not cached yet: download it and remember where it was stored
                    // A failed download fails the work instead of cancelling it.
                    val file = coroutineScope { downloadAsync(it!!, PrivatePicturesFileDir).await() }
                    MMKVTenantOwner.putDocFilePath(
                        PathUtils.absolutePath(it),
                        file.absolutePath
                    )
                    file.absolutePath
                } else {
                    // Already cached, so the derived path is reused without downloading or
                    // recording it again.
                    downloadFilePath
                }
            }
            val output = workDataOf("paths" to list.toTypedArray())
            return@withContext Result.success(output)
        } catch (e: Exception) {
            return@withContext Result.failure()
        }
    }

}
