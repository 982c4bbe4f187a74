/*
 * Shows live TV and radio channel groups as tabs under one shared player, loading the groups
 * through TvViewModel and building one child fragment per group. The children talk back over
 * LiveEventBus keys scoped by mJumpId. Choosing a channel or program restarts the shared player.
 * Opening a program list expands the layout and shows ChannelProgramFragment, and closing it
 * shrinks the layout again. startPlayer records the channel and starts video or audio after 100
 * ms. The player callbacks then start or stop live statistics, and mLastChannel lets onPrepared
 * stop tracking the channel that was replaced.
 */
package com.welmenia.media.news.ui.fragment.channel

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.callback.SampleOnTabSelectListener
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toArrayList
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.channelKey
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentChannelBinding
import com.welmenia.media.news.model.ChannelTabModel
import com.welmenia.media.news.viewmodels.TvViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.video.BaseTelecastFullFragment
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.model.ChannelModel
import com.welmenia.media.style.model.LiveModel
import com.welmenia.media.style.statistics.StatisticsLiveHelper
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.TVPlayer
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.GrayManager
import com.welmenia.media.utils.PathUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

/**
 * 频道菜单 列表
 */
@ColumnWhitelist
@PageTypeWhitelist
class ChannelFragment : BaseTelecastFullFragment(R.layout.news_fragment_channel) {
    private val binding by viewBinding<NewsFragmentChannelBinding>()

    private val viewModel by viewModels<TvViewModel>()

    //当前播放
    private var mCurChannel: ChannelModel? = null
    /**
     * componentType of the channel last accepted by startPlayer (1 video, 2 audio); the statistics
     * methods use it to pick the column type.
     */
    private var mCurrentType: Int = 1

    /**
     * Program id from the last program-selected event; cleared on tab change or channel selection,
     * and handed to ChannelProgramFragment when a program list opens.
     */
    private var mCurrentTempProgramId: String? = null

    /**
     * Set by the caller before init runs; it scopes every bus key and the player tag, is given to
     * the view model and decides gray mode.
     */
    var mJumpId: String? = null

    /**
     * The channel most recently handed to startPlayer from a selection; before each switch it is
     * copied into mLastChannel, so onPrepared can stop the old channel's statistics.
     */
    private var mCacheChannel: ChannelModel? = null
    private var mLastChannel: ChannelModel? = null


