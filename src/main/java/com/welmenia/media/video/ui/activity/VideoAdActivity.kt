/*
 * Full-screen ad video page that loops the video at mVideoUrl and offers a details button leading
 * to the target described by the mJump fields. The two overrides supply the player view and its
 * option builder. onCreate wires the title bar, the play tag and the details click, and starts
 * playback only when a URL is present.
 */
package com.welmenia.media.video.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.utils.ReportAdEvent
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.AdVideoPlayer
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoActivityVideoAdBinding
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

/**
 * 广告视频播放页面
 */
@PageWhitelist
class VideoAdActivity : BaseVideoFullActivity<AdVideoPlayer>(R.layout.video_activity_video_ad) {

    /** 视频链接 */
    @JvmField
    var mVideoUrl: String? = null

    /** 跳转类型 */
    @JvmField
    var mJumpType: String? = null

    /** 跳转携带的参数: 内容类型 */
    @JvmField
    var mJumpContentType: String? = null

    /** 跳转携带的参数: 内容ID */
    @JvmField
    var mJumpId: String? = null

    /** 跳转地址 */
    @JvmField
    var mJumpUrl: String? = null

    /**
     *  跳转标题
     *  @see com.welmenia.media.style.common.startDetails
     */
    @JvmField
    var mJumpTitle: String? = null

    /** 是否第三方广告，为true时点击详情上报广告事件 */
    @JvmField
    var isThirdPartyAd: Boolean? = null
    @JvmField
    var mAdChannelId: String? = null // 广告渠道id
    @JvmField
    var mAdPositionId: String? = null // 广告位置id

    /**
     * Resolved lazily from the first child of the content frame, so it only works once the layout
     * given to the base constructor is in place. If that child is missing, error throws
     * IllegalStateException. NONE skips locking, so the binding must be read from the main thread.
     */
    private val binding: VideoActivityVideoAdBinding by lazy(LazyThreadSafetyMode.NONE) {
        VideoActivityVideoAdBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initCommonsVideoPlayerWithBuilder {
            setUrl(PathUtils.absolutePath(mVideoUrl))
            // The same mJumpId tag is also set on the player view in onCreate, so the builder and
            // the view carry one tag.
            setPlayTag(mJumpId)
            setLooping(true)
        }
    }

    override fun getGSYVideoPlayer(): AdVideoPlayer = binding.videoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showStatusBarCompat(binding.statusBar, false)
        binding.titleBar.setOnBackListener { onBack() }
        binding.videoPlayer.setPlayTag(mJumpId)
        binding.tvDetail.throttleClick {
            startDetails(this, mJumpType, mJumpContentType, mJumpId, mJumpUrl, mJumpTitle)
            // A null flag counts as false, so only an explicit true reports the event, and only
            // after the details screen has been launched.
            if (isThirdPartyAd == true) {
                ReportAdEvent.report(mAdPositionId, mAdChannelId)
            }
        }
        // With a null or empty URL the page still shows its title bar and details button, but
        // builder mode is never set up and playback never starts.
        if (mVideoUrl.isNullOrEmpty()) return
        initVideoPlayer()
    }

    private fun initVideoPlayer() {
        // Called only from onCreate after the URL check; builder mode is set up before
        // startPlayLogic is called.
        initVideoBuilderMode()
        binding.videoPlayer.startPlayLogic()
    }
}
