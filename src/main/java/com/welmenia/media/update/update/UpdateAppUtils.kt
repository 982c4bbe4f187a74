/*
 * Shows an update dialog on the top activity. On confirm it either opens the apk link in a browser
 * or downloads the apk in the app and installs it. The setters store values in the object's
 * fields, so they must run before update, and the values stay set afterwards. The download runs on
 * the IO dispatcher while the confirm button shows its progress.
 */
package com.welmenia.media.update.update

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.update.R
import com.welmenia.media.update.extension.installApk
import com.welmenia.media.update.extension.isWifiConnected
import com.welmenia.media.update.listener.OnInitUiListener
import com.welmenia.media.update.model.UiConfig
import com.welmenia.media.update.model.UpdateConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * 应用升级：弹出更新说明，确认后在应用内下载安装包并安装（或交给浏览器下载）；强制更新时不能取消。
 */
object UpdateAppUtils {
    private var appContext: Context? = null
    private var apkUrl = ""
    private var updateTitle: CharSequence = ""
    private var updateContent: CharSequence = ""
    private var updateConfig = UpdateConfig()
    private var uiConfig = UiConfig()
    private var onInitUiListener: OnInitUiListener? = null
    /**
     * Stops a second tap from starting a parallel download; it is cleared when the download ends,
     * whether it succeeds or fails.
     */
    private var isDownloading = false
    /**
     * Main-thread scope, so button and toast changes inside launched blocks run on the UI thread.
     */
    private val scope = MainScope()

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun getInstance(): UpdateAppUtils = this

    fun apkUrl(url: String) = apply { apkUrl = url }

    fun updateTitle(title: CharSequence) = apply { updateTitle = title }

    fun updateContent(content: CharSequence) = apply { updateContent = content }

    fun updateConfig(config: UpdateConfig) = apply { updateConfig = config }

    fun uiConfig(config: UiConfig) = apply { uiConfig = config }

    fun setOnInitUiListener(listener: OnInitUiListener?) = apply { onInitUiListener = listener }

    fun update() {
        // Returns silently when no activity is in front or no apk link was given.
        val activity = ActivityUtils.getTopActivity() ?: return
        if (apkUrl.isEmpty()) return
        val layoutId = when (uiConfig.uiType) {
            UiConfig.CUSTOM -> uiConfig.customLayoutId ?: R.layout.view_update_dialog_plentiful
            UiConfig.SIMPLE -> R.layout.view_update_dialog_simple
            else -> R.layout.view_update_dialog_plentiful
        }
        val view = LayoutInflater.from(activity).inflate(layoutId, null)
        val dialog = Dialog(activity, R.style.CustomDialog)
        dialog.setContentView(view)
        // A forced update cannot be dismissed with back, and no dialog closes on an outside touch.
        dialog.setCancelable(!updateConfig.force)
        dialog.setCanceledOnTouchOutside(false)

        view.findViewById<TextView>(R.id.tv_update_title)?.text = updateTitle
        view.findViewById<TextView>(R.id.tv_update_content)?.text = updateContent
        val sure = view.findViewById<TextView>(R.id.btn_update_sure)
        val cancel = view.findViewById<View>(R.id.btn_update_cancel)
        cancel?.visibility = if (updateConfig.force) View.GONE else View.VISIBLE
        cancel?.setOnClickListener { dialog.dismiss() }
        sure?.setOnClickListener { onSure(activity, dialog, sure) }
        // Runs after the defaults are bound and before show, so the listener can replace texts or
        // clicks.
        onInitUiListener?.onInitUpdateUi(view, updateConfig, uiConfig)
        dialog.show()
    }

    private fun onSure(activity: Activity, dialog: Dialog, sure: TextView) {
        if (updateConfig.downloadBy == UpdateConfig.DOWNLOAD_BY_BROWSER) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)))
            if (!updateConfig.force) dialog.dismiss()
            return
        }
        // Only warns when Wi-Fi is off; the download still goes ahead.
        if (updateConfig.checkWifi && !activity.isWifiConnected()) {
            Toast.makeText(activity, R.string.check_wifi_notice, Toast.LENGTH_SHORT).show()
        }
        if (isDownloading) return
        isDownloading = true
        Toast.makeText(activity, R.string.toast_download_apk, Toast.LENGTH_SHORT).show()
        // The dialog stays open when the update is forced or alwaysShowDownLoadDialog is set, so
        // the confirm button can show progress.
        if (!updateConfig.force && !updateConfig.alwaysShowDownLoadDialog) dialog.dismiss()
        val name = updateConfig.apkSaveName.ifEmpty { "update" }
        // Example: with an empty apkSaveName the file is saved as "update.apk" in the external
        // cache dir, or in the internal cache when the external one is missing.
        val target = File(activity.externalCacheDir ?: activity.cacheDir, "$name.apk")
        scope.launch {
            val result = runCatching {
                // Progress arrives on the IO thread, so each update is posted back to the main
                // scope.
                download(apkUrl, target) { progress ->
                    scope.launch { sure.text = "${activity.getString(R.string.downloading)} $progress%" }
                }
            }
            isDownloading = false
            // On success the install starts at once, and the button is rewired so a tap starts it
            // again.
            if (result.isSuccess) {
                sure.setText(R.string.install)
                sure.setOnClickListener { activity.installApk(target.absolutePath) }
                activity.installApk(target.absolutePath)
            } else {
                // On failure the button text is reset; its click still runs onSure, so another tap
                // retries.
                sure.setText(R.string.update_now)
                Toast.makeText(activity, R.string.download_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private suspend fun download(url: String, target: File, onProgress: (Int) -> Unit) = withContext(Dispatchers.IO) {
        // A non-2xx status or a missing body throws, and runCatching in onSure turns that into the
        // failure branch.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code}" }
            val body = response.body ?: error("empty body")
            // contentLength is -1 when the size is unknown, and then no progress is reported.
            val total = body.contentLength()
            var read = 0L
            var last = -1
            target.parentFile?.mkdirs()
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        read += n
                        if (total > 0) {
                            // Example: 1,048,576 of 4,194,304 bytes gives 25; the callback fires
                            // only when the whole percent changes, so at most 101 times.
                            val progress = (read * 100 / total).toInt()
                            if (progress != last) {
                                last = progress
                                onProgress(progress)
                            }
                        }
                    }
                }
            }
        }
    }
}
