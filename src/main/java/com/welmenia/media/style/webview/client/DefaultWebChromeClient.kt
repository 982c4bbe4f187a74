/*
 * Extends the JS bridge chrome client with progress and title callbacks, fullscreen video, and
 * runtime permission handling. It is registered as a lifecycle observer, passes onCreate on to its
 * file chooser helper and drops both callbacks on onStop. Fullscreen views go into one holder that
 * is added lazily to the activity's decor view while the WebView is made invisible, and
 * onHideCustomView reverses this. Geolocation and media capture requests are answered at once when
 * the permission is already held, and otherwise after a runtime request.
 */
package com.welmenia.media.style.webview.client

import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.extensions.isUrl
import com.welmenia.media.global.GlobalConfigCreater
import com.welmenia.media.jsbridge.webkit.BaseWebChromeClient
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.permission.isGrantedPermission
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.style.webview.ShowFileChooser
import com.welmenia.media.widget.ByFullscreenHolder

/**
 * WebChromeClient 扩展
 */
class DefaultWebChromeClient(val activity: FragmentActivity) : BaseWebChromeClient(activity),
    DefaultLifecycleObserver {

    private var onProgressChanged: ((progress: Int) -> Unit)? = null
    /**
     * Set by setWebView. Until it is set, the visibility changes in the progress and fullscreen
     * handling do nothing.
     */
    private var mWebView: DWebView? = null

    private var onReceivedTitle: ((title: String?) -> Unit)? = null

    private val mShowFileChooser = ShowFileChooser(activity)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        mShowFileChooser.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    fun setWebView(webView: DWebView) {
        mWebView = webView
    }


    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgressChanged?.invoke(newProgress)
        // Shows a WebView that was left invisible once loading reaches 100.
        if (mWebView?.isInvisible == true && newProgress == 100) {
            mWebView?.isVisible = true
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A title that is itself a URL is passed on as an empty string, so callers never receive a
        // raw address as the title.
        val me = if (isUrl(title)) "" else title
        onReceivedTitle?.invoke(me)
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * Clears both callbacks without calling super. After a stop, no progress or title is forwarded
     * until the setters run again.
     */
    override fun onStop(owner: LifecycleOwner) {
        onProgressChanged = null
        onReceivedTitle = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * 网页缓冲的百分比(进度条进度发生改变)
     *
     * @param onProgressChanged 进度回调
     */
    fun setProgressChanged(onProgressChanged: ((progress: Int) -> Unit) = {}) {
        this.onProgressChanged = onProgressChanged
    }

    fun setOnReceivedTitle(onReceivedTitle: (title: String?) -> Unit = {}) {
        this.onReceivedTitle = onReceivedTitle
    }

    private var mCustomView: View? = null
    private var mCustomViewCallback: CustomViewCallback? = null
    private var mVideoFullView: ByFullscreenHolder? = null


    /**
     *全屏播放配置
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        if (activity.isFinishing) return
        //切换竖屏
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //隐藏主视图
        mWebView?.visibility = View.INVISIBLE
        //自定义播放画布为空，当前化播放画布
        when {
            // Only one custom view is shown at a time. A second request is refused by calling its
            // own callback's onCustomViewHidden, and the current view stays in place.
            mCustomView != null -> callback?.onCustomViewHidden()
            else -> {
                // The holder is created and added to the decor view once, then reused and only
                // shown or hidden.
                if (mVideoFullView == null) {
                    (activity.window.decorView as FrameLayout).addView(
                        ByFullscreenHolder(activity).also {
                            mVideoFullView = it
                        }
                    )
                }
                mVideoFullView?.addView(view)
                mCustomView = view
                mCustomViewCallback = callback
                mVideoFullView?.isVisible = true//更新自己的视频播放画布
            }
        }
    }

    override fun onHideCustomView() {
        //显示主视图，隐藏自己的视图
        if (activity.isFinishing || mCustomView == null) return
        //恢复默认屏幕方向
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // Order matters here. The view is detached and the holder hidden before the platform
        // callback runs. Both fields are then cleared, so customView reads null and isBack falls
        // through to history.
        mCustomView?.isVisible = false
        mVideoFullView?.removeView(mCustomView)
        mVideoFullView?.isVisible = false
        mCustomViewCallback?.onCustomViewHidden()
        mCustomViewCallback = null
        mCustomView = null
        //主窗口显示
        mWebView?.visibility = View.VISIBLE
    }

    val customView get() = this.mCustomView

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // Passing true twice allows the origin and asks WebView to retain the decision. If the
        // permission is missing and the activity is finishing, the callback is never invoked.
        when {
            "location".isGrantedPermission() -> {
                callback?.invoke(origin, true, true)
            }
            !activity.isFinishing -> {
                activity.requestPermission("location") {
                    onGranted {
                        callback?.invoke(origin, true, true)
                    }

                    onDenied {
                        callback?.invoke(origin, false, false)
                    }
                }
            }
        }
    }

    /**
     * web 音视频申请权限
     * @param request PermissionRequest
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        if (request == null) return
        // Audio alone needs the microphone; a request with video, alone or with audio, needs the
        // camera and the microphone ("record_video").
        if (request.resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE) && !request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
            // Grants every resource the page asked for, not just audio. For example, a request for
            // AUDIO alone checks "audio" here, while VIDEO with AUDIO skips this branch.
            if ("audio".isGrantedPermission()) {
                request.grant(request.resources)
                return
            }
            // While the activity is finishing, the request is neither granted nor denied.
            if (!activity.isFinishing) {
                activity.requestPermission("audio") {
                    onGranted {
                        request.grant(request.resources)
                    }
                    onDenied {
                        request.deny()
                    }
                }
            }
            return
        }
        if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
            if ("record_video".isGrantedPermission()) {
                request.grant(request.resources)
                return
            }
            if (!activity.isFinishing) {
                activity.requestPermission("record_video") {
                    onGranted {
                        request.grant(request.resources)
                    }
                    onDenied {
                        request.deny()
                    }
                }
            }
            return
        }
        // Any request without audio or video capture, such as one for protected media only, is
        // refused.
        request.deny()
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Returning true tells WebView that the chooser is handled here, so the helper must then
        // answer filePathCallback. When the global config disables it, the base class decides.
        return if (GlobalConfigCreater.globalConfig(activity).showFileChooserEnable) {
            mShowFileChooser.filePathCallback = filePathCallback
            mShowFileChooser.fileChooserParams = fileChooserParams
            mShowFileChooser.handle()
            true
        } else super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
