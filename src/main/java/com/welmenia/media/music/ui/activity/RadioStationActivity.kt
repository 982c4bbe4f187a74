/*
 * Shows one radio station and drives its playback through MusicPlayerManager. The firstAndRetry
 * block requests the station detail and the station list, and initObserver routes each successful
 * result by its action. GET_RADIO_DETAIL goes to setRadioUI, GET_RADIO_LIST goes to handleDate,
 * and GET_RADIO_PROGRAM_LIST goes to setRadioProgramUI. handleDate picks dateForRadioList and
 * loads that date's programs. filterProgram2Play then plays one of three things: the replay list
 * kept in MMKVTenantOwner, the program whose state is "1", or the station stream itself. Player
 * callbacks update the play button, seek bar and highlighted row. A TimingProgramHelper alarm and
 * onRestart call refreshDetailOrProgram, so the list stays current. PlayingInfoCache and
 * MMKVTenantOwner hold the playing station, date, replay info and playType that every play
 * decision reads.
 */
package com.welmenia.media.music.ui.activity

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.utils.showToast
import com.welmenia.media.coroutines.onSeekBarChangeListener
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.formatTimeString
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadGlideOfTarget
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicActivityRadioStationBinding
import com.welmenia.media.music.ui.adapter.RadioStationAdapter
import com.welmenia.media.music.viewmodels.RadioStationViewModel
import com.welmenia.media.network.state.SingleUiState
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.music.startRadioStation
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.music.PlayingInfoCache
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.ui.dialog.BottomCommentDialog
import com.welmenia.media.style.ui.dialog.DatePickerDialog
import com.welmenia.media.style.ui.dialog.IntroductionDialog
import com.welmenia.media.style.ui.dialog.RadioStationListDialog
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.style.utils.TimingCloseHelper
import com.welmenia.media.style.utils.TimingProgramHelper
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@PageWhitelist
class RadioStationActivity :
    BaseActivity(R.layout.music_activity_radio_station) {
    internal val binding by viewBinding<MusicActivityRadioStationBinding>()
    internal val viewModel: RadioStationViewModel by viewModels()

    /**
     * Lazy, so initView can run again from onNewIntent and still reuse this same adapter and
     * layout manager; notifyRadioProgramChanged and scrollRecyclerView rely on these being the
     * instances attached to the list.
     */
    private val mLayoutManager by lazy { LinearLayoutManager(this) }
    private val mAdapter by lazy { RadioStationAdapter() }

    /**
     * On first creation nothing in this class assigns id; onCreate only restores it from saved
     * state, and onNewIntent only replaces it when the "jumpId" extra names a different station.
     */
    @JvmField
    var id: String? = null
    /**
     * Becomes true only in playRadio, so the error toast and the end-of-list refresh react only
     * after this instance has started playback itself.
     */
    private var isPlayedIn: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The restore must happen before initView, because initView copies id into viewModel.id.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("jumpId")
        }

        showTitleBarTransparentCompat(binding.titleBar)
        // Closes any open MusicPlayActivity, so the two player screens are not both on the back
        // stack.
        ActivityUtils.finishActivity(MusicPlayActivity::class.java)

        // initView sets viewModel.id and registers the player listeners before initObserver starts
        // collecting the results of the requests.
        initView()
        initObserver()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same "jumpId" key that onCreate restores from.
        super.onSaveInstanceState(outState.apply { putString("jumpId", id) })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // An id equal to viewModel.id is ignored, so re-opening the current station keeps the
        // screen and playback as they are.
        intent?.getStringExtra("jumpId")?.takeIf { id -> id != viewModel.id }?.let {
            id = it
            // initView runs again with the new id, which reassigns viewModel.id and rebuilds the
            // listeners and loading block for the new station.
            initView()
        }
    }

    override fun onRestart() {
        super.onRestart()

        // Returning from the background may find a different program airing, so the list or the
        // detail is reloaded.
        refreshDetailOrProgram()
    }

    private fun initView() {
        // A null id becomes an empty string here, while this.id stays null for isNewRadio.
        viewModel.id = this.id.orEmpty()

        MusicPlayerManager.setRepeatMode()

        // Both results arrive later through singleUiStateFlow and are handled in initObserver, not
        // here.
        binding.rootStateLayout.firstAndRetry {
            viewModel.getRadioDetail()
            viewModel.getRadioList()
        }
        binding.ivTime.throttleClick {
            TimingCloseHelper.getInstance().showDialog(this@RadioStationActivity)
        }

        binding.ivPlay.run {
            // Stays disabled until the first PAUSE, PLAYING, ERROR or IDLE state arrives;
            // BUFFERING disables it again.
            isEnabled = false
            throttleClick {
                // Clears the pause-by-self flag, so the PLAYING branch below does not pause again
                // a playback the user just started.
                PlayingInfoCache.getInstance().setPauseBySelf(false)

                MusicPlayerManager.toggleMusic()
            }
        }

        arrayOf(binding.tvStationName, binding.tvDatePick).forEach {
            it.setTypeface(it.typeface, Typeface.BOLD)
        }

        binding.recyclerView.run {
            adapter = mAdapter
            layoutManager = mLayoutManager

            divider {
                setDrawable(R.drawable.divider_line_bg)
                setMargin(8, 8)
            }
        }

        mAdapter.setOnItemClickListener(RadioProgramItemClickListener(mAdapter, this))

        // isSelected marks the button as playing, and only PLAYING sets it.
        MusicPlayerManager.setOnPlayStateListener(this) {
            when (it.stage) {
                PlaybackStage.PAUSE -> {
                    binding.ivPlay.run {
                        isEnabled = true
                        isSelected = false
                    }
                }

                PlaybackStage.PLAYING -> {
                    binding.ivPlay.run {
                        isEnabled = true
                        isSelected = true
                    }

                    // Moves the highlighted row to the song that is now playing.
                    notifyRadioProgramChanged()

                    // play() sets this flag when a new song replaced a paused one, so the new song
                    // starts and is paused at once, keeping the paused state.
                    if (PlayingInfoCache.getInstance().getPauseBySelf()) {
                        MusicPlayerManager.pauseMusic()
                    }
                }

                PlaybackStage.ERROR -> {
                    binding.ivPlay.run {
                        isEnabled = true
                        isSelected = false
                    }

                    // Playback errors that occur before this screen has started anything show no
                    // toast.
                    if (isPlayedIn) {
                        showToast(this, toText(R.string.music_play_error))
                    }
                }

                PlaybackStage.BUFFERING -> {
                    binding.ivPlay.run {
                        isEnabled = false
                        isSelected = false
                    }
                }

                PlaybackStage.IDLE -> {
                    binding.ivPlay.run {
                        isEnabled = true
                        isSelected = false
                    }

                    // IDLE on the last song of the player's list means the list has run out. If
                    // radioProgramList is null, the none-call yields null, which is not false, so
                    // the method returns; an empty list gives true and returns as well. Only a
                    // list that contains a program with state "1" leads on to the refresh.
                    if (isPlayedIn && MusicPlayerManager.nowPlayingSongId == MusicPlayerManager.playList.lastOrNull()?.songId) {
                        if (viewModel.radioProgramList?.none { it.state == "1" } != false) {
                            return@setOnPlayStateListener
                        }

                        viewModel.clearRadioReplay()
                        refreshDetailOrProgram() // 播放完了，刷新节目单
                    }
                }
            }
        }

        // Registered under the key that onDestroy uses to remove it; the seek bar's max is written
        // only when the duration changes.
        MusicPlayerManager.setOnPlayProgressListener("RadioPlayProgressListener") { progress, duration ->
            if (binding.sbProgress.max.toLong() != duration) {
                binding.sbProgress.max = duration.toInt()
            }

            binding.sbProgress.progress = progress.toInt()
            binding.tvCurrentTime.text = progress.formatTimeString()
            binding.tvTotalTime.text = duration.formatTimeString()
        }

        binding.sbProgress.onSeekBarChangeListener {
            // Seeks only when the finger lifts, not on every progress change while dragging.
            onStopTrackingTouch { MusicPlayerManager.seekTo(binding.sbProgress.progress.toLong()) }
        }
    }

    private fun initObserver() {
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed; states
        // other than these three go to InitObserverCollector.
        lifecycleScope.launch {
            viewModel.singleUiStateFlow.collect {
                when (it) {
                    is SingleUiState.Error ->
                        binding.rootStateLayout.showError(it.error.message)

                    is SingleUiState.Loading ->
                        binding.rootStateLayout.showLoading()

                    is SingleUiState.Success -> {
                        when (it.action) {
                            // Each success carries the action of the request that produced it, so
                            // a single flow can serve all three requests.
                            RadioStationViewModel.GET_RADIO_DETAIL -> {
                                setRadioUI()
                            }

                            RadioStationViewModel.GET_RADIO_LIST -> {
                                handleDate()
                            }

                            RadioStationViewModel.GET_RADIO_PROGRAM_LIST -> {
                                setRadioProgramUI()
                            }
                        }
                    }

                    else -> InitObserverCollector(this@RadioStationActivity).emit(it)
                }
            }
        }
    }

    private fun invalidateTitleBar(ratio: Float) {
        binding.toolbar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, ratio))

        (ArgbEvaluator().evaluate(
            ratio,
            R.color.white.toColorInt(),
            R.color.app_main_text_color_90.toColorInt()
        ) as Int).let {
            DrawableCompat.setTint(
                DrawableCompat.wrap(R.mipmap.icon_com_return_white_24.toDrawableNotNull()),
                it
            )
        }
    }

    /**
     * Called on every GET_RADIO_DETAIL success, including the reloads from refreshDetailOrProgram.
     * It rebinds every detail view and resets every click listener from the current detailModel.
     */
    internal fun setRadioUI() {
        binding.rootStateLayout.showContent()

        binding.tvStationName.text = viewModel.detailModel?.title

        binding.ivCover.loadImage(
            viewModel.detailModel?.logoUrl,
            R.mipmap.pic_placeholder_avatar,
            R.mipmap.pic_placeholder_avatar
        )

        // The header shows a flat dark color while loading, on failure or on a null resource;
        // otherwise it shows the logo blurred by Blurry, downsampled by a factor of 10.
        binding.ivTop.loadGlideOfTarget(
            viewModel.detailModel?.logoUrl.orEmpty(),
            onLoadStarted = {
                binding.ivTop.setImageDrawable(R.color.color_black_68.toColorDrawable())
            },
            onLoadFailed = {
                binding.ivTop.setImageDrawable(R.color.color_black_68.toColorDrawable())
            },
            setResource = {
                when (it) {
                    null -> {
                        binding.ivTop.setImageDrawable(R.color.color_black_68.toColorDrawable())
                    }
                    else -> {
                        Blurry.with(this).sampling(10).from(it).into(binding.ivTop)
                    }
                }
            }
        )

        binding.tvHeadName.text = viewModel.detailModel?.author
        // Group stations show the group image, and a tap on the name or head opens details through
        // mediaClick; other stations show a fixed author icon.
        viewModel.detailModel?.takeIf { it.isGroup() }?.let {
            binding.ivHead.loadImage(
                viewModel.detailModel?.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
        } ?: run {
            binding.ivHead.loadImage(R.mipmap.icon_com_author)
        }

        binding.tvHeadName.throttleClick { mediaClick() }
        binding.ivHead.throttleClick { mediaClick() }

        binding.tvContent.run {
            setContent(viewModel.detailModel?.description)

            spannableViewColor()
            spannableViewClicked()

            setExpandTextColor(R.color.white.toColorInt())

            // Tapping expand opens the full description in IntroductionDialog.
            setExpandOrContractClickListener(
                {
                    IntroductionDialog.showDialog(
                        this@RadioStationActivity,
                        toText(R.string.music_radio_introduction),
                        viewModel.detailModel?.description.orEmpty()
                    )
                }, false
            )
        }

        binding.tvDatePick.throttleClick {
            // The picked date becomes dateForRadioList and then that date's program list is
            // requested; the result comes back through GET_RADIO_PROGRAM_LIST.
            DatePickerDialog.setDateList(viewModel.convertDateList())
                .showDialog(this@RadioStationActivity) {
                    viewModel.dateForRadioList = (it)

                    getRadioProgramList()
                }
        }

        binding.tvExchange.throttleClick {
            RadioStationListDialog.setDateList(viewModel.convertRadioList())
                .showDialog(this@RadioStationActivity) {
                    // Choosing the current station does nothing. Any other choice clears the
                    // program info, pauses the player and starts the station screen with the
                    // chosen id under "jumpId".
                    if (it != viewModel.id) {
                        viewModel.clearRadioProgramInfo()
                        MusicPlayerManager.pauseMusic()

                        startRadioStation {
                            withString("jumpId", it)
                        }
                    }
                }
        }

        // 更新UI
        buildCollect(viewModel.detailModel?.isCollected())
        // 收藏、取消收藏
        binding.collect.throttleClick {
            // The collect toggle requires login; the callback's new state is written into
            // detailModel's status and then into the button.
            withLogin(this@RadioStationActivity) {
                CollectHelper()
                    .withParams(
                        viewModel.id,
                        viewModel.detailModel?.title.orEmpty(),
                        33
                    )
                    .commit(
                        this@RadioStationActivity,
                        this@RadioStationActivity,
                        viewModel.detailModel?.isCollected() ?: false
                    ) {
                        // 更新状态
                        viewModel.detailModel?.interactiveModel?.status?.setIsCollected(it)
                        // 更新UI
                        buildCollect(it)
                    }
            }
        }

        // 分享
        binding.share.viewBuild(text = toText(R.string.share))

        binding.share.throttleClick {
            this@RadioStationActivity.shareContent(
                viewModel.id, 33,
                ShareModel(
                    viewModel.detailModel?.shareUrl,
                    viewModel.detailModel?.shareTitle,
                    viewModel.detailModel?.shareImageUrl,
                    viewModel.detailModel?.shareDescription
                )
            )
        }
        // 评论
        binding.comment.viewBuild(
            text = viewModel.detailModel?.interactiveModel?.statistics?.commentCount?.toString()
                .formatNumberHandle()
                .let {
                    // A comment count that formats to empty text falls back to the plain comment
                    // label.
                    if (it.isEmpty()) toText(R.string.txt_comment) else it.toString()
                }
        )

        binding.comment.throttleClick {
            viewModel.detailModel?.run {
                BottomCommentDialog.showComment(
                    this@RadioStationActivity, id, title.orEmpty(), true, true,
                    33
                )
            }
        }

        // The like button gets the current liked state and count from detailModel; initEvent
        // receives whether a detail has been loaded.
        val updateHelper = LikeUpdateHelper(
            this,
            viewModel.id,
            viewModel.detailModel?.title,
            33
        )
        // 支持
        LikeHelper(context = this, clickView = binding.like).apply {
            initView(
                type = 13,
                isLiked = viewModel.detailModel?.interactiveModel?.status?.isLike(),
                likeCount = viewModel.detailModel?.interactiveModel?.statistics?.likeCount,
                imgView = binding.like.getInteractionImage(),
                numTextView = binding.like.getInteractionText(),
                showLikeText = true,
                changeBGColor = true,
            )
            initEvent(viewModel.detailModel != null)
            setUpdateHelper(updateHelper)
        }
    }

    /**
     * Picks the date whose programs are shown. Since && binds tighter than ||, the replay is
     * cleared in any of three cases. The first is when this station differs from the cached
     * playing one. The second is when it is the same station, a replay list exists and the cached
     * date is missing from dateList (a null dateList yields null, which clears nothing). The third
     * is when the player is idle on the replay list's last song.
     */
    internal fun handleDate() {
        if (isNewRadio() ||
            isNewRadio().not() && MMKVTenantOwner.replayInfo?.replayList.isNullOrEmpty().not() &&
            viewModel.detailModel?.dateList?.contains(PlayingInfoCache.getInstance().playingInfo?.radioDate) == false ||
            MusicPlayerManager.isIdle() && MMKVTenantOwner.replayId == MMKVTenantOwner.replayInfo?.replayList?.lastOrNull()?.songId
        ) {
            viewModel.clearRadioReplay()
        }

        // For the same station with a replay list, the cached date is used if dateList still holds
        // it, otherwise the first date. In every other case today's date is used if present, else
        // the first date. With no dates the result is null, which getRadioProgramList handles.
        if (isNewRadio().not() && MMKVTenantOwner.replayInfo?.replayList.isNullOrEmpty().not()) {
            if (viewModel.detailModel?.dateList?.contains(PlayingInfoCache.getInstance().playingInfo?.radioDate) == true) {
                viewModel.dateForRadioList = (PlayingInfoCache.getInstance().playingInfo?.radioDate)
            } else {
                viewModel.dateForRadioList = (viewModel.detailModel?.dateList?.getOrNull(0))
            }
        } else {
            viewModel.dateForRadioList = (
                viewModel.detailModel?.dateList?.firstOrNull { date -> date?.isToday() == true }
                    ?: viewModel.detailModel?.dateList?.getOrNull(0)
            )
        }

        getRadioProgramList()
    }

    /**
     * Runs after each program-list load. It labels the date, showing a date that is today with the
     * today text appended and hiding the label when there is no date. Then it fills or empties the
     * list and lets filterProgram2Play choose playback.
     */
    internal fun setRadioProgramUI() {
        binding.tvDatePick.run {
            visibility =
                if (viewModel.dateForRadioList.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = viewModel.dateForRadioList?.takeIf { it.isToday() }?.let {
                viewModel.dateForRadioList + toText(R.string.str_today)
            } ?: run {
                viewModel.dateForRadioList
            }
        }

        viewModel.radioProgramList?.takeIf { it.isNotEmpty() }?.let {
            binding.stateLayout.showContent()
            mAdapter.setList(viewModel.radioProgramList)
        } ?: run {
            binding.stateLayout.showEmpty()
        }

        filterProgram2Play()
    }

    /**
     * Chooses what to play and then arms the program-end alarm. A non-empty stored replay list
     * takes priority. Without one, it plays the program with state "1", or the live station stream
     * when no such program exists.
     */
    private fun filterProgram2Play() {
        MMKVTenantOwner.replayInfo?.replayList?.takeIf { it.isNotEmpty() }
            ?.let {
                // A replay whose last song was already reached while the player is idle counts as
                // finished. It is cleared, and the method runs again, so the choice is made
                // against the cleared info.
                if (MusicPlayerManager.isIdle() && MMKVTenantOwner.replayId == MMKVTenantOwner.replayInfo?.replayList?.lastOrNull()?.songId) {
                    viewModel.clearRadioReplay()

                    filterProgram2Play()

                    return@let
                }

                // When the replay belongs to the shown date, its first song is looked up among the
                // rows. If found, getPlayList rebuilds the list from that row onward, the result
                // replaces the stored replay list and plays, and the row is highlighted. If not
                // found, the stored list plays as it is.
                if (MMKVTenantOwner.replayInfo?.replayDate == viewModel.dateForRadioList) {
                    MMKVTenantOwner.replayInfo?.replayList?.getOrNull(0)?.run {
                        mAdapter.data.indexOfFirst { it.id == songId }.takeIf { index -> index != -1 }
                            ?.let {
                                getPlayList(it)?.takeIf { list -> list.isNotEmpty() }?.apply {
                                    viewModel.clearRadioReplayList()
                                    viewModel.insertRadioReplayList(this)

                                    play(this)
                                }

                                notifyRadioProgramChanged()
                            } ?: run {
                            MMKVTenantOwner.replayInfo?.replayList?.apply {
                                play(filterNotNull())
                            }
                        }
                    }
                } else {
                    MMKVTenantOwner.replayInfo?.replayList?.apply {
                        play(filterNotNull())
                    }
                }
            } ?: run {
            // Highlights the state "1" program first, then plays it as a single item.
            viewModel.radioProgramList?.run {
                indexOfFirst { it.state == "1" }.takeIf { it != -1 }?.let { index ->
                    viewModel.radioProgramList?.getOrNull(index)?.apply {
                        notifyRadioProgramChanged()

                        play(viewModel.getRadioProgramPlayModel(this))
                    }
                } ?: run {
                    play(viewModel.getRadioStationPlayModel(), true)
                }
            } ?: run {
                play(viewModel.getRadioStationPlayModel(), true)
            }
        }

        // Arms an alarm for the end of the state "1" program. The delay is its timeEnd on
        // dateForRadioList minus the current time: at 09:30:00 with timeEnd 10:00:00, it is
        // 1,800,000 ms. With no such program, or no list, the alarm is cancelled.
        viewModel.radioProgramList?.run {
            indexOfFirst { it.state == "1" }.takeIf { it != -1 }?.let { index ->
                viewModel.radioProgramList?.getOrNull(index)?.apply {
                    val time =
                        TimeUtils.string2Millis(
                            "${viewModel.dateForRadioList} $timeEnd",
                            TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
                        ) - System.currentTimeMillis()

                    LogUtils.dTag("EGG_MAN", "time = $time")

                    TimingProgramHelper.start(this@RadioStationActivity, time) {
                        LogUtils.dTag("EGG_MAN", "onAlarm")

                        // When the program ends, the list or the detail is reloaded, so the next
                        // program can become current.
                        refreshDetailOrProgram()
                    }
                }
            } ?: run {
                TimingProgramHelper.cancel()
            }
        } ?: run {
            TimingProgramHelper.cancel()
        }
    }

    /**
     * If the current song is the last program of the list, there is nothing more in this list, so
     * the detail is reloaded; otherwise the current date's program list is reloaded, which ends in
     * filterProgram2Play.
     */
    private fun refreshDetailOrProgram() {
        if (viewModel.radioProgramList?.lastOrNull()?.id == MusicPlayerManager.nowPlayingSongId) {
            viewModel.getRadioDetail()
        } else {
            getRadioProgramList()
        }
    }

    private fun getRadioProgramList() {
        // With no date, nothing is requested. The list shows empty, the date label is hidden, and
        // the station stream plays as live.
        if (viewModel.dateForRadioList != null) {
            viewModel.getRadioProgramList()
        } else {
            binding.stateLayout.showEmpty()

            binding.tvDatePick.run {
                visibility =
                    if (viewModel.dateForRadioList.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            play(viewModel.getRadioStationPlayModel(), true)
        }
    }

    /**
     * Builds the songs from the clicked or replayed row up to the state "1" program, or up to the
     * last row when no program has that state. For example, with six rows and state "1" at index
     * 4, position 1 gives rows 1 to 4, position 4 gives row 4 alone, and position 5 gives nothing.
     * Only URLs ending in ".mp3" are kept, and a null program list yields an empty list.
     */
    internal fun getPlayList(position: Int): List<SongInfo>? {
        val lastPosition = viewModel.radioProgramList?.run {
            indexOfFirst { model -> model.state == "1" }.takeIf { it != -1 }
                ?: viewModel.radioProgramList?.lastIndex
        } ?: return emptyList()

        val playList = when {
            lastPosition > position ->
                viewModel.radioProgramList?.subList(position, lastPosition + 1)

            lastPosition == position ->
                listOfNotNull(viewModel.radioProgramList?.getOrNull(lastPosition))

            else -> emptyList()
        }?.filter {
            it.url?.endsWith(".mp3") == true
        }?.map {
            viewModel.getRadioProgramPlayModel(it)
        }

        return playList
    }

    /**
     * Plays one item. A new station, a playType other than 2, or live input always restart
     * playback. Otherwise only today's date may switch, and a null date also passes this check. A
     * song that is already playing or paused is left alone; a different song replacing a paused
     * one is marked pause-by-self so it pauses again.
     */
    internal fun play(songInfo: SongInfo, isLiving: Boolean = false) {
        PlayingInfoCache.getInstance().setPauseBySelf(false)

        if (isNewRadio() || MMKVTenantOwner.playType != 2 || isLiving) {
            playRadio(mutableListOf(songInfo), true, 0, viewModel.dateForRadioList)
        } else {
            if (viewModel.dateForRadioList?.isToday() == false) {
                return
            }

            when {
                MusicPlayerManager.isPlaying() ->
                    if (MusicPlayerManager.nowPlayingSongId != songInfo.songId) {
                        playRadio(
                            mutableListOf(songInfo),
                            true,
                            saveDate = viewModel.dateForRadioList
                        )
                    }

                MusicPlayerManager.isPaused() ->
                    if (MusicPlayerManager.nowPlayingSongId != songInfo.songId) {
                        PlayingInfoCache.getInstance().setPauseBySelf(true)

                        playRadio(mutableListOf(songInfo), true, saveDate = viewModel.dateForRadioList)
                    }

                else -> {
                    playRadio(mutableListOf(songInfo), true, saveDate = viewModel.dateForRadioList)
                }
            }
        }
    }

    /**
     * Starts at the stored replayId's position, or at 0 if it is not found. If that song is
     * already the current one (playing, or paused with playType 2), playback is kept and only the
     * missing songs are appended; otherwise the whole list plays from that index with the stored
     * replay date.
     */
    internal fun play(list: List<SongInfo>) {
        if (list.isEmpty()) {
            return
        }

        PlayingInfoCache.getInstance().setPauseBySelf(false)

        val index = list.indexOfFirst {
            it.songId == MMKVTenantOwner.replayId
        }.takeIf { it != -1 } ?: 0

        val songInfo =
            list[index]

        if (if (MusicPlayerManager.isPlaying()) {
                songInfo.songId == MusicPlayerManager.nowPlayingSongId
            } else {
                MusicPlayerManager.isPaused() &&
                        MMKVTenantOwner.playType == 2 &&
                        songInfo.songId == MusicPlayerManager.nowPlayingSongId
            }) {
            showProgress(songInfo.songUrl, false)

            addDifferentSongs(list, MusicPlayerManager.playList)
        } else {
            playRadio(list as MutableList<SongInfo>, false, index, MMKVTenantOwner.replayInfo?.replayDate)
        }
    }

    private fun addDifferentSongs(songs: List<SongInfo>, list: List<SongInfo>) {
        // Adds, by songId, only the songs missing from the player list. Songs already in the
        // player list are not added again.
        val songs1 = songs.filter { songA ->
            list.none { songB -> songB.songId == songA.songId }
        }

        songs1.forEach {
            MusicPlayerManager.addSongInfo(it)
        }
    }

    private fun playRadio(
        songList: MutableList<SongInfo>,
        isLiving: Boolean,
        index: Int = 0,
        saveDate: String? = null
    ) {
        // The progress bar is shown or hidden according to the URL of the song at the start index.
        showProgress(songList.getOrNull(index)?.songUrl.orEmpty(), isLiving)

        MusicPlayerManager.run {
            setRepeatMode()
            playMusic(songList, index)
        }

        // These writes are what later calls read: playType 2 lets play() skip restarts, and the
        // cached station id and date feed isNewRadio and handleDate.
        MMKVTenantOwner.playType = 2

        isPlayedIn = true

        PlayingInfoCache.getInstance().setPlayingInfo(
            viewModel.id,
            saveDate
        )
    }

    /**
     * Expects the "yyyy-MM-dd" form that dateForRadioList also uses when it is joined with
     * timeEnd.
     */
    private fun String.isToday(): Boolean =
        TimeUtils.isToday(this, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))

    /**
     * Live input has no seekable length, so the progress row is hidden. This covers an empty URL,
     * the isLiving flag, and a URL whose part before "?" ends in ".m3u8", case ignored:
     * "a.m3u8?t=1" is checked as "a.m3u8".
     */
    private fun showProgress(url: String, isLiving: Boolean) {
        when {
            url.isEmpty() || isLiving -> {
                // 直播
                updateProgressLayout(-38f, true)
            }

            url.split("?").run {
                isNotEmpty() && first().endsWith(".m3u8", ignoreCase = true)
            } -> {
                // 单期直播
                updateProgressLayout(-38f, true)
            }

            else -> {
                updateProgressLayout(-16f, false)
            }
        }
    }

    /**
     * h is in dp and becomes the top margin of flDate: -38 when the progress row is hidden, -16
     * when it is shown. Hiding fades the row out over 500 ms and moves the margin at the end of
     * the fade. Showing runs only if the row is GONE, making it visible and moving the margin at
     * the start of the fade.
     */
    private fun updateProgressLayout(h: Float, isGone: Boolean) {
        if (isGone) {
            ObjectAnimator.ofFloat(binding.llProgress, View.ALPHA, 1f, 0f).apply {
                duration = 500

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.llProgress.visibility = View.GONE

                        binding.flDate.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = h.dp2px().toInt()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }.start()
        } else {
            if (binding.llProgress.visibility == View.GONE) {
                ObjectAnimator.ofFloat(binding.llProgress, View.ALPHA, 0f, 1f).apply {
                    duration = 500

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            binding.llProgress.visibility = View.VISIBLE

                            binding.flDate.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                topMargin = h.dp2px().toInt()
                            }
                        }

                        override fun onAnimationEnd(animation: Animator) {

                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }.start()
            }
        }
    }

    /**
     * A null state, for example before the detail is loaded, is shown as not collected.
     */
    private fun buildCollect(isCollected: Boolean?) {

        isCollected?.run {
            binding.collect.viewBuild(
                isChecked = this,
                text = toText(if (isCollected) R.string.txt_already_colleted else R.string.txt_collect)
            )
        } ?: run {
            binding.collect.viewBuild(isChecked = false, text = toText(R.string.txt_collect))
        }
    }

    private fun mediaClick() {
        // Only group stations open a details page; other stations ignore the tap.
        if (viewModel.detailModel?.isGroup() == true) {
            startDetails("2", "24", viewModel.detailModel?.groupId)
        }
    }

    /**
     * Scrolls the highlighted row to the top of the list.
     */
    private fun scrollRecyclerView() {
        mAdapter.data.indexOfFirst { it.isPlaying }.let {
            mLayoutManager.scrollToPositionWithOffset(it, 0)
        }
    }

    /**
     * Moves the isPlaying flag to the row whose id matches the now-playing song and redraws both
     * rows. No matching row, or a row that is already highlighted, changes nothing.
     */
    private fun notifyRadioProgramChanged() {
        MusicPlayerManager.nowPlayingSongId.run {
            mAdapter.data.indexOfFirst { it.id == this }
        }.takeIf { it != -1 }?.let { newPosition ->
            val oldPosition = mAdapter.data.indexOfFirst { it.isPlaying }

            if (oldPosition == newPosition) {
                return
            }

            mAdapter.data.getOrNull(oldPosition)?.isPlaying = false
            mAdapter.data.getOrNull(newPosition)?.isPlaying = true

            mAdapter.notifyItemChanged(oldPosition)
            mAdapter.notifyItemChanged(newPosition)

            scrollRecyclerView()
        }
    }

    /**
     * Compares id with the station cached as playing. Two nulls compare equal, so they count as
     * the same station.
     */
    private fun isNewRadio(): Boolean = this.id != PlayingInfoCache.getInstance().playingInfo?.radioDetailId

    override fun onDestroy() {
        // Removes the progress listener by the key it was added with, and cancels the alarm, so no
        // refresh fires for this destroyed screen.
        MusicPlayerManager.removeProgressListener("RadioPlayProgressListener")
        TimingProgramHelper.cancel()

        super.onDestroy()
    }

}
