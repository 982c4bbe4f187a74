/*
 * Plays audio and shows its details, cover, source albums and interaction buttons. loadMusic asks
 * MusicMainViewModel for one of three kinds of data, and each result arrives through a LiveData
 * observer. That observer queues the song or album in MusicPlayerManager, starts playback and
 * calls showMusic. showMusic records viewModel.curMusicId and sends follow-up requests, whose
 * results fill the source-album row and the like, collect, comment and share buttons. Player
 * callbacks keep the play button and seek bar in step, and bus messages can play a chosen song or
 * close the screen.
 */
package com.welmenia.media.music.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.utils.showToast
import com.therouter.TheRouter
import com.welmenia.media.coroutines.onSeekBarChangeListener
import com.welmenia.media.extensions.formatTimeString
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.music.KEY_PLAY_CLOSE
import com.welmenia.media.music.KEY_PLAY_PROGRESS_LISTENER_MUSIC
import com.welmenia.media.music.KEY_PLAY_SONG
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicActivityMusicMianBinding
import com.welmenia.media.music.model.KeyPlaylistModel
import com.welmenia.media.music.model.MusicDetailModel
import com.welmenia.media.music.model.MusicRelatedModel
import com.welmenia.media.music.ui.dialog.MusicDialog
import com.welmenia.media.music.ui.dialog.PlaylistDialog
import com.welmenia.media.music.viewmodels.MusicMainViewModel
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.dialog.BottomCommentDialog
import com.welmenia.media.style.ui.dialog.FoldSpeedDialog
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.style.utils.TimingCloseHelper
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

/**
 * The now-playing screen (route /music/play/main): one audio by jumpId, a whole album
 * (playAlbumListAll, jumpId is then the album id), or, opened from the bottom bar or the
 * notification, whatever is playing (a shuffled audio when the playlist is empty).
 */
class MusicPlayActivity : BaseActivity(R.layout.music_activity_music_mian) {
    internal val binding by viewBinding<MusicActivityMusicMianBinding>()
    internal val viewModel: MusicMainViewModel by viewModels()

    @JvmField
    var openByBottom: Boolean = false

    @JvmField
    var playAlbumListAll: Boolean = false

    @JvmField
    var playAlbumListOrder: Int = 0

    @JvmField
    var jumpId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarTransparentCompat(binding.titleBar)

