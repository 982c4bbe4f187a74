/*
 * Shows a vertically paged list of short videos with one shared player that moves into whichever
 * page is selected. lazyInit requests the first page and collects list states: page 1 replaces the
 * list and jumps to item 0, while later pages are appended. Selecting a page releases the player,
 * then rebuilds it for that item, attaches it to the item's container and wires taps, sharing, the
 * read count and points. Selecting the last item asks for the next page, with isLoading blocking
 * repeat requests. The player callbacks use currentPosition to find the model for statistics and
 * the play icon.
 */
package com.welmenia.media.video.ui.fragment

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.video.BaseTikTokVideoFullFragment
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareScreenshot
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoFragmentTiktokBinding
import com.welmenia.media.video.databinding.VideoItemTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.welmenia.media.video.ui.adapter.TikTokAdapter
import com.welmenia.media.video.viewmodels.TikTokColumnViewModel
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_ERROR
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PAUSE
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PREPAREING
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * 竖向翻页播放的短视频栏目页
 */
@ColumnWhitelist
@PageTypeWhitelist
class TikTokFragment : BaseTikTokVideoFullFragment(R.layout.video_fragment_tiktok) {

    private val binding by viewBinding<VideoFragmentTiktokBinding>()
    private val viewModel by viewModels<TikTokColumnViewModel>()
    private val mAdapter by lazy { TikTokAdapter() }
    /**
     * One player instance serves every page; showVideoForAdapterPosition detaches it from the old
     * item's container and adds it to the new one.
     */
    private val mVideoPlayer by lazy { TikTokVideoPlayer(requireContext()) }
    /**
     * Adapter index of the page whose video was last set up; the statistics callbacks and
     * onStateChanged read it.
     */
    private var currentPosition = 0

    /**
     * True while the last returned page had at least one item; an empty page stops further
     * loadMore calls.
     */
    private var isUseLoadmore = false
    /**
     * Set when loadMore is requested and cleared only by a later page's success or an error, so
     * reaching the last item again does not queue duplicate requests.
     */
    private var isLoading = false
    private var prePosition: Int? = null

