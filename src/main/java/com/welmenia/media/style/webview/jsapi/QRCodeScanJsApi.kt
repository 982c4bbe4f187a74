/*
 * Answers the onQRCodeScan bridge call by opening ScanActivity and returning the scanned text. The
 * object must be added as a lifecycle observer of the activity, because onCreate registers the
 * result launcher. Without that, the lateinit launcher is uninitialized and launching throws.
 * handle stores the callback and view and starts the scan, and the registered result callback
 * passes the text to onCallbackResult. The other lifecycle overrides only delegate to super.
 */
package com.welmenia.media.style.webview.jsapi

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.GsonBuilder
import com.welmenia.media.jsbridge.webkit.CallbackH5
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.jsbridge.webkit.JsApi
import com.welmenia.media.jsbridge.webkit.JsCallParam
import com.welmenia.media.style.ui.activity.ScanActivity

class QRCodeScanJsApi(val activity: FragmentActivity) : JsApi(), DefaultLifecycleObserver {

    private var mCallback: CallbackH5? = null
    private var mWebView: DWebView? = null

    private lateinit var mScanActivityLauncher: ActivityResultLauncher<Intent>

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun method(): String {
        return "onQRCodeScan"
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The registry key is the bridge method name. Registering with the owner ties the launcher
        // to its lifecycle, and AndroidX rejects this once the owner is already started, so it has
        // to happen in onCreate.
        mScanActivityLauncher = activity.activityResultRegistry.register(
            method(),
            owner,
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                // Any result other than RESULT_OK, such as a cancelled scan, sends nothing back,
                // so the page callback stays unanswered.
                if (it.resultCode == Activity.RESULT_OK) {
                    val data = it.data
                    // A missing "result_data" extra yields null, which onCallbackResult reports as
                    // a failure.
                    onCallbackResult(data?.getStringExtra("result_data"))
                }
            }
        )
    }

    private fun startScanActivity() {
        // The launch happens only inside the block given to startPermission, never directly from
        // handle.
        ScanActivity.startPermission(activity) {
            mScanActivityLauncher.launch(Intent(activity, ScanActivity::class.java))
        }
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        mWebView = baseTMFWeb
        mCallback = jsCallParam?.mCallback
        startScanActivity()
    }

    data class CallbackModel(
        val qrCodeResult: String?
    )

    private fun onCallbackResult(data: String?) {
        /**
         * Null and empty text are treated alike and both answer with ret 2 and an error message.
         */
        if (data?.isNotEmpty() == true) {
            mCallback?.callback(
                mWebView,
                GsonBuilder().serializeNulls().create().toJson(
                    CallbackModel(
                        qrCodeResult = data
                    ),
                    CallbackModel::class.java
                )
            )
        } else {
            mCallback?.ret = 2
            mCallback?.errMsg = "地址不存在"
            mCallback?.callback(mWebView, null)
        }
    }
}
