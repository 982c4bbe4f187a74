/*
 * Turns an ad model's media entries into a one-time download job for DownloadAdWorker. It keeps a
 * handle on the last job queued so that later calls can cancel that job or log its progress by its
 * id.
 */
package com.welmenia.media.main.worker

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import com.welmenia.media.extensions.logE
import com.welmenia.media.model.AdModel

object AdWorkerUtils {

    private const val TAG = "AdWorkerUtils"

    /**
     * Holds only the most recent request; enqueue overwrites it, and cancel and observe do nothing
     * while it is null.
     */
    private var mDownloadAdWorker: WorkRequest? = null

    /**
     * 入列
     */
    fun enqueue(context: Context, model: AdModel) {
        // Entries of type 2 contribute their video URL and all others their image URL, and
        // mapNotNull drops any entry whose chosen URL is null.
        val inputList = model.voList?.mapNotNull {
            if (it.type == 2) {
                it.videoUrl
            } else {
                it.imageUrl
            }
        }
        // Nothing is queued when voList is null or yields no URLs, so the previous handle stays.
        if (inputList.isNullOrEmpty()) {
            return
        }
        val inputData = workDataOf("key_ad_image_input" to inputList.toTypedArray())
        val request = OneTimeWorkRequestBuilder<DownloadAdWorker>()
            .setInputData(inputData)
            .build()
        mDownloadAdWorker = request
        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * 取消
     */
    fun cancel(context: Context) {
        mDownloadAdWorker?.apply {
            WorkManager.getInstance(context).cancelWorkById(this.id)
        }
    }

    /**
     * 监听
     */
    fun observe(activity: AppCompatActivity) {
        mDownloadAdWorker?.apply {
            WorkManager
                .getInstance(activity)
                .getWorkInfoByIdLiveData(this.id)
                .observe(activity) {
                    logE(it.toString(),TAG)
                }
        }
    }


}