    private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        // True between the start of a drag or settle and the next idle state, so onPageSelected
        // can tell swipes from other selections.
        private var isScrolled = false

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    // 停止滑动
                    isScrolled = false
                }
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    // 用户滑动
                    isScrolled = true
                    prePosition = currentPosition
                }
                ViewPager2.SCROLL_STATE_SETTLING -> {
                    // 惯性滑动
                    isScrolled = true
                    prePosition = currentPosition
                }
            }
        }

        @SuppressLint("RestrictedApi")
        override fun onPageSelected(position: Int) {

            // Saved before release so the pause and completion statistics can report how far the
            // previous video played.
            mCurrentPositionWhenPlaying = mVideoPlayer.currentPositionWhenPlaying

            // 切换页面前释放正在播放的视频
            if (mVideoPlayer.currentPlayer.isInPlayingState) {
                mVideoPlayer.currentPlayer.release()
            }

            // Only swipe-driven selections go on, except position 0, which lets the first item
            // play after the list is set.
            if (!isScrolled && position != 0) {
                return
            }

            val item = mAdapter.getItem(position)

            currentPosition = position

            // Items whose isSuccess is false get no video, and any current playback is released.
            if (item.isSuccess) {
                showVideoForAdapterPosition(position, item)
            } else {
                mVideoPlayer.currentPlayer.release()
            }

            // 需要加载更多
            if (isUseLoadmore && !isLoading && mAdapter.itemCount - 1 == position) {
                viewModel.loadMore()
                isLoading = true
            }
        }
    }

    override fun init() {
        // The builder in showVideoForAdapterPosition sets the same PLAY_TAG again.
        mVideoPlayer.setPlayTag(PLAY_TAG)
    }

    override fun lazyInit() {
        viewModel.refresh()
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.registerOnPageChangeCallback(mOnPageChangeCallback)

        lifecycleScope.launch {
            viewModel.listUiState
                .collectLatest { uiState ->
                    if (uiState is UiState.Success) {
                        val data = uiState.model
                        // Page 1 replaces the list and returns to the first item; any other page
                        // is appended and clears isLoading.
                        if (viewModel.page == 1) {
                            isUseLoadmore = data.isNotEmpty()
                            mAdapter.setList(data)
                            binding.recyclerView.currentItem = 0
                        } else {
                            isUseLoadmore = data.isNotEmpty()
                            isLoading = false
                            mAdapter.addData(data)
                        }
                    } else if (uiState is UiState.Error) {
                        // A failed page may be asked for again from the last item.
                        isLoading = false
                    }
                }
        }

        likeNotify()
    }

    override fun getGSYVideoPlayer() = mVideoPlayer

    override fun isAutoBackgroundPlay(): Boolean {
        return GSYVideo.isAutoBackgroundPlay()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showVideoForAdapterPosition(position: Int, model: VideoDetailModel) {

        // The player is rebuilt for each selected item with its absolute URL and adapter position,
        // and playback starts before the view is attached.
        initFullscreen()

        GSYVideo.initTikTokVideoPlayerWithBuilder {
            setUrl(PathUtils.absolutePath(model.url))
            setPlayTag(PLAY_TAG)
            setVideoTitle(model.title)
            setPlayPosition(position)
        }.build(mVideoPlayer)

        // 开始播放
        mVideoPlayer.startPlayLogic()

        // The holder is null when the item is not laid out. Then the player is not attached and no
        // handlers are set, but sharing, the read count and points still apply.
        val itemBinding = findViewBindingForAdapterPosition(position)

        if (itemBinding != null) {

            // A view can have only one parent, so the player must leave the previous item before
            // it is added here.
            mVideoPlayer.parent?.let {
                (it as ViewGroup).removeView(mVideoPlayer)
            }

            // Index 1 puts the player just after the container's first child, so later children
            // draw above it.
            itemBinding.rlContainer.addView(mVideoPlayer, 1)

            itemBinding.llFull.throttleClick {
                showFull()
            }

            itemBinding.llScreen.throttleClick {
                // 视频截屏并分享
                mVideoPlayer.screenshot {
                    requireContext().shareScreenshot(it)
                }
            }

            // 手势监听
            val gestureDetector = GestureDetectorCompat(
                itemBinding.videoController.context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        mVideoPlayer.togglePlay()
                        return super.onSingleTapConfirmed(e)
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        itemBinding.llLike.performClick()
                        return super.onDoubleTap(e)
                    }
                }
            )

            // 视频控制器层监听点击事件
            itemBinding.videoController.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                true
            }
        }

        // The callback captures this item's model and is replaced each time another item is shown.
        mVideoPlayer.setShareCallback {
            requireContext().shareTiktok(
                model.id, 2,
                ShareModel(
                    model.shareUrl,
                    model.shareTitle,
                    model.shareImageUrl,
                    model.shareDescription
                )
            )
        }

        lifecycleScope.launch {
            viewModel.addReadCount(model.id, 2)
        }

        // 增加视频播放分数
        IntegralManager(lifecycle, Configuration.instance.getStayTime())
            .addIntegralReadNews(model.id)
    }

    override fun onPrepared() {
        super.onPrepared()

        // getItemOrNull skips the report when currentPosition is no longer inside the list.
        val model = mAdapter.getItemOrNull(currentPosition)
        model?.let {
            StatisticsHelper.startVideo(model.id, model.title, mVideoPlayer.duration)
        }
    }

    override fun onCompletion() {
        super.onCompletion()

        val model = mAdapter.getItemOrNull(currentPosition)
        model?.let {
            // Passes mCurrentPositionWhenPlaying, which onPageSelected sets before releasing the
            // player.
            StatisticsHelper.stopVideoCompletion(model.id, model.title, mVideoPlayer.duration, mCurrentPositionWhenPlaying)
        }
    }

    override fun onVideoPause() {
        super.onVideoPause()

        val model = mAdapter.getItemOrNull(currentPosition)
        model?.let {
            // A pause reports through the same call as completion, with the same saved position.
            StatisticsHelper.stopVideoCompletion(model.id, model.title, mVideoPlayer.duration, mCurrentPositionWhenPlaying)
        }
    }

    /**
     * Only the current item's play icon changes; any state not listed leaves it as it is.
     */
    override fun onStateChanged(state: Int) {

        // 准备、播放、缓冲及出错时隐藏播放图标，暂停时显示
        when (state) {
            CURRENT_STATE_PREPAREING,
            CURRENT_STATE_ERROR,
            CURRENT_STATE_PLAYING,
            CURRENT_STATE_PLAYING_BUFFERING_START -> {
                findViewBindingForAdapterPosition(currentPosition)?.apply {
                    ivPlay.visibility = View.GONE
                }
            }
            CURRENT_STATE_PAUSE -> {
                findViewBindingForAdapterPosition(currentPosition)?.apply {
                    ivPlay.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops page selections from reaching this fragment after its view is gone.
        binding.recyclerView.unregisterOnPageChangeCallback(mOnPageChangeCallback)
    }

    private fun likeNotify() {
        // The observer is bound to the fragment lifecycle. Only the first item whose id equals the
        // event's contentId gets the new like state and count.
        LiveEventBus.get("like_done", EventLikeModel::class.java).observe(this) {

            mAdapter.data.firstOrNull { item -> item.id == it.contentId }?.let { model ->

                val position = mAdapter.getItemPosition(model)

                model.interactiveModel?.status?.setIsLiked(it.isLike)
                model.interactiveModel?.statistics?.setLikeCount(it.likeCount)

                // Sends a payload so the adapter can tell an interaction update from a full
                // change.
                mAdapter.notifyItemChanged(position, "payload_interact")
            }
        }
    }

    /**
     * 根据适配器位置找到 Item 的 ViewBinding
     */
    private fun findViewBindingForAdapterPosition(position: Int): VideoItemTiktokBinding? {
        // Returns null if the adapter has no RecyclerView or the holder for that position does not
        // exist; otherwise it binds the existing item view.
        return mAdapter.recyclerViewOrNull?.findViewHolderForAdapterPosition(position)?.itemView?.let {
            VideoItemTiktokBinding.bind(it)
        }
    }

    companion object {
        private const val PLAY_TAG = "TikTokFragment"
    }
}
