/*
 * Shows the detail page of one apply item: its text and label, author, time, location, handling
 * status, audit timeline, video or image grid, like control, user rating and a paged comment list.
 * onCreate calls initData, which hands mJumpId to ApplyDetailViewModel, wires the state layouts
 * and refresh listeners to view model calls, and observes its LiveData. When a detail arrives,
 * initViews fills the page and initComment builds the comment adapter, after which comment pages
 * flow into that adapter through commentsLiveData. mCurDetailModel keeps the latest detail so the
 * video option builder can read its URLs, and the mark field carries the chosen rating from the
 * rating bar to the upload button.
 */
package com.welmenia.media.platform.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.pxValue
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformApplyDetailBinding
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.ui.adapter.ApplyCommentAdapter
import com.welmenia.media.platform.viewmodels.ApplyDetailViewModel
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.base.video.BaseEmptyVideoActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareInteract
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.ApplyLikeHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.launch

@PageWhitelist
@DetailsWhitelist
class ApplyDetailActivity : BaseEmptyVideoActivity(R.layout.platform_apply_detail) {
    /**
     * Id of the item to show; it must be set before onCreate runs, because initData passes it to
     * the view model and onCreate uses it as the video play tag.
     */
    @JvmField
    var mJumpId: String? = null

    private val viewModel by viewModels<ApplyDetailViewModel>()
    private val binding by viewBinding<PlatformApplyDetailBinding>()
    /**
     * Latest detail from applyDetail; it stays null until the first load, so before then
     * getGSYVideoOptionBuilder gets null fields and display mode 1.
     */
    private var mCurDetailModel: PlatformDetailModel? = null

    //是不是我的申请
    @JvmField
    var isMyApply: Boolean? = false


    /**
     * initData runs first so the view model has the id before any request; setTypeface keeps each
     * text view's current typeface and only adds bold.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        initData()
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
        binding.tvAllScore.setTypeface(binding.tvAllScore.typeface, Typeface.BOLD)
        binding.videoPlayer.setPlayTag(mJumpId)
    }

    private fun initData() {
        // The id must reach the view model before the refresh callback below can fetch the detail
        // and the audit record.
        viewModel.setApply(mJumpId)
        //加载详情
        binding.stateLayout.onRefresh {
            viewModel.getApplyDetail()
            viewModel.getAuditRecord()
        }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshComments() //刷新评论列表
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadmoreComments() //加载评论More
        }
        // Any error signal swaps the whole page to the error state, not just the comment area.
        viewModel.errorLiveData.observe(this) { //刷新失败
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayoutDiscuss.showEmpty()
        }
        // One completion signal ends both indicators, so it works whether a pull refresh or a
        // load-more was running.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreCompleteLiveData.observe(this) {
            // The emitted Boolean directly enables or disables further load-more.
            binding.refreshLayout.setEnableLoadMore(it)
        }
        //加载详情
        viewModel.applyDetail.observe(this) {
            initViews(it)
            initComment(it)
        }
        viewModel.commentsLiveData.observe(this) {
            binding.stateLayoutDiscuss.showContent()
            // loadFinish is true on the last page, e.g. current 3 of pages 3; the adapter is null
            // until initComment has run, so pages arriving earlier are dropped.
            mCommentsAdapter?.loadFinish = it.current == it.pages
            // Page 1 replaces the list and later pages append; a null records list on append is
            // treated as empty.
            if (it.current == 1) {
                mCommentsAdapter?.setList(it.records)
            } else {
                mCommentsAdapter?.addData(it.records ?: emptyList())
            }
        }

        binding.btnRating.throttleClick {
            // The rating is sent as a whole number string, e.g. 4 stars gives mark 4 and "4".
            viewModel.uploadRating(mark.toString())
        }
        // The button starts dimmed at 0.37 alpha and unclickable until a positive rating is
        // picked.
        binding.btnRating.drawableBackground(alpha = 0.37f)
        binding.btnRating.isClickable = false
        // The score is truncated to Long, so 3.5 becomes 3; a score of 0 dims and disables the
        // button again.
        binding.rating.setOnRatingChangeListener { _, ratingScore, _ ->
            mark = ratingScore.toLong()
            if (ratingScore > 0) {
                binding.btnRating.drawableBackground()
                binding.btnRating.isClickable = true
            } else {
                binding.btnRating.drawableBackground(alpha = 0.37f)
                binding.btnRating.isClickable = false
            }
        }
        // A true value on the "comment_success" bus key reloads comments from the first page;
        // false is ignored.
        LiveEventBus.get("comment_success", Boolean::class.java)
            .observe(this) {
                if (it) {
                    viewModel.refreshComments()
                }
            }
        // The timeline and its divider show only when records exist; each record gives one step,
        // with its event text on top and its time below.
        viewModel.auditRecordData.observe(this) {
            binding.statusViewScroller.statusView.isVisible = it.isNotEmpty()
            binding.divStep.isVisible = it.isNotEmpty()
            binding.statusViewScroller.statusView.stepCount = it.size
            binding.statusViewScroller.statusView.lineColor =
                toColorInt(R.color.app_def_second_color)
            binding.statusViewScroller.statusView.textColorStatus =
                toColorInt(R.color.app_main_text_color_40)
            binding.statusViewScroller.statusView.textColorStatusTop =
                toColorInt(R.color.app_main_text_color_90)

            val tmpStatusList: ArrayList<String> = arrayListOf()
            val tmpStatusListTop: ArrayList<String> = arrayListOf()
            it.forEach { i ->
                tmpStatusList += i.createTime.orEmpty().replace(" ", "\n")
                tmpStatusListTop += i.event.orEmpty()
            }
            binding.statusViewScroller.statusView.statusList = tmpStatusList
            binding.statusViewScroller.statusView.statusListTop = tmpStatusListTop
            // With more than four steps, the scroller gets a left margin.
            if (binding.statusViewScroller.statusView.stepCount > 4) {
                val lp = binding.statusViewScroller.layoutParams as LinearLayout.LayoutParams
                lp.setMargins(8f.pxValue().toInt(), 0, 0, 0)
                binding.statusViewScroller.layoutParams = lp
            }
        }
    }

    /**
     * Last rating picked on the bar as a whole number; 0 means nothing is picked.
     */
    private var mark: Long = 0

