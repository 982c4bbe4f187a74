package com.welmenia.media.video.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoActivityVideoDetailBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.welmenia.media.video.viewmodels.VideoDetailViewModel
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

@DetailsWhitelist
@PageWhitelist
class VideoDetailActivity :
    BaseVideoFullActivity<HeadVideoPlayer>(R.layout.video_activity_video_detail) {

    /**
     * Created in onCreate before any result can be observed, so initCommentList,
     * bindInteractiveModel and onDestroy find it set.
     */
    lateinit var mCommentManager: CommentManager

    /**
     * Reading this before the first result throws UninitializedPropertyAccessException, because it
     * is lateinit.
     */
    private lateinit var mCurVideoModel: VideoDetailModel

    /**
     * Id used to request the detail, as the player tag and for the read-integral call.
     */
    @JvmField
    var mJumpId: String? = null

    // Binds to the layout already set as the content view
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Takes the first child of the window's content frame. The lazy block must therefore first
        // run after the content view exists.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        VideoActivityVideoDetailBinding.bind(root)
    }

    private val viewModel by viewModels<VideoDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //状态栏下沉
        showStatusBarCompat(binding.statusBar, false)
        setSystemPadding(binding.titleBar)
        binding.titleBar.setOnBackListener { finish() }
        binding.videoPlayer.setPlayTag(mJumpId)
        // The refresh handler requests the detail again with the same mJumpId.
        binding.stateLayout
            .onRefresh { viewModel.getVideoDetail(mJumpId) }
            .showLoading()
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        mCommentManager = CommentManager(this)
        // Each emission reruns every init step, so a second result creates another IntegralManager
        // and re-registers the listeners.
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            IntegralManager(lifecycle, Configuration.instance.stayTime).addIntegralReadNews(mJumpId)
            this.mCurVideoModel = it
            initViews(it)
            initVideoPlayer(it)
            initCommentList(it)
            initInteractModule(it)
        }
        // A false value is ignored, and only true reloads the comments.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) mCommentManager.refresh()
        }
    }

    private fun initViews(model: VideoDetailModel) {
        binding.titleView.text = model.title
        // Keeps the current typeface family and only adds bold.
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
        copyright(model)
        // Media-group videos show the group name, and all other videos show the author.
        binding.tvTag.text = if (model.isMediaGroup) model.groupName else model.author
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the call is cancelled if the activity is destroyed first.
            viewModel.addReadCount(model.id, 2)
        }
    }

    /**
     * 责任编辑
     */
    private fun copyright(model: VideoDetailModel) {
        var str = toText(R.string.txt_responsibility)
        val value = if (model.isMediaGroup) {
            Configuration.instance.disclaimer
        } else {
            str = toText(R.string.str_copyright_notice)
            Configuration.instance.copyrightNotice
        }
        // When the text is null or empty, tvResponsibility is left as the layout defines it.
        if (!value.isNullOrEmpty()) {
            binding.tvResponsibility.apply {
                this.text = str
                this.visibility = View.VISIBLE
                throttleClick {
                    ResponsibilityDialog.show(
                        this@VideoDetailActivity,
                        value,
                        str
                    )
                }
            }
        }
    }

    override fun getGSYVideoPlayer(): HeadVideoPlayer {
        return binding.videoPlayer
    }

    /**
     * Reads mCurVideoModel, so it must only run after a result has been received.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initCommonsVideoPlayerWithBuilder {
            setUrl(PathUtils.absolutePath(mCurVideoModel.url))
            setVideoTitle(mCurVideoModel.title)
            setPlayTag(mCurVideoModel.id)
        }
    }

    override fun isAutoBackgroundPlay(): Boolean = GSYVideo.isAutoBackgroundPlay()

    /**
     * 获取视频媒体时长
     */
    private fun getMediaDuration(): Int = binding.videoPlayer.duration

    /**
     * 流媒体准备完成时触发
     */
    override fun onPrepared() {
        super.onPrepared()
        // The duration is read from the player once the stream is prepared.
        StatisticsHelper.startVideo(mCurVideoModel.id, mCurVideoModel.title, getMediaDuration())
    }

    /**
     * 视频播放自动播放完成时触发
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        StatisticsHelper.stopVideoAutoCompletion(mCurVideoModel.id, mCurVideoModel.title, getMediaDuration())
    }

    override fun onCompletion() {
        super.onCompletion()
        // Unlike auto-completion, this also reports the position that was reached when playback
        // stopped.
        StatisticsHelper.stopVideoCompletion(mCurVideoModel.id, mCurVideoModel.title, getMediaDuration(), mCurrentPositionWhenPlaying)
    }

    private fun initVideoPlayer(model: VideoDetailModel) {
        initVideoBuilderMode()
        //加载封面
        binding.videoPlayer.loadCoverImage(model.thumbUrl(), R.mipmap.pic_placeholder_16_9)
        //开启自动不全屏播放
        binding.videoPlayer.post { binding.videoPlayer.startPlayLogic() }
        binding.videoPlayer.setShareCallback {
            // Sharing from inside the player goes through shareTiktok rather than shareContent,
            // but uses the same four share fields.
            shareTiktok(this, model.id, 2, ShareModel(model.shareUrl, model.shareTitle, model.shareImageUrl, model.shareDescription))
        }
    }

    private fun initCommentList(model: VideoDetailModel) {
        binding.refreshLayout.setOnRefreshListener { mCommentManager.refresh() }
        mCommentManager.bindCommonView(binding.comment, model.id, model.isComment, 2, model.isCanLike)
        // Maps each comment-loading outcome to a stateLayoutDiscuss state, and ends the
        // pull-to-refresh animation when a refresh finishes.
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
        // The comment area starts in loading, and its retry reloads the comments.
        binding.stateLayoutDiscuss.onRefresh { mCommentManager.refresh() }.showLoading()
    }

    /**
     * 收藏与点赞等
     */
    private fun initInteractModule(model: VideoDetailModel) {
        lifecycleScope.launch {
            // Waits for the suspend getInteractive call before binding the bar. The job is
            // cancelled if the activity is destroyed first.
            bindInteractiveModel(model, viewModel.getInteractive(model.id))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the manager created in onCreate, after the base class has torn down.
        mCommentManager.release()
    }
}
