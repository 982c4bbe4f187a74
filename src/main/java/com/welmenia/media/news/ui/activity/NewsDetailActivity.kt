/*
 * Shows one news article and everything around it: a header that is either a media-group block or
 * a plain author line, an optional top video or audio player, an editor list, a web view with the
 * body, downloadable attachments, related news, an ad and a comment list. onCreate only wires
 * observers on NewsDetailViewModel; each detail emission then drives showNewsDetail, which must
 * store mCurNewsModel before the players are built, because the option builders, scroll handler
 * and statistics hooks all read that field. Text-to-speech and the two media players pause each
 * other, so only one plays at a time. Attachment download state lives on the Attachment objects in
 * fileList, which the back-press guard reads.
 */
package com.welmenia.media.news.ui.activity

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ktx.fitsTitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.gone
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.md5
import com.welmenia.media.extensions.statusTitleBarHeight
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.visible
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityDetailNewBinding
import com.welmenia.media.news.databinding.NewsItemAttachmentBinding
import com.welmenia.media.news.model.Attachment
import com.welmenia.media.news.model.LoadingStatus
import com.welmenia.media.news.model.NewsDetailADModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.news.ui.adapter.RelatedRecommendAdapter
import com.welmenia.media.news.utils.SpeakStatusHelper
import com.welmenia.media.news.viewmodels.NewsDetailViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.obtainTintDrawable
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.dialog.ChangeFontDialog
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.DownloadFile
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.ReportAdEvent
import com.welmenia.media.style.webview.WebSettingsUtils
import com.welmenia.media.style.webview.client.NewsWebChromeClient
import com.welmenia.media.style.webview.client.NewsWebViewClient
import com.welmenia.media.style.webview.jsapi.ImagePreviewJsApi
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.SpeakUtils
import com.welmenia.media.utils.WriteToDocumentsUtils
import com.sctvcloud.widget.consecutivescrollerlayout.ConsecutiveScrollerLayout
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.launch
import java.io.File