        // Player listeners and observers are in place before loadMusic sends the first request.
        initView()
        initObserver()
        loadMusic()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        // Opened again (singleTask), the screen takes the new intent's audio; a flag it leaves out is false.
        openByBottom = false
        playAlbumListAll = false
        // jumpId and playAlbumListOrder are not reset, so they keep their previous values unless
        // the new intent sets them.
        TheRouter.inject(this)
        loadMusic()
    }

    private fun loadMusic() {
        // Branches are tried in order, so a bottom-bar open wins even when playAlbumListAll is
        // also set. With both flags false, jumpId is loaded as a single audio. From the bottom
        // bar, a non-empty playlist only refreshes the current song's details, while an empty one
        // fetches a shuffled audio.
        when {
            openByBottom -> if (viewModel.hasPlaylist()) {
                viewModel.getCurPlayingMusicInfo()
            } else {
                viewModel.getShuffleMusic()
            }

            playAlbumListAll -> viewModel.getAlbumAllMusicAddPlaylist(jumpId, playAlbumListOrder)

            else -> viewModel.getMusicInfoAddPlaylist(jumpId)
        }
    }

    private fun initView() {
        binding.ivPlay.throttleClick { MusicPlayerManager.toggleMusic() }
        binding.ivPrev.throttleClick { MusicPlayerManager.skipToPrevious() }
        binding.ivNext.throttleClick { MusicPlayerManager.skipToNext() }
        binding.ivClock.throttleClick { TimingCloseHelper.getInstance().showDialog(this) }
        binding.ivSpeed.throttleClick {
            FoldSpeedDialog.nowSpeed(MusicPlayerManager.playSpeed).showDialog(this) {
                MusicPlayerManager.changeSpeed(it)
            }
        }

        arrayOf(binding.ivPlaylist, binding.interactPlaylist).forEach {
            it.throttleClick {
                XPopup.Builder(this).asCustom(PlaylistDialog(this)).show()
            }
        }

        // The play icon is selected only in the PLAYING stage, and every other stage clears it.
        // ERROR also shows a toast.
        MusicPlayerManager.setOnPlayStateListener(this) {
            binding.ivPlay.isSelected = it.stage == PlaybackStage.PLAYING
            if (it.stage == PlaybackStage.ERROR) {
                showToast(this, toText(R.string.music_play_error))
            }
        }

        // Another song of the queue started (next, previous, end of track): show its details.
        MusicPlayerManager.setOnPlaySwitchEventListener(this) {
            // The id check skips a reload when the new song is the one showMusic last recorded,
            // such as a song this screen has just started itself.
            it.songInfo?.songId?.takeIf { id -> id != viewModel.curMusicId }?.let { id ->
                viewModel.getCurPlayingMusicInfo(id)
            }
        }

        // Unlike the two listeners above, this one is registered under a key, and onDestroy
        // removes it by that key.
        MusicPlayerManager.setOnPlayProgressListener(KEY_PLAY_PROGRESS_LISTENER_MUSIC) { progress, duration ->
            if (binding.sbProgress.max.toLong() != duration) {
                binding.sbProgress.max = duration.toInt()
            }

            binding.sbProgress.progress = progress.toInt()
            binding.tvCurrentTime.text = progress.formatTimeString()
            binding.tvTotalTime.text = duration.formatTimeString()
        }

        binding.sbProgress.onSeekBarChangeListener {
            // Seeking happens once, when the touch ends, using the bar's final position, so
            // dragging does not seek on every step.
            onStopTrackingTouch { MusicPlayerManager.seekTo(binding.sbProgress.progress.toLong()) }
        }
    }

    private fun initObserver() {
        viewModel.musicUiState.observe(this) {
            when (it) {
                is UiState.Success -> {
                    // A song already in the queue is not added again, so opening the same audio
                    // twice leaves one queue entry. Either way, it is shown and played by id.
                    if (!MusicPlayerManager.hasSongById(it.model.id)) {
                        viewModel.addPlayList(it.model)
                    }
                    showMusic(it.model)
                    MusicPlayerManager.playMusicById(it.model.id)
                }

                is UiState.Error -> showError(it.message)
                else -> {}
            }
        }

        viewModel.shuffleUiState.observe(this) {
            // This is reached only through the empty-playlist branch of loadMusic, so the song is
            // queued without the hasSongById check. A failed shuffle is ignored here.
            if (it is UiState.Success) {
                viewModel.addPlayList(it.model)
                showMusic(it.model)
                MusicPlayerManager.playMusicById(it.model.id)
            }
        }

        viewModel.albumUiState.observe(this) {
            when (it) {
                is UiState.Success -> {
                    // The album's songs are put in front of the queue, so its first song is index 0.
                    viewModel.addAlbumPlayList(it.model)
                    showMusic(it.model.first())
                    MusicPlayerManager.playMusic(MusicPlayerManager.playList, 0)
                }

                is UiState.Error -> showError(it.message)
                else -> {}
            }
        }

        viewModel.infoUiState.observe(this) {
            // These are details for a song already playing. The queued entry is updated and the
            // views refreshed, but playback is not restarted.
            if (it is UiState.Success) {
                viewModel.updateMusic(it.model)
                showMusic(it.model)
            }
        }

        viewModel.interactUiState.observe(this) {
            if (it is UiState.Success) {
                showInteract(it.model)
            }
        }

        viewModel.seatAlbumUiState.observe(this) {
            // Every non-success state hides the row. On success, the row shows the first album's
            // name, and its click lists all of them.
            if (it is UiState.Success) {
                val albums = it.model
                binding.llSourceAlbum.visibility = View.VISIBLE
                binding.saTvTitle.text = albums.first().name
                binding.llSourceAlbum.throttleClick {
                    MusicDialog.showSourceAlbum(this, albums)
                }
            } else {
                binding.llSourceAlbum.visibility = View.GONE
            }
        }

        LiveEventBus.get(KEY_PLAY_SONG, KeyPlaylistModel::class.java).observe(this) {
            // An event without a song id is dropped. A queued song plays at once and its details
            // are fetched; an unqueued one goes through getMusicInfoAddPlaylist, whose
            // musicUiState result queues and plays it.
            val songId = it.songId ?: return@observe
            if (MusicPlayerManager.hasSongById(songId)) {
                MusicPlayerManager.playMusicById(songId)
                viewModel.getCurPlayingMusicInfo(songId)
            } else {
                viewModel.getMusicInfoAddPlaylist(songId)
            }
        }

        LiveEventBus.get(KEY_PLAY_CLOSE, Boolean::class.java).observe(this) {
            if (it == true) {
                finish()
            }
        }
    }

    private fun showMusic(model: MusicDetailModel) {
        // curMusicId is set first, because the switch listener compares against it to skip
        // duplicate detail loads.
        viewModel.curMusicId = model.id
        binding.tvSongName.text = model.title
        binding.tvArtist.text = model.author
        binding.ivSongCover.loadImage(
            model.coverImg,
            R.mipmap.pic_placeholder_avatar,
            R.mipmap.pic_placeholder_avatar
        )
        // The author image falls back to the cover when no group image is set.
        binding.ivAuthor.loadImage(
            model.groupImageUrl ?: model.coverImg,
            R.mipmap.pic_placeholder_avatar,
            R.mipmap.pic_placeholder_avatar
        )

        // Every call counts a read and reloads source albums and interaction data, including a
        // details refresh from infoUiState.
        viewModel.addReadCount(model.id)
        viewModel.getMusicSeatAlbums(model.id)
        viewModel.getMusicInteract(model)
    }

    private fun showInteract(model: MusicRelatedModel) {
        val statistics = model.statistic?.statistics
        // 14 and 32 are passed through unchanged; the same 32 goes to the update, collect, comment
        // and share helpers below.
        LikeHelper(this, binding.interactLike).apply {
            initView(14, model.statistic?.status?.isLike(), statistics?.likeCount, binding.ivLike, binding.tvLike, true)
            initEvent()
            setUpdateHelper(LikeUpdateHelper(this@MusicPlayActivity, model.id, model.title, 32))
        }

        // The click lambda captures collectCount and adjusts it after each commit. From 5,
        // collecting gives 6 and a later uncollect gives 5 again. The status is written back too,
        // so the next click commits from the new state.
        var collectCount = statistics?.collectCount ?: 0
        buildCollect(model.statistic?.status?.isCollect() == true, collectCount)
        binding.interactCollect.throttleClick {
            withLogin(this) {
                CollectHelper().withParams(model.id, model.title.orEmpty(), 32)
                    .commit(this, this, model.statistic?.status?.isCollect() == true) {
                        model.statistic?.status?.setIsCollected(it)
                        collectCount += if (it) 1 else -1
                        buildCollect(it, collectCount)
                    }
            }
        }

        // When formatNumberHandle gives an empty result, the comment label is shown in place of a
        // count.
        binding.tvComment.text = statistics?.commentCount?.toString().formatNumberHandle()
            .ifEmpty { toText(R.string.txt_comment) }
        binding.interactComment.throttleClick {
            BottomCommentDialog.showComment(this, model.id, model.title.orEmpty(), true, true, 32)
        }

        binding.interactShare.throttleClick {
            shareContent(model.id, 32, ShareModel(model.shareUrl, model.shareTitle, model.shareImageUrl, model.shareDescription))
        }
    }

    /**
     * Draws the collect icon for the given state, and shows the count or, when the formatted count
     * is empty, the collect label.
     */
    private fun buildCollect(isCollected: Boolean, count: Int) {
        binding.ivCollect.setImageResource(
            if (isCollected) R.mipmap.icon_audio_cllection_sel_28 else R.mipmap.icon_audio_cllection_28
        )
        binding.tvCollect.text = count.toString().formatNumberHandle().ifEmpty { toText(R.string.txt_collect) }
    }

    private fun showError(message: String?) {
        // A default text is shown when the view model gives no message.
        showToast(this, message ?: toText(R.string.music_audio_remove))
        // Nothing playable was found and nothing else is queued: the screen has nothing to show.
        if (!viewModel.hasPlaylist()) {
            finish()
        }
    }

    override fun onDestroy() {
        // Only the keyed progress listener is removed here; the other two player listeners were
        // given the activity itself.
        MusicPlayerManager.removeProgressListener(KEY_PLAY_PROGRESS_LISTENER_MUSIC)

        super.onDestroy()
    }
}
