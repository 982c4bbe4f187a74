/*
 * Picks which video in a RecyclerView feed should auto-play once scrolling stops, and starts it
 * after a short delay. The host forwards onScrolled to record the visible count and
 * onScrollStateChanged to run the check on idle. playVideo takes the first fully visible player
 * view (id playId) that is idle or errored, releases the others and posts a PlayRunnable. That
 * runnable plays only when the player's centre lies in a band around the screen middle, and the
 * start then passes through a Wi-Fi check.
 */
package com.welmenia.media.style.widget.gsyvideo.helper

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.welmenia.media.utils.cache.SamplePlayerCache
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

 /**title:滚动计算
  */
class ScrollCalculatorHelper(private val playId: Int) {
    /**
     * Band of 180dp either side of the screen middle, computed once. For example, a 2000px screen
     * at density 3 gives 1000 − 540 = 460 up to 1540.
     */
    private val rangeTop = ScreenUtils.getAppScreenHeight() / 2 - SizeUtils.dp2px(180f)
    private val rangeBottom = ScreenUtils.getAppScreenHeight() / 2 + SizeUtils.dp2px(180f)
    private var visibleCount = 0
    private val mPlayHandler = Handler(Looper.getMainLooper())
    private var mPlayRunnable: PlayRunnable? = null
    private var isFirstPlay = false

    fun onScrollStateChanged(view: RecyclerView?, scrollState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view)
        }
    }

    fun onScrolled(visibleItemCount: Int) {
        visibleCount = visibleItemCount
    }


    private fun playVideo(view: RecyclerView?) {
        view ?: return
        var gsyBaseVideoPlayer: GSYBaseVideoPlayer? = null
        val layoutManager = view.layoutManager
        // Before any onScrolled call the count is zero, so the first two children are checked.
        if (visibleCount == 0) {
            visibleCount = 2//未滚动状态，防止空
        }
        var isPlay = false//是否播放标志位
        for (i in 0 until visibleCount) {
            if (layoutManager?.getChildAt(i) == null) continue
            if (layoutManager.getChildAt(i)?.findViewById<View?>(playId) == null) continue
            val itemView = layoutManager.getChildAt(i)!!.findViewById<View?>(playId)
            gsyBaseVideoPlayer = if (itemView is GSYBaseVideoPlayer) {
                itemView
            } else {
                null
            }
            //判断播放器是否完整可见
            val rect = Rect()
            gsyBaseVideoPlayer?.getLocalVisibleRect(rect)
            val h = gsyBaseVideoPlayer?.height

            // An off-screen view yields an empty rect, which the first test excludes. Top 0 and
            // bottom equal to the height mean no part is clipped: height 600 with rect 0..600
            // passes, while 120..600 fails.
            if ((rect.top != 0 || rect.bottom != 0) && rect.top == 0 && h != null && rect.bottom == h) {
                val currentPlayer = gsyBaseVideoPlayer?.currentPlayer
                //仅在空闲或错误状态时切换播放
                if (currentPlayer?.currentState != GSYVideoView.CURRENT_STATE_NORMAL
                    && currentPlayer?.currentState != GSYVideoView.CURRENT_STATE_ERROR
                ) {
                    // A fully visible player that is already busy keeps playing. The loop stops
                    // with the player set and isPlay false, so nothing is released or restarted
                    // below.
                    break
                }
                CustomVideoManager.releaseAllOtherDynamicLive(gsyBaseVideoPlayer?.playTag)
                // Once true, this flag stays true in this helper, and PlayRunnable then skips the
                // centre-band check.
                if (i == 0) isFirstPlay = true
                isPlay = true
                break
            }
            //该项未完整可见，不作为播放目标
            gsyBaseVideoPlayer = null
        }
        // The player is null only when no child qualified, so every video is released.
        if (gsyBaseVideoPlayer == null) {
            GSYVideoManager.releaseAllVideos()
            CustomVideoManager.releaseAllOtherDynamicLive(null)
        }
        if (gsyBaseVideoPlayer == null || !isPlay) return

        // Any pending start is cancelled, and a new one is posted only for a different player.
        mPlayRunnable?.let {
            val playVideo = it.videoPlayer
            mPlayHandler.removeCallbacks(it)
            mPlayRunnable = null
            if (playVideo === gsyBaseVideoPlayer) return
        }

        mPlayRunnable = PlayRunnable(gsyBaseVideoPlayer)
        mPlayHandler.postDelayed(mPlayRunnable!!, 400)
    }

    private inner class PlayRunnable(var videoPlayer: GSYBaseVideoPlayer?) : Runnable {
        override fun run() {
            videoPlayer ?: return
            //播放器中心点位于屏幕中间区域时才播放
            val location = IntArray(2)
            videoPlayer?.getLocationOnScreen(location)
            // Centre y on screen. A top of 800 and height of 600 give 1100, which is inside the
            // 460 to 1540 band.
            val cY = location[1] + videoPlayer?.height!! / 2
            if ((rangeTop <= cY && cY <= rangeBottom) || isFirstPlay) {
                startPlayLogic(videoPlayer!!, videoPlayer!!.context)
            }
        }

    }


    private fun startPlayLogic(videoPlayer: GSYBaseVideoPlayer, context: Context) {
        if (!CommonUtil.isWifiConnected(context)) {
            showWifiDialog(videoPlayer, context)
            return
        }
        videoPlayer.startPlayLogic()
    }


    private fun showWifiDialog(videoPlayer: GSYBaseVideoPlayer, context: Context) {
        // The checks run in this order: no network shows a toast, stored consent plays, autoPlay
        // off stops silently, and only then is the dialog shown.
        if (!NetworkUtils.isAvailable(context)) {
            toast(R.string.no_net.toText())
            return
        }
        if (SamplePlayerCache.getInstance().playWithoutWifi) {
            videoPlayer.startPlayLogic()
            return
        }
        if (!SamplePlayerCache.getInstance().autoPlay) {
            return
        }
        DialogManager.showMessageDialog(context, R.string.tips_not_wifi.toText(),
            R.string.tips_not_wifi_confirm.toText(), R.string.tips_not_wifi_cancel.toText(),
            {
                // Confirming stores consent, so later starts without Wi-Fi play without asking.
                SamplePlayerCache.getInstance().playWithoutWifi = true
                SamplePlayerCache.getInstance().autoPlay = true
                videoPlayer.startPlayLogic()
            }) {
            // Cancelling clears both flags, so later starts stop at the autoPlay check without
            // asking again.
            SamplePlayerCache.getInstance().playWithoutWifi = false
            SamplePlayerCache.getInstance().autoPlay = false
            videoPlayer.currentPlayer.onVideoPause()
        }
    }
}
