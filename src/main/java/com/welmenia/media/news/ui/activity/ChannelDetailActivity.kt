/*
 * Plays a live TV channel in the base video activity's player and lists other channels below it,
 * paged with a load-more footer. The view model gets the jump id, and its single UI state flow
 * then drives the page: a LiveTvModel result sets the current channel, rebuilds the player options
 * and starts playback, a list result fills the adapter, and load-more states update the footer.
 * Tapping a list item switches channels the same way. Play errors, start failures and reconnects
 * share one retry path limited by retryCount and an Interval timer, while player callbacks start
 * or stop the statistics trackers for the current channel.
 */
package com.welmenia.media.news.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.drake.net.time.Interval
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.network.state.LoadMoreUiState
import com.welmenia.media.network.state.LoadingState
import com.welmenia.media.network.state.ResultMoreDataState
import com.welmenia.media.network.state.ResultState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityChannelDetailBinding
import com.welmenia.media.news.model.LiveTvModel
import com.welmenia.media.news.ui.adapter.LiveChannelAdapter
import com.welmenia.media.news.viewmodels.ChannelDetailViewModel
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.extensions.liveGif
import com.welmenia.media.style.statistics.StatisticsLiveHelper
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.TVPlayer
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@PageWhitelist
@DetailsWhitelist
class ChannelDetailActivity : BaseVideoFullActivity<TVPlayer>(R.layout.news_activity_channel_detail),
    NetworkUtils.OnNetworkStatusChangedListener {
    // Binds the root view inflated from the layout passed to the constructor
    val binding: NewsActivityChannelDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The layout id given to the superclass constructor is already the content view, so its
        // root is the first child of android.R.id.content; the unsynchronized lazy must first be
        // read after super.onCreate has set it.
        val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        NewsActivityChannelDetailBinding.bind(rootView)
    }

    internal val mAdapter: LiveChannelAdapter by lazy { LiveChannelAdapter() }

    private val viewModel: ChannelDetailViewModel by viewModels()

    /**
     * 直播id
     */
    @JvmField
    var jumpId: String? = null
    /**
     * Channel now shown; null until the detail result or an item click sets it, and the player,
     * retry and statistics callbacks all check it first.
     */
    var mCurChannel: LiveTvModel? = null

    private var interval: Interval? = null
    /**
     * Remaining automatic retries for onError; resetInterval puts it back to 3, and onDisconnected
     * sets it to -1 so no timer is scheduled while offline.
     */
    private var retryCount = 3
    private val mStatisticsLiveHelper = StatisticsLiveHelper()
    /**
     * Passed as the type to both statistics trackers; nothing here changes it, so it stays 1.
     */
    private var mCurrentType = 1
    private var gSYBuilder: GSYVideoOptionBuilder? = null
    private var thumbImage: ImageView? = null

    override fun getGSYVideoPlayer(): TVPlayer {
        return binding.videoPlayer
    }

    /**
     * The thumb view and builder are made once and reused, but each call reloads the cover and
     * overwrites url, title and tag from mCurChannel, so the result matches the channel current at
     * call time.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder? {
        if (thumbImage == null) {
            thumbImage = ImageView(this).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        //设置默认封面
        thumbImage?.loadImage(
            mCurChannel?.coverImg,
            R.mipmap.pic_placeholder_16_9,
            R.mipmap.pic_placeholder_16_9
        )
        if (gSYBuilder == null) {
            gSYBuilder = GSYVideo.initM3U8VideoPlayerWithBuilder { }
        }
        gSYBuilder?.let {
            it.setThumbImageView(thumbImage)
            it.setUrl(PathUtils.getSecretLiveUrl(mCurChannel?.stream))
            //设置title
            it.setVideoTitle(mCurChannel?.title)
            // The channel id is the play tag, so each channel gets its own tag.
            it.setPlayTag(mCurChannel?.id)
            return it
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(mStatisticsLiveHelper)
        NetworkUtils.registerNetworkStatusChangedListener(this)
        initView()
        observerData()
    }

    private fun initView() {
        // The id must be set before the state layout's refresh block calls getChannelDetail below.
        viewModel.setLiveId(jumpId)
        binding.apply {
            showStatusBarCompat(statusBar, true)
            ivBack.throttleClick { onBack() }

            ivLiveGif.loadImage(liveGif)
            videoPlayer.apply {
                val layoutParams = layoutParams
                // Keeps a 16:9 player with integer math, dividing first: a width of 1080 gives
                // 1080 / 16 = 67, then 67 * 9 = 603 pixels.
                layoutParams.height = ScreenUtils.getScreenWidth() / 16 * 9
                setLayoutParams(layoutParams)
            }
            rec.layoutManager = LinearLayoutManager(this@ChannelDetailActivity)
            // isAllowLoading is a plain value, read once when the helper is built.
            helper = QuickAdapterHelper.Builder(mAdapter)
                .setCustomTrailingLoadStateAdapter({ viewModel.loadmore() }, isAllowLoading = !refresh.isRefreshing)
                .build()
            helper.trailingLoadStateAdapter?.preloadSize = 1
            rec.adapter = helper.adapter
            // Stats for the old channel are stopped before it is replaced, because onPrepared
            // starts them for the new one; the old video is released before the options are
            // rebuilt and play starts.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.items.getOrNull(position)
                if (item != null) {
                    mCurChannel?.let { stopStatistics(it) }
                    viewModel.setLiveId(item.id)
                    mCurChannel = item
                    setChannelName()
                    videoPlayer.releaseVideos()
                    initVideoBuilderMode()
                    videoPlayer.startPlayLogic()
                }
            }
            // showLoading also runs the refresh block, which makes the first detail request.
            stateLayout.onRefresh { viewModel.getChannelDetail() }
                .showLoading()
        }
    }

    private fun observerData() {
        lifecycleScope.launch {
            viewModel.singleUiStateFlow.collect {
                when {
                    it is LoadingState -> {
                        // Without refresh: the refresh block is the request that sent this state.
                        if (it.showLoading) {
                            binding.stateLayout.showLoading(refresh = false)
                        }
                    }

                    // The branch is chosen by model type: a channel starts playback, a list
                    // replaces the adapter items, and any other model shows content only when it
                    // is null and successful, else the error view.
                    it is ResultState -> {
                        if (it.model is LiveTvModel) {
                            mCurChannel = it.model as? LiveTvModel
                            setChannelName()
                            initVideoBuilderMode()
                            binding.videoPlayer.startPlayLogic()
                        } else if (it.model is List<*>) {
                            // submitList replaces the whole list, while ResultMoreDataState below
                            // appends.
                            mAdapter.submitList(it.model as? MutableList<LiveTvModel>)
                        } else {
                            if (it.model == null && it.isSuccess) {
                                binding.stateLayout.showContent()
                            } else {
                                binding.stateLayout.showError()
                            }
                        }
                    }

                    it is ResultMoreDataState -> {
                        // A model that is not a list becomes an empty list, so nothing is added.
                        mAdapter.addAll(it.model as? MutableList<LiveTvModel> ?: emptyList())
                    }

                    else -> {
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Error keeps its cause for the footer, NotLoading shows the end state when pagination
            // is done, and any other state clears the footer.
            viewModel.loadMoreStateFlow.collectLatest {
                when (it) {
                    is LoadMoreUiState.Error -> {
                        helper.trailingLoadState = LoadState.Error(it.cause)
                    }

                    is LoadMoreUiState.NotLoading -> {
                        helper.trailingLoadState = LoadState.NotLoading(it.endOfPaginationReached)
                    }

                    else -> helper.trailingLoadState = LoadState.None
                }
            }
        }
    }

    /**
     * Assigned in initView, which onCreate calls before observerData starts the collectors that
     * use it.
     */
    private lateinit var helper: QuickAdapterHelper

    override fun onDisconnected() {
        // -1 makes the retryCount > 0 check in onError fail; onConnected retries directly instead.
        retryCount = -1
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        retryVideoPlayWhenNetworkAble()
    }

    /**
     * Restores the retry budget and cancels any pending timer so an old retry cannot fire after a
     * successful prepare or a new start.
     */
    private fun resetInterval() {
        retryCount = 3
        if (interval != null) {
            interval?.cancel()
            interval = null
        }
    }

    /**
     * Retries only when the user has not stopped play, a channel is known and the player is
     * neither playing nor preparing; in the foreground it always retries, in the background only
     * if auto background play is on.
     */
    private fun retryVideoPlayWhenNetworkAble() {
        if (!isClickStop()
            && mCurChannel != null
            && !binding.videoPlayer.isPlaying
            && !binding.videoPlayer.isPreparing
        ) {
            if (AppUtils.isAppForeground()) {
                this.retryPlayLogic(
                    PathUtils.getSecretLiveUrl(mCurChannel?.stream),
                    false,
                    mCurChannel?.title ?: ""
                )
            } else if (isAutoBackgroundPlay()) {
                this.retryPlayLogic(
                    PathUtils.getSecretLiveUrl(mCurChannel?.stream),
                    false,
                    mCurChannel?.title ?: ""
                )
            }
        }
    }

    override fun isAutoBackgroundPlay(): Boolean {
        // Needs a current channel as well as the global setting.
        return GSYVideo.isAutoBackgroundPlay() && mCurChannel != null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate.
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    /**
     * A start failure restores the full budget and retries at once, before the base handling runs.
     */
    override fun onClickStartError(url: String?, vararg objects: Any?) {
        if (mCurChannel != null) {
            resetInterval()
            retryVideoPlayWhenNetworkAble()
        }
        super.onClickStartError(url, *objects)
    }

    override fun onError(what: Int, extra: Int) {
        // 错误监听
        if (retryCount > 0) {
            // Each error uses one try and starts a one-second Interval counting from 30 down to 0;
            // when it finishes, playback is retried. The timer ends with this activity and ticks
            // only while it is resumed, so three errors in a row with no reset give at most three
            // timed retries.
            retryCount--
            interval =
                Interval(0L, 1L, TimeUnit.SECONDS, 30L).life(this).onlyResumed(this)
                    .finish { _, _ -> retryVideoPlayWhenNetworkAble() }.start()
        }
    }

    /**
     * On each prepare the read count and integral are recorded with an empty id if no channel is
     * set, then the retry state is reset and stats start.
     */
    override fun onPrepared() {
        super.onPrepared()
        lifecycleScope.launch {
            viewModel.addReadCount(mCurChannel?.id ?: "", 28)
        }
        IntegralManager(lifecycle, Configuration.instance.stayTime)
            .addIntegralReadNews(mCurChannel?.id ?: "")
        mCurChannel?.let {
            resetInterval()
            startStatistics(it)
        }
    }

    override fun onVideoPause() {
        super.onVideoPause()
        // A user stop already stops stats in onClickStop, so here only pauses not caused by the
        // user stop them, avoiding a second stop.
        if (!isClickStop()) {
            mCurChannel?.let { stopStatistics(it) }
        }
    }

    override fun onVideoResume() {
        super.onVideoResume()
        mCurChannel?.let { startStatistics(it) }
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        mCurChannel?.let { startStatistics(it) }
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        mCurChannel?.let { stopStatistics(it) }
    }

    /**
     * Both trackers get the same id, title and type; each start should be paired with
     * stopStatistics for the same model.
     */
    private fun startStatistics(model: LiveTvModel) {
        mStatisticsLiveHelper.start(model.id, model.title, mCurrentType)
        KjscStatisticsManager.instance.trackStartLive(
            model.id,
            model.title,
            mCurrentType
        )
    }

    private fun stopStatistics(model: LiveTvModel) {
        mStatisticsLiveHelper.stop(model.id, model.title, mCurrentType)
        KjscStatisticsManager.instance.trackStopLive(
            model.id,
            model.title,
            mCurrentType
        )
    }

    /**
     * Bolds the current typeface, keeping its family, applies the theme's primary colour and shows
     * the title, or no text when no channel is set.
     */
    fun setChannelName() {
        binding.tvChannelName.setTypeface(binding.tvChannelName.typeface, Typeface.BOLD)
        binding.tvChannelName.setTextColor(SkinTheme.colorPrimary())
        binding.tvChannelName.text = mCurChannel?.title
    }
}
