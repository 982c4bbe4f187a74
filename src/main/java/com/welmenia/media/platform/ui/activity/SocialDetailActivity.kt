/*
 * Shows one social-media post with its comments. onCreate sets up the title bar and the comment
 * manager, then initData asks ReportDetailViewModel for the detail by mJumpId and shows a loading
 * state. Each time reportDetail emits, initViews fills the title, the labelled content, the author
 * details and either a video player or an image grid. It then binds the comment list and starts
 * collecting the bottom bar's status. mCurDetailModel keeps the last bound post so the video
 * option builder can read its URL, cover and display mode, and the comment manager lives from
 * onCreate until onDestroy.
 */
package com.welmenia.media.platform.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformSocialDetailBinding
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
import com.welmenia.media.style.share.shareInteract
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.therouter.router.Autowired
import kotlinx.coroutines.launch

/**
 * 社媒详情
 */
@PageWhitelist
@DetailsWhitelist
class SocialDetailActivity : BaseEmptyVideoActivity(R.layout.platform_social_detail) {

    /**
     * Assigned in onCreate before any observer or listener can call it. It is refreshed by
     * pull-to-refresh, the comment_success event, the discussion retry and the bottom bar's
     * comment button, and released in onDestroy.
     */
    internal lateinit var mCommentManager: CommentManager
    /**
     * Set at the start of initViews and null until the first detail arrives.
     */
    private var mCurDetailModel: PlatformDetailModel? = null

    /**
     * Router-injected id used as the detail request key, the early video play tag and the id for
     * reading points.
     */
    @JvmField
    @Autowired(name = "jumpId")
    var mJumpId: String? = null

