// Stand-in for StarrySky's PlayerControl: play list, play state and a clock for the position; no audio is decoded.
package com.lzx.starrysky.control

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.OnPlaySwitchEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.StarrySkyInstall
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.manager.SwitchStage
import com.lzx.starrysky.model.ContinuePlayModel
import com.lzx.starrysky.playback.FocusInfo
import com.lzx.starrysky.service.PowerLockHelper

class PlayerControl internal constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val list = mutableListOf<SongInfo>()
    private var shuffleOrder = listOf<Int>()
    private var index = -1
    private var current: SongInfo? = null
    private var stage = PlaybackStage.IDLE
    private var pausedByHand = false
    private var basePosition = 0L
    private var startedAt = 0L
    private var skipQueue = false
    private var stopAtSongEnd: Boolean? = null
    private var mode = RepeatMode(RepeatMode.REPEAT_MODE_NONE, false)
    private val progressListeners = linkedMapOf<String, OnPlayProgressListener>()
    private val switchListeners = linkedMapOf<String, OnPlaySwitchEventListener>()
    private val continueModels = hashMapOf<String, ContinuePlayModel>()
    private val playbackState = MutableLiveData<PlaybackStage>()
    /**
     * Nothing in this class posts to this LiveData because no audio focus is requested, whereas
     * StarrySky posts focus changes when it manages focus itself.
     */
    private val focusState = MutableLiveData<FocusInfo>()
    private val progressTick = object : Runnable {
        override fun run() {
            if (stage != PlaybackStage.PLAYING) return
            val pos = getPlayingPosition()
            progressListeners.values.toList().forEach { it.onPlayProgress(pos, duration) }
            // Completion comes only from the clock reaching duration, so an item left at the
            // default duration of -1 never ends here, while StarrySky's player ends it when the
            // stream runs out.
            if (duration > 0 && pos >= duration) onCompletion() else handler.postDelayed(this, 1000)
        }
    }
    private var timedOffTask: Runnable? = null
    private var finishCurrSong = false

    var playbackSpeed = 1f
        private set
    var volume = 1f
        private set
    val repeatMode: RepeatMode get() = mode

    fun playbackState(): MutableLiveData<PlaybackStage> = playbackState
    fun focusStateChange(): MutableLiveData<FocusInfo> = focusState

    fun setOnPlayProgressListener(listener: OnPlayProgressListener, tag: String) { progressListeners[tag] = listener }
    fun removeProgressListener(tag: String) { progressListeners.remove(tag) }
    fun setOnPlaySwitchEventListener(listener: OnPlaySwitchEventListener, tag: String) { switchListeners[tag] = listener }
    fun removeSwitchEventListener(tag: String) { switchListeners.remove(tag) }

    // ---- play list ----
    fun getPlayList(): MutableList<SongInfo> = list.toMutableList()

    fun updatePlayList(songs: List<SongInfo>) {
        list.clear()
        list.addAll(songs)
        updateShuffleSongList()
        updateCurrIndex()
    }

    fun addSongInfo(info: SongInfo) {
        if (list.none { it.songId == info.songId }) list.add(info)
        updateShuffleSongList()
        updateCurrIndex()
    }

    fun addSongInfo(index: Int, info: SongInfo) {
        list.removeAll { it.songId == info.songId }
        list.add(index.coerceIn(0, list.size), info)
        updateShuffleSongList()
        updateCurrIndex()
    }

    fun removeSongInfo(songId: String?) {
        val removed = list.indexOfFirst { it.songId == songId }
        if (removed < 0) return
        list.removeAt(removed)
        updateShuffleSongList()
        if (current?.songId == songId) {
            if (list.isEmpty()) stopMusic() else if (stage == PlaybackStage.PLAYING) playAt(removed.coerceAtMost(list.lastIndex)) else index = removed.coerceAtMost(list.lastIndex)
        } else updateCurrIndex()
    }

    fun clearPlayList() {
        list.clear()
        shuffleOrder = emptyList()
        index = -1
    }

    fun updateShuffleSongList() { shuffleOrder = list.indices.shuffled() }

    fun updateCurrIndex() { index = list.indexOfFirst { it.songId == current?.songId } }

    fun skipMediaQueue(isSkipMediaQueue: Boolean) { skipQueue = isSkipMediaQueue }

    // ---- playing ----
    fun playMusic(songs: List<SongInfo>, index: Int) {
        updatePlayList(songs)
        if (index in list.indices) playAt(index)
    }

    fun playMusicById(songId: String?) {
        val i = list.indexOfFirst { it.songId == songId }
        if (i >= 0) playAt(i)
    }

    fun pauseMusic() {
        if (stage != PlaybackStage.PLAYING && stage != PlaybackStage.BUFFERING) return
        pausedByHand = true
        pauseInternal()
    }

    fun restoreMusic() {
        val song = current ?: return
        if (stage == PlaybackStage.PLAYING) return
        if (stage == PlaybackStage.IDLE || stage == PlaybackStage.ERROR) playAt(index.coerceAtLeast(0), song)
        else startClock(song)
    }

    fun replayCurrMusic() {
        val song = current ?: return
        basePosition = 0
        startClock(song)
    }

    fun stopMusic() {
        val song = current ?: return
        rememberPosition(song)
        stopClock()
        basePosition = 0
        pausedByHand = false
        changeStage(PlaybackStage.IDLE, song)
    }

    fun clearMusic() {
        current = null
        index = -1
        basePosition = 0
    }

    fun seekTo(pos: Long, isPlayWhenPaused: Boolean) {
        current ?: return
        basePosition = if (duration > 0) pos.coerceIn(0, duration) else pos.coerceAtLeast(0)
        startedAt = SystemClock.elapsedRealtime()
        if (stage != PlaybackStage.PLAYING && isPlayWhenPaused) current?.let { startClock(it) }
    }

    fun skipToNext() { nextIndex(false)?.let { playAt(it) } }
    fun skipToPrevious() { previousIndex()?.let { playAt(it) } }
    val isSkipToNextEnabled: Boolean get() = nextIndex(false) != null
    val isSkipToPreviousEnabled: Boolean get() = previousIndex() != null

    fun setRepeatMode(repeatMode: Int, isLoop: Boolean) {
        mode = RepeatMode(repeatMode, isLoop)
        if (repeatMode == RepeatMode.REPEAT_MODE_SHUFFLE) updateShuffleSongList()
    }

    /**
     * The speed here only scales the clock that gives the position, where StarrySky hands it to
     * its player.
     */
    fun onDerailleur(refer: Boolean, multiple: Float) {
        val pos = getPlayingPosition()
        playbackSpeed = if (refer) playbackSpeed * multiple else multiple
        rebase(pos)
    }

    fun fastForward(speed: Float) = onDerailleur(false, playbackSpeed + speed)
    fun rewind(speed: Float) = onDerailleur(false, (playbackSpeed - speed).coerceAtLeast(0.1f))

    /**
     * Only stores the value, where StarrySky's setVolume changes the player's output level.
     */
    fun setVolume(audioVolume: Float) { volume = audioVolume.coerceIn(0f, 1f) }

    fun cacheSwitch(isOpen: Boolean) { StarrySkyInstall.setOpenCache(isOpen) }

    /** Stops (or pauses) after [time] ms; with [isFinishCurrSong] it waits for the current item to end. 0 or less cancels. */
    fun stopByTimedOff(time: Long, isPause: Boolean, isFinishCurrSong: Boolean) {
        timedOffTask?.let { handler.removeCallbacks(it) }
        timedOffTask = null
        stopAtSongEnd = null
        finishCurrSong = false
        if (time <= 0) return
        stopAtSongEnd = isPause
        timedOffTask = Runnable {
            timedOffTask = null
            if (isFinishCurrSong) finishCurrSong = true else timedStop(isPause)
        }.also { handler.postDelayed(it, time) }
    }

    // ---- state ----
    val duration: Long get() = current?.duration ?: 0
    val isPlaying: Boolean get() = stage == PlaybackStage.PLAYING
    val isPaused: Boolean get() = stage == PlaybackStage.PAUSE
    val isPausedByHand: Boolean get() = isPaused && pausedByHand
    val isIdle: Boolean get() = stage == PlaybackStage.IDLE
    val isBuffering: Boolean get() = stage == PlaybackStage.BUFFERING

    fun isCurrMusicIsPlayingMusic(songId: String?) = songId != null && current?.songId == songId
    fun isCurrMusicIsPlaying(songId: String?) = isCurrMusicIsPlayingMusic(songId) && isPlaying
    fun isCurrMusicIsPaused(songId: String?) = isCurrMusicIsPlayingMusic(songId) && isPaused
    fun isCurrMusicIsIdea(songId: String?) = isCurrMusicIsPlayingMusic(songId) && isIdle
    fun isCurrMusicIsBuffering(songId: String?) = isCurrMusicIsPlayingMusic(songId) && isBuffering

    fun getNowPlayingSongInfo(): SongInfo = current ?: SongInfo()
    fun getNowPlayingSongId(): String? = current?.songId
    fun getNowPlayingSongUrl(): String = current?.songUrl.orEmpty()
    fun getNowPlayingIndex(): Int = index
    /**
     * This stub reports the whole duration as buffered, or the play position when the duration is
     * unknown, rather than how much StarrySky's player has actually loaded.
     */
    fun getBufferedPosition(): Long = if (current == null) 0 else if (duration > 0) duration else getPlayingPosition()

    fun getPlayingPosition(): Long {
        if (current == null) return 0
        val pos = if (stage == PlaybackStage.PLAYING) basePosition + ((SystemClock.elapsedRealtime() - startedAt) * playbackSpeed).toLong() else basePosition
        return if (duration > 0) pos.coerceAtMost(duration) else pos
    }

    internal fun release() {
        stopClock()
        handler.removeCallbacksAndMessages(null)
        current?.let { changeStage(PlaybackStage.IDLE, it) }
        progressListeners.clear()
        switchListeners.clear()
    }

    // ---- internals ----
    private fun playAt(i: Int, song: SongInfo = list[i]) {
        val last = current
        val lastPos = getPlayingPosition()
        if (last != null && last.songId != song.songId) {
            rememberPosition(last)
            stopClock()
            changeStage(PlaybackStage.SWITCH, song, last, lastPos)
            val switch = SwitchStage(last, song)
            switchListeners.values.toList().forEach { it.onPlaySwitchEvent(switch) }
        }
        index = i
        current = song
        basePosition = continueModels[song.songId]?.position?.takeIf { song.type in StarrySkyInstall.continuePlayTypes } ?: 0
        if (song.songUrl.isEmpty()) {
            stopClock()
            changeStage(PlaybackStage.ERROR, song, errorMsg = "empty song url")
            return
        }
        // BUFFERING is followed at once by PLAYING here since nothing loads, whereas StarrySky
        // stays in BUFFERING until its player has prepared the stream.
        changeStage(PlaybackStage.BUFFERING, song)
        startClock(song)
    }

    private fun startClock(song: SongInfo) {
        pausedByHand = false
        startedAt = SystemClock.elapsedRealtime()
        StarrySkyInstall.application?.let { PowerLockHelper.acquire(it) }
        changeStage(PlaybackStage.PLAYING, song)
        handler.removeCallbacks(progressTick)
        handler.post(progressTick)
    }

    private fun pauseInternal() {
        val song = current ?: return
        basePosition = getPlayingPosition()
        rememberPosition(song)
        stopClock()
        changeStage(PlaybackStage.PAUSE, song)
    }

    private fun stopClock() {
        if (stage == PlaybackStage.PLAYING) basePosition = getPlayingPosition()
        handler.removeCallbacks(progressTick)
        PowerLockHelper.release()
    }

    private fun rebase(pos: Long) {
        basePosition = pos
        startedAt = SystemClock.elapsedRealtime()
    }

    private fun rememberPosition(song: SongInfo) {
        if (song.type !in StarrySkyInstall.continuePlayTypes) return
        val pos = getPlayingPosition()
        if (duration > 0 && pos >= duration) continueModels.remove(song.songId)
        else continueModels[song.songId] = ContinuePlayModel(song.songId, song.songUrl, song.type, pos, song.duration)
    }

    private fun onCompletion() {
        val song = current ?: return
        continueModels.remove(song.songId)
        basePosition = duration
        stopClock()
        if (finishCurrSong) {
            finishCurrSong = false
            timedStop(stopAtSongEnd ?: false)
            return
        }
        val next = if (mode.repeatMode == RepeatMode.REPEAT_MODE_ONE) index else nextIndex(true)
        if (next == null) {
            basePosition = 0
            changeStage(PlaybackStage.IDLE, song)
        } else if (next == index) replayCurrMusic() else playAt(next)
    }

    private fun timedStop(pause: Boolean) {
        stopAtSongEnd = null
        if (pause) pauseMusic() else stopMusic()
    }

    /** The item after the current one in the repeat mode's order; [auto] is true when the current one has ended. */
    private fun nextIndex(auto: Boolean): Int? {
        if (list.isEmpty() || skipQueue) return null
        return when (mode.repeatMode) {
            RepeatMode.REPEAT_MODE_SHUFFLE -> {
                if (shuffleOrder.size != list.size) updateShuffleSongList()
                val pos = shuffleOrder.indexOf(index)
                shuffleOrder.getOrNull(pos + 1) ?: if (mode.isLoop || !auto) shuffleOrder.first() else null
            }
            RepeatMode.REPEAT_MODE_REVERSE -> if (index > 0) index - 1 else if (mode.isLoop || !auto) list.lastIndex else null
            else -> if (index < list.lastIndex) index + 1 else if (mode.isLoop || (!auto && mode.repeatMode == RepeatMode.REPEAT_MODE_ONE)) 0 else null
        }
    }

    private fun previousIndex(): Int? {
        if (list.isEmpty() || skipQueue) return null
        return when (mode.repeatMode) {
            RepeatMode.REPEAT_MODE_SHUFFLE -> shuffleOrder.getOrNull(shuffleOrder.indexOf(index) - 1) ?: if (mode.isLoop) shuffleOrder.lastOrNull() else null
            RepeatMode.REPEAT_MODE_REVERSE -> if (index < list.lastIndex) index + 1 else if (mode.isLoop) 0 else null
            else -> if (index > 0) index - 1 else if (mode.isLoop) list.lastIndex else null
        }
    }

    private fun changeStage(newStage: String, song: SongInfo?, last: SongInfo? = null, lastPos: Long = 0, errorMsg: String? = null) {
        if (newStage != PlaybackStage.SWITCH) stage = newStage
        val state = PlaybackStage(newStage, song, last, lastPos, errorMsg)
        if (Looper.myLooper() == Looper.getMainLooper()) playbackState.value = state else playbackState.postValue(state)
        StarrySkyInstall.globalPlaybackStageListener?.onPlaybackStageChange(state)
        StarrySky.updateNotification(newStage, song)
    }
}
