/*
 * Shows a vertically paged list of short videos and plays them with a single shared player placed
 * inside whichever page is selected. onCreate passes the ids to the view model, starts the first
 * load, and collects the list states. A first-page result replaces the adapter data, and later
 * pages are appended. The page-change callback stops the old playback and attaches and starts the
 * player on the selected item if that item loaded successfully. It also requests more data from
 * the last item. currentPosition, set by that callback, is the index that the playback callbacks
 * use to find the current item and its views.
 */
package com.welmenia.media.video.ui.activity

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.global.Configuration
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.video.BaseTikTokVideoFullActivity
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareScreenshot
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoActivityTiktokBinding
import com.welmenia.media.video.databinding.VideoItemTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.welmenia.media.video.ui.adapter.TikTokAdapter
import com.welmenia.media.video.viewmodels.TikTokViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 抖音类型的短视频页面
 */
@PageWhitelist
@DetailsWhitelist
class TikTokActivity : BaseTikTokVideoFullActivity(R.layout.video_activity_tiktok) {

    /**
     * Binds to the first child of the content frame, so it works only after the layout given to
     * the base constructor has been set. The lazy value is not synchronized, so it should be read
     * only on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val root = checkNotNull(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) {
            "Call setContentView or Use Activity's secondary constructor passing layout res id."
        }
        VideoActivityTiktokBinding.bind(root)
    }

    private val viewModel: TikTokViewModel by viewModels()

    /**
     * Both id fields are read once in onCreate and copied into the view model, so a value set
     * after that is not used.
     */
    @JvmField
    var nodeComponentContentId: String? = null

    @JvmField
    var jumpId: String? = null

    private val mAdapter: TikTokAdapter by lazy { TikTokAdapter() }

    /**
     * One player instance serves every page. It is moved between item containers instead of being
     * created again.
     */
    private val mVideoPlayer: TikTokVideoPlayer by lazy { TikTokVideoPlayer(this) }
    /**
     * Set to true when loadMore is requested. It is cleared when a later page or an error arrives.
     */
    private var isLoading = false    // 是否加载中
    /**
     * True while the last fetched page had items. An empty page stops any further loadMore calls.
     */
    private var isUseLoadmore = false
    /**
     * Index of the item whose video was last started. onPrepared, onCompletion and onStateChanged
     * read it.
     */
    private var currentPosition = 0
    private var prePosition: Int? = null

    private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        /** 是否手动滑动 */
        private var isScrolled = false

