/*
 * Context helpers that read the app label, check for a Wi-Fi connection and open the package
 * installer on an APK file.
 */
package com.welmenia.media.update.extension

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.core.content.FileProvider
import java.io.File

fun Context.getAppName(): String {
    // If the info chain is null, calling toString on the null label yields the text "null".
    return this.packageManager.getPackageInfo(this.packageName, 0)?.applicationInfo?.loadLabel(this.packageManager).toString()
}

fun Context.isWifiConnected(): Boolean {
    val connectivityManager: ConnectivityManager? = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return connectivityManager?.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
}


fun Context.installApk(apkPath: String?) {
    if (apkPath.isNullOrEmpty()) {
        return
    }
    val intent = Intent(Intent.ACTION_VIEW)
    val apk = File(apkPath)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // The authority must match a FileProvider declared as packageName.fileprovider, and the read
    // grant lets the installer open the content URI.
    intent.setDataAndType(FileProvider.getUriForFile(this, "${this.packageName}.fileprovider", apk), "application/vnd.android.package-archive")
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    this.startActivity(intent)
}
