/*
 * Runs a camera QR scanner on top of a library capture activity and hands the decoded text back to
 * the caller as an activity result under RESULT_DATA. Camera hits arrive through
 * onScanResultCallback, and album images picked through mPickLauncher are decoded on a worker
 * thread. Both paths end in obtainResult, which sets RESULT_OK and finishes. Callers use
 * startPermission to get the camera permission before launching.
 */
package com.welmenia.media.style.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.zxing.Result
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.CaptureActivity
import com.king.zxing.util.CodeUtils
import com.welmenia.media.extensions.logE
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imagepicker.scanOfImage
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.StyleActivityScanBinding
import com.welmenia.media.widget.picture.PickerStartActivityForResult
import com.welmenia.media.widget.picture.getSelectFilePath
import kotlin.concurrent.thread
import kotlin.LazyThreadSafetyMode

class ScanActivity : CaptureActivity() {

    // Binds to the root view set by setContentView
    private val binding: StyleActivityScanBinding by lazy(LazyThreadSafetyMode.NONE) {
        // This is only valid once a content view exists, since it throws when android.R.id.content
        // has no child.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        StyleActivityScanBinding.bind(root)
    }

    override fun getLayoutId(): Int = R.layout.style_activity_scan

    override fun initCameraScan() {
        super.initCameraScan()
        cameraScan.setPlayBeep(true).setVibrate(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.transparent)
            navigationBarColor(R.color.transparent)
        }.init()
        binding.titleBar.setSystemPadding()
        binding.titleBar.setOnBackListener { finish() }
        // 从相册选择图片
        binding.ivSelectorImage.throttleClick(action = {
            scanOfImage(mPickLauncher)
        })
    }

    override fun onScanResultFailure() {
        "扫码结果: 失败".logE()
    }

    override fun onScanResultCallback(result: Result?): Boolean {
        // Analysis stops so that no further frames are decoded while the screen is closing.
        cameraScan.setAnalyzeImage(false)
        obtainResult(result?.text)
        return false
    }

    private fun obtainResult(code: String?) {
        "扫码结果: $code".logE()
        val intent = Intent().apply {
            putExtra(RESULT_DATA, code)
        }
        // A failed album decode also gets here with a null code, so the caller sees RESULT_OK with
        // a null extra.
        setResult(RESULT_OK, intent)
        finish()
    }

    // 相册选择，识别图片
    private val mPickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(PickerStartActivityForResult()) { list ->
            list.firstOrNull()?.let {
                // Only the first picked file is decoded, and an empty selection leaves the scanner
                // open.
                val selectFilePath = it.getSelectFilePath()
                // 解析二维码
                thread {
                    // Parsing runs off the main thread, and any exception becomes a null result.
                    val result = try {
                        CodeUtils.parseCode(selectFilePath)
                    } catch (e: Exception) {
                        null
                    }
                    // obtainResult sets the result and finishes, so it is posted back to the UI
                    // thread.
                    runOnUiThread { obtainResult(result) }
                }
            }
        }

    companion object {

        const val RESULT_DATA = "result_data"

        fun startPermission(activity: FragmentActivity, block: () -> Unit) {
            // block runs only after the camera permission is granted, and nothing is called on
            // denial.
            activity.requestPermission("camera") {
                onGranted { block() }
            }
        }

        fun startPermission(fragment: Fragment, block: () -> Unit) {
            // This works like the activity overload, for callers holding a Fragment.
            fragment.requestPermission("camera") {
                onGranted { block() }
            }
        }
    }
}
