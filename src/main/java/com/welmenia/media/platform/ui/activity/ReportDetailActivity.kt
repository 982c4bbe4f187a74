/*
 * Shows the detail page of one report. onCreate creates the comment manager and starts
 * ReportDetailViewModel on the id in mJumpId. Each reportDetail emission runs initViews, which
 * fills text, author, media, comments and the bottom toolbar. getGSYVideoOptionBuilder reads
 * mCurDetailModel, so its values are null or default until the first detail is shown. Comments are
 * refreshed from pull-to-refresh, the comment area's retry, the toolbar's comment action and the
 * comment_success bus event. onDestroy releases the comment manager after the base class has
 * finished.
 */
package com.welmenia.media.platform.ui.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformReportDetailBinding
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.viewmodels.ReportDetailViewModel
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.base.video.BaseEmptyVideoActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.showTags
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.SharePlatform
import com.welmenia.media.style.share.shareInteract
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.therouter.router.Autowired
import kotlinx.coroutines.launch

/**
 * 上报详情
 */
@PageWhitelist
@DetailsWhitelist
class ReportDetailActivity :
    BaseEmptyVideoActivity(R.layout.platform_report_detail) {

    /**
     * Filled from the route's jumpId parameter and used as the request id, the player's play tag
     * and the key for read integral.
     */
    @JvmField
    @Autowired(name = "jumpId")
    var mJumpId: String? = null

    /**
     * Only an explicit false makes the label clickable in initViews; null and true both leave it
     * as coloured plain text.
     */
    @JvmField
    @Autowired(name = "isMine")
    var isMyReport: Boolean? = false

    /**
     * Assigned in onCreate before initData, which matters because the refresh listener and the
     * comment_success observer registered there call it.
     */
    lateinit var mCommentManager: CommentManager
    /**
     * Internal rather than private so the updateBottomToolView extension can reach bottomView.
     */
    internal val binding by viewBinding<PlatformReportDetailBinding>()
    private val viewModel by viewModels<ReportDetailViewModel>()
    /**
     * Set at the start of initViews; stays null before the first detail arrives.
     */
    private var mCurDetailModel: PlatformDetailModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // Must run before initData, which registers callbacks that use mCommentManager.
        mCommentManager = CommentManager(this)
        initData()
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
        // This first tag uses the jump id; the option builder later sets the tag from the loaded
        // model's id.
        binding.videoPlayer.setPlayTag(mJumpId)
    }

    private fun initData() {
        // The id is handed to the view model before any request; retrying the page state layout
        // calls microPlatformDetail again.
        viewModel.setApply(mJumpId)
        binding.stateLayout.onRefresh { viewModel.microPlatformDetail() }
            .showLoading()
        binding.refreshLayout.setOnRefreshListener {
            mCommentManager.refresh()
        }
        // Any error swaps the whole page to the error state, even if content was already shown.
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        // Every emission creates a new IntegralManager with the configured stay time and rebuilds
        // all views from the new model.
        viewModel.reportDetail.observe(this) {
            IntegralManager(
                lifecycle,
                Configuration.instance.stayTime
            ).addIntegralReadNews(mJumpId)
            initViews(it!!)
        }
        // A false payload on comment_success is ignored; only true triggers a refresh.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) mCommentManager.refresh()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews(data: PlatformDetailModel) {
        binding.stateLayout.showContent()
        // Stored before the video setup below so the option builder sees this model.
        mCurDetailModel = data
        // Each call of initViews launches another read-count report for this id.
        lifecycleScope.launch {
            viewModel.addReadCount(data.id, 5)
        }
        // The share menu captures this call's data, so it shares and shields the model shown now.
        binding.titleBar.setOnRightListener {
            val id = data.id
            val shareModel = ShareModel(
                data.shareInfo?.shareUrl,
                data.shareInfo?.shareTitle,
                data.shareInfo?.shareImageUrl,
                data.shareInfo?.shareDescription
            )
            val userId = data.userId
            shareInteract(
                this,
                id,
                5,
                userId,
                shareModel
            ) { result: Boolean, sharePlatform: SharePlatform ->
                when (sharePlatform.type) {
                    "Complain" -> withLogin {
                        // Complaints open the feedback page, but only behind the login check.
                        startCenterUserFeedBack()
                    }

                    "Shield" -> {
                        // Shielding needs both a confirmation and a login before shieldComment
                        // runs in the lifecycle scope.
                        DialogManager.showMessageDialog(
                            this,
                            R.string.platform_str_shielding_comment_tip.toText(),
                            onConfirm = {
                                withLogin {
                                    lifecycleScope.launch {
                                        shieldComment(data)
                                    }
                                }
                            }
                        )
                    }

                    "Black" -> {
                        DialogManager.showMessageDialog(
                            this,
                            R.string.platform_str_shielding_user_tip.toText(),
                            onConfirm = {
                                withLogin {
                                    lifecycleScope.launch {
                                        shieldUser(data)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
        // Without this movement method, the click span on the label would not receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        binding.tvContent.text =
            SpanUtils().apply {
                // A label such as "abc" is shown as "#abc#" in the primary colour, followed by the
                // content; null content appends an empty string.
                if (!data.label.isNullOrEmpty()) {
                    append("#${data.label}#")
                        .setForegroundColor(SkinTheme.colorPrimary())

                    if(isMyReport == false){
                        // Tapping the label opens the label page with jumpType 2 and the label's
                        // title and id.
                        setClickSpan(SkinTheme.colorPrimary(), false) {
                            startPlatformLabel {
                                withString("jumpTitle", data.label)
                                withInt("jumpType", 2)
                                withString("labelId", data.labelId)
                            }
                        }
                    }
                }
            }.append(data.content ?: "")
                .create()

        // The avatar is only loaded when a URL exists; otherwise the view is left as it was.
        if (!data.userHeaderImage.isNullOrEmpty()) {
            binding.ivHead.loadImage(
                data.userHeaderImage,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
        }
        binding.commentName.text = data.userName

        binding.tvTime.text =
            data.createTime?.formatTime()
        // When location is null or empty, the text falls back to "IP " followed by attr.
        binding.tvLocation.text =
            if (data.location.isNullOrEmpty()) {
                "IP ${data.attr}"
            } else {
                data.location
            }
        binding.tvTags.showTags(data.tags)
        // A video URL takes precedence: the picture grid is hidden even if accessories exist.
        if (!data.videoUrl.isNullOrEmpty()) {
            binding.videoPlayer.visibility = View.VISIBLE
            binding.nineGridView.visibility = View.GONE
            // Display mode 2 uses the horizontal size; any other value, including null, uses the
            // vertical size.
            if (data.platformThumbDisplayMode == 2) {
                binding.videoPlayer.layoutParamsCompat(
                    LazyInitializer.viewSizeHorizontal
                )
            } else {
                binding.videoPlayer.layoutParamsCompat(
                    LazyInitializer.viewSizeVertical
                )
            }
            binding.videoPlayer.setRadius(dp2px(4f))
            // mCurDetailModel was already set above, and getGSYVideoOptionBuilder reads its cover,
            // URL and title.
            initVideoBuilderMode()

            binding.videoPlayer.previewVideo(
                this,
                data.shotImageUrl,
                data.videoUrl
            )
            //播放视频
            binding.videoPlayer.startPlayLogic()
        } else {
            // Visibility is decided by accessoryList, while the adapter is fed from data.pictures.
            if (data.accessoryList.isNullOrEmpty()) {
                //显示图片的父控件
                binding.nineGridView.visibility = View.GONE
                binding.videoPlayer.visibility = View.GONE
            } else {
                //显示图片的父控件
                binding.nineGridView.visibility = View.VISIBLE
                binding.videoPlayer.visibility = View.GONE
                // The adapter is rebuilt for each detail, replacing the previous grid contents.
                val adapter = NineGridImageAdapter(this, data.pictures)
                binding.nineGridView.setAdapter(adapter)
                if (data.platformThumbDisplayMode == 2) {
                    binding.nineGridView.singleImageSizeCompat(
                        LazyInitializer.viewSizeHorizontal
                    )
                } else {
                    binding.nineGridView.singleImageSizeCompat(
                        LazyInitializer.viewSizeVertical
                    )
                }
                // Tapping in the grid previews from accessoryList, not from the pictures list
                // given to the adapter.
                binding.nineGridView.previewModel(
                    this,
                    data.accessoryList
                )
            }
        }
        //设置评论的数据
        mCommentManager.bindReportView(
            binding.recycleView,
            data.id,
            data.isCanComment,
            5,
            data.isCanLike
        )
        // The listener maps comment-loading results onto stateLayoutDiscuss and ends any
        // pull-to-refresh in progress.
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {

            override fun onCommentError(throwable: Throwable) {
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

        // The comment area starts in loading and stays there until the listener reports content,
        // empty or error.
        binding.stateLayoutDiscuss.onRefresh {
            mCommentManager.refresh()
        }.showLoading()

        // The toolbar is set up last, after the comment manager is bound, because its comment
        // action refreshes that manager.
        initBottomToolView(data)
    }

    private fun initBottomToolView(data: PlatformDetailModel) {
        // Collection lives in the activity's lifecycle scope and pauses whenever the activity
        // drops below started.
        lifecycleScope.launch {
            data.collectInteractiveModel(this@ReportDetailActivity) {
                updateBottomToolView(it, data)
            }
        }
    }

    override fun getGSYVideoPlayer() = binding.videoPlayer

    //播放器配置其
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // Without a loaded model, the builder receives a null cover and display mode 1.
        return GSYVideo.initEmptyVideoPlayerWithBuilder(
            this,
            mCurDetailModel?.shotImageUrl,
            mCurDetailModel?.platformThumbDisplayMode ?: 1,
            {
                setPlayTag(mCurDetailModel?.id)
                // The video URL is passed through PathUtils.absolutePath before it reaches the
                // player.
                setUrl(PathUtils.absolutePath(mCurDetailModel?.videoUrl))
                setVideoTitle(mCurDetailModel?.title)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy, so the comment manager outlives the base class teardown.
        mCommentManager.release()
    }
}