    /**
     * Registered as a lifecycle observer in init, so it follows this fragment's lifecycle.
     */
    private val mStatisticsLiveHelper = StatisticsLiveHelper()
    override fun init() {
        lifecycle.addObserver(mStatisticsLiveHelper)
        binding.player.setPlayTag(mJumpId)


        // UI style 2 gives the container negative 6dp horizontal padding and 8dp margins on all
        // four sides; the params are cast to MarginLayoutParams so the margins can be set.
        if (MMKVTenantOwner.getUiStyle() == 2) {
            binding.liAll.setPadding(-dp2px(6f).toInt(), 0, -dp2px(6f).toInt(), 0)
            binding.liAll.layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).leftMargin = dp2px(8f).toInt()
                rightMargin = dp2px(8f).toInt()
                bottomMargin = dp2px(8f).toInt()
                topMargin = dp2px(8f).toInt()
            }
        }

        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())

        // When the configured node ids contain this column's jumpId, the whole view tree is drawn
        // in gray.
        if (Configuration.instance.ashNodeId?.contains(mJumpId) == true) { //判断悼念置灰
            GrayManager.setLayerGrayType(binding.root)
        }
    }


    override fun lazyInit() {
        // jumpId must reach the view model before initialLoad runs below.
        viewModel.jumpId = mJumpId
        if (false == mJumpId.isNullOrEmpty()) {
            ColumnAdDialog.show(this, jumpId = mJumpId!!)
        }

        // The view model's initial load runs through the state layout, whose empty, error and
        // content states are then switched by the three observers below.
        binding.stateLayout.firstAndRetry {
            viewModel.initialLoad()
        }


        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }


        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }


        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            handleChannel(it)
        }

        // Bus observers use viewLifecycleOwner, so they stop with the view and are added again on
        // the next lazyInit.
        notifyEvent()
    }

    /**
     * Copies each group's componentType onto its channels, so startPlayer can choose video or
     * audio from a channel alone. Example: a group with componentType 2 gives its channels type 2,
     * which leads to a radio tab icon, a ChannelRadioFragment and the audio player.
     */
    private fun handleChannel(columns: List<LiveModel>?) {
        val liveList = columns?.map { live ->
            val dataList =
                live.dataList.map { channel ->
                    channel.copy(componentType = live.componentType)
                }
            live.copy(dataList = dataList.toMutableList())
        }


        // Tabs and fragments are mapped from the same liveList in the same order, so tab index i
        // matches fragment i and liveList[i].
        val tabDatas = liveList?.map {
            val componentType = it.componentType
            if (componentType == 2) {
                ChannelTabModel(
                    it.name,
                    R.mipmap.icon_tv_broadcast_sel,
                    R.mipmap.icon_tv_broadcast_unsel
                )
            } else {
                ChannelTabModel(it.name, R.mipmap.icon_tv_tv_sel, R.mipmap.icon_tv_tv_unsel)
            }
        }

        val fragments = liveList?.map {
            val componentType = it.componentType
            if (componentType == 2) {
                ChannelRadioFragment.create(it, mJumpId)
            } else {
                ChannelTvFragment.create(it, mJumpId)
            }
        }

        binding.tabLayout.setTabData(
            tabDatas?.toArrayList(),
            childFragmentManager,
            R.id.channel_container,
            fragments?.toArrayList()
        )

        // The tab bar shows only with two or more groups; with a single group its fragment appears
        // without tabs.
        binding.tabLayout.isVisible =
            tabDatas?.isNotEmpty() == true && tabDatas.size != 1


        val currentTab = binding.tabLayout.currentTab

        // Autoplays the first channel of the current tab; if the group or its list is empty,
        // nothing plays.
        liveList?.getOrNull(currentTab)?.dataList?.getOrNull(0)?.let {
            startPlayer(it)
            mCacheChannel = it
        }

        binding.tabLayout.setOnTabSelectListener(object : SampleOnTabSelectListener() {
            override fun onTabSelect(position: Int) {
                // The remembered program belongs to the old tab, so it is dropped before the new
                // group plays.
                mCurrentTempProgramId = null


                // Tells the children under this jumpId to reset their selection state.
                LiveEventBus.get(
                    channelKey("event_key_channel_tab_reset", mJumpId),
                    Boolean::class.java
                ).post(true)

                liveList?.getOrNull(position)?.dataList?.getOrNull(0)?.let {
                    mLastChannel = mCacheChannel
                    startPlayer(it)

                    mCacheChannel = it
                }
            }
        })
    }


    /**
     * Registers the bus listeners that connect child fragments to the shared player and layout.
     */
    private fun notifyEvent() {


        LiveEventBus.get(
            channelKey("event_key_channel_selected", mJumpId),
            ChannelModel::class.java
        ).observe(viewLifecycleOwner) {
            mLastChannel = mCacheChannel
            startPlayer(it)
            mCacheChannel = it
            mCurrentTempProgramId = null

        }


        LiveEventBus.get(
            channelKey("event_key_program_selected", mJumpId),
            Map::class.java
        ).observe(viewLifecycleOwner) {
            if (it.keys.isNotEmpty()) {
                // The event map is keyed by program id and the first non-empty key wins. Example:
                // {"": a, "p7": b} gives programId "p7" and plays b. If every key is empty,
                // programId becomes null, the lookup gives null and nothing plays.
                val programId = it.keys.firstOrNull { true == (it as String).isNotEmpty() } as String?
                mCurrentTempProgramId = programId
                val model = it[programId] as ChannelModel?
                model?.let {

                    mLastChannel = mCacheChannel
                    startPlayer(it)
                    mCacheChannel = it
                }
            }

        }


        LiveEventBus.get(
            channelKey(
                "event_key_open_program_list",
                mJumpId
            ), ChannelModel::class.java
        ).observe(viewLifecycleOwner) {
            // Opening a program list stretches both containers to MATCH_PARENT so the list can
            // fill the screen.
            binding.liAll.apply {
                layoutParams.let {
                    val layoutParams = it as (ViewGroup.LayoutParams)
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
                    this.layoutParams = layoutParams

                }
            }

            binding.frBottom.apply {
                layoutParams.let {
                    val layoutParams = it as (ViewGroup.LayoutParams)
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
                    this.layoutParams = layoutParams

                }
            }

            val programId = mCurrentTempProgramId

            // Replaces the program container with a list for the chosen channel, passing the
            // remembered program id and whether that channel is the one now playing (matching
            // jumpId).
            FragmentUtils.replace(
                childFragmentManager,
                ChannelProgramFragment.create(
                    it,
                    mJumpId,
                    programId,
                    it.jumpId == mCurChannel?.jumpId
                ),
                R.id.program_container
            )
        }


        LiveEventBus.get(
            channelKey("event_key_program_close", mJumpId),
            Boolean::class.javaObjectType
        ).observe(viewLifecycleOwner) {

            // Closing restores WRAP_CONTENT on both containers; the program fragment is not
            // removed here.
            binding.liAll.apply {
                layoutParams.let {
                    val layoutParams = it as (ViewGroup.LayoutParams)
                    layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                    this.layoutParams = layoutParams

                }
            }

            binding.frBottom.apply {
                layoutParams.let {
                    val layoutParams = it as (ViewGroup.LayoutParams)
                    layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                    this.layoutParams = layoutParams

                }
            }
        }
    }


    /**
     * Only types 1 and 2 are handled; any other type leaves mCurChannel, mCurrentType and playback
     * unchanged. The delayed block reads mCurChannel when it runs, so two quick calls both start
     * the later channel.
     */
    private fun startPlayer(channel: ChannelModel) {
        when (channel.componentType) {
            1 -> {
                mCurChannel = channel
                mCurrentType = channel.componentType
                binding.player.postDelayed({
                    startVideoPlayer()
                }, 100)
            }

            2 -> {
                mCurChannel = channel
                mCurrentType = channel.componentType
                binding.player.postDelayed({
                    startAudioPlayer()
                }, 100)
            }
        }
    }


    override fun getGSYVideoPlayer(): TVPlayer {
        return binding.player
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {

        // The image view is created and given the channel thumbnail, using the 4:3 placeholder for
        // both loading and error.
        val imageView = ImageView(requireContext())
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.loadImage(
            mCurChannel?.thumbUrl,
            R.mipmap.pic_placeholder_4_3,
            R.mipmap.pic_placeholder_4_3
        )

        return GSYVideo.initM3U8VideoPlayerWithBuilder {
            // The stream URL is the current channel's liveStream passed through
            // PathUtils.getSecretLiveUrl, and the player tag is mJumpId.
            this.setUrl(PathUtils.getSecretLiveUrl(mCurChannel?.liveStream))
                .setVideoTitle(mCurChannel?.title)
                .setPlayTag(mJumpId)
        }
    }

    override fun isAutoBackgroundPlay(): Boolean {
        return GSYVideo.isAutoBackgroundPlay()
    }

    private fun startVideoPlayer() {
        // The video and audio starts differ only in this isBroadcast flag, which is set before the
        // builder mode is set up and playback begins.
        binding.player.isBroadcast = false
        initVideoBuilderMode()

        binding.player.loadCoverImage(
            mCurChannel?.thumbUrl,
            R.mipmap.pic_placeholder_4_3
        )
        binding.player.startPlayLogic()

    }

    private fun startAudioPlayer() {
        binding.player.isBroadcast = true
        initVideoBuilderMode()

        binding.player.loadCoverImage(
            mCurChannel?.thumbUrl,
            R.mipmap.pic_placeholder_4_3
        )
        binding.player.startPlayLogic()
    }

    /**
     * Starts tracking the new channel, then stops the previous one using its own componentType,
     * since mCurrentType already holds the new channel's type.
     */
    override fun onPrepared() {
        super.onPrepared()

        mCurChannel?.let {
            startStatistics(it, mCurrentType)
        }

        mLastChannel?.let {
            stopStatistics(it, it.componentType)
        }
    }

    override fun onVideoPause() {
        super.onVideoPause()

        // Skipped when isClickStop() is true; onClickStop already stops the statistics itself.
        if (true == !isClickStop()) {
            mCurChannel?.let {
                stopStatistics(it, mCurrentType)
            }
        }
    }

    override fun onVideoResume() {
        super.onVideoResume()

        mCurChannel?.let {
            startStatistics(it, mCurrentType)
        }
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)

        mCurChannel?.let {
            startStatistics(it, mCurrentType)
        }
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)

        mCurChannel?.let {
            stopStatistics(it, mCurrentType)
        }
    }


    /**
     * Maps componentType to a column type, 1 to 28 and 2 to 29, with any other type giving null;
     * the same values go to both the lifecycle helper and KjscStatisticsManager.
     */
    private fun startStatistics(channel: ChannelModel, componentType: Int) {
        val columnType = when (componentType) {
            1 -> {
                28
            }

            2 -> {
                29
            }

            else -> null
        }

        mStatisticsLiveHelper.start(
            sourceId = channel.jumpId,
            sourceName = channel.title,
            sourceType = columnType
        )
        KjscStatisticsManager.instance.trackStartLive(
            channel.jumpId,
            channel.title,
            columnType
        )
    }

    /**
     * Mirrors startStatistics with the same column mapping, but stops tracking in both trackers.
     */
    private fun stopStatistics(channel: ChannelModel, componentType: Int) {
        val columnType = when (componentType) {
            1 -> {
                28
            }

            2 -> {
                29
            }

            else -> null
        }

        mStatisticsLiveHelper.stop(
            sourceId = channel.jumpId,
            sourceName = channel.title,
            sourceType = columnType
        )
        KjscStatisticsManager.instance.trackStopLive(
            channel.jumpId,
            channel.title,
            columnType
        )
    }

    override fun onPause() {
        super.onPause()

        // Clearing this keeps the next onPrepared, after returning, from stopping statistics for a
        // channel that was already switched away from.
        mLastChannel = null
    }
}
