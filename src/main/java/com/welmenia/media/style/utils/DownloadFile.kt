/*
 * Binds an activity to DownFileService and forwards download requests to its binder. bindService
 * has to come first, and the binder only arrives later through onServiceConnected. A downloadFile
 * call made before that takes the else branch and starts nothing. unBindService releases the
 * connection and drops the activity reference.
 */
package com.welmenia.media.style.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.extensions.toText
import com.welmenia.media.service.DownFileService
import com.welmenia.media.style.R
import com.welmenia.media.utils.download.DownloadDsl

class DownloadFile {

    private var serviceBinder: DownFileService.DownloadBinder? = null
    private var mActivity: FragmentActivity? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A null binder or a binder of another type returns early and leaves serviceBinder
            // unset.
            val binder = service as? DownFileService.DownloadBinder ?: return
            serviceBinder = binder
            LogUtils.dTag("EGG_MAN", "DownloadFile conn = ${System.currentTimeMillis()}")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Cleared here, so later downloadFile calls take the no-binder branch.
            serviceBinder = null
        }
    }

    fun bindService(activity: FragmentActivity): DownloadFile {
        this.mActivity = activity
        LogUtils.dTag("EGG_MAN", "DownloadFile start = ${System.currentTimeMillis()}")
        // BIND_AUTO_CREATE creates the service if it is not already running.
        mActivity?.bindService(
            Intent(mActivity,
                DownFileService::class.java),
            connection, Context.BIND_AUTO_CREATE
        )
        return this
    }

    fun downloadFile(url: String?, fileName: String?, dsl: DownloadDsl.() -> Unit) {
        val binder = this.serviceBinder
        // Reads the field once into a local, so the null check and the call use the same binder.
        if (binder != null) {
            binder.startDown(this.mActivity, url, fileName, dsl)
        } else {
            R.string.news_faild_and_retry.toText()
        }
    }

    fun unBindService() {
        // Unbinding is attempted whenever an activity is held, even if no binder ever connected.
        if (serviceBinder?.isBinderAlive == true || mActivity != null) {
            mActivity?.unbindService(connection)
        }
        // With mActivity cleared, a later call can no longer reach unbindService.
        mActivity = null
    }
}
