/*
 * Chrome client for a plain WebView that forwards progress and title updates to callbacks set by
 * the caller. It shows HTML5 fullscreen video in a ByFullscreenHolder added to the activity
 * window's decor view. File choosers, geolocation and other permission requests are all refused.
 * customView records whether fullscreen video is showing: onShowCustomView sets it, and
 * onHideCustomView clears it and makes the WebView visible again. When registered as a lifecycle
 * observer, onStop drops both callbacks, so they must be set again to keep receiving updates.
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

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.welmenia.media.extensions.isUrl
import com.welmenia.media.extensions.toast
import com.welmenia.media.jsbridge.webkit.BaseWebChromeClient
import com.welmenia.media.widget.ByFullscreenHolder

/**
 * 基础 WebChromeClient
 */
class PrimitiveWebChromeClient(val activity: FragmentActivity) : BaseWebChromeClient(activity), DefaultLifecycleObserver {

    private var webView: WebView? = null

    private var videoFullView: ByFullscreenHolder? = null

    private var customView: View? = null

    fun getCustomView() = customView

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        // super is not called here; clearing the callbacks releases the lambdas, which may hold
        // references to the caller's views.
        onProgressChanged = null
        onReceivedTitle = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    fun setWebView(webView: WebView) {
        this.webView = webView
    }

    private var onProgressChanged: ((currentProgress: Int) -> Unit)? = null

    /**
     * 加载进度回调
     */
    fun setProgressChanged(block: (currentProgress: Int) -> Unit = { _ -> }) {
        onProgressChanged = block
    }

    private var onReceivedTitle: ((title: String?) -> Unit)? = null

    /**
     * 标题回调
     */
    fun setOnReceivedTitle(block: (title: String?) -> Unit = { _ -> }) {
        onReceivedTitle = block
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        // A title that isUrl reports as a URL is passed on as an empty string, so the caller shows
        // nothing rather than an address.
        onReceivedTitle?.invoke(if (isUrl(title)) "" else title)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgressChanged?.invoke(newProgress)
        // 修复隐藏式加载
        with(webView) {
            // A WebView left INVISIBLE, as onShowCustomView leaves it, becomes visible again once
            // progress reaches 100.
            if (null != this && visibility == View.INVISIBLE && 100 == newProgress) {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * 禁止上传文件
     */
    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        toast("未知链接不允许访问存储")
        // Returning false means this client will not call filePathCallback, so no file is picked.
        return false
    }

    /**
     * 监听H5视频状态的方法
     */
    override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
        if (activity.isFinishing) {
            return
        }
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        webView?.visibility = View.INVISIBLE
        // 如果一个视图已经存在，那么立刻终止
        if (customView != null) {
            // A second show while one is active is refused by telling WebView the new view is
            // hidden at once, which keeps the existing one.
            callback?.onCustomViewHidden()
            return
        }
        //自定义视图
        if (videoFullView == null) {
            // The holder is created on first use and stays attached to the decor view for later
            // videos; after that it is only shown and hidden through visibility.
            videoFullView = ByFullscreenHolder(activity)
            (activity.window.decorView as FrameLayout).addView(videoFullView)
        }
        videoFullView?.addView(view)
        customView = view
        videoFullView?.visibility = View.VISIBLE
    }

    override fun onHideCustomView() {
        if (activity.isFinishing) {
            return
        }
        if (customView == null) {
            return
        }
        // 恢复屏幕方向
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        customView?.visibility = View.GONE
        // Removing the video from the holder while keeping the holder attached lets the next
        // onShowCustomView reuse it.
        videoFullView?.removeView(customView)
        videoFullView?.visibility = View.GONE
        customView = null
        webView?.visibility = View.VISIBLE
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        // Passing false for allow and retain denies this origin each time without storing the
        // choice.
        callback?.invoke(origin, false, false)
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        toast("未知链接不允许访问权限 ${request?.resources}")
        // Every requested resource is denied; the toast lists what was asked for.
        request?.deny()
    }
}
