/*
 * Lets a page pick up to 15 images, uploads them together, and returns their absolute addresses as
 * a JSON array. onCreate registers the result launcher that handle starts after saving the web
 * view and callback. A non-empty result shows a wait dialog and runs one upload of the whole list.
 * The dialog is dismissed on either outcome, and onCallback answers the page.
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
import com.welmenia.media.factory.imagepicker.pickerOfImage
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.model.UploadModel
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.upload.upload
import com.welmenia.media.widget.picture.PickerStartActivityForResult

class UploadMultipleImageJsApi(
    val activity: FragmentActivity
) : JsApi(), DefaultLifecycleObserver {

    /**
     * Each handle call replaces these fields, so the upload result always answers whichever
     * callback was stored last.
     */
    private var mWebView: DWebView? = null
    private var mCallback: CallbackH5? = null

    private lateinit var mPickerResultLauncher: ActivityResultLauncher<Intent>

    override fun method(): String {
        return "getUploadImageUrlArray"
    }

    /**
     * This has to run before handle reads the lateinit launcher, and before the owner is STARTED,
     * as the result registry requires.
     */
    override fun onCreate(owner: LifecycleOwner) {
        mPickerResultLauncher =
            activity.activityResultRegistry.register(
                method(),
                owner,
                PickerStartActivityForResult(),
                ActivityResultCallback {
                    // An empty selection shows no dialog and leaves the page unanswered.
                    if (it.isNotEmpty()) {
                        DialogManager.wait(activity)
                        activity.lifecycleScope.upload(it) {
                            onSuccess { response ->
                                DialogManager.waitDismiss()
                                onCallback(response, null)
                            }
                            onFailure {
                                DialogManager.waitDismiss()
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
        activity.pickerOfImage(
            maxSelectNum = 15,
            launcher = mPickerResultLauncher
        )
    }

    private fun onCallback(imageUrlList: List<UploadModel>?, msg: String?) {
        val urlList: MutableList<String> = mutableListOf()
        // Each upload entry becomes an absolute path, in the same order. For example, two entries
        // yield a two-element array.
        imageUrlList?.forEach {
            urlList.add(PathUtils.absolutePath(it.url))
        }
        // A non-null list counts as success, even an empty one. Only the failure path's null list
        // sets ret to 2 and fills errMsg.
        if (imageUrlList != null) {
            val model = CallbackModel(uploadImageUrlArray = urlList)
            mCallback?.callback(mWebView, GsonBuilder().serializeNulls().create().toJson(model, CallbackModel::class.java))
        } else {
            mCallback?.ret = 2
            mCallback?.errMsg = msg
            mCallback?.callback(mWebView, null)
        }
    }

    data class CallbackModel(
        val uploadImageUrlArray: List<String>?
    )
}
