/*
 * Shows one video player above a paged list of course items; the first page loads its first item
 * into the player without playing, and a tap on an item switches the player to it. lazyInit
 * connects the view model's LiveData to the state layout, the pull-to-refresh layout and the list
 * adapter. initVideoPlayer stores the chosen item in mCurDataModel. getGSYVideoOptionBuilder reads
 * that item when building player options, and the playback callbacks read it to report statistics.
 * So mCurDataModel must be set before initVideoBuilderMode runs.
 */
package com.welmenia.media.news.ui.fragment

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentCourseBinding
import com.welmenia.media.news.ui.adapter.CourseAdapter
import com.welmenia.media.news.viewmodels.CourseViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.video.BaseVideoFullFragment
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.ListVideoPlayer
import com.welmenia.media.utils.GrayManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.launch

@ColumnWhitelist
@PageTypeWhitelist
class CourseVideoFragment :
    BaseVideoFullFragment<ListVideoPlayer>(R.layout.news_fragment_course) {
    private val binding by viewBinding<NewsFragmentCourseBinding>()
    private val viewModel: CourseViewModel by viewModels()
    internal lateinit var mAdapter: CourseAdapter
    private lateinit var helper: QuickAdapterHelper
    private var mCurDataModel: DataListModel? = null
    /**
     * Position of the highlighted item; it survives refreshes, so a new first page marks the same
     * position again when it is still in range.
     */
    internal var playIndex = 0
    /**
     * Read when called, so statistics report the duration of whatever media the player holds at
     * that moment.
     */
    private val mediaDuration get() = binding.videoPlayer.duration
    @JvmField
    var jumpId: String? = null

    override fun init() {
        // The comparison with true keeps the layer in color when ashNodeId is null.
        if (Configuration.instance.ashNodeId?.contains(jumpId) == true) {
            GrayManager.setLayerGrayType(binding.root)
        }
    }

    override fun lazyInit() {
        viewModel.jumpId = jumpId
        binding.videoPlayer.setPlayTag(jumpId)
        jumpId?.run {
            if (isNotEmpty()) {
                ColumnAdDialog.show(this@CourseVideoFragment, this)
            }
        }
        binding.stateLayout.firstAndRetry { viewModel.refresh() }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }

        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
        }

        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // Page 1 replaces the whole list; any later page is appended.
            if (it.page == 1) {
                mAdapter.submitList(it.data)
                // Bounds guard: with playIndex 5 and a first page of 3 items, no item is marked.
                if (playIndex < it.data.size) {
                    it.data[playIndex].isChoose = true
                }
                // Passing false shows the cover only; playback waits for a tap or the player's own
                // start.
                initVideoPlayer(it.data.first(), false)
                // isChoose is changed on the items after submitList, so a full redraw is forced to
                // show the highlight.
                mAdapter.notifyDataSetChanged()
            } else {
                mAdapter.addAll(it.data)
            }
        }

        mAdapter = CourseAdapter()
        helper = setCustomTrailingLoadStateAdapter(
            QuickAdapterHelper.Builder(mAdapter),
            { viewModel.loadMore() },
            { viewModel.refresh() },
            !binding.refreshLayout.isRefreshing
        ).build()
        // Asks for the next page when the list is within one item of its end.
        helper.trailingLoadStateAdapter?.preloadSize = 1
        binding.recyclerView.adapter = helper.adapter
        binding.recyclerView.background =
            if (MMKVTenantOwner.uiStyle == 2) R.color.windowBackgroundColor.toColorDrawable() else R.color.white.toColorDrawable()
        // In ui style 2 the player is inset by 8dp on the left, right and top and fixed at 194dp
        // high.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.videoPlayer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = 8f.dp2px().toInt()
                rightMargin = 8f.dp2px().toInt()
                topMargin = 8f.dp2px().toInt()
                height = 194f.dp2px().toInt()
            }
        }
        binding.videoPlayer.isVisible = true


        viewModel.loadStateLiveData.observe(viewLifecycleOwner) {
            helper.trailingLoadState = it
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            // Release the running player before switching to the tapped item
            if (binding.videoPlayer.currentPlayer.isInPlayingState) {
                binding.videoPlayer.currentPlayer.release()
            }
            // The switch runs 100 ms later on the player's view queue, after the release above. If
            // the list no longer has that position, getItem returns null and nothing changes.
            binding.videoPlayer.postDelayed({
                mAdapter.getItem(position)?.run {
                    initVideoPlayer(this, true)
                    playIndex = position
                    // Leaves exactly one item flagged, the tapped one, and clears the rest.
                    mAdapter.items.forEachIndexed { index, column ->
                        column.isChoose = index == position
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }, 100)
        }
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initCommonsVideoPlayerWithBuilder {
            // Built from mCurDataModel; with no item loaded, the URL, title and tag are all null.
            setUrl(PathUtils.absolutePath(mCurDataModel?.mediaUrl))
            setVideoTitle(mCurDataModel?.title)
            setPlayTag(mCurDataModel?.jumpId)
        }
    }

    override fun getGSYVideoPlayer(): ListVideoPlayer {
        return binding.videoPlayer
    }

    internal fun initVideoPlayer(data: DataListModel, autoPlay: Boolean) {
        mCurDataModel = data
        initVideoBuilderMode()
        binding.videoPlayer.loadCoverImage(
            data.minImageUrl,
            R.mipmap.pic_placeholder_16_9
        )
        if (autoPlay) {
            binding.videoPlayer.startPlayLogic()
        }
        // The callback captures this item and is replaced on each switch. A null jumpId is sent as
        // an empty string.
        binding.videoPlayer.setShareCallback {
            shareTiktok(
                requireContext(),
                data.jumpId ?: "",
                2,
                ShareModel(
                    data.shareUrl,
                    data.shareTitle,
                    data.shareImageUrl,
                    data.shareDescription
                )
            )
        }
        // Counting runs in a coroutine tied to the fragment's lifecycle, so it is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            viewModel.addReadCount(data.jumpId ?: "", 2)
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // No start event is reported until an item has been loaded.
        mCurDataModel?.run {
            StatisticsHelper.startVideo(
                jumpId,
                title,
                mediaDuration
            )
        }
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        // Reported when the media plays to its end.
        mCurDataModel?.run {
            StatisticsHelper.stopVideoAutoCompletion(
                jumpId,
                title,
                mediaDuration
            )
        }
    }

    override fun onCompletion() {
        super.onCompletion()
        // Unlike the auto-completion event, this one also sends mCurrentPositionWhenPlaying, the
        // position reached when playback stopped.
        mCurDataModel?.run {
            StatisticsHelper.stopVideoCompletion(
                jumpId,
                title,
                mediaDuration,
                mCurrentPositionWhenPlaying
            )
        }
    }
}
