/*
 * Shows one headline's detail screen. It fetches the item for mJumpId, then fills in the header,
 * the title, the media, the comment list and the bottom toolbar from each detail the view model
 * emits. mCurDetailModel is shared state: initViews stores it, and the video option builder reads
 * it afterwards. The comment manager is built in onCreate before any listener can call it, and it
 * is released in onDestroy.
 */
package com.welmenia.media.news.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityHeadlineDetailBinding
import com.welmenia.media.news.model.HeadLineDetailModel
import com.welmenia.media.news.viewmodels.HeadLineDetailViewModel
import com.welmenia.media.style.base.video.BaseEmptyVideoActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.videoCoverUrl
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@PageWhitelist
@DetailsWhitelist
class HeadLineDetailActivity : BaseEmptyVideoActivity(R.layout.news_activity_headline_detail) {

    /**
     * Binds the first child of the content frame, which the base class inflates from the layout id
     * given to its constructor. Reading this before the content view exists fails checkNotNull
     * with the message shown. The NONE mode suits main-thread-only access.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        NewsActivityHeadlineDetailBinding.bind(
            checkNotNull(
                findViewById<ViewGroup>(
                    android.R.id.content
                ).getChildAt(0)
            ) { "Call setContentView or Use Activity's secondary constructor passing layout res id." }
        )
    }

    private val viewModel by viewModels<HeadLineDetailViewModel>()

    /**
     * Assigned in onCreate before initData registers callbacks that call refresh. onDestroy also
     * relies on it being set.
     */
    lateinit var mCommentManager: CommentManager

