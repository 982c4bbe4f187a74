/*
 * Drives fullscreen switching and lifecycle for a BaseVideoPlayer through GSYVideoPlayer's
 * OrientationUtils. initFullscreen must run first to create mOrientationUtils; until then, every
 * orientation call is skipped by its safe call. initVideoPlayerListener or initVideoBuilderMode
 * routes player callbacks to a BasePlayerFactory. The host's onPrepared call sets isPlay and
 * enables rotation, and showFull rotates the screen and keeps the fullscreen player in
 * landVideoPlayer. isPlay and isPause gate configuration handling and release, and retryPlayLogic
 * restarts whichever stored player matches the current orientation.
 */
package com.welmenia.media.style.widget.gsyvideo.factory

import android.app.Activity
import android.content.Context
import android.content.res.Configuration

import androidx.fragment.app.Fragment

import com.welmenia.media.style.widget.gsyvideo.player.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.OrientationOption
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView

class FullPlayerFactory<T: BaseVideoPlayer> {

    /**
     * Holds the player returned by startWindowFullscreen; retryPlayLogic uses it while isLand is
     * 1.
     */
    private var landVideoPlayer: GSYBaseVideoPlayer? = null

    /**
     * Set only in initVideoBuilderMode; if that never ran, a retry outside landscape calls
     * nothing.
     */
    private var portVideoPlayer: GSYBaseVideoPlayer? = null

    /**
     * 分借助于[OrientationUtils]类处理全屏切换，可参考[StandardGSYVideoPlayer]
     *
     */
    private var mOrientationUtils: OrientationUtils? = null

    /**
     * Set to true in onPrepared and never reset here; it guards release in onDestroy and
     * configuration forwarding.
     */
    private var isPlay = false
    private var isPause = false

    /**
     * Returns true when the player is not in fullscreen. Otherwise it rotates back, leaves
     * fullscreen, and returns false when backFromFull yields a non-null value.
     */
    fun onFragmentBack(fragment: Fragment, videoPlayer: T): Boolean {
        //先返回正常状态
        return if (videoPlayer.isFullState(fragment.requireActivity())) {
            //退出全屏
            mOrientationUtils?.backToProtVideo()
            videoPlayer.backFromFull(fragment.requireContext())?.let {
                false
            } ?: true
        } else {
            true
        }
    }

    /**
     * Always rotates back first, then returns true only when backFromFull reports false.
     */
    fun onActivityBack(activity: Activity, videoPlayer: T): Boolean {
        //退出全屏
        mOrientationUtils?.backToProtVideo()
        return !videoPlayer.backFromFull(activity)
    }

    fun initFullscreen(activity: Activity, videoPlayer: T, getOrientationOption: () -> OrientationOption?) {
        // Rotation starts disabled and is enabled in onPrepared, so the sensor cannot turn the
        // screen before playback begins.
        mOrientationUtils = OrientationUtils(activity, videoPlayer as GSYBaseVideoPlayer, getOrientationOption())
        //初始化不打开外部的旋转
        mOrientationUtils?.setEnable(false)
    }

    /**
     * The fullscreen button does nothing but invoke the supplied lambda.
     */
    fun initFullscreenClick(videoPlayer: T, showFull:() -> Unit) {
        //设置全屏按键功能,这是使用的是GSYVideoPlayer的内置旋转逻辑，可参考[StandardGSYVideoPlayer]
        (videoPlayer as GSYVideoControlView).fullscreenButton?.setOnClickListener {
            showFull.invoke()
        }
    }

    /**
     * The all-callback listener is set on currentPlayer, which can be the fullscreen copy rather
     * than videoPlayer itself.
     */
    fun initVideoPlayerListener(factory: BasePlayerFactory<T>, videoPlayer: T) {
        //设置回调，才能知道自定义的尺寸播放地址播放器何时初始化
        (videoPlayer as GSYBaseVideoPlayer).currentPlayer.setVideoAllCallBack(factory)

        // 设置播放回调
        videoPlayer.setMediaPlayerListener(factory)

        //设置状态
        (videoPlayer as GSYVideoControlView).setGSYStateUiListener(factory)
    }

