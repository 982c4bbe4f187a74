/*
 * Shows one video's details in a full-screen vertical player: it loads the detail by mJumpId,
 * fills the header and the like, comment, share, collect, fullscreen and screenshot controls, and
 * starts playback. onCreate sets up the state layout and observes the view model's empty, error
 * and result live data. Each result is stored in mCurVideoModel and then passed to setupData and
 * showResponsibility. The player callbacks read mCurVideoModel to report playback statistics, so
 * they report nothing until a result has arrived. isCollect carries the collect state from the
 * first model value through later toggles.
 */
package com.welmenia.media.video.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadBlurImage
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.base.video.BaseTikTokVideoFullActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareScreenshot
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.dialog.BottomCommentDialog
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoActivityVideoDetailTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.welmenia.media.video.viewmodels.VideoDetailViewModel
import kotlinx.coroutines.launch

/**
 * 视频详情-抖音页面
 */
@PageWhitelist
@DetailsWhitelist
class VideoDetailTikTokActivity : BaseTikTokVideoFullActivity(R.layout.video_activity_video_detail_tiktok) {

    val binding by viewBinding<VideoActivityVideoDetailTiktokBinding>()
    @JvmField
    var mJumpId: String? = null //模块跳转过来的id
    /**
     * Taken from the model in setupData, then replaced by the value each collect request completes
     * with. It is passed to updateCollectStatus as the current state.
     */
    var isCollect = false //是否收藏

    val viewModel by viewModels<VideoDetailViewModel>()

