/*
 * Lets a page ask for one image to be taken or picked, uploaded, and returned as an absolute
 * address. onCreate registers a result launcher. handle stores the web view and callback, then
 * shows a dialog that starts the camera or the picker through that launcher. The launcher's result
 * uploads the chosen item, and onCallback answers the stored callback with either JSON holding the
 * address or an error.
 */
package com.welmenia.media.style.webview.jsapi

import android.content.Intent

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.gson.GsonBuilder
import com.welmenia.media.factory.imagepicker.cameraOfImage
import com.welmenia.media.factory.imagepicker.pickerOfImage
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.upload.upload
import com.welmenia.media.widget.picture.PickerStartActivityForResult

class UploadImageJsApi(
    val activity: FragmentActivity
) : JsApi(), DefaultLifecycleObserver {

    /**
     * Each handle call overwrites both fields, so a later call takes over the reply to a pick that
     * is still pending.
     */
    private var mWebView: DWebView? = null
    private var mCallback: CallbackH5? = null

    private lateinit var mPickerResultLauncher: ActivityResultLauncher<Intent>

    override fun method(): String {
        return "getUploadImageUrl"
    }

    /**
     * This must run before handle, because handle reads the lateinit launcher. The registry also
     * requires registration before the owner reaches STARTED.
     */
    override fun onCreate(owner: LifecycleOwner) {
        mPickerResultLauncher =
            activity.activityResultRegistry.register(
                method(),
                owner,
                PickerStartActivityForResult(),
                ActivityResultCallback {
                    // Only the first selected item is uploaded. An empty result sends nothing back
                    // to the page.
                    it.firstOrNull()?.let { media ->
                        activity.lifecycleScope.upload(media) {
                            onSuccess { response ->
                                onCallback(PathUtils.absolutePath(response?.url), null)
                            }
                            onFailure {
                                onCallback(null, it)
                            }
                        }
                    }
                }
            )
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        mWebView = baseTMFWeb
        mCallback = jsCallParam?.mCallback
        DialogManager.showPictureAlbumDialog(
            activity = activity
        ) {
            // Choice 1 starts the camera and choice 3 starts the picker. Any other choice starts
            // neither, and the page gets no reply.
            when (it) {
                1 -> activity.cameraOfImage(
                    launcher = mPickerResultLauncher
                )
                3 -> activity.pickerOfImage(
                    launcher = mPickerResultLauncher
                )
                else -> {}
            }
        }
    }

    private fun onCallback(imageUrl: String?, msg: String?) {
        // A null or empty address takes the error branch. Coming from onSuccess, this leaves
        // errMsg null.
        if (!imageUrl.isNullOrEmpty()) {
            val model = CallbackModel(uploadImageUrl = imageUrl)
            mCallback?.callback(mWebView, GsonBuilder().serializeNulls().create().toJson(model, CallbackModel::class.java))
        } else {
            mCallback?.ret = 2
            mCallback?.errMsg = msg
            mCallback?.callback(mWebView, null)
        }
    }

    data class CallbackModel(
        val uploadImageUrl: String?
    )
}
