/*
 * Runs a live-broadcast detail screen: a video player whose layout follows the stream's
 * orientation, a header for the publishing account with a follow button, a chat room fed by a
 * WebSocket, an audience strip, and collect, share, comment and like controls. onCreate binds
 * three view-model state flows to handlers, and the public methods initViews, showChatRoom,
 * showAudience and initInteract fill the screen once data arrives. Most methods read mLiveModel
 * and mCaptcha rather than their arguments, so these fields need values before the video and chat
 * code run. While mLiveModel is null, the chat socket, statistics and retries do nothing.
 * getVideoUrlAndLooping picks the stream for both the first start and each retry. Retries come
 * from player errors, a countdown interval and network callbacks, and retryCount limits them.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drake.net.time.Interval
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.gyf.immersionbar.ktx.immersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.coroutines.onSeekBarChangeListener
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.factory.imageloader.withBlur
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityPlayLiveBinding
import com.welmenia.media.news.model.AudienceModel
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.model.PlayLiveChatRoomModel
import com.welmenia.media.news.ui.adapter.FullAudienceAdapter
import com.welmenia.media.news.ui.adapter.FullChatRoomAdapter
import com.welmenia.media.news.utils.LiveRoomCaptcha
import com.welmenia.media.news.utils.chatKey
import com.welmenia.media.news.utils.chatRoomBaseWsUrl
import com.welmenia.media.news.utils.createWebSocket
import com.welmenia.media.news.viewmodels.PlayLivingViewModel
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContentPoster
import com.welmenia.media.style.statistics.StatisticsLiveHelper
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.DetailsWhitelist
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.PlayLiveVideoPlayer
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.PathUtils
import com.welmenia.websocket.SimpleListener
import com.welmenia.websocket.SocketListener
import com.welmenia.websocket.WebSocketHandler
import com.welmenia.websocket.WebSocketManager
import com.welmenia.websocket.response.ErrorResponse
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@PageWhitelist
@DetailsWhitelist
class PlayLivingDetailActivity : BaseVideoFullActivity<PlayLiveVideoPlayer>(
    R.layout.news_activity_play_live
),
    NetworkUtils.OnNetworkStatusChangedListener {

    /**
     * Set from the interaction status in initInteract, where it also picks the collect icon.
     */
    var isCollect = false
    /**
     * Follow state of the media group. It starts from model.groupIsFans in initViews and is
     * replaced by the result of each follow request. updateFollowState renders it.
     */
    var isFollow = false

    /**
     * Used as the play tag for both the player view and the option builder, and passed to
     * getLiveDetail on refresh. onCreate reads it, so it needs its value before onCreate runs.
     */
    @JvmField
    var liveId: String? = null
    /**
     * Source for the chat room id, share data, comment target, like helper, video URL and
     * statistics. While it is null, each of these is skipped or falls back to null or empty
     * values.
     */
    var mLiveModel: LiveDetailModel? = null

    /**
     * Binds to the first child of the content frame, which is the layout whose id is passed to the
     * superclass. The first read comes after super.onCreate, once that layout is in place.
     */
    val binding: NewsActivityPlayLiveBinding by lazy(LazyThreadSafetyMode.NONE) {
        NewsActivityPlayLiveBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * Playback starts, or is retried, only when isCaptchaSuccess() returns true. It is set to null
     * in onDestroy.
     */
    @JvmField
    var mCaptcha: LiveRoomCaptcha? = null

    internal val viewModel: PlayLivingViewModel by viewModels()

    /**
     * Remaining automatic retries after player errors. resetInterval sets it back to 3.
     * onDisconnected sets it to -1, which blocks onError retries until the next reset.
     */
    private var retryCount = 3
    /**
     * Pending retry countdown started by onError. resetInterval cancels it and clears it.
     */
    private var interval: Interval? = null

    private val mChatRoomAdapter = FullChatRoomAdapter()
    private val mAudienceAdapter = FullAudienceAdapter()

    private val mStatisticsLiveHelper = StatisticsLiveHelper()
    /**
     * Created by initChatRoomWebSocket. The socket itself is looked up and torn down through
     * WebSocketHandler under chatKey(id).
     */
    private var mWebSocketManager: WebSocketManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar()
        binding.titleBar.setSystemPadding()
        binding.ivClose.throttleClick { finish() }
        // Unregistered in onDestroy, so onConnected and onDisconnected reach this screen only for
        // the activity's lifetime.
        NetworkUtils.registerNetworkStatusChangedListener(this)
        // The helper observes this lifecycle and also receives start and stop calls from the
        // player callbacks below.
        lifecycle.addObserver(mStatisticsLiveHelper)

        binding.videoPlayer.setPlayTag(liveId)
        val blurView = binding.blurView
        // Blurs the root content behind blurView, with a radius of 7.5 and a tint from the named
        // color resource.
        withBlur(
            blurView,
            binding.root,
            window.decorView.background,
            7.5f,
            toColorInt(R.color.material_black_1000_alpha_40)
        )

        // A refresh asks for the detail again. The loading state stays until
        // collectStateUiStateFlow changes the state layout.
        binding.stateLayout
            .onRefresh { viewModel.getLiveDetail(liveId) }
            .showLoading()

        collectStateUiStateFlow(viewModel, binding.stateLayout)

        // Each flow is collected in its own coroutine in lifecycleScope. collectLatest cancels a
        // handler that is still running when a newer state arrives.
        lifecycleScope.launch {
            viewModel.detailStateFlow.collectLatest {
                onDetailStateChanged(this@PlayLivingDetailActivity, it)
            }
        }

        lifecycleScope.launch {
            viewModel.commentStateFlow.collectLatest {
                onCommentStateChanged(this@PlayLivingDetailActivity, it)
            }
        }

        lifecycleScope.launch {
            viewModel.interactStateFlow.collectLatest {
                onInteractStateChanged(this@PlayLivingDetailActivity, it)
            }
        }

    }

    fun initViews(model: LiveDetailModel) {
        lifecycleScope.launch {
            // addReadCount is called inside a coroutine, and the rest of initViews does not wait
            // for it.
            viewModel.addReadCount(model.id, 3)
        }
        // The layout is set up first, so later visibility and margin changes apply to the final
        // constraints.
        initUiByOrientation(model)
        binding.ivLiveBg.loadImage(
            model.backgroundUrl,
            R.drawable.icon_play_live_bg_def,
            R.drawable.icon_play_live_bg_def
        )
        // Media-group lives show the group's avatar and name, a follow button and a header link to
        // the group. Other lives show the tenant logo and name, with a divider instead of the
        // follow button.
        if (model.isMediaGroup) {
            binding.ivHead.loadImage(
                model.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            binding.tvName.text = model.groupName
            binding.tvFocus.isVisible = true
            binding.focusDivider.isGone = true
            // Opens the group's account page, using the jump codes passed to startDetails.
            binding.flHead.throttleClick {
                // 账号
                startDetails(
                    this@PlayLivingDetailActivity,
                    "2",
                    "24",
                    jumpId = model.groupId,
                    jumpTitle = model.groupName
                )
            }
        } else {
            binding.ivHead.loadImage(
                model.tenantLogo,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            binding.tvName.text = model.tenantName
            binding.tvFocus.isGone = true
            binding.focusDivider.isVisible = true
        }
        isFollow = model.groupIsFans
        updateFollowState()
        // The click only acts for media groups. For other lives the button is hidden.
        binding.tvFocus.throttleClick {
            // 账号 点击关注/取消关注
            if (model.isMediaGroup) {
                withLogin {
                    // A media-group model needs a non-null groupId here. The second lambda shows a
                    // wait dialog before the request. The success lambda dismisses it and stores
                    // the returned state, and the trailing lambda dismisses it on failure.
                    viewModel.updateFollowState(
                        this@PlayLivingDetailActivity,
                        model.groupId!!, isFollow, { _isFollow ->
                            DialogManager.waitDismiss()
                            isFollow = _isFollow
                            updateFollowState()
                        }, { DialogManager.wait(this@PlayLivingDetailActivity) }
                    ) { DialogManager.waitDismiss() }
                }
            }
        }
        // Follow events sent from other screens are observed against this activity's lifecycle, so
        // the observer goes away with the activity.
        LiveEventBus
            .get("event_follow", EventFollowModel::class.java)
            .observe(this, followEventObserver(model, this))

        // initVideoPlay takes the cover URL from model, but picks the default cover by the
        // orientation in mLiveModel.
        initVideoPlay(model)

        binding.ivFullscreen.throttleClick {
            showFull()
        }

        if (model.isShowLink) {
            binding.flLink.isVisible = true
            binding.ivLink.loadImage(
                model.externalLinkImage,
                R.mipmap.pic_placeholder_3_4,
                R.mipmap.pic_placeholder_3_4
            )
            binding.ivLink.throttleClick {
                startDetails(
                    this@PlayLivingDetailActivity,
                    model.linkInfo?.jumpType,
                    model.linkInfo?.jumpContentType,
                    jumpId = model.linkInfo?.jumpId,
                    jumpUrl = model.linkInfo?.jumpUrl,
                    jumpTitle = model.externalLinkName
                )
            }
        } else {
            binding.flLink.isGone = true
        }
        // An unrecognized status leaves the status image unchanged.
        when (model.liveStatus) {
            "1" -> binding.ivLiveStatus.setImageResource(R.mipmap.icon_play_live_status_wait)
            "2" -> binding.ivLiveStatus.setImageResource(R.mipmap.icon_play_live_status_living)
            "3" -> binding.ivLiveStatus.setImageResource(R.mipmap.icon_play_live_status_playback)
        }
        // Pads the progress bar by the bottom system-gesture inset, so the seek bar sits above the
        // gesture area. The insets are returned unconsumed for other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.pbProgress) { view, insets ->
            val bottom = insets.systemGestureInsets.bottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            insets
        }
    }

    /**
     * Vertical lives get a full-screen video, a 220 dp comment pane and no fullscreen button. They
     * also get this screen's own progress bar when a preview or playback clip exists. Horizontal
     * lives get a 16:9 video under the title bar and use the player's built-in time progress
     * instead.
     */
    private fun initUiByOrientation(model: LiveDetailModel) {
        if (model.isVertical) {
            binding.videoPlayer.updateLayoutParams<LayoutParams> {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.MATCH_PARENT
            }
            binding.commentRoot.updateLayoutParams<LayoutParams> {
                height = dp2px(220f).toInt()
            }
            ConstraintSet().apply {
                clone(binding.clRoot)
                // Dropping the top constraint lets the fixed-height comment pane hold only to its
                // remaining anchors instead of stretching.
                clear(R.id.comment_root, ConstraintSet.TOP)
                applyTo(binding.clRoot)
            }
            binding.ivFullscreen.isGone = true

            // 预告状态下，有预告视频时显示进度条
            when (model.liveStatus) {
                "1" -> {
                    // A preview clip means the progress bar is shown and the interaction bar moves
                    // up to 40 dp. Without one, the bar is hidden and the margin is 16 dp.
                    if (model.subscribeVideoUrl.isNullOrEmpty()) {
                        binding.llProgressBar.isGone = true
                        binding.clInteract.updateLayoutParams<LayoutParams> {
                            bottomMargin = dp2px(16f).toInt()
                        }
                    } else {
                        binding.llProgressBar.isVisible = true
                        binding.clInteract.updateLayoutParams<LayoutParams> {
                            bottomMargin = dp2px(40f).toInt()
                        }
                    }
                }
                // 回放状态下，有回放视频时显示进度条
                "3" -> {
                    if (model.playbackVideoUrl.isNullOrEmpty()) {
                        binding.llProgressBar.isGone = true
                        binding.clInteract.updateLayoutParams<LayoutParams> {
                            bottomMargin = dp2px(16f).toInt()
                        }
                    } else {
                        binding.llProgressBar.isVisible = true
                        binding.clInteract.updateLayoutParams<LayoutParams> {
                            bottomMargin = dp2px(40f).toInt()
                        }
                    }
                }

                else -> {
                    binding.llProgressBar.isGone = true
                    binding.clInteract.updateLayoutParams<LayoutParams> {
                        bottomMargin = dp2px(16f).toInt()
                    }
                }
            }
            // Vertical mode relies on llProgressBar, so the player's own time progress is turned
            // off.
            binding.videoPlayer.setShowTimeProgress(false)
        } else {
            binding.videoPlayer.updateLayoutParams<LayoutParams> {
                width = LayoutParams.MATCH_PARENT
                // Integer arithmetic, so a screen width of 1080 gives 1080 * 9 / 16 = 607 pixels.
                height = ScreenUtils.getScreenWidth() * 9 / 16
                topMargin = dp2px(42f).toInt()
            }
            ConstraintSet().apply {
                clone(binding.clRoot)
                // Places the video directly below the title bar. The 42 dp top margin set above
                // then adds space between them.
                connect(R.id.video_player, ConstraintSet.TOP, R.id.title_bar, ConstraintSet.BOTTOM)
                applyTo(binding.clRoot)
            }
            binding.ivFullscreen.isVisible = true
            binding.clInteract.updateLayoutParams<LayoutParams> {
                bottomMargin = dp2px(16f).toInt()
            }
            binding.llProgressBar.isGone = true
            // The built-in progress is shown only when a preview clip (status "1") or playback
            // clip (status "3") exists.
            when (model.liveStatus) {
                "1" -> binding.videoPlayer.setShowTimeProgress(model.subscribeVideoUrl.isNullOrEmpty().not())
                "3" -> binding.videoPlayer.setShowTimeProgress(model.playbackVideoUrl.isNullOrEmpty().not())
                else -> binding.videoPlayer.setShowTimeProgress(false)
            }
        }
    }

    /**
     * The socket starts before the list is set up. A non-empty description becomes the first chat
     * item. submitList replaces whatever the adapter held.
     */
    fun showChatRoom(model: LiveDetailModel) {
        initChatRoomWebSocket()
        binding.rvComment.divider {
            setDivider(3, true)
            setEndVisible(true)
            setStartVisible(true)
        }
        binding.rvComment.adapter = mChatRoomAdapter
        if (model.description.isNullOrEmpty().not()) {
            mChatRoomAdapter.submitList(mutableListOf(PlayLiveChatRoomModel(model.description)))
        }
    }

    /**
     * Does nothing unless mLiveModel has a non-empty id. It creates and starts a manager for that
     * id, then attaches mWebSocketListener to the handler registered under chatKey(id).
     */
    private fun initChatRoomWebSocket() {
        if (mLiveModel?.id.isNullOrEmpty().not()) {
            mWebSocketManager = createWebSocket(
                mLiveModel!!.id,
                chatRoomBaseWsUrl
            )
            mWebSocketManager?.start()
            WebSocketHandler.getWebSocket(chatKey(mLiveModel!!.id))
                .addListener(mWebSocketListener)
        }
    }

    /**
     * Each message is parsed into PlayLiveChatRoomModel. Malformed JSON is dropped. Parsed items
     * are appended on the UI thread, because the adapter and RecyclerView are only touched there.
     */
    private val mWebSocketListener: SocketListener = object : SimpleListener() {

        override fun <T : Any?> onMessage(message: String, response: T) {
            try {
                val model = try {
                    GsonBuilder().serializeNulls().create()
                        .fromJson(message, PlayLiveChatRoomModel::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
                if (model != null) {
                    runOnUiThread {
                        mChatRoomAdapter.add(model)
                        // Scrolls to the newest item. For example, after adding to five items,
                        // itemCount is 6 and the list scrolls to position 5.
                        val posStart = if (mChatRoomAdapter.itemCount > 0) {
                            mChatRoomAdapter.itemCount - 1
                        } else {
                            0
                        }
                        binding.rvComment.scrollToPosition(posStart)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Releases the failed send's response. Nothing is retried or shown.
        override fun onSendDataError(errorResponse: ErrorResponse) {
            errorResponse.release()
        }
    }

    /**
     * The listener is removed and the handler is unregistered, so onResume finds no socket under
     * chatKey(id) and builds a new one.
     */
    override fun onPause() {
        super.onPause()
        mLiveModel?.id?.let {
            WebSocketHandler.getWebSocket(chatKey(it))?.let { socketHandler ->
                socketHandler.disConnect()
                socketHandler.removeListener(mWebSocketListener)
                WebSocketHandler.removeWebSocket(chatKey(it))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mLiveModel?.id?.let {
            // A new socket is built only when none is registered, so a second resume without a
            // pause does not attach a second listener.
            if (WebSocketHandler.getWebSocket(chatKey(it)) == null) {
                initChatRoomWebSocket()
            }
        }
    }

    /**
     * Shows the formatted view count and at most six avatars when the live allows it. When it does
     * not, the count stays invisible (still taking space) and the avatar list is gone.
     */
    fun showAudience(list: List<AudienceModel>) {
        if (mLiveModel?.showAudience == true) {
            binding.flAudienceCount.isVisible = true
            binding.tvAudienceCount.text = String.format(
                getString(R.string.news_play_live_view_count_suffix),
                mLiveModel?.viewCount.formatNumberCompat(true)
            )
            if (list.isNotEmpty()) {
                binding.rvAudience.isVisible = true
                // A new layout manager is set on every call, replacing the previous one.
                binding.rvAudience.layoutManager = LinearLayoutManager(
                    this@PlayLivingDetailActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                binding.rvAudience.adapter = mAudienceAdapter
                mAudienceAdapter.submitList(list.take(6))
                // Removes the decoration at index 0 before adding one, so repeated calls do not
                // stack the avatar spacing.
                if (binding.rvAudience.itemDecorationCount > 0) {
                    binding.rvAudience.removeItemDecorationAt(0)
                }
                binding.rvAudience.addItemDecoration(AudienceItemDecoration())
            } else {
                binding.rvAudience.isGone = true
            }
        } else {
            binding.flAudienceCount.isInvisible = true
            binding.rvAudience.isGone = true
        }
    }

    /**
     * Followed shows a white background with dark text. Not followed shows the default background
     * with white text.
     */
    fun updateFollowState() {
        binding.tvFocus.text = toText(if (isFollow) R.string.txt_focused else R.string.txt_focus)
        if (isFollow) {
            binding.tvFocus.drawableBackground(toColorInt(R.color.white))
            binding.tvFocus.setTextColor(toColorInt(R.color.app_main_text_color_90))
        } else {
            binding.tvFocus.drawableBackground()
            binding.tvFocus.setTextColor(toColorInt(R.color.white))
        }
    }

    /**
     * Sets up the collect, share, comment and like controls from the interaction status. The
     * share, comment and like controls also take their ids and titles from mLiveModel.
     */
    fun initInteract(model: InteractiveModel) {
        isCollect = model.status.isCollect()
        binding.ivCollect.setImageResource(
            if (isCollect) {
                R.mipmap.icon_interflow_cllection_orange_sel
            } else {
                R.mipmap.icon_video_collect_solid_white
            }
        )
        binding.ivCollect.throttleClick {
            // Login comes first, and the collect request runs in a coroutine.
            withLogin { lifecycleScope.launch { onCollectClick(this@PlayLivingDetailActivity) } }
        }

        binding.ivShare.throttleClick {
            // Encrypted lives cannot be shared. A captcha hint toast is shown instead.
            if (mLiveModel?.isEncryption == true) {
                toast(R.string.news_live_captcha_hint)
            } else {
                shareContentPoster(
                    this@PlayLivingDetailActivity,
                    mLiveModel?.id,
                    3,
                    ShareModel(
                        mLiveModel?.shareUrl,
                        mLiveModel?.shareTitle,
                        mLiveModel?.shareImageUrl,
                        mLiveModel?.shareDescription,
                        mLiveModel?.description,
                        mLiveModel?.bigImageUrl
                    ),
                    false
                )
            }
        }

        // A null isComment counts as allowed. The global configuration must also allow comments.
        val enableComment = (mLiveModel?.isComment ?: true) && Configuration.getInstance().globalCanComment()
        binding.tvComment.setTextColor(
            toColorInt(
                if (enableComment) {
                    R.color.color_white_60
                } else {
                    R.color.color_white_40
                }
            )
        )
        binding.flComment.throttleClick {
            if (enableComment) {
                BottomInputDialog.show(this@PlayLivingDetailActivity) {
                    // When mLiveModel is null, the comment is sent with an empty id and title.
                    viewModel.sendLiveComment(
                        it,
                        mLiveModel?.id ?: "",
                        mLiveModel?.title ?: ""
                    )
                }
            } else {
                toast(R.string.txt_canot_comment)
            }
        }

        // Carries the live's id and title, so the like helper can send like changes for this live.
        val helper = LikeUpdateHelper(
            this,
            mLiveModel?.id,
            mLiveModel?.title,
            3
        )
        LikeHelper(this, binding.flLike).also {
            it.initView(
                15,
                model.status.isLike(),
                model.statistics.likeCount,
                binding.ivLike,
                binding.tvLikeNum,
                textBold = true
            )
            it.initEvent(true)
            it.setUpdateHelper(helper)
        }
    }

    /**
     * The title, URL and looping flag come from mLiveModel through getVideoUrlAndLooping. While
     * the model is null, none of them are set. Controls hide after 2000 ms.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder =
        GSYVideo.initM3U8VideoPlayerWithBuilder {
            mLiveModel?.run {
                setVideoTitle(title)
                getVideoUrlAndLooping(this) { url, looping ->
                    setUrl(url)
                    setLooping(looping)
                }
            }
            setPlayTag(liveId)
            setDismissControlTime(2000)
        }

    override fun getGSYVideoPlayer(): PlayLiveVideoPlayer = binding.videoPlayer

    override fun isAutoBackgroundPlay(): Boolean = GSYVideo.isAutoBackgroundPlay()

    private fun initVideoPlay(model: LiveDetailModel) {
        initVideoBuilderMode()
        val defaultRes = if (mLiveModel?.isVertical == true) {
            R.drawable.icon_play_live_vertical_def
        } else {
            R.drawable.icon_play_live_horizontal_def
        }
        binding.videoPlayer.loadCoverImage(model.placeholderUrl, defaultRes)
        // Without a successful captcha, only the cover is shown and playback does not start.
        if (mCaptcha?.isCaptchaSuccess() == true) {
            binding.videoPlayer.startPlayLogic()
        }
    }

    /**
     * Status "1" plays the preview clip on loop when one exists, and otherwise the secret live URL
     * of the stream. Status "2" always plays the secret live URL. Status "3" loops the playback
     * clip, and otherwise falls back to the raw stream. Any other status plays the raw stream. For
     * example, status "3" with a playback clip gives its absolute path with looping true.
     */
    private fun getVideoUrlAndLooping(
        model: LiveDetailModel, block: (String?, Boolean) -> Unit
    ) {
        when (model.liveStatus) {
            "1" -> {
                if (model.subscribeVideoUrl.isNullOrEmpty().not()) {
                    block(PathUtils.absolutePath(model.subscribeVideoUrl), true)
                } else {
                    block(PathUtils.getSecretLiveUrl(model.stream), false)
                }
            }

            "2" -> {
                block(PathUtils.getSecretLiveUrl(model.stream), false)
            }

            "3" -> {
                if (model.playbackVideoUrl.isNullOrEmpty().not()) {
                    block(PathUtils.absolutePath(model.playbackVideoUrl), true)
                } else {
                    block(model.stream, false)
                }
            }

            else -> {
                block(model.stream, false)
            }
        }
    }

    private fun initVideoPlayerProgress() {
        // A reported progress of 0 leaves the bar where it was. The current time is updated only
        // for positions above zero, while the total time is updated every time.
        binding.videoPlayer.setGSYVideoProgressListener { progress, _, currentPosition, total ->
            if (progress != 0) binding.pbProgress.progress = progress
            binding.tvTotal.text = CommonUtil.stringForTime(total)
            if (currentPosition > 0) {
                binding.tvCurrent.text = CommonUtil.stringForTime(currentPosition)
            }
        }
        binding.pbProgress.onSeekBarChangeListener {
            onStopTrackingTouch {
                // The seek bar's progress is a percent, converted to a position in the clip's
                // duration before seeking.
                val percent = (it?.progress ?: 0).toLong()
                // Multiplying before dividing keeps Long precision. For example, 25 percent of a
                // 200000 ms clip seeks to 200000 * 25 / 100 = 50000 ms.
                GSYVideoManager.instance().seekTo(percent * GSYVideoManager.instance().duration / 100)
            }
        }
    }

    /**
     * Each prepare re-attaches the progress listeners, restores the retry budget, cancels any
     * pending countdown and records a live start.
     */
    override fun onPrepared() {
        super.onPrepared()
        initVideoPlayerProgress()
        resetInterval()
        mLiveModel?.run {
            KjscStatisticsManager.getInstance().trackStartLive(id, title, 3)
            mStatisticsLiveHelper.start(id, title, 3)
        }
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        mLiveModel?.run {
            // Records a stop for a user-initiated pause, matched by the start recorded in
            // onClickResume.
            KjscStatisticsManager.getInstance().trackStopLive(id, title, 3)
            mStatisticsLiveHelper.stop(id, title, 3)
        }
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        mLiveModel?.run {
            KjscStatisticsManager.getInstance().trackStartLive(id, title, 3)
            mStatisticsLiveHelper.start(id, title, 3)
        }
    }

    override fun onCompletion() {
        super.onCompletion()
        mLiveModel?.run {
            // A user stop has already been recorded in onClickStop, so completion records a stop
            // only when playback ended on its own.
            if (isClickStop().not()) {
                KjscStatisticsManager.getInstance().trackStopLive(id, title, 3)
                mStatisticsLiveHelper.stop(id, title, 3)
            }
        }
    }

    /**
     * A start error restores the retry budget and tries at once, instead of waiting for a
     * countdown.
     */
    override fun onClickStartError(url: String?, vararg objects: Any?) {
        resetInterval()
        retryVideoPlayWhenNetworkAble()
        super.onClickStartError(url, *objects)
    }

    /**
     * Each error uses one retry. After three errors without a successful prepare, later errors are
     * ignored.
     */
    override fun onError(what: Int, extra: Int) {
        // 30 秒倒计时结束后重试播放
        if (retryCount > 0) {
            retryCount--
            interval = Interval(0, 1, TimeUnit.SECONDS, 30)
                .life(this)
                .onlyResumed(this)
                .finish { retryVideoPlayWhenNetworkAble() }
                .start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        mCaptcha = null
    }

    override fun onDisconnected() {
        // 断网重试也会停止
        retryCount = -1
    }

    /**
     * Regaining network tries playback at once, subject to the same checks as every other retry.
     */
    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        retryVideoPlayWhenNetworkAble()
    }

    private fun resetInterval() {
        // Restores the full retry budget and drops any countdown that has not finished.
        retryCount = 3
        interval?.cancel()
        interval = null
    }

    private fun retryVideoPlayWhenNetworkAble() {
        // A retry happens only if the user has not stopped playback, the player is neither playing
        // nor preparing, and the live detail is present with a passed captcha.
        if (!isClickStop()
            && !binding.videoPlayer.isPlaying
            && !binding.videoPlayer.isPreparing
            && mLiveModel != null
            && mCaptcha?.isCaptchaSuccess() == true
        ) {
            // The looping flag is ignored here. In the background, a retry plays only when auto
            // background play is on.
            getVideoUrlAndLooping(mLiveModel!!) { url, _ ->
                if (AppUtils.isAppForeground()) {
                    retryPlayLogic(url, false, mLiveModel!!.title)
                } else if (isAutoBackgroundPlay()) {
                    retryPlayLogic(url, false, mLiveModel!!.title)
                }
            }
        }
    }
}
