/*
 * Saves an image from a URL into pictures storage, showing a wait dialog and finishing with a long
 * toast. Below Android Q it first requests storage permission, downloads into PicturesFileDir, and
 * asks the system to scan the new file. From Q on it downloads into PrivatePicturesFileDir without
 * a permission request and then copies the file with WriteToPicturesUtils. On both paths the
 * dialog is dismissed on completion or error. A null activity or an empty URL returns silently.
 */
package com.welmenia.media.style.utils

import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.longToast
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.style.R
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.WriteToPicturesUtils
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.dir.PicturesFileDir
import com.welmenia.media.utils.download.dir.PrivatePicturesFileDir
import com.welmenia.media.utils.notifySystemToScan

object DownloadImage {
    fun download2Pictures(activity: FragmentActivity?, imageUrl: String?) {
        // Returns before any dialog, permission request or toast.
        if (activity == null || imageUrl.isNullOrEmpty()) {
            return
        }
        when {
            // Below Q, writing to shared storage needs the runtime storage permission.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                activity.requestPermission("storage") {
                    // The dialog and the download start only after the permission is granted.
                    onGranted {
                        DialogManager.wait(activity, activity.getString(R.string.txt_saving))
                        // Runs in the activity's lifecycleScope, so the download is cancelled if
                        // the activity is destroyed.
                        activity.lifecycleScope.download(
                            imageUrl,
                            PicturesFileDir
                        ) {
                            onComplete {
                                // Scanning the saved path makes the new file visible to media
                                // apps.
                                activity.notifySystemToScan(it.path)
                                activity.getString(R.string.txt_save_successful).longToast()
                                DialogManager.waitDismiss()
                            }
                            onError {
                                DialogManager.waitDismiss()
                                activity.getString(R.string.txt_save_failed).longToast()
                            }
                        }
                    }
                }
            }
            else -> {
                DialogManager.wait(activity, activity.getString(R.string.txt_saving))
                // No permission is requested on this branch, because the file goes first to a
                // private directory.
                activity.lifecycleScope.download(
                    imageUrl,
                    PrivatePicturesFileDir
                ) {
                    onComplete {
                        // The private copy is moved into shared pictures before success is
                        // reported.
                        WriteToPicturesUtils.copyToPictures(activity, it.file)
                        activity.getString(R.string.txt_save_successful).longToast()
                        DialogManager.waitDismiss()
                    }
                    onError {
                        DialogManager.waitDismiss()
                        activity.getString(R.string.txt_save_failed).longToast()
                    }
                }
            }
        }
    }
}
