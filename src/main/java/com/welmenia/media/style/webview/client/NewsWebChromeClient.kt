/*
 * Shows HTML5 fullscreen video for a DWebView news page by moving the video view that WebView
 * supplies into a caller-provided container, while hiding the page container. The two containers
 * must be set through setVideoFullscreen and setWebViewContainer before a video goes fullscreen;
 * without the fullscreen container, onShowCustomView adds nothing. customView is the shared state:
 * onShowCustomView sets it and onHideCustomView clears it, so a non-null getCustomView means
 * fullscreen video is showing. Geolocation prompts are always refused.
 */
package com.welmenia.media.style.webview.client

import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.welmenia.media.jsbridge.webkit.BaseWebChromeClient
import com.welmenia.media.jsbridge.webkit.DWebView

/**
 * 新闻 WebChromeClient
 */
class NewsWebChromeClient(val activity: FragmentActivity) : BaseWebChromeClient(activity), DefaultLifecycleObserver {

    private var webView: DWebView? = null
    private var videoFullscreenContainer: FrameLayout? = null
    private var webViewContainer: FrameLayout? = null

    /** 用于判断全屏状态 */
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
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    fun setWebView(webView: DWebView) {
        this.webView = webView
    }

    fun setVideoFullscreen(root: FrameLayout) {
        videoFullscreenContainer = root
    }

    /** WebView 容器，全屏视频时隐藏 */
    fun setWebViewContainer(root: FrameLayout) {
        webViewContainer = root
    }

    /**
     * 监听H5视频状态的方法
     */
    override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
        // Nothing is changed while the activity is finishing, so views are not touched during
        // teardown.
        if (activity.isFinishing) {
            return
        }
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        webViewContainer?.visibility = View.INVISIBLE

        //如果一个视图已经存在，那么立刻终止
        if (customView != null) {
            // A second show while one is active is refused by telling WebView the new view is
            // hidden at once, which leaves the existing one in place.
            callback?.onCustomViewHidden()
            return
        }
        if (videoFullscreenContainer == null) {
            return
        }
        videoFullscreenContainer?.addView(view)
        customView = view
        videoFullscreenContainer?.visibility = View.VISIBLE

    }

    override fun onHideCustomView() {
        if (activity.isFinishing) {
            return
        }
        // Without an active custom view there is nothing to remove, so orientation and visibility
        // are left as they are.
        if (customView == null) {
            return
        }

        // 恢复屏幕方向
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        customView?.visibility = View.GONE
        videoFullscreenContainer?.removeView(customView)
        videoFullscreenContainer?.visibility = View.GONE
        // Clearing customView after removal lets the next onShowCustomView accept a new view.
        customView = null
        webViewContainer?.visibility = View.VISIBLE
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        // Passing false for both allow and retain denies this origin without remembering the
        // choice, so a later request prompts again.
        callback?.invoke(origin, false, false)
    }
}