    fun initVideoBuilderMode(factory: BasePlayerFactory<T>, videoPlayer: T, getGSYVideoOptionBuilder: () -> GSYVideoOptionBuilder?) {
        //使用builder模式。并设置需要全屏切尺寸的video播放器
        getGSYVideoOptionBuilder.invoke()?.let {
            it.setVideoAllCallBack(factory)
                .build(videoPlayer as StandardGSYVideoPlayer)
        }

        //build需要竖向全屏时的顶底容器
        portVideoPlayer = videoPlayer as GSYBaseVideoPlayer

        // 设置播放回调
        videoPlayer.setMediaPlayerListener(factory)
    }

    fun showFull(
        context: Context,
        videoPlayer: T,
        hideActionBarWhenFull: () -> Boolean,
        hideStatusBarWhenFull: () -> Boolean
    ) {
        // 不是横屏时先旋转
        if (mOrientationUtils?.isLand != 1) {
            mOrientationUtils?.resolveByClick()
        }

        // 切换全屏时自动适配
        (videoPlayer as GSYBaseVideoPlayer).setNeedAutoAdaptation(true)
        // 两个参数分别控制是否隐藏actionbar和statusbar
        landVideoPlayer = videoPlayer.startWindowFullscreen(context, hideActionBarWhenFull.invoke(), hideStatusBarWhenFull.invoke())
    }

    /**
     * Pauses currentPlayer, so the fullscreen copy is paused when it is showing, and keeps
     * OrientationUtils' pause flag and isPause in step.
     */
    fun onPause(videoPlayer: T) {
        (videoPlayer as GSYBaseVideoPlayer).currentPlayer.onVideoPause()
        mOrientationUtils?.setIsPause(true)
        isPause = true
    }

    fun onResume(videoPlayer: T) {
        (videoPlayer as GSYBaseVideoPlayer).currentPlayer.onVideoResume()
        mOrientationUtils?.setIsPause(false)
        isPause = false
    }

    fun onDestroy(videoPlayer: T) {
        // The player is released only if onPrepared ran at least once.
        if (isPlay) {
            (videoPlayer as GSYBaseVideoPlayer).currentPlayer.release()
        }
        mOrientationUtils?.releaseListener()
    }

    fun onConfigurationChanged(
        activity: Activity,
        newConfig: Configuration,
        videoPlayer: T,
        hideActionBarWhenFull: () -> Boolean,
        hideStatusBarWhenFull: () -> Boolean
    ) {
        // Configuration changes are forwarded only while playback has started and is not paused.
        if (isPlay && !isPause) {
            (videoPlayer as GSYBaseVideoPlayer).onConfigurationChanged(activity, newConfig, mOrientationUtils, hideActionBarWhenFull.invoke(), hideStatusBarWhenFull.invoke())
        }
    }

    /**
     * Example: rotate-auto true and auto-full false enables rotation, while auto-full true
     * disables it whatever rotate-auto returns.
     */
    fun onPrepared(getOrientationRotateAuto: () -> Boolean, isAutoFullWithSize: () -> Boolean) {
        // 开始播放了才能旋转和全屏
        mOrientationUtils?.setEnable(getOrientationRotateAuto.invoke() && !isAutoFullWithSize.invoke())
        isPlay = true
    }

    fun onQuitFullscreen() {
        mOrientationUtils?.backToProtVideo()
    }

    /**
     * isLand equal to 1 selects the fullscreen player. Any other value selects the builder-mode
     * player.
     */
    fun retryPlayLogic(url: String?, cacheWithPlay: Boolean, title: String) {
        if (mOrientationUtils?.isLand == 1) {
            landVideoPlayer?.setUp(url, cacheWithPlay, title)
            landVideoPlayer?.startPlayLogic()
        } else {
            portVideoPlayer?.setUp(url, cacheWithPlay, title)
            portVideoPlayer?.startPlayLogic()
        }
    }
}