    //标准资源布局
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The content view's first child exists only after the layout given to the superclass
        // constructor is inflated; otherwise checkNotNull throws with this message.
        PlatformSocialDetailBinding.bind(
            checkNotNull(window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) {
                "Call setContentView or Use Activity's secondary constructor passing layout res id."
            })
    }

    private val viewModel: ReportDetailViewModel by viewModels()

    /**
     * Only an explicit false enables the label click, so null behaves like true.
     */
    @Autowired(name = "isMine")
    @JvmField
    var isMySocial:Boolean? = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        // Must come before initData, whose refresh listener and event observer call into the
        // manager.
        mCommentManager = CommentManager(this@SocialDetailActivity)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)

        binding.videoPlayer.setPlayTag(mJumpId)

        initData()
    }

    private fun initData() {
        // onRefresh registers microPlatformDetail as the state layout's refresh action before
        // showLoading switches it to the loading view.
        viewModel.setApply(mJumpId)
        binding.stateLayout.onRefresh {
            viewModel.microPlatformDetail()
        }.showLoading()
        binding.refreshLayout.setOnRefreshListener { mCommentManager.refresh() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        // Every emission shows content, starts a new lifecycle-bound points timer with the
        // configured stay time and rebinds all views, so a repeated emission repeats these side
        // effects.
        viewModel.reportDetail.observe(this) {
            binding.stateLayout.showContent()
            //增加积分
            IntegralManager(lifecycle, Configuration.getInstance().stayTime).addIntegralReadNews(mJumpId)
            initViews(it)
        }
        // Only a true value triggers a comment refresh; false is ignored.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) {
                mCommentManager.refresh()
            }
        }
    }

    private fun initViews(data: PlatformDetailModel) {
        mCurDetailModel = data
        // Launched in lifecycleScope, so the read report is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            viewModel.addReadCount(data.id, 31)
        }

        // Option types are matched as plain strings, and any other type does nothing. Black and
        // Shield first show a confirmation dialog, then require login before launching the suspend
        // shield call.
        binding.titleBar.setOnRightListener { _ ->
            shareInteract(
                this,
                data.id,
                31,
                data.userId,
                ShareModel(
                    data.shareInfo?.shareUrl,
                    data.shareInfo?.shareTitle,
                    data.shareInfo?.shareImageUrl,
                    data.shareInfo?.shareDescription
                )
            ) { isPrivate, optionItem ->
                when (optionItem.type) {
                    "Complain" -> withLogin(this) {
                        startCenterUserFeedBack()
                    }
                    "Black" -> {
                        DialogManager.showMessageDialog(
                            this, toText(R.string.platform_str_shielding_user_tip), null, null, {
                                withLogin(this) {
                                    lifecycleScope.launch {
                                        shieldUser(data)
                                    }
                                }
                            })
                    }

                    "Shield" -> {
                        DialogManager.showMessageDialog(
                            this, toText(R.string.platform_str_shielding_comment_tip), null, null, {
                                withLogin(this) {
                                    lifecycleScope.launch {
                                        shieldComment(data)
                                    }
                                }
                            })
                    }
                }
            }
        }

        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // A null or empty title hides the view.
        if (data.title?.isNotEmpty() == true) {
            binding.tvTitle.text = data.title
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        //拼接标签和内容
        with(SpanUtils().apply {
            data.label?.let {
                if (data.label?.isNotEmpty() == true) {
                    append("#" + data.label + "#")
                    setClickSpan(SkinTheme.colorPrimary(), false) {
                        // Opens the label page with jumpType 3, the label as title and labelId,
                        // only when isMySocial is exactly false.
                        if (isMySocial == false) {
                            startPlatformLabel {
                                withString("jumpTitle", data.label)
                                withInt("jumpType", 3)
                                withString("labelId", data.labelId)
                            }
                        }
                    }
                }

            }

            append(data.content ?: "")
        }.create()) {
            // Hidden only when both label and content are empty.
            binding.tvContent.visibility = if (isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.tvContent.text = this
            // Without LinkMovementMethod the click span on the label would not receive taps.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        }
        // With no avatar URL, the view keeps whatever image the layout gives it.
        if (!data.userHeaderImage.isNullOrEmpty()) {
            binding.ivHead.loadImage(data.userHeaderImage,R.mipmap.pic_login_avatar_def,R.mipmap.pic_login_avatar_def)
        }

        binding.commentName.text = data.userName
        binding.tvTime.text = data.createTime?.formatTime()
        // Falls back to the prefix IP plus attr when location is null or empty.
        binding.tvLocation.text = if (data.location.isNullOrEmpty()) "IP " + data.attr else data.location
        binding.tvTags.showTags(data.tags)
        //1.是否是视频
        if (!data.videoUrl.isNullOrEmpty()) {
            binding.videoPlayer.visibility = View.VISIBLE
            binding.nineGridView.visibility = View.GONE

            if (data.platformThumbDisplayMode == 2) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            binding.videoPlayer.setRadius(4f.dp2px())
            //播放器属性
            initVideoBuilderMode()
            binding.videoPlayer.previewVideo(this, data.shotImageUrl, data.videoUrl)
            binding.videoPlayer.startPlayLogic()
        } else {
            //2.是否有图片
            if (!data.accessoryList.isNullOrEmpty()) {
                binding.nineGridView.visibility = View.VISIBLE
                binding.videoPlayer.visibility = View.GONE
                binding.nineGridView.setAdapter(NineGridImageAdapter(this, data.pictures))

                if (data.platformThumbDisplayMode == 2) {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                }
                binding.nineGridView.previewModel(this, data.accessoryList)
            }//3.没选择类型则GONE
            else {
                binding.nineGridView.visibility = View.GONE
                binding.videoPlayer.visibility = View.GONE
            }
        }

        //3.绑定评论模块
        mCommentManager.bindReportView(
            binding.recycleView,
            data.id,
            data.isCanComment,
            31,
            data.isCanLike
        )
        //评论数据发生改变时更新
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
        // The discussion area starts in loading until a listener callback switches it, and its
        // retry refreshes comments.
        binding.stateLayoutDiscuss.onRefresh {
            mCommentManager.refresh()
        }.showLoading()

        initBottomToolView(data)
    }

    private fun initBottomToolView(data: PlatformDetailModel) {
        // Collection runs until the flow completes or lifecycleScope is cancelled with the
        // activity, and each emission rebinds the bottom bar.
        lifecycleScope.launch {
            loadBottomToolInteractive(data,this@SocialDetailActivity)
        }
    }

    override fun getGSYVideoPlayer(): EmptyVideoPlayer {
        return binding.videoPlayer
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // Before any detail arrives, mCurDetailModel is null, so the mode falls back to 1 and the
        // tag, URL and title are built from null values.
        return GSYVideo.initEmptyVideoPlayerWithBuilder(
            this,
            mCurDetailModel?.shotImageUrl,
            mCurDetailModel?.platformThumbDisplayMode ?: 1
        ) {
            setPlayTag(mCurDetailModel?.id)
            setUrl(PathUtils.absolutePath(mCurDetailModel?.videoUrl))
            setVideoTitle(mCurDetailModel?.title)
        }
    }

    /**
     * mCommentManager was assigned in onCreate, so releasing it here after superclass teardown
     * stops further comment work.
     */
    override fun onDestroy() {
        super.onDestroy()
        //释放评论模块
        mCommentManager.release()
    }

}
