/*
 * Connects a WebView file chooser to the system multi-document picker. onCreate must run first,
 * before the owner is started, to register the launcher. The caller stores filePathCallback and
 * fileChooserParams from onShowFileChooser and then calls handle. handle asks for storage
 * permission and launches the picker, whose chosen Uris go to filePathCallback.
 */
package com.welmenia.media.style.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.permission.requestPermission
import java.lang.ref.WeakReference

class ShowFileChooser(activity: FragmentActivity) {

  /**
   * Held weakly so this helper does not keep a destroyed activity alive; each method returns
   * quietly once the activity is gone.
   */
  private val weakActivity: WeakReference<FragmentActivity> = WeakReference(activity)
  var filePathCallback: ValueCallback<Array<Uri>>? = null
  var fileChooserParams: WebChromeClient.FileChooserParams? = null
  private lateinit var mDocumentsResultLauncher: ActivityResultLauncher<Array<String>>

  fun onCreate(owner: LifecycleOwner) {
    val activity = weakActivity.get() ?: return
    mDocumentsResultLauncher = activity.activityResultRegistry.register(
      NAME,
      owner,
      ActivityResultContracts.OpenMultipleDocuments(),
      ActivityResultCallback { list ->
        filePathCallback?.onReceiveValue(list.toTypedArray())
      })
  }

  fun handle() {
    val activity = weakActivity.get() ?: return
    if (activity.isFinishing) return
    activity.requestPermission("storage") {
      onGranted {
        val nonEmptyAcceptTypes =
          fileChooserParams?.acceptTypes?.asSequence()?.filter { !it.isNullOrEmpty() }?.toList()?.toTypedArray()
        // 没有有效的类型时允许选择任意文件
        val targets =
          if (!nonEmptyAcceptTypes.isNullOrEmpty()) {
            fileChooserParams?.acceptTypes
          } else arrayOf("*/*")
        // Throws if onCreate never registered the launcher.
        mDocumentsResultLauncher.launch(targets!!)
      }
      onDenied {
        // Denial still answers the WebView with null, so the page's file request is not left
        // pending.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
      }
    }
  }

  companion object {
    private const val NAME = "ShowFileChooser"
  }
}