@PageWhitelist
@DetailsWhitelist
class NewsDetailActivity :
    BaseVideoFullActivity<HeadVideoPlayer>(R.layout.news_activity_detail_new),
    ConsecutiveScrollerLayout.OnScrollChangeListener,
    SpeakStatusHelper.SpeakStatusCallback {

    /**
     * Inflated lazily from the layout passed to the base constructor; every view access in this
     * class goes through it.
     */
    internal val binding by viewBinding<NewsActivityDetailNewBinding>()
    internal val viewModel: NewsDetailViewModel by viewModels()
    private val mRelevantNewsAdapter by lazy { RelatedRecommendAdapter() }
    /**
     * Created with the activity at construction. initWebView later hands it the web view and its
     * containers, and isBack asks it whether a web video is fullscreen.
     */
    private var mWebChromeClient = NewsWebChromeClient(this)
    /**
     * One evaluator shared by every scroll event, used both for the title bar colour and for
     * tinting the back icon.
     */
    private val argbEvaluator = ArgbEvaluator()
    internal var scrollOffset = 0

    /**
     * Assigned in onCreate before any listener that uses it is registered, and released in
     * onDestroy.
     */
    internal lateinit var mCommentManager: CommentManager

    /**
     * Null until the first non-null detail arrives; while null, onScrollChange treats the page as
     * having no top media and the statistics hooks do nothing.
     */
    private var mCurNewsModel: NewsDetailModel? = null
    private var mContentUrl: String? = null

    private var mSpeakStatusHelper: SpeakStatusHelper? = null

    /**
     * Read during onCreate for the player tags and the view model's jump id, so it has to hold its
     * value before onCreate runs.
     */
    @JvmField
    var mContentId: String? = null
    /**
     * Set only when the article has at least one attachment; isBack scans it for downloads still
     * in progress.
     */
    private var fileList: List<Attachment>? = null
    var isClickedToComment: Boolean = false
    /**
     * Bound to its service only when attachments exist; onDestroy unbinds it through a safe call,
     * so a null here is fine.
     */
    private var downloadFile: DownloadFile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        val views = arrayOf<View>(binding.viewPlaceholder)
        // Pads the placeholder view by the status and title bar height so the content starts below
        // the bar.
        fitsTitleBar(*views)
        mCommentManager = CommentManager(this)
        binding.ivBack.throttleClick { finish() }
        mSpeakStatusHelper = SpeakStatusHelper(this@NewsDetailActivity, binding.ivListen).also {
            it.setSpeakStatusCallback(this)
        }
        binding.videoPlayer.setPlayTag(mContentId)
        binding.audioPlayer.setPlayTag(mContentId)
        viewModel.setJumpId(mContentId)
        // The state layout starts in loading; its retry action reruns the view model's initial
        // load.
        binding.stateLayout.onRefresh {
            viewModel.initialLoad()
        }.showLoading()
        // Load-more paging here pages the comment list only, not the article.
        binding.refreshLayout.setOnLoadMoreListener {
            mCommentManager.loadMore()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }
        // Any app-wide successful comment post reloads the comment list; a false value is ignored.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) {
                mCommentManager.refresh()
            }

        }
        // Each detail emission first switches to content and starts the reading-reward timer with
        // the configured stay time, even if the value is null; only a non-null model goes on to
        // render. showNewsDetail runs before showAttachment.
        viewModel.initDetailLiveData.observe(this) {
            binding.stateLayout.showContent()
            // 埋点 - 积分任务
            IntegralManager(
                lifecycle,
                time = Configuration.instance.stayTime
            ).addIntegralReadNews(mContentId)
            // 设置内容ui
            showNewsDetail(it ?: return@observe)
            // 显示 附件
            showAttachment(it)
        }
        // Related-news observing is registered once here, independent of when the detail arrives.
        showRelatedNews()
        // 监听听内容接口
        viewModel.contentLiveData.observe(this) {
            // Every emitted text starts speaking right away when the speech engine is enabled;
            // otherwise the listen button is hidden and nothing is spoken.
            if (SpeakUtils.isIFlytekEnable()) {
                binding.ivListen.visible()
                mSpeakStatusHelper?.startSpeak(it)
            } else {
                binding.ivListen.gone()
            }
        }
        viewModel.adLiveData.observe(this) {
            loadAd(it)
        }
        // Back presses go through isBack, which can close a fullscreen web video or ask for
        // confirmation before leaving.
        this.addOnBackPressed(this) {
            isBack()
        }
    }

    override fun onSpeakPrepared() {

    }

    /**
     * Once speech starts, both the video and the audio player are paused, so speech never overlaps
     * media.
     */
    override fun onSpeakPlaying() {
        binding.videoPlayer.currentPlayer.onVideoPause()
        binding.audioPlayer.currentPlayer.onVideoPause()
    }

    override fun onSpeakPaused() {

    }

    @SuppressLint("SetTextI18n")
    private fun showNewsDetail(model: NewsDetailModel) {
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
        mCurNewsModel = model
        mContentUrl = model.contentUrl
        // Asks for the speakable content, keyed by the title.
        viewModel.getContent(model.title)
        binding.tvTitle.text = model.title
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // 展示顶部UI
        setupMediaLayout(model)
        // 监听滚动变化
        binding.scrollerLayout.setOnVerticalScrollChangeListener(this)
        // Cleared first so a second detail emission does not stack duplicate editor rows.
        binding.llEditorContainer.removeAllViews()
        model.editorJobObject.forEachIndexed { index, editorJob ->
            val textView = TextView(this)
            textView.setTextColor(ContextCompat.getColor(this, R.color.app_main_text_color_40))
            // Bottom padding goes on every row but the last; with three editor jobs, the first two
            // get 8 dp below them.
            if (index != model.editorJobObject.size - 1) {
                textView.setPadding(0, 0, 0, 8f.dp2px().toInt())
            }
            textView.text = editorJob.jobName + ": " + editorJob.members
            textView.textSize = 11f
            binding.llEditorContainer.addView(textView)
        }
        // Players come after mCurNewsModel is set, since their option builders read it; loadUrl
        // likewise needs mContentUrl, which was set above.
        initVideoPlayer(model)
        initAudioPlayer(model)
        changeFont()
        initInteractModule(model)
        loadUrl()
        initCommentList(model)
        copyright(model)
        // The read-count call runs in the activity's lifecycle scope, so it is cancelled if the
        // screen is destroyed first.
        lifecycleScope.launch {
            viewModel.addReadCount(model.id, 1)
        }
    }

    private fun copyright(model: NewsDetailModel) {
        val text = if (model.isMediaGroup) {
            Configuration.instance.disclaimer
        } else {
            model.copyrightNotice ?: Configuration.instance.copyrightNotice
        }
        text?.let {
            if (it.isNotEmpty()) {
                binding.tvResponsibility.text = it
                binding.tvResponsibility.visible()
                binding.responsibilitySpace.visible()
            }
        }
    }

    /**
     * Null or empty attachment lists return early, so fileList stays null and the download service
     * is never bound.
     */
    private fun showAttachment(detailModel: NewsDetailModel) {
        val attList = detailModel.attachmentObject
        if (attList.isNullOrEmpty()) {
            return
        }
        fileList = attList
        downloadFile = DownloadFile().bindService(this)
        // Restores state from earlier sessions: an attachment counts as downloaded when a URI is
        // stored under the MD5 of its URL and that document still exists; every other attachment
        // is reset to NONE.
        attList.forEach { attachment ->
            val md5Value = attachment.url?.md5().orEmpty()
            val mkUri = MMKVTenantOwner.getUri(md5Value)
            if (mkUri != null && WriteToDocumentsUtils.isExits(this, mkUri)) {
                attachment.loadingStatus = LoadingStatus.COMPLETE
            } else {
                attachment.loadingStatus = LoadingStatus.NONE
            }
        }
        // Cleared so a re-render rebuilds the section from scratch: a header label, one row per
        // file, dividers, and a spacer at the end.
        binding.llAttachmentContainer.removeAllViews()
        val textView = TextView(this).apply {
            setPadding(16f.dp2px().toInt(), 18f.dp2px().toInt(), 0, 0)
            setTextColor(R.color.app_main_text_color_90.toColorInt())
            textSize = 18f
            setText(R.string.news_str_attachment.toText())
        }
        binding.llAttachmentContainer.addView(textView)
        attList.forEachIndexed { index, attachment ->
            val layoutInflater =
                binding.llAttachmentContainer.layoutInflater(R.layout.news_item_attachment)
            val itemBinding = NewsItemAttachmentBinding.bind(layoutInflater)
            itemBinding.tvAttName.text = attachment.name
            // Each row's icons mirror the attachment's status: a finished mark, a progress bar, or
            // the download button.
            when (attachment.loadingStatus) {
                LoadingStatus.COMPLETE -> {
                    itemBinding.ivDownload.gone()
                    itemBinding.pbLoading.gone()
                    itemBinding.ivDownloadFinish.visible()
                }

                LoadingStatus.LOADING -> {
                    itemBinding.ivDownload.gone()
                    itemBinding.pbLoading.visible()
                    itemBinding.ivDownloadFinish.gone()
                }

                else -> {
                    itemBinding.ivDownload.visible()
                    itemBinding.pbLoading.gone()
                    itemBinding.ivDownloadFinish.gone()
                }
            }
            itemBinding.ivDownload.throttleClick {
                // Row visibility acts as the download state, so a tap while finished or in
                // progress is ignored.
                if (itemBinding.ivDownloadFinish.visibility == View.VISIBLE) {
                    return@throttleClick
                }
                if (itemBinding.pbLoading.visibility == View.VISIBLE) {
                    return@throttleClick
                }
                // onStart marks the attachment LOADING, and that is the status isBack checks
                // before leaving. onProgress is the only callback that posts to the UI thread
                // before touching its view.
                downloadFile?.downloadFile(attachment.url, attachment.downLoadFileName) {
                    onStart {
                        itemBinding.ivDownload.gone()
                        itemBinding.pbLoading.visible()
                        itemBinding.ivDownloadFinish.gone()
                        attachment.loadingStatus = LoadingStatus.LOADING
                    }
                    onProgress { pro ->
                        LogUtils.dTag("EGG_MAN", "pro = $pro")
                        runOnUiThread {
                            itemBinding.pbLoading.setProgress(pro)
                        }
                    }
                    onComplete { result ->
                        itemBinding.ivDownload.gone()
                        itemBinding.pbLoading.gone()
                        itemBinding.ivDownloadFinish.visible()
                        attachment.loadingStatus =LoadingStatus.COMPLETE
                        // The folder name is the parent directory of the saved file; for example,
                        // a result under .../Download/report.pdf gives "Download". The completion
                        // dialog appears only when there is a parent name.
                        val fileParent = result.let {
                            val file = File(it.path)
                            file.parentFile?.name.orEmpty()
                        }
                        if (fileParent.isNotEmpty()) {
                            DialogManager.showDownloadCompleteDialog(
                                this@NewsDetailActivity,
                                attachment.downLoadFileName, fileParent
                            )
                        }
                    }
                    // A failure returns the row to NONE so the next tap retries; an empty error
                    // message shows no toast.
                    onError { error ->
                        itemBinding.ivDownload.visible()
                        itemBinding.pbLoading.gone()
                        itemBinding.ivDownloadFinish.gone()
                        attachment.loadingStatus = LoadingStatus.NONE
                        if (error.isNotEmpty()) {
                            error.toast()
                        }
                        LogUtils.dTag("EGG_MAN", error)
                    }
                }
            }
            binding.llAttachmentContainer.addView(layoutInflater)
            // Dividers go only between rows, so three attachments get two 0.5 dp lines.
            if (index < attList.size - 1) {
                val view = View(this).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0.5f.dp2px().toInt()
                    )
                    setPadding(16f.dp2px().toInt(), 0, 16f.dp2px().toInt(), 0)
                    background = R.color.lineColor.toColorDrawable()
                }
                binding.llAttachmentContainer.addView(view)
            }
        }
        // A 4 dp spacer closes the section after the last row.
        val view = View(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                4f.dp2px().toInt()
            )
            background = R.color.spaceColor.toColorDrawable()
        }
        binding.llAttachmentContainer.addView(view)
    }

    private fun showRelatedNews() {
        binding.recyclerViewRelated.adapter = mRelevantNewsAdapter
        // An empty or null list hides the title, the list and its spacer together. The scroller is
        // told to re-measure because its children changed height.
        viewModel.relatedLiveData.observe(this) { lists ->
            binding.tvRelatedTitle.setTypeface(binding.tvRelatedTitle.typeface, Typeface.BOLD)
            val isShow = lists.isNullOrEmpty().not()
            binding.tvRelatedTitle.isVisible = isShow
            binding.recyclerViewRelated.isVisible = isShow
            binding.relatedSpace.isVisible = isShow
            mRelevantNewsAdapter.setList(lists)
            binding.scrollerLayout.checkLayoutChange()
        }
        mRelevantNewsAdapter.setOnItemClickListener { _, _, position ->
            val newsRelatedModel: NewsRelatedModel? = mRelevantNewsAdapter.getItemOrNull(position)
            // getItemOrNull makes a click on a position with no item do nothing.
            newsRelatedModel?.let { model ->
                startDetails(
                    this,
                    "2",
                    "1",
                    model.id,
                    model.url,
                    model.title,
                    batchCode = model.batchCode
                )
            }
        }
    }

    /**
     * Installs the click handler that opens the font dialog. The chosen value is truncated to Int
     * and stored and applied only when it differs from the saved size, so picking the same size
     * does not reload settings.
     */
    private fun changeFont() {
        binding.ivMore.throttleClick {
            ChangeFontDialog.show(this) {
                val fontSize = it.toInt()
                if (MMKVTenantOwner.fontSize != fontSize) {
                    MMKVTenantOwner.fontSize = fontSize
                    changeWebSize()
                }
            }
        }
    }

    /**
     * Media-group articles show the avatar header and follow buttons; other articles show a tag, a
     * time and a top title. The two sets of views are toggled as opposites.
     */
    private fun setupMediaLayout(model: NewsDetailModel) {
        binding.mediaRoot.isVisible = model.isMediaGroup
        binding.mediaTopRoot.isVisible = model.isMediaGroup
        binding.newsTagRoot.isVisible = !model.isMediaGroup
        binding.tvTopTitle.isVisible = !model.isMediaGroup
        if (model.isMediaGroup) {
            // 媒体号设置
            binding.reFocus.ivHead.loadImage(
                model.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            binding.mediaAvatar.loadImage(
                model.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            binding.reFocus.tvName.text = model.groupName
            binding.reFocus.tvName.setTypeface(binding.reFocus.tvName.typeface, Typeface.BOLD)
            binding.reFocus.tvTimeGroup.text = model.publishTime
            binding.mediaName.text = model.groupName
            setupFollowButton(model)
            // All four header views open the same group page.
            arrayOf(
                binding.reFocus.ivHead, binding.reFocus.llName,
                binding.mediaAvatar, binding.mediaName
            ).throttleClick {
                startDetails(
                    this,
                    "2",
                    "24",
                    model.groupId,
                    jumpTitle = model.groupName,
                    batchCode = model.batchCode
                )
            }
        } else {
            // 普通稿件设置
            binding.tvTag.text = model.author
            binding.tvTime.text = model.publishTime
            binding.tvTopTitle.text = model.title
        }
    }

    private fun setupFollowButton(model: NewsDetailModel) {
        // Without a group id no follow button is wired at all.
        val groupId = model.groupId ?: return
        // Two helpers drive two follow buttons. Each build callback copies the new state onto the
        // other button and into model.groupIsFans, keeping both buttons and the model in step
        // whichever one is tapped.
        FollowHelper(binding.reFocus.tvFocus, model.groupIsFans)
            .withId(groupId)
            .observeStatusChange(this) {
                model.groupIsFans = it
            }
            .build {
                binding.mediaFollow.setFollowState(it)
                model.groupIsFans = it
            }
        FollowHelper(binding.mediaFollow, model.groupIsFans)
            .withId(groupId)
            .observeStatusChange(this) {
                model.groupIsFans = it
            }
            .build {
                binding.reFocus.tvFocus.setFollowState(it)
                model.groupIsFans = it
            }
    }

    /**
     * Maps scroll position to the title bar look; it runs for every vertical scroll of the
     * consecutive scroller.
     */
    override fun onScrollChange(v: View?, scrollY: Int, oldScrollY: Int, scrollState: Int) {
        // Negative overscroll counts as 0. With a bar height of 80 px, a scroll of 40 gives alpha
        // 0.5, and any scroll past 80 gives 80/80 = 1. A fractional height such as 80.6 is
        // truncated in the numerator, so the top value is then slightly below 1.
        val offsetY = if (scrollY < 0) {
            0
        } else {
            scrollY
        }
        // 滚动距离不超过标题栏高度，换算为 0..1 的透明度
        val alpha = (if (offsetY > statusTitleBarHeight) statusTitleBarHeight.toInt() else offsetY) /
            statusTitleBarHeight
        // Without top video or audio, only the top title and media header fade in with the scroll,
        // and the title bar itself is left alone.
        if (mCurNewsModel?.topVideoUrl.isNullOrEmpty() && mCurNewsModel?.topAudioUrl.isNullOrEmpty()
        ) {
            binding.tvTopTitle.alpha = alpha
            binding.mediaTopRoot.alpha = alpha
            return
        }
        // With top media, the back icon is tinted between black and white by the same fraction.
        binding.ivBack.setImageDrawable(
            argbEvaluator.obtainTintDrawable(
                R.mipmap.icon_com_return_back_24.toDrawableNotNull(),
                alpha,
                Color.BLACK,
                Color.WHITE
            )
        )
        if (SpeakUtils.isIFlytekEnable()) {
            // The listen and more buttons are visible only while the page sits exactly at the top
            // (alpha 0).
            binding.ivListen.visibility = if (alpha > 0) View.INVISIBLE else View.VISIBLE
        }
        binding.ivMore.visibility = if (alpha > 0) View.INVISIBLE else View.VISIBLE
        // The fraction runs from white at alpha 0 to transparent at alpha 1.
        binding.titleBar.setBackgroundColor(
            argbEvaluator.evaluate(
                alpha,
                Color.WHITE,
                Color.TRANSPARENT
            ) as Int
        )
        // With top media, the top title and media header stay fully hidden at every scroll
        // position.
        binding.tvTopTitle.alpha = 0f
        binding.mediaTopRoot.alpha = 0f
    }

    private fun initCommentList(model: NewsDetailModel) {
        // Binds the shared comment list to this article id, with its comment and like flags.
        mCommentManager.bindCommonView(
            binding.commentRecyclerView,
            model.id,
            model.isComment,
            1,
            model.isCanLike
        )
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {
            override fun onCommentError(e: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }

            // A finished comment refresh reports back to the view model and makes the scroller
            // re-measure the longer list.
            override fun onCommentFinishRefresh() {
                viewModel.refreshComplete()
                binding.scrollerLayout.checkLayoutChange()
            }

            override fun onCommentEmpty() {
                binding.stateLayoutDiscuss.showEmpty()
            }

            override fun onCommentContentView() {
                binding.stateLayoutDiscuss.showContent()
            }
        })
        // The discussion area starts in loading; its retry action refreshes the comments.
        binding.stateLayoutDiscuss.onRefresh {
            mCommentManager.refresh()
        }.showLoading()
    }

    private fun initInteractModule(model: NewsDetailModel) {
        lifecycleScope.launch {
            interactModule(model, this@NewsDetailActivity)
        }
    }

    /**
     * The web view is configured on every call; a null content URL leaves it configured but empty.
     */
    private fun loadUrl() {
        initWebView()
        mContentUrl?.let {
            binding.webView.loadUrl(it)
        }
    }

    private fun loadAd(model: NewsDetailADModel) {
        binding.flAd.visible()
        binding.vAd.visible()
        // The double negation cancels out, so the mark is visible exactly when isAdMarkShow is
        // true.
        binding.ivAdMark.isVisible = !model.isAdMarkShow.not() // 取反模式
        binding.ivAd.updateLayoutParams {
            // A 5:1 banner across the screen minus 16 dp. For example, 1080 px minus 48 px (16 dp
            // at density 3) gives 1032 / 5 = 206 px.
            height =
                (ScreenUtils.getScreenWidth() - 16f.dp2px().toInt()) / 5
        }
        binding.ivAd.loadImage(model.imageUrl)
        binding.ivAd.throttleClick {
            // Taps do nothing without a jump URL. Only ads for which isHuaQiYunAd returns true are
            // reported before opening the URL.
            if (model.jumpUrl.isNullOrEmpty().not()) {
                if (model.isHuaQiYunAd()) {
                    ReportAdEvent.report(model.positionId, model.channelId)
                }
                startDetails(it.context, "4", "1", jumpUrl = model.jumpUrl, jumpTitle = model.name)
            }
        }
    }


    /**
     * Applies the stored font size to the live web view, then re-measures the scroller 30 ms later
     * rather than at once, after the web view has had a moment to take the new size.
     */
    private fun changeWebSize() {
        val settings = binding.webView.settings
        WebSettingsUtils.applyFontSizeSettings(settings, MMKVTenantOwner.fontSize)
        binding.scrollerLayout.postDelayed({
            binding.scrollerLayout.checkLayoutChange()
        }, 30L)
    }

    private fun initWebView() {
        // 稍微处理下布局参数
        val layoutParams =
            binding.webView.layoutParams as ConsecutiveScrollerLayout.LayoutParams
        // Marked consecutive so the scroller scrolls the web view's content as part of one
        // continuous page with the other children.
        layoutParams.leftMargin = 16f.dp2px().toInt()
        layoutParams.rightMargin = 16f.dp2px().toInt()
        layoutParams.isConsecutive = true
        layoutParams.align = ConsecutiveScrollerLayout.LayoutParams.Align.CENTER
        binding.webView.layoutParams = layoutParams
        // 设置生命周期
        binding.webView.setLifecycleOwner(this)
        // 设置
        val settings = WebSettingsUtils.applySettings(binding.webView)
        // 设置字体大小
        WebSettingsUtils.applyFontSizeSettings(settings, MMKVTenantOwner.fontSize)
        // 设置callBack
        // WebViewClient
        NewsWebViewClient(binding.webView).also {
            // Once the page has finished loading its height is known, so the scroller re-measures.
            it.setOnPageFinished { view, url ->
                binding.scrollerLayout.checkLayoutChange()
            }
        }.let {
            binding.webView.setBaseWebViewClient(it)
        }
        // WebChromeClient
        mWebChromeClient.setWebView(binding.webView)
        // Fullscreen web video is moved into the dedicated container; isBack later undoes this
        // through onHideCustomView.
        mWebChromeClient.setVideoFullscreen(binding.webVideoFullscreenContainer)
        mWebChromeClient.setWebViewContainer(binding.contentContainer)
        lifecycle.addObserver(mWebChromeClient)
        binding.webView.setBaseWebChromeClient(mWebChromeClient)
        // 添加JsApi
        // 图片预览
        ImagePreviewJsApi(this, binding.placeholderImage).also {
            it.onImagePreviewCallback = {
                // 当图片预览的时候，停止视频播放
                binding.videoPlayer.currentPlayer.onVideoPause()
                binding.audioPlayer.currentPlayer.onVideoPause()
            }
        }.let {
            binding.webView.addJsApi(it)
        }
    }

    /**
     * Returns whether the back press was handled here. Fullscreen web video is closed first.
     * Otherwise, if any attachment is still LOADING, a confirmation dialog is shown and the
     * activity finishes only on confirm. With no attachments, or none downloading, it returns
     * false.
     */
    private fun isBack(): Boolean {
        if (mWebChromeClient.getCustomView() != null) {
            mWebChromeClient.onHideCustomView()
            return true
        }
        // 如果是附件，且附件正在下载 提示!!!!
        fileList?.forEach foreach@{ attachment ->
            if (attachment.loadingStatus == LoadingStatus.LOADING) {
                DialogManager.showMessageDialog(
                    this@NewsDetailActivity,
                    message = R.string.news_file_is_loading_exit.toText(),
                    onConfirm = {
                        finish()
                    }
                )
                return true
            }
        }
        return false
    }

    override fun getGSYVideoPlayer(): HeadVideoPlayer {
        return binding.videoPlayer
    }

    /**
     * Reads mCurNewsModel when called, so it carries the article's URL, title and tag only after
     * showNewsDetail has stored the model.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initCommonsVideoPlayerWithBuilder {
            setUrl(PathUtils.absolutePath(mCurNewsModel?.topVideoUrl))
            setVideoTitle(mCurNewsModel?.title)
            setPlayTag(mCurNewsModel?.id)
        }
    }

    /**
     * Same as the video builder but for the top audio URL; initAudioPlayer applies it directly to
     * the audio player.
     */
    private fun getGSYAudioOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initCommonsVideoPlayerWithBuilder {
            setUrl(PathUtils.absolutePath(mCurNewsModel?.topAudioUrl))
            setVideoTitle(mCurNewsModel?.title)
            setPlayTag(mCurNewsModel?.id)
        }
    }

    private fun initVideoPlayer(model: NewsDetailModel) {
        // The player is hidden when there is no top video, and setup stops there.
        binding.videoPlayer.isVisible = model.topVideoUrl.isNullOrEmpty().not()
        if (model.topVideoUrl.isNullOrEmpty()) {
            return
        }
        this.initVideoBuilderMode()
        binding.videoPlayer.loadCoverImage(model.topCover, R.mipmap.pic_placeholder_16_9)
        binding.videoPlayer.startPlayLogic()
        // The player's share action shares this article using the share fields from the detail
        // model.
        binding.videoPlayer.setShareCallback {
            this.shareTiktok(
                model.id,
                1,
                ShareModel(
                    shareUrl = model.shareUrl,
                    shareTitle = model.shareTitle,
                    shareImageUrl = model.shareImageUrl,
                    shareDescription = model.shareDescription
                ),
                true
            )
        }
    }

    private fun initAudioPlayer(model: NewsDetailModel) {
        // Hidden without a top audio URL. Otherwise it is built from the audio options, unmuted,
        // and given this activity as its callback and media listener, so the playback overrides
        // below fire for audio too.
        binding.audioPlayer.isVisible = model.topAudioUrl.isNullOrEmpty().not()
        if (model.topAudioUrl.isNullOrEmpty()) {
            return
        }
        getGSYAudioOptionBuilder().build(binding.audioPlayer)
        binding.audioPlayer.setMute(false)
        binding.audioPlayer.setVideoAllCallBack(this)
        binding.audioPlayer.setMediaPlayerListener(this)
        binding.audioPlayer.loadCoverImage(model.topCover, R.mipmap.audio_placeholder)
        binding.audioPlayer.startPlayLogic()
    }


    /**
     * When both URLs are present the video duration wins; with neither it reports 0.
     */
    private fun getMediaDuration(): Int {
        return when {
            mCurNewsModel?.topVideoUrl.isNullOrEmpty().not() -> {
                binding.videoPlayer.duration
            }

            mCurNewsModel?.topAudioUrl.isNullOrEmpty().not() -> {
                binding.audioPlayer.duration
            }

            else -> 0
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        mCurNewsModel?.apply {
            // Starts a playback statistics record with the article id, title and current media
            // duration.
            StatisticsHelper.startVideo(this.id, this.title, getMediaDuration())
        }
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        mCurNewsModel?.apply {
            StatisticsHelper.stopVideoAutoCompletion(this.id, this.title, getMediaDuration())
        }
    }

    override fun onCompletion() {
        super.onCompletion()
        mCurNewsModel?.apply {
            // Reports the stop together with the base class's last playing position.
            StatisticsHelper.stopVideoCompletion(
                this.id,
                this.title,
                duration = getMediaDuration(),
                mCurrentPosition = mCurrentPositionWhenPlaying
            )
        }
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        // A player becoming prepared, resuming on click, going fullscreen or the activity pausing
        // each pause speech, mirroring onSpeakPlaying.
        mSpeakStatusHelper?.pauseSpeak()
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        mSpeakStatusHelper?.pauseSpeak()
    }

    override fun clickForFullScreen() {
        super.clickForFullScreen()
        mSpeakStatusHelper?.pauseSpeak()
    }

    override fun onPause() {
        super.onPause()
        mSpeakStatusHelper?.pauseSpeak()
    }

    override fun isAutoBackgroundPlay(): Boolean {
        // Background playback follows the global player setting.
        return GSYVideo.isAutoBackgroundPlay()
    }

    override fun onCustomPlayerPause() {
        // The base handles the video player; the audio player is paused and resumed alongside it
        // here.
        super.onCustomPlayerPause()
        binding.audioPlayer.currentPlayer.onVideoPause()
    }

    override fun onCustomPlayerResume() {
        super.onCustomPlayerResume()
        binding.audioPlayer.currentPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The audio player is released only if it is still playing; the comment manager and
        // download service are released afterwards.
        if (binding.audioPlayer.currentPlayer.isInPlayingState) {
            binding.audioPlayer.currentPlayer.release()
        }
        mCommentManager.release()
        downloadFile?.unBindService()
    }
}