    @JvmField
    var mJumpId: String? = null
    /**
     * Stays null until the first detail arrives. Until then the video builder falls back to null
     * URLs and mode 1.
     */
    private var mCurDetailModel: HeadLineDetailModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        mCommentManager = CommentManager(this)
        initData()
        // Tags the player with the jump id. getGSYVideoOptionBuilder later retags it with the
        // model id.
        binding.videoPlayer.setPlayTag(mJumpId)
    }

    private fun initData() {
        // The detail fetch is only issued from this refresh callback. Its result comes back
        // through micTopicDetail or errorLiveData below.
        binding.stateLayout.onRefresh { viewModel.findMictopDetail(mJumpId) }.showLoading()
        // Pull-to-refresh reloads only the comments, not the detail. onCommentFinishRefresh ends
        // the refresh animation.
        binding.refreshLayout.setOnRefreshListener { mCommentManager.refresh() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        // Each emission creates a new IntegralManager bound to this lifecycle and re-runs
        // initViews. The `!!` assumes the view model never posts null.
        viewModel.micTopicDetail.observe(this) {
            IntegralManager(
                lifecycle,
                Configuration.instance.stayTime
            ).addIntegralReadNews(mJumpId)
            initViews(it!!)
        }
        // A comment posted elsewhere reloads this list, but only when the event carries true.
        LiveEventBus.get("comment_success", Boolean::class.java)
                .observe(this) { success ->
                    if (success)
                        mCommentManager.refresh()
                }
    }

    private fun initViews(data: HeadLineDetailModel) {
        binding.stateLayout.showContent()
        mCurDetailModel = data
        // 23 is the same value passed to the comment manager, the interactive-model lookup, the
        // toolbar helper and sharing.
        lifecycleScope.launch { viewModel.addReadCount(data.id, 23) }
        // Keeps the current typeface family and forces bold.
        binding.tvCommentTitle.setTypeface(binding.tvCommentTitle.typeface, Typeface.BOLD)
        // Media-group items show a follow button and the group's avatar and name. Follow changes
        // are written back to data.groupIsFans so later reads see the current state.
        if (data.isMediaGroup) {
            binding.tvFocus.visibility = View.VISIBLE
            binding.ivHead.loadImage(data.groupImageUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
            binding.commentName.text = data.groupName
            FollowHelper(
                binding.tvFocus,
                data.groupIsFans
            )
                .withId(data.groupId)
                .observeStatusChange(this) { status ->
                    data.groupIsFans = status
                }
                .build { status ->
                    data.groupIsFans = status
                }
            // Tapping either the avatar or the name opens the group's details, with clicks
            // throttled.
            arrayOf<View>(
                binding.ivHead,
                binding.commentName
            ).throttleClick {
                startDetails(
                    this@HeadLineDetailActivity, "2", "24", data.groupId,
                    jumpTitle = data.groupName
                )
            }
        } else {
            binding.tvFocus.visibility = View.GONE
            binding.ivHead.loadImage(data.authorHeadUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
            binding.commentName.text = data.author
        }
        // Without a publish time, tvTime keeps its layout text.
        if (!data.publishTime.isNullOrEmpty()) {
            binding.tvTime.text = data.publishTime.formatTime()
        }
        // A labelName "A" and a title "B" give "#A#B", where only the label span is tinted with
        // the skin's primary color. A null title appends nothing.
        binding.readmoreText.text = SpanUtils()
            .apply {
                if (!data.labelName.isNullOrEmpty()) {
                    append("#${data.labelName}#")
                    setForegroundColor(SkinTheme.colorPrimary())
                }
                append(data.title ?: "")
            }
            .create()
        // Media priority: a video with a non-empty URL wins, then images, else both views stay
        // hidden.
        if (data.video != null && !data.video?.url.isNullOrEmpty()) {
            binding.nineGridView.isVisible = false
            binding.videoPlayer.isVisible = true
            data.video?.let {
                // Display mode 2 gets the horizontal size; any other mode gets the vertical size.
                if (it.thumbDisplayMode() == 2) {
                    binding.videoPlayer layoutParamsCompat LazyInitializer.viewSizeHorizontal
                } else binding.videoPlayer layoutParamsCompat LazyInitializer.viewSizeVertical
            }
            binding.videoPlayer setRadius dp2px(4f)
            // The builder override below reads mCurDetailModel, so it must already be assigned,
            // which happens at the top of this method.
            initVideoBuilderMode()
            binding.videoPlayer.previewVideo(
                activity = this,
                coverUrl = data.video?.url?.videoCoverUrl(),
                videoUrl = data.video?.url
            )
            binding.videoPlayer.startPlayLogic()
        } else if (!data.listNewsImage.isNullOrEmpty()) {
            binding.nineGridView.isVisible = true
            binding.videoPlayer.isVisible = false
            // The grid adapter is fed accessoryUrls, while sizing and preview use listNewsImage.
            binding.nineGridView.setAdapter(
                NineGridImageAdapter(
                    this,
                    data.accessoryUrls
                )
            )
            // Only the first image decides the orientation: 800×800 counts as horizontal, and
            // 600×900 as vertical.
            data.listNewsImage!!.getOrNull(0)?.run {
                if (getWidth() >= getHeight())
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                else
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
            }
            binding.nineGridView.previewModel(
                activity = this,
                images = data.listNewsImage
            )
        } else {
            binding.videoPlayer.isVisible = false
            binding.nineGridView.isVisible = false
        }

        mCommentManager.bindCommonView(
            binding.recycleView,
            data.id,
            data.isComment,
            23,
            data.isCanLike
        )
        // Maps comment-loading outcomes onto the discussion state layout and ends any pull
        // refresh.
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {
            override fun onCommentError(e: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }

            override fun onCommentFinishRefresh() {
                binding.refreshLayout.finishRefresh()
            }

            override fun onCommentEmpty() {
                binding.stateLayoutDiscuss.showEmpty()
            }

            override fun onCommentContentView() {
                binding.stateLayoutDiscuss.showContent()
            }
        })
        // Retrying from the discussion state reloads comments. The layout starts in loading until
        // the listener reports a result.
        binding.stateLayoutDiscuss.onRefresh {
            mCommentManager.refresh()
        }.showLoading()

        initBottomToolView(data)

        val responsibility: String? =
                if (data.isMediaGroup) Configuration.instance.disclaimer else Configuration.instance.copyrightNotice
        if (!responsibility.isNullOrEmpty()) {
            binding.tvResponsibility.text = responsibility
            binding.tvResponsibility.isVisible = true
        }
    }

    private fun initBottomToolView(data: HeadLineDetailModel) {
        // Each initViews call starts a new collector. collectLatest drops handling of an older
        // model once a newer one arrives.
        lifecycleScope.launch {
            // Bottom toolbar follows the like/comment/collect state of this item
            viewModel.findInteractiveModel(data.id, 23, data.shareUrl)
                .collectLatest {
                    handleInteractiveModel(
                        this@HeadLineDetailActivity,
                        data,
                        it
                    )
                }
        }
    }

    override fun getGSYVideoPlayer(): EmptyVideoPlayer = binding.videoPlayer

    /**
     * With no video, the cover and URL are null and the mode defaults to 1. The play tag becomes
     * the model id, and the URL passes through PathUtils.absolutePath.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initEmptyVideoPlayerWithBuilder(
            context = this,
            imageUrl = mCurDetailModel?.video?.url?.videoCoverUrl(),
            mode = mCurDetailModel?.video?.thumbDisplayMode()
                    ?: 1
        ) {
            setPlayTag(mCurDetailModel?.id)
            setUrl(PathUtils.absolutePath(mCurDetailModel?.video?.url))
            setVideoTitle(mCurDetailModel?.title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy. It needs mCommentManager, which onCreate always assigns.
        mCommentManager.release()
    }
}