    /**
     * Stays null until the first result. The statistics callbacks skip reporting while it is null.
     */
    private var mCurVideoModel: VideoDetailModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)
        binding.videoPlayer.setPlayTag(mJumpId)
        // The refresh callback re-requests the detail with the same mJumpId. The layout then shows
        // loading until one of the three observers below switches it.
        binding.stateLayout.onRefresh {
            viewModel.getVideoDetail(mJumpId)
        }.showLoading()

        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            mCurVideoModel = it
            // A new IntegralManager is created for every result. It is tied to this activity's
            // lifecycle and the configured stay time.
            IntegralManager(lifecycle, Configuration.instance.stayTime)
                .addIntegralReadNews(mJumpId)
            // The !! throws if the view model posts a null result. setupData runs before
            // showResponsibility for each result.
            setupData(it!!)
            showResponsibility(it)
        }
    }

    override fun getGSYVideoPlayer() = binding.videoPlayer

    override fun isAutoBackgroundPlay(): Boolean {
        return GSYVideo.isAutoBackgroundPlay()
    }

    private fun setupData(model: VideoDetailModel) {
        // The read count is sent in a coroutine on lifecycleScope, so it is cancelled with the
        // activity. The 2 is the same content type passed to the like, comment, share and collect
        // calls below.
        lifecycleScope.launch { viewModel.addReadCount(model.id, 2) }

        binding.tvTitle.text = model.title

        binding.ivCover.loadBlurImage(
            model.thumbUrl(),
            radius = 25f
        )
        // For media-group content, the avatar and group name are shown and tapping the name opens
        // the group's details. Otherwise the avatar is hidden and only the author name is shown.
        if (model.isMediaGroup) {
            binding.ivMediaHead.isVisible = true
            binding.ivMediaHead.loadImage(model.groupImageUrl,
                placeholderId = R.mipmap.pic_login_avatar_def,
                errorId = R.mipmap.pic_login_avatar_def)
            binding.tvName.text = model.groupName
            binding.llName.throttleClick {
                startDetails(this@VideoDetailTikTokActivity,
                    jumpType = "2",
                    jumpContentType = "24",
                    jumpId = model.groupId,
                    jumpTitle = model.groupName)
            }
        } else {
            binding.ivMediaHead.isVisible = false
            binding.tvName.text = model.author
        }

        // initFullscreen runs before the player is built and started.
        initFullscreen()

        //初始化播放器
        GSYVideo.initTikTokVideoPlayerWithBuilder {
            // The URL is resolved through PathUtils.absolutePath. The play tag becomes the model
            // id, replacing the mJumpId tag set in onCreate.
            setUrl(PathUtils.absolutePath(model.url))
            setPlayTag(model.id)
            setVideoTitle(model.title)
        }.build(binding.videoPlayer)
        // Playback starts only after build has applied the URL, tag and title.
        binding.videoPlayer.startPlayLogic()

        // The player's own share button and llShare below both call shareTiktok with the same
        // ShareModel built from the model.
        binding.videoPlayer.setShareCallback {
            shareTiktok(
                context = this,
                contentId = model.id,
                contentType = 2,
                shareData = ShareModel(
                    shareUrl = model.shareUrl,
                    shareTitle = model.shareTitle,
                    shareImageUrl = model.shareImageUrl,
                    shareDescription = model.shareDescription
                ),
            )
        }

        // Touches on videoController go through a GestureDetectorCompat. The detector hands them
        // to DoubleClickGestureListener, which receives the controller and this activity twice.
        val mCustomGestureListener =
            DoubleClickGestureListener(binding.videoController, this, this)
        val detector = GestureDetectorCompat(
            binding.videoController.context,
            mCustomGestureListener
        )
        binding.videoController.setOnTouchListener(DoubleClickTouchListener(detector))

        //初始化点赞
        val likeUpdateHelper = LikeUpdateHelper(
            context = this,
            contentId = model.id,
            sourceName = model.title,
            contentType = 2
        )
        // LikeHelper takes the like status and count from the interactive model, which may be
        // null. The trailing true is passed positionally. initEvent receives isCanLike, and the
        // update helper carries the content id, title and type.
        val like = LikeHelper(this, binding.llLike)
        like.initView(
            type = 7,
            isLiked = model.interactiveModel?.status?.isLike(),
            likeCount = model.interactiveModel?.statistics?.likeCount,
            imgView = binding.ivLike,
            numTextView = binding.tvLikeNum,
            true
        )
        like.initEvent(model.isCanLike)
        like.setUpdateHelper(likeUpdateHelper)

        //初始化评论
        val commentCount =
            model.interactiveModel?.statistics?.commentCount.toString().formatNumberHandle()
        // If the formatted count is empty, the localized comment label is shown instead of a
        // number.
        binding.tvCommentNum.text =
            commentCount.ifEmpty { R.string.video_comment.toText() }
        // The comment dialog gets an empty title when the model title is null. It also gets the
        // isComment and isCanLike flags.
        binding.llComment.throttleClick {
            BottomCommentDialog.showComment(
                this@VideoDetailTikTokActivity,
                model.id,
                model.title ?: "",
                model.isComment,
                model.isCanLike,
                2
            )
        }
        binding.llShare.throttleClick {
            shareTiktok(
                context = this@VideoDetailTikTokActivity,
                contentId = model.id,
                contentType = 2,
                shareData = ShareModel(
                    shareUrl = model.shareUrl,
                    shareTitle = model.shareTitle,
                    shareImageUrl = model.shareImageUrl,
                    shareDescription = model.shareDescription
                ),
            )
        }

        //初始化收藏
        isCollect = model.interactiveModel?.status?.isCollect() ?: false
        // A missing interactive model or status counts as not collected. The label and the static
        // icon follow isCollect.
        binding.tvCollect.text = (if (isCollect) R.string.video_have_collection
        else R.string.video_collection).toText()
        binding.ivCollect.setImageResource(if (isCollect) R.mipmap.icon_video_cllection_orange_32_sel
        else R.mipmap.icon_video_cllection_white_32)
        binding.llCollect.throttleClick {
            // withLogin gates the toggle. The wait dialog shows on start and is dismissed on
            // either catch or completion. On completion the returned state becomes isCollect, and
            // the label and Lottie icon update.
            withLogin {
                lifecycleScope.launch {
                    viewModel.updateCollectStatus(
                        id = model.id,
                        contentType = 2,
                        title = model.title ?: "",
                        isCollect = isCollect,
                        doOnStart = {
                            DialogManager.wait(this@VideoDetailTikTokActivity)
                        },
                        doOnCatch = {
                            DialogManager.waitDismiss()
                        },
                        doOnCompletion = {
                            DialogManager.waitDismiss()
                            isCollect = it
                            binding.tvCollect.text = (if (isCollect) R.string.video_have_collection
                                    else R.string.video_collection).toText()
                            binding.ivCollect.execute(
                                assetName = "lottie/collect_douyin.json",
                                checked = isCollect,
                                defaultImageRes = R.mipmap.icon_video_cllection_white_32
                            )
                        }
                    )
                }
            }
        }

        // The fullscreen entry is shown only when displayMode is 2. Any other value hides it.
        binding.llFull.isVisible = model.displayMode == 2
        binding.llFull.throttleClick {
            showFull()
        }
        binding.llScreen.throttleClick {
            // The player captures the current frame, and the resulting bitmap goes to the
            // screenshot share.
            binding.videoPlayer.screenshot { bitmap ->
                shareScreenshot(context = this@VideoDetailTikTokActivity, bitmap = bitmap)
            }
        }
    }

    override fun onStateChanged(state: Int) {
        // States 1, 2, 3 and 7 hide the play icon, and state 5 shows it. Any other state leaves
        // the icon as it was.
        when (state) {
            1, 2, 3 -> {
                binding.ivPlay.isVisible = false
            }
            7 -> {
                binding.ivPlay.isVisible = false
            }
            5 -> {
                binding.ivPlay.isVisible = true
            }
        }
    }

    /**
     * This reads the player's duration on every access, so each statistic gets the value at
     * callback time.
     */
    private val mediaDuration: Int get() = binding.videoPlayer.duration
    /**
     * 当视频开始准备播放时触发
     */
    override fun onPrepared() {
        super.onPrepared()
        mCurVideoModel?.let {
            StatisticsHelper.startVideo(it.id, it.title, mediaDuration)
        }
    }

    /**
     * 当视频播放完成时触发
     */
    override fun onCompletion() {
        super.onCompletion()
        mCurVideoModel?.let {
            // Unlike onAutoCompletion, this report also includes the position recorded during
            // playback.
            StatisticsHelper.stopVideoCompletion(it.id, it.title, mediaDuration,
                mCurrentPositionWhenPlaying
            )
        }
    }

    /**
     *当视频自动播放完成时触发
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        mCurVideoModel?.let {
            StatisticsHelper.stopVideoAutoCompletion(
                contentId = it.id,
                title = it.title,
                mediaTotalTime = mediaDuration
            )
        }
    }
    private fun showResponsibility(model: VideoDetailModel) {
        //责任
        var tvStr = R.string.txt_responsibility.toText()
        val content: String? = if (model.isMediaGroup) {
            Configuration.instance.disclaimer
        } else {
            tvStr = R.string.str_copyright_notice.toText()
            Configuration.instance.copyrightNotice
        }
        // When the content is null or empty, tvResponsibility is left untouched. Otherwise it is
        // shown, and tapping it opens a dialog with the same content and label.
        if (content != null && content.isNotEmpty()) {
            binding.tvResponsibility.apply {
                text = tvStr
                isVisible = true
                throttleClick {
                    ResponsibilityDialog.show(this@VideoDetailTikTokActivity, content, tvStr)
                }
            }
        }
    }
}