    private var mCommentsAdapter: ApplyCommentAdapter? = null

    /**
     * Runs for every detail emission; type code 4 is passed the same way to the read count, the
     * share sheet and the like helper.
     */
    private fun initViews(
        data: PlatformDetailModel
    ) {
        binding.stateLayout.showContent()
        mCurDetailModel = data
        //记录阅读
        lifecycleScope.launch {
            viewModel.addReadCount(data.id, 4)
        }
        binding.titleBar.setOnRightListener {
            // Share menu actions: "Complain" opens feedback after login, while "Black" and
            // "Shield" first ask for confirmation and then, after login, call blockUser or
            // shieldComment; other types do nothing.
            shareInteract(
                this@ApplyDetailActivity, data.id, 4,
                data.userId, shareData = ShareModel(
                    data.shareInfo?.shareUrl,
                    data.shareInfo?.shareTitle,
                    data.shareInfo?.shareImageUrl,
                    data.shareInfo?.shareDescription
                )
            ) { _, shareValue ->
                when (shareValue.type) {
                    "Complain" -> {
                        withLogin {
                            startCenterUserFeedBack()
                        }
                    }
                    "Black" -> { //拉黑用户
                        DialogManager.showMessageDialog(
                            this@ApplyDetailActivity,
                            toText(R.string.platform_str_shielding_user_tip),
                            onConfirm = {
                                withLogin {
                                    lifecycleScope.launch {
                                        viewModel.blockUser(data)
                                    }
                                }
                            }
                        )
                    }
                    "Shield" -> { //屏蔽评论
                        DialogManager.showMessageDialog(
                            this@ApplyDetailActivity,
                            toText(R.string.platform_str_shielding_comment_tip),
                            onConfirm = {
                                withLogin {
                                    lifecycleScope.launch {
                                        viewModel.shieldComment(data)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
        // Whether the like control may be used comes from canSeeDetailOrOperate, with a null
        // isMyApply treated as false; the result of each like is posted on "like_done".
        val mApplyHelper = ApplyLikeHelper(
            this,
            data.id,
            data.content,
            4,
            data.isLike,
            data.likeCount,
            binding.llFollow,
            binding.ivFollow,
            binding.tvFollowNum,
            canSeeDetailOrOperate(data.showStatus, isMyApply ?: false),
            data.isCanLike
        )
        mApplyHelper.build {
            LiveEventBus.get("like_done", EventLikeModel::class.java).post(it)
        }

        binding.tvTitle.isVisible = !data.title.isNullOrEmpty()
        binding.tvTitle.text = data.title
        // LinkMovementMethod is needed for the label's click span to receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = SpanUtils().apply {
            // A label is shown as "#label#" in the primary color before the content, and it opens
            // the label page only when isMyApply is exactly false, so a null isMyApply leaves it
            // plain.
            if (!data.label.isNullOrEmpty()) {
                append("#" + data.label + "#")
                setForegroundColor(SkinTheme.colorPrimary())
                if (isMyApply == false) {
                    setClickSpan(SkinTheme.colorPrimary(), false) {
                        startPlatformLabel {
                            withString("jumpTitle", data.label)
                            withInt("jumpType", 1)
                            withString("labelId", data.labelId)
                        }
                    }
                }
            }
            append(data.content ?: "")
        }.create()
        // Only anonymous == true hides the name; null or false shows userName after the title
        // text.
        binding.tvApply.text = if (data.anonymous == true) {
            toText(R.string.txt_apply_title) + toText(R.string.txt_apply_annoymous)
        } else {
            toText(R.string.txt_apply_title) + data.userName
        }
        binding.tvTime.text = data.createTime?.formatTime()
        // An empty or null location falls back to "IP " followed by attr.
        binding.tvLocation.text = if (!data.location.isNullOrEmpty()) {
            data.location
        } else {
            "IP ${data.attr}"
        }

        binding.tvStatus.isVisible = !data.handleStatus.isNullOrEmpty()
        binding.tvStatus.handleStatusColor(true, data.showStatus, data.groupName, true)
        // handleStatus is parsed as an int, so null or non-numeric text counts as 0 and hides the
        // reply area.
        when (data.handleStatus?.toIntOrNull() ?: 0) {
            0 -> {//回复
                binding.liReply.isVisible = false
            }
            1 -> {//已回复
                // The reply and rating area shows only to the logged-in author; a stored score
                // shows as fixed stars and hides the button, otherwise the button shows dimmed
                // until a star is picked.
                if (UserSaved.isLogin() && UserSaved.userId == data.userId) {
                    binding.liReply.isVisible = true
                    binding.btnRating.isVisible = data.userScore.isNullOrEmpty()
                    if (!data.userScore.isNullOrEmpty()) {
                        //显示星星图片
                        val num = data.userScore?.toIntOrNull() ?: 0
                        binding.rating.setProgress(num)
                        binding.rating.setIsIndicator(true)
                    } else {
                        binding.btnRating.isEnabled = true
                        binding.btnRating.drawableBackground(alpha = 0.37f)
                    }
                } else {
                    binding.liReply.isVisible = false
                }
            }
            else -> {//不显示回复状态

            }
        }
        // The disclaimer view is only made visible when a disclaimer is configured.
        Configuration.instance.disclaimer?.let {
            binding.tvDisclaimer.visibility = View.VISIBLE
            binding.tvDisclaimer.text = it
        }

        // A video URL takes priority over images; display mode 2 uses the horizontal size and any
        // other value uses the vertical one.
        if (!data.videoUrl.isNullOrEmpty()) { //视频
            binding.videoPlayer.isVisible = true
            binding.nineGridView.isVisible = false
            if (data.platformThumbDisplayMode == 2) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            binding.videoPlayer.setRadius(4f.dp2px())
            // mCurDetailModel is already set at the top of this method, so
            // getGSYVideoOptionBuilder reads this detail's cover, URL and title.
            initVideoBuilderMode()
            binding.videoPlayer.previewVideo(
                this,
                data.shotImageUrl, data.videoUrl
            )
            // Posting delays playback until the player view has been laid out with its new size.
            binding.videoPlayer.post {
                binding.videoPlayer.startPlayLogic()
            }
        } else if (!data.accessoryList.isNullOrEmpty()) { //图片
            binding.nineGridView.isVisible = true
            binding.videoPlayer.isVisible = false
            // The grid is shown when accessoryList has items, but its adapter is filled from
            // pictures.
            binding.nineGridView.setAdapter(NineGridImageAdapter(this, data.pictures))
            if (data.platformThumbDisplayMode == 2) {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
            }
            binding.nineGridView.previewModel(this, data.accessoryList)
        } else {//没有内容
            binding.nineGridView.isVisible = false
            binding.videoPlayer.isVisible = false
        }
        // On a successful upload the rating bar is locked and the button is disabled and hidden;
        // false values are ignored.
        viewModel.uploadRating.observe(this) {
            if (it) {
                ToastUtils.showShort(R.string.txt_reply_success)
                binding.rating.setIsIndicator(true)
                binding.btnRating.isEnabled = false
                binding.btnRating.isVisible = false
            }
        }
    }

    /**
     * Hands the base video activity the player from this layout.
     */
    override fun getGSYVideoPlayer(): EmptyVideoPlayer {
        return binding.videoPlayer
    }

    /**
     * Builds options from the current detail, defaulting to display mode 1, and resolves the video
     * URL through PathUtils.absolutePath before it is set.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder? {
        return GSYVideo.initEmptyVideoPlayerWithBuilder(
            this, mCurDetailModel?.shotImageUrl, mCurDetailModel?.platformThumbDisplayMode ?: 1
        ) {
            setPlayTag(mCurDetailModel?.id)
            setUrl(PathUtils.absolutePath(mCurDetailModel?.videoUrl))
            setVideoTitle(mCurDetailModel?.title)
        }
    }

    /**
     * A new adapter is built for every detail emission, keyed by the item id and author id;
     * refreshing the comment state layout reloads comments from page one.
     */
    private fun initComment(it: PlatformDetailModel) {
        mCommentsAdapter = ApplyCommentAdapter(this, it.id, it.userId)
        binding.recycleView.layoutManager = LinearLayoutManager(this@ApplyDetailActivity)
        binding.recycleView.adapter = mCommentsAdapter
        binding.stateLayoutDiscuss.onRefresh {
            viewModel.refreshComments()
        }.showLoading()
    }
}
