/*
 * A muted-by-default item player that routes playback through a CustomVideoManager looked up by
 * its playTag. Its mute choice is pushed to that manager on each toggle and again after each
 * prepare. When the layout supplies a Lottie loading view, it plays during preparing and buffering
 * and is cancelled in the other states. The cover image is forced visible during preparing,
 * buffering and error. Starting off Wi-Fi asks once for consent, kept in SamplePlayerCache, before
 * playing.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.NetworkUtils
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.welmenia.media.utils.cache.SamplePlayerCache
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

class LiveItemPlayer(context: Context, attrs: AttributeSet?) : StandardGSYVideoPlayer(context, attrs) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * isNeedMute is set. It never writes that field, because isChecked is set before the listener
     * is attached.
     */
    init {
        muteCheckView()
    }

    private var isNeedMute = true

    /**
     * Checked means mute is wanted; the manager is updated at once so a toggle during playback
     * takes effect.
     */
    private fun setNeedMute(needMute: Boolean) {
        this.isNeedMute = needMute
        CustomVideoManager.instance(playTag).setNeedMute(needMute)
    }

    override fun getLayoutId(): Int {
        return R.layout.player_live_item
    }

    override fun startAfterPrepared() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startAfterPrepared()
        // Set after super so the manager shared under playTag takes this view's choice rather than
        // whatever value it last held.
        CustomVideoManager.instance(playTag).setNeedMute(isNeedMute)
    }

    private fun muteCheckView() {
        // The superclass constructor runs before this class's init block, so the layout's views
        // are already available here.
        findViewById<CheckBox>(R.id.iv_mute).run {
            isVisible = true
            isChecked = true
            setOnCheckedChangeListener { _, isChecked -> setNeedMute(isChecked) }
        }
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()

        // mLoadingProgressBar is a general View; only a Lottie view gets its animation stopped
        // here, and other views are left to the superclass.
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()

        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).playAnimation()
        }
        // Forces the cover visible even if the superclass hid it; buffering and error below do the
        // same.
        mThumbImageViewLayout.isVisible = true
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()

        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()

        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()

        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).playAnimation()
        }
        mThumbImageViewLayout.isVisible = true
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()

        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun changeUiToError() {
        super.changeUiToError()

        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
        mThumbImageViewLayout.isVisible = true
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()

        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()

        // Unlike the other clear states, clearing while buffering keeps the loading animation
        // running.
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).playAnimation()
        }
    }

    override fun changeUiToClear() {
        super.changeUiToClear()

        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()

        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
    }

    override fun updateStartImage() {
        // A start button that is not an ImageView gets no icon. Playing shows pause, error shows
        // the error icon, and every other state shows play.
        val imageView = mStartButton as? ImageView
        when (mCurrentState) {
            CURRENT_STATE_PLAYING -> imageView?.setImageResource(R.mipmap.icon_video_pause_white_40)
            CURRENT_STATE_ERROR -> imageView?.setImageResource(R.mipmap.icon_video_error_white)
            else -> imageView?.setImageResource(R.mipmap.icon_video_play_white_40)
        }
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // Passes the application context rather than this view's, then looks up the manager for
        // playTag again to return it.
        CustomVideoManager.instance(playTag).initContext(context.applicationContext)
        return CustomVideoManager.instance(playTag)
    }

    override fun releaseVideos() {
        // Releases only through the manager keyed by this view's playTag.
        CustomVideoManager.releaseAllVideos(playTag)
    }

    override fun showWifiDialog() {
        // Off Wi-Fi, ask once unless the user already allowed mobile-data playback
        NetworkUtils.isWifiAvailableAsync {
            // The Wi-Fi check reports asynchronously, so the dialog and start are moved to the UI
            // thread.
            runOnUIThread {
                // With no Wi-Fi and no stored consent, the dialog appears; with Wi-Fi or stored
                // consent, playback starts at once. Declining stores false, so the next start asks
                // again.
                if (!it && !SamplePlayerCache.getInstance().playWithoutWifi) {
                    DialogManager.showMessageDialog(
                        context,
                        R.string.no_wifi_warning.toText(),
                        negativeAction = { SamplePlayerCache.getInstance().playWithoutWifi = false },
                        positiveAction = {
                            SamplePlayerCache.getInstance().playWithoutWifi = true
                            this@LiveItemPlayer.startPlayLogic()
                        }
                    )
                } else this@LiveItemPlayer.startPlayLogic()
            }
        }
    }
}
