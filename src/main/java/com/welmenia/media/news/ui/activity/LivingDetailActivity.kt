/*
 * Shows a live-stream detail screen that runs either as a video player or, when the model is
 * graphic, as a top image with a title bar. Loading starts from the state layout's refresh
 * callback, and the view model reports back through error, empty and detail LiveData. Each detail
 * item is stored in mCurLiveModel, passes a captcha gate before playback starts, builds the tabs
 * and bottom bar from its flags, and sets up the player's URL and looping from its live status.
 * Playback callbacks report start and stop to two statistics trackers. Playback errors, start
 * errors and network reconnects lead to retries, which are limited by retryCount and a pending
 * Interval.
 */
package com.welmenia.media.news.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drake.net.time.Interval
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.addPaddingTop
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.gone
import com.welmenia.media.extensions.invisible
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.visible
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityLiveBinding
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.model.LiveTabItem
import com.welmenia.media.news.utils.LiveRoomCaptcha
import com.welmenia.media.news.viewmodels.LiveDetailViewModel
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContentPoster
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.statistics.StatisticsLiveHelper
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.popup.LivePopup
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.LiveVideoPlayer
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/*
直播详情页
 */
@PageWhitelist
@DetailsWhitelist
class LivingDetailActivity : BaseVideoFullActivity<LiveVideoPlayer>(R.layout.news_activity_live),
    NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * Built once, from the first detail item that arrives, and cleared in onDestroy. A retry can
     * only run while it is non-null and isCaptchaSuccess() is true.
     */
    private var mCaptcha: LiveRoomCaptcha? = null

    @JvmField
    var liveId: String? = null

    internal val binding: NewsActivityLiveBinding by viewBinding()
    internal val viewModel: LiveDetailViewModel by viewModels()

    // 播放数据
    private var mCurLiveModel: LiveDetailModel? = null

    /**
     * Holds the one pending retry countdown. resetInterval cancels it and sets it to null.
     */
    private var interval: Interval? = null
    /**
     * Retry budget for onError. For example, three errors in a row use up 3, 2 and 1, leaving 0,
     * so a fourth error schedules nothing until resetInterval sets the budget back to 3.
     */
    private var retryCount = 3

    /**
     * Registered as a lifecycle observer in onCreate, and also given explicit start and stop calls
     * from the playback callbacks below.
     */
    private val mStatisticsLiveHelper = StatisticsLiveHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drives onConnected and onDisconnected below. It must be unregistered in onDestroy,
        // because the activity itself is the listener.
        NetworkUtils.registerNetworkStatusChangedListener(this)
        // 添加开始、停止直播，大数据埋点生命周期观察者
        lifecycle.addObserver(mStatisticsLiveHelper)

        // 标题栏返回按钮
        binding.ivBack.throttleClick {
            onBack()
        }
        binding.videoPlayer.setPlayTag(liveId)

        // This refresh callback is the only place in this class that calls liveDetailInfo, so the
        // loading state shown here is what the first request and any later reload go through.
        binding.stateLayout.onRefresh {
            viewModel.liveDetailInfo(liveId)
        }.showLoading()
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        // Runs for every detail emission. The model is stored before initViews, because
        // getGSYVideoOptionBuilder and the retry path read mCurLiveModel rather than the item.
        viewModel.liveDetailLiveData.observe(this) { item ->
            binding.stateLayout.showContent()
            // 设置当前播放数据
            mCurLiveModel = item
            // Only the first item creates the captcha, so later emissions reuse the same instance
            // and its success state.
            if (mCaptcha == null) {
                mCaptcha = LiveRoomCaptcha(this, item)
            }
            // Graphic items have no video, so passing the captcha starts playback only for
            // non-graphic items.
            mCaptcha?.showCaptchaDialog {
                if (!item.isGraphic) {
                    binding.videoPlayer.startPlayLogic()
                }
            }

            // 单文视 阅读积分服务
            IntegralManager(lifecycle, Configuration.instance.stayTime).addIntegralReadNews(item.id)

            // Tab type 1 is the room, 2 the chat room and 3 more lives, added in that fixed order.
            // For example, if only showChatRoom and showMoreLive are true, the list holds types
            // [2, 3].
            val mTabList = mutableListOf<LiveTabItem>()
            if (item.showLiveStreamingRoom) {
                mTabList.add(
                    LiveTabItem(1, getString(R.string.news_str_living_detail_room))
                )
            }
            if (item.showChatRoom) {
                mTabList.add(
                    LiveTabItem(
                        2,
                        getString(R.string.news_str_living_detail_chat_room)
                    )
                )
            }
            if (item.showMoreLive) {
                mTabList.add(
                    LiveTabItem(3, getString(R.string.news_str_living_detail_more_live))
                )
            }
            if (mTabList.isNotEmpty()) {
                // With a single tab the tab strip and divider are hidden, but the pager still
                // shows that one page.
                if (mTabList.size > 1) {
                    binding.tabLayout.visible()
                    binding.divider.visible()
                } else {
                    binding.tabLayout.gone()
                    binding.divider.gone()
                }
                binding.viewPager2.visible()
                binding.viewPager2.adapter = LivingDetailTabAdapter(this, mTabList, item)
                binding.viewPager2.registerOnPageChangeCallback(LivingDetailTabPageListener(mTabList, this))
                binding.tabLayout.setViewPager(binding.viewPager2, mTabList.map { it.name }.toTypedArray())
                binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
                binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
                // 默认选中tab
                when (item.defaultPage) {
                    1 -> {
                        val pos = mTabList.indexOfFirst {
                            it.type == 1
                        }
                        binding.tabLayout.setInitCurrentTab(pos)
                        // 底部评论栏只在聊天室显示
                        binding.bottomBar.gone()
                    }
                    2 -> {
                        val pos = mTabList.indexOfFirst {
                            it.type == 2
                        }
                        binding.tabLayout.setInitCurrentTab(pos)
                        // 底部评论栏只在聊天室显示
                        binding.bottomBar.visible()
                    }
                    3 -> {
                        val pos = mTabList.indexOfFirst {
                            it.type == 3
                        }
                        binding.tabLayout.setInitCurrentTab(pos)
                        // 底部评论栏只在聊天室显示
                        binding.bottomBar.gone()
                    }
                    else -> {
                        // Any other defaultPage falls back to the first tab. The list is known to
                        // be non-empty here, so mTabList[0] is valid, and the bottom bar follows
                        // whether that first tab is the chat room.
                        binding.tabLayout.setInitCurrentTab(0)
                        // 底部评论栏只在聊天室显示
                        binding.bottomBar.visibility = if (mTabList[0].type == 2) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }

            } else {
                binding.tabLayout.gone()
                binding.viewPager2.gone()
                binding.divider.gone()
                // 没有tab时不显示底部评论栏
                binding.bottomBar.visibility = View.GONE
            }
            initViews(item)

            // Launched in lifecycleScope, so this work is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                loadLiveDetail(this@LivingDetailActivity, item)
            }
        }


        // 评论区状态监听
        lifecycleScope.launch {
            // collectLatest cancels the handling of an earlier comment state as soon as a newer
            // one arrives.
            viewModel.commentStateFlow.collectLatest(onCommentState(this@LivingDetailActivity))
        }
    }

    private fun initTitleBar(item: LiveDetailModel) {
        // In video mode the title bar is transparent with white icons, laid over the player. In
        // graphic mode it is white with dark icons, and the content is pushed down to make room
        // for it.
        if (!item.isGraphic) {
            // 设置沉浸式状态栏
            binding.statusBar.showStatusBarCompat(false)
            binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
            // 返回按钮
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_white_24)
            // 标题栏
            binding.topTitleView.setTextColor(R.color.white.toColorInt())
            // 分享按钮
            binding.ivMore.setImageResource(R.mipmap.icon_com_share_white_24)
        } else {
            // 设置沉浸式状态栏
            binding.statusBar.showStatusBarCompat(true)
            binding.titleBar.setBackgroundColor(Color.WHITE)
            // 返回按钮
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
            // 标题栏
            binding.topTitleView.setTextColor(R.color.app_main_text_color_80.toColorInt())
            // 分享按钮
            binding.ivMore.setImageResource(R.mipmap.icon_com_share_24)
            // 容器顶部增加 46dp 内边距
            binding.container.addPaddingTop(46f, true)
            // 观看数控件设置偏移
            (binding.flVideoNumber.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Moves the viewer-count view 18dp further down in graphic mode. Assigning the
                // layout params back afterwards is what makes the view apply the changed margin.
                topMargin += dp2px(18f).toInt()
            }.let {
                binding.flVideoNumber.layoutParams = it
            }
        }
    }

    // 初始化视图
    private fun initViews(item: LiveDetailModel) {
        initTitleBar(item)
        if (!item.isGraphic) {
            binding.videoPlayer.visible()
            binding.topImage.gone()

            if (item.showAudience) {
                binding.flVideoNumber.visible()
                // 设置观看人数
                binding.tvVideoNumber.text = item.viewCount.formatNumberCompat(true)
            } else {
                binding.flVideoNumber.gone()
            }
        } else {
            binding.videoPlayer.gone()
            binding.topImage.visible()
            // In graphic mode the viewer count stays hidden while the top image loads or if it
            // fails. It appears only after a successful load, and only when showAudience is set.
            binding.topImage.loadImage(item.picWordTopImage, onError = { _, _ ->
                binding.flVideoNumber.gone()
            }, onStart = { _ ->
                binding.flVideoNumber.gone()
            }, onSuccess = { _, _ ->
                if (item.showAudience) {
                    binding.flVideoNumber.visible()
                    // 设置观看人数
                    binding.tvVideoNumber.text = item.viewCount.formatNumberCompat(true)
                } else {
                    binding.flVideoNumber.gone()
                }
            })
        }
        // 设置标题
        binding.topTitleView.text = item.title
        binding.topTitleView.requestFocus()

        // 监听工具栏的更多按钮
        binding.ivMore.throttleClick {
            // The popup's collect result is mirrored onto the bottom bar so that both show the
            // same collect status.
            LivePopup.show(this@LivingDetailActivity, binding.ivMore, item.id, item.title, item.isGraphic) {
                onShare {
                    gotoShare(item)
                }
                onCollect {
                    binding.bottomBar.setCollectStatus(it)
                }
            }
        }

        if (!item.isGraphic) {
            initVideoPlay(item)
        }
        // 初始化评论栏
        initBottomToolView(item)
    }

    // 初始化评论栏
    private fun initBottomToolView(data: LiveDetailModel) {
        lifecycleScope.launch {
            loadBottomToolView(data, this@LivingDetailActivity)
        }
    }

    // 分享
    fun gotoShare(item: LiveDetailModel) {
        // Encrypted (captcha-protected) content is not shared; the user gets the captcha hint
        // toast instead.
        if (!item.isEncryption) {
            shareContentPoster(
                this,
                contentId = item.id,
                contentType = 3,
                shareData = ShareModel(
                    shareUrl = item.shareUrl,
                    shareTitle = item.shareTitle,
                    shareImageUrl = item.shareImageUrl,
                    shareDescription = item.shareDescription,
                    shareDigest = item.description,
                    coverBigImageUrl = item.bigImageUrl
                ),
                false
            )
        } else {
            toast(R.string.news_live_captcha_hint)
        }
    }

    /**
     * Reads mCurLiveModel at call time, so a model that has not been set yet yields a null URL and
     * a null title.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initM3U8VideoPlayerWithBuilder {
            // 播放数据
            getVideoUrlAndLooping(mCurLiveModel) { url, revertPlay ->
                setUrl(url)
                // The flag is true only when a recorded subscribe or playback video is used, so
                // recordings loop and live streams do not.
                setLooping(revertPlay)
            }
            setVideoTitle(mCurLiveModel?.title)
            setPlayTag(liveId)
            setDismissControlTime(5 * 1000) // 控制条5秒后自动消失
        }
    }

    override fun getGSYVideoPlayer(): LiveVideoPlayer {
        return binding.videoPlayer
    }

    /**
     * Background playback needs the global setting to be on, a loaded model and a non-graphic
     * item.
     */
    override fun isAutoBackgroundPlay(): Boolean {
        // 音频播放是否开启
        return GSYVideo.isAutoBackgroundPlay() &&
                mCurLiveModel != null &&
                !mCurLiveModel!!.isGraphic
    }

    /**
     * 初始化视频播放器
     */
    private fun initVideoPlay(item: LiveDetailModel) {
        initVideoBuilderMode()
        // The placeholder cover is shown until the stream plays.
        binding.videoPlayer.loadCoverImage(item.placeholderUrl, R.drawable.icon_play_live_horizontal_def)
        // The title hides and shows together with the player's controls. requestFocus keeps the
        // title focused each time it reappears.
        binding.videoPlayer.setUiStatusChangeListener(object : LiveVideoPlayer.UiStatusChangeListener {
            override fun showWidget() {
                binding.topTitleView.visible()
                binding.topTitleView.requestFocus()
            }

            override fun hideWidget() {
                binding.topTitleView.invisible()
            }
        })

        setLivePlayerPlaybackUI(item)
        // 是否验证成功
        if (mCaptcha != null && mCaptcha!!.isCaptchaSuccess()) {
            binding.videoPlayer.startPlayLogic()
        }
        // 抖音分享布局内，分享事件点击回调
        binding.videoPlayer.setShareCallback {
            // Same encryption gate as gotoShare, but this path uses the player's own share layout
            // and sends no digest or big cover image.
            if (!item.isEncryption) {
                shareTiktok(
                    this,
                    contentId = item.id,
                    contentType = 3,
                    shareData = ShareModel(
                        shareUrl = item.shareUrl,
                        shareTitle = item.shareTitle,
                        shareImageUrl = item.shareImageUrl,
                        shareDescription = item.shareDescription
                    )
                )
            } else {
                toast(R.string.news_live_captcha_hint)
            }
        }
    }

    /**
     * Chooses the URL by live status. Status "1" (pre-release) uses the absolute subscribe video
     * URL with looping if one is present, otherwise the secret live URL of the stream. Status "2"
     * always uses the secret live URL. Status "3" (playback) uses the absolute playback URL with
     * looping, otherwise the raw stream. A null model or null status, or any other status, passes
     * the raw stream without looping.
     */
    private fun getVideoUrlAndLooping(item: LiveDetailModel?, block: (String?, Boolean) -> Unit) {
        val livenewStatus = item?.let { model -> model.liveStatus }
        // 播放数据
        if (item == null || livenewStatus == null) {
            block(item?.stream, false)
        } else {
            when (livenewStatus) {
                // 预发布
                "1" -> {
                    if (!item.subscribeVideoUrl.isNullOrEmpty()) {
                        block(PathUtils.absolutePath(item.subscribeVideoUrl), true)
                    } else {
                        block(PathUtils.getSecretLiveUrl(item.stream), false)
                    }
                }
                // 直播
                "2" -> block(PathUtils.getSecretLiveUrl(item.stream), false)
                // 回放
                "3" -> {
                    if (!item.playbackVideoUrl.isNullOrEmpty()) {

                        block(PathUtils.absolutePath(item.playbackVideoUrl), true)
                    } else {
                        block(item.stream, false)
                    }
                }
                else -> block(item.stream, false)
            }
        }
    }

    // 是否显示播放器的UI
    private fun setLivePlayerPlaybackUI(item: LiveDetailModel) {
        // Mirrors the URL choice in getVideoUrlAndLooping, so the time progress is shown only when
        // a recorded, seekable video will play rather than the stream.
        when (item.liveStatus) {
            // 预发布
            "1" -> {
                binding.videoPlayer.setShowTimeProgress(!item.subscribeVideoUrl.isNullOrEmpty())
            }
            // 直播
            "2" -> {
                binding.videoPlayer.setShowTimeProgress(false)
            }
            // 回放
            "3" -> {
                binding.videoPlayer.setShowTimeProgress(!item.playbackVideoUrl.isNullOrEmpty())
            }
            else -> {
                binding.videoPlayer.setShowTimeProgress(false)
            }
        }
    }

    /**
     * Reaching the prepared state clears the retry budget and any pending countdown, and then
     * reports the start of viewing to both trackers.
     */
    override fun onPrepared() {
        super.onPrepared()
        mCurLiveModel?.let { item ->
            if (!item.isGraphic) {
                resetInterval()
                KjscStatisticsManager.getInstance().trackStartLive(
                    item.id,
                    item.title,
                    3
                )
                mStatisticsLiveHelper.start(
                    item.id,
                    item.title,
                    3
                )
            }
        }
    }

    /**
     * Pairs with the start reports sent in onPrepared and onClickResume.
     */
    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        mCurLiveModel?.let { item ->
            if (!item.isGraphic) {
                KjscStatisticsManager.getInstance().trackStopLive(
                    item.id,
                    item.title,
                    3
                )
                mStatisticsLiveHelper.stop(
                    item.id,
                    item.title,
                    3
                )
            }
        }
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        mCurLiveModel?.let { item ->
            if (!item.isGraphic) {
                KjscStatisticsManager.getInstance().trackStartLive(
                    item.id,
                    item.title,
                    3
                )
                mStatisticsLiveHelper.start(
                    item.id,
                    item.title,
                    3
                )
            }
        }

    }

    override fun onCompletion() {
        super.onCompletion()
        mCurLiveModel?.let { item ->
            if (!isClickStop() && !item.isGraphic) {
                KjscStatisticsManager.getInstance().trackStopLive(
                    item.id,
                    item.title,
                    3
                )
                mStatisticsLiveHelper.stop(
                    item.id,
                    item.title,
                    3
                )
            }
        }
    }

    /**
     * Restores the full retry budget and drops any pending countdown before retrying at once. Only
     * then does the base handling run.
     */
    override fun onClickStartError(url: String?, vararg objects: Any?) {
        // 直播重试
        mCurLiveModel?.let { item ->
            if (!item.isGraphic) {
                resetInterval()
                retryVideoPlayWhenNetworkAble()
            }
        }
        super.onClickStartError(url, *objects)
    }

    /**
     * Each error with budget left schedules one retry. The countdown is tied to this activity's
     * lifecycle, only advances while the activity is resumed, and retries when it finishes.
     */
    override fun onError(what: Int, extra: Int) {
        // 加载重试
        if (retryCount > 0) {
            retryCount--
            interval = Interval(0, 1, TimeUnit.SECONDS, 30).life(this).onlyResumed(this).finish {
                // 重试播放视频
                retryVideoPlayWhenNetworkAble()
            }.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // Posts the live id on the close_socket channel, pairing with the open_socket post in
        // onResume.
        LiveEventBus.get("close_socket", String::class.java).post(liveId)
    }

    override fun onResume() {
        super.onResume()
        // 利用这个值，进行socket连接
        LiveEventBus.get("open_socket", String::class.java).post(liveId)
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        mCaptcha = null
    }

    /**
     * A negative budget stops onError from scheduling retries while offline. The budget stays
     * negative until onPrepared or onClickStartError resets it.
     */
    override fun onDisconnected() {
        retryCount = -1
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        // Reconnecting retries directly, without using or restoring the retry budget.
        retryVideoPlayWhenNetworkAble()
    }

    private fun resetInterval() {
        retryCount = 3
        interval?.cancel()
        interval = null
    }

    // 重试播放
    private fun retryVideoPlayWhenNetworkAble() {
        // A retry happens only if the user has not stopped playback, a model is loaded, the player
        // is neither playing nor preparing, and the captcha has passed.
        if (!isClickStop() &&
            mCurLiveModel != null &&
            !binding.videoPlayer.isPlaying &&
            !binding.videoPlayer.isPreparing &&
            mCaptcha != null &&
            mCaptcha!!.isCaptchaSuccess()
        ) {
            // The looping flag is ignored here and false is always passed. In the background, a
            // retry happens only when background playback is allowed.
            getVideoUrlAndLooping(mCurLiveModel) { url, _ ->
                if (AppUtils.isAppForeground()) {
                    retryPlayLogic(url, false, mCurLiveModel?.title ?: "")
                } else {
                    if (isAutoBackgroundPlay()) {
                        retryPlayLogic(url, false, mCurLiveModel?.title ?: "")
                    }
                }
            }
        }
    }
}