        // isScrolled stays true from the start of a drag or settle until the pager is idle again.
        // This lets onPageSelected tell swipes apart from other selections.
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> isScrolled = false
                ViewPager2.SCROLL_STATE_DRAGGING,
                ViewPager2.SCROLL_STATE_SETTLING -> {
                    isScrolled = true
                    prePosition = currentPosition
                }
            }
        }

        override fun onPageSelected(position: Int) {
            // The playing position is saved before the release, so onCompletion can report it.
            mCurrentPositionWhenPlaying = mVideoPlayer.currentPositionWhenPlaying
            if (mVideoPlayer.currentPlayer.isInPlayingState) {
                mVideoPlayer.currentPlayer.release()
            }

            // Selections that were not swiped are skipped, except position 0, so the first item
            // can start without a swipe.
            if (!isScrolled && position != 0) return
            currentPosition = position

            // The cast assumes every adapter item is a VideoDetailModel. An item that is not
            // marked as a success gets no player.
            val item = mAdapter.getItem(position) as VideoDetailModel
            if (item.isSuccess) {
                showVideoForAdapterPosition(position, item)
            } else {
                mVideoPlayer.currentPlayer.release()
            }

            // More data is requested only on the last item. With 10 items, selecting index 9 calls
            // loadMore once, and isLoading blocks any repeat until a result or an error arrives.
            if (isUseLoadmore && !isLoading) {
                if (mAdapter.itemCount - 1 == position) {
                    with(viewModel) {
                        loadMore()
                    }
                    isLoading = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)

        // The same tag is given to the player builder in showVideoForAdapterPosition.
        mVideoPlayer.playTag = PLAY_TAG
        // The ids must be set before refresh so that the first request uses them.
        with(viewModel) {
            videoId = jumpId
            nodeComponentContentId = this@TikTokActivity.nodeComponentContentId
            refresh()
        }
        binding.run {
            recyclerView.adapter = mAdapter
            recyclerView.registerOnPageChangeCallback(mOnPageChangeCallback)
        }
        lifecycleScope.launch {
            viewModel.listUiState.collectLatest {
                if (it is UiState.Success) {
                    val model = it.model
                    // Page 1 means a refresh result. It replaces the whole list and returns the
                    // pager to the first item.
                    if (viewModel.page == 1) {
                        isUseLoadmore = model.isNotEmpty()
                        mAdapter.setList(model)
                        binding.recyclerView.currentItem = 0
                    } else {
                        isUseLoadmore = model.isNotEmpty()
                        // Clearing isLoading only when a later page arrives keeps a pending load
                        // from being requested twice while the user sits on the last item.
                        isLoading = false
                        mAdapter.addData(model)
                    }
                } else if (it is UiState.Error) {
                    // A failed page may be asked for again from the last item.
                    isLoading = false
                }
            }
        }

        likeNotify()
    }

    override fun getGSYVideoPlayer(): TikTokVideoPlayer = mVideoPlayer

    override fun isAutoBackgroundPlay() = GSYVideo.isAutoBackgroundPlay()

    /**
     * Rebuilds the shared player for the model's URL and starts it. If the item's view holder
     * exists, the player is then moved from its old parent into position 1 of that item's
     * container, and the item's buttons and gestures are wired.
     */
    private fun showVideoForAdapterPosition(position: Int, model: VideoDetailModel) {
        initFullscreen()
        GSYVideo.initTikTokVideoPlayerWithBuilder {
            setUrl(PathUtils.absolutePath(model.url))
            setPlayTag(PLAY_TAG)
            setVideoTitle(model.title)
            setPlayPosition(position)
        }.build(mVideoPlayer)
        mVideoPlayer.startPlayLogic()

        // When no view holder is bound yet, playback still starts, but the player is not attached
        // to the page and no click handlers are set.
        findViewBindingForAdapterPosition(position)?.let { binding ->
            mVideoPlayer.parent?.let {
                (it as ViewGroup).removeView(mVideoPlayer)
            }
            binding.rlContainer.addView(mVideoPlayer, 1)
            binding.llFull.throttleClick {
                this@TikTokActivity.showFull()
            }
            binding.llScreen.throttleClick {
                mVideoPlayer.screenshot {
                    shareScreenshot(this@TikTokActivity, it)
                }
            }

            // Every touch on the controller goes to the gesture detector and is consumed. A double
            // tap clicks the like button, and a confirmed single tap toggles playback.
            binding.videoController.run {
                val compat =
                    GestureDetectorCompat(
                        context,
                        object : GestureDetector.SimpleOnGestureListener() {
                            override fun onDoubleTap(e: MotionEvent): Boolean {
                                binding.llLike.performClick()
                                return super.onDoubleTap(e)
                            }

                            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                                mVideoPlayer.togglePlay()
                                return super.onSingleTapConfirmed(e)
                            }
                        })
                setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        compat.onTouchEvent(event)
                        return true
                    }
                })
            }
        }
        // The share callback captures this model, and it is replaced each time another item is
        // shown.
        mVideoPlayer.setShareCallback {
            shareTiktok(
                this,
                model.id,
                2,
                ShareModel(
                    shareUrl = model.shareUrl,
                    shareTitle = model.shareTitle,
                    shareImageUrl = model.shareImageUrl,
                    shareDescription = model.shareDescription
                )
            )
        }

        // The read count is sent in a coroutine tied to this activity's lifecycle, so it is
        // cancelled if the activity is destroyed.
        lifecycleScope.launch {
            // 刷阅读量
            viewModel.addReadCount(model.id, 2)
        }

        // 添加积分
        IntegralManager(lifecycle, Configuration.instance.stayTime).addIntegralReadNews(model.id)
    }

    /**
     * getItemOrNull skips the report when currentPosition is no longer within the data.
     */
    override fun onPrepared() {
        super.onPrepared()
        mAdapter.getItemOrNull(currentPosition)?.let {
            StatisticsHelper.startVideo(it.id, it.title, mVideoPlayer.duration)
        }
    }

    /**
     * Reports the stop using mCurrentPositionWhenPlaying, which onPageSelected also updates before
     * it releases the player.
     */
    override fun onCompletion() {
        super.onCompletion()
        mAdapter.getItemOrNull(currentPosition)?.let {
            StatisticsHelper.stopVideoCompletion(
                it.id,
                it.title,
                mVideoPlayer.duration,
                mCurrentPositionWhenPlaying
            )
        }
    }

    override fun onStateChanged(state: Int) {
        // 暂停时显示播放按钮，准备、播放、缓冲、出错时隐藏
        when (state) {
            // Only the play icon of the current item is changed. Nothing happens when that item's
            // view is not laid out, and other states leave the icon unchanged.
            1, 2, 3, 7 -> {
                findViewBindingForAdapterPosition(currentPosition)?.ivPlay?.isVisible = false
            }
            5 -> {
                findViewBindingForAdapterPosition(currentPosition)?.ivPlay?.isVisible = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback that was registered in onCreate, so the pager no longer holds a
        // reference to this activity's state.
        binding.recyclerView.unregisterOnPageChangeCallback(mOnPageChangeCallback)
    }

    /**
     * Listens for like events while this activity's lifecycle allows. For the first item whose id
     * matches the event's content id, it updates the liked flag and the like count. It then
     * notifies that position with the payload_interact payload instead of a plain full change.
     */
    private fun likeNotify() {
        LiveEventBus.get("like_done", EventLikeModel::class.java)
            .observe(this, Observer<EventLikeModel> { t ->
                mAdapter.data.firstOrNull { it.id == t.contentId }?.let {
                    val itemPosition = mAdapter.getItemPosition(it)
                    it.interactiveModel?.status?.setIsLiked(t.isLike)
                    it.interactiveModel?.statistics?.setLikeCount(t.likeCount)
                    mAdapter.notifyItemChanged(itemPosition, "payload_interact")
                }
            })
    }

    /**
     * Returns null when the adapter is not attached to a RecyclerView or no view holder exists for
     * the position, for example when the item is off screen. Otherwise it binds a new binding
     * object to the existing item view.
     */
    private fun findViewBindingForAdapterPosition(position: Int): VideoItemTiktokBinding? {
        return mAdapter.recyclerViewOrNull.let {
            if (null != it) {
                it.findViewHolderForAdapterPosition(position)?.itemView?.let {
                    VideoItemTiktokBinding.bind(it)
                }
            } else {
                null
            }
        }
    }

    companion object {
        /**
         * Shared by the player and its builder so that both refer to this screen.
         */
        private const val PLAY_TAG = "TikTokActivity"
    }
}
