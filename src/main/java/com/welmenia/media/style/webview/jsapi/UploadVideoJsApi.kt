/*
 * Lets a web page pick one local video, uploads it, and answers the page with the uploaded URL.
 * The class must be registered as a lifecycle observer so that onCreate sets up the picker
 * launcher before handle is called. handle records the web view and page callback, then opens the
 * video picker. The picked video is uploaded, and onCallback sends either a JSON body or an error
 * back to the stored callback.
 */
package com.welmenia.media.style.webview.jsapi

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.gson.GsonBuilder
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.factory.imagepicker.pickerOfVideo
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.upload.upload
import com.welmenia.media.widget.picture.PickerStartActivityForResult

/**
 * 上传视频
 */
class UploadVideoJsApi(val activity: FragmentActivity) : JsApi(), DefaultLifecycleObserver {

    /**
     * Set on each handle call and read when the upload finishes later, so a newer call replaces
     * the target of a pending reply.
     */
    private var mWebView: DWebView? = null
    private var mCallback: CallbackH5? = null
    /**
     * Assigned in onCreate; calling handle before that throws because the lateinit property is
     * still unset.
     */
    private lateinit var mPickerResultLauncher: ActivityResultLauncher<Intent>

    override fun method() = "getUploadVideoUrl"

    override fun onCreate(owner: LifecycleOwner) {
        // Registering with a lifecycle owner must happen before the owner reaches STARTED, which
        // onCreate satisfies; the registry drops this launcher when the owner is destroyed.
        mPickerResultLauncher = activity.activityResultRegistry.register(
            method(),
            owner,
            PickerStartActivityForResult()
        ) { param: List<LocalMedia> ->
            param.firstOrNull()?.let {
                // Only the first picked item is uploaded; an empty result shows no dialog and
                // sends no reply to the page.
                DialogManager.wait(activity)
                activity.lifecycleScope.upload(it) {
                    onSuccess {
                        DialogManager.waitDismiss()
                        // If the resulting path is null or empty, onCallback takes its error
                        // branch with a null message, even though the upload succeeded.
                        onCallback(PathUtils.absolutePath(it?.url), null)
                    }
                    onFailure {
                        DialogManager.waitDismiss()
                        onCallback(null, it)
                    }
                }
            }
        }
    }

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {
        mWebView = webView
        mCallback = jsCallParam?.mCallback
        activity.pickerOfVideo(mPickerResultLauncher)
    }

    private fun onCallback(videoUrl: String?, msg: String?) {
        // A non-empty URL produces the body {"uploadVideoUrl":"..."}; otherwise ret is set to 2,
        // errMsg is set to msg, and the callback carries no data.
        if (!videoUrl.isNullOrEmpty()) {
            val model = CallbackModel(videoUrl)
            mCallback?.callback(
                mWebView,
                GsonBuilder().serializeNulls().create().toJson(
                    model,
                    CallbackModel::class.java
                )
            )
        } else {
            mCallback?.let {
                it.ret = 2
                it.errMsg = msg
                it.callback(mWebView, null)
            }
        }
    }

    data class CallbackModel(val uploadVideoUrl: String)

}
