/*
 * Wraps the StarrySky audio player in one app-wide object that holds no state of its own; `init`
 * configures the library once at startup, and every other member forwards to `StarrySky.with()` or
 * to StarrySky's static calls. Playlists can be filled from the local music repository and cleared
 * together with it. A private global stage listener, registered only in `init`, turns playback
 * stage changes into start and stop statistics calls and writes played ids into `MMKVTenantOwner`.
 * Members read as properties query the library on each access, so the values are never cached
 * here.
 */
package com.welmenia.media.style.music

import android.app.Application

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.AppUtils
import com.lzx.starrysky.GlobalPlaybackStageListener
import com.lzx.starrysky.OnPlayProgressListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.StarrySkyInstall
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.manager.SwitchStage
import com.lzx.starrysky.notification.NotificationConfig
import com.lzx.starrysky.playback.FocusInfo
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.music.listener.LifecycleOnPlaySwitchEvent
import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.ui.activity.MusicNotificationActivity
import java.io.File

/**
 * 音乐播放管理
 */
object MusicPlayerManager {

    /**
     * 播放器初始化
     */
    fun init(application: Application) {

        // Cache size is 1024 * 1024 * 1024 bytes, which is 1 GiB; the cache goes in the "audiotmp"
        // folder of the app's cache directory, the same one on every start.
        StarrySkyInstall.init(application)
            .setDebug(AppUtils.isAppDebug())
            .setOpenCache(true)
            .setCacheDestFileDir(
                File(application.cacheDir, "audiotmp")
                    .absolutePath
            )
            .setCacheMaxBytes(1024 * 1024 * 1024)
            .setAutoManagerFocus(true)
            .setImageLoader(GlideImageLoader())
            .setNotificationSwitch(true) //配置通知栏开关
            .setSystemNotification() //使用系统类型通知栏
            .startForegroundByWorkManager(true) //是否使用WorkManager启动服务
            .setGlobalPlaybackStageListener(CustomGlobalPlaybackStageListener())
            .setContinuePlayTypes(1)
            .apply()
    }


    /**
     * Builder extension that returns the same builder so it can sit in the middle of the `init`
     * chain; it sets notification type 1 and a config whose tapped notification targets
     * `MusicNotificationActivity` by class name.
     */
    private fun StarrySkyInstall.setSystemNotification(): StarrySkyInstall {
        setNotificationType(1)
        setNotificationConfig(
            NotificationConfig.create {
                targetClass { MusicNotificationActivity::class.java.name }
                pendingIntentMode { 0 }
            }
        )
        return this
    }

    /**
     * The block receives the library's current position first and the duration second, whatever
     * its own parameter names say; listeners are keyed by tag so `removeProgressListener` with the
     * same tag can detach this one.
     */
    fun setOnPlayProgressListener(tag: String, block: (progress: Long, playPosition: Long) -> Unit) {
        StarrySky.with().setOnPlayProgressListener(object : OnPlayProgressListener {
            override fun onPlayProgress(currPos: Long, duration: Long) {
                block(currPos, duration)
            }
        }, tag)
    }

    /**
     * 移除播放进度监听器
     */
    fun removeProgressListener(tag: String) {
        StarrySky.with().removeProgressListener(tag)
    }

    /**
     * 设置播放状态监听器
     */
    fun setOnPlayStateListener(owner: LifecycleOwner, block: (playbackStage: PlaybackStage) -> Unit) {
        // Observation follows the owner's lifecycle, and each emitted stage is asserted non-null
        // with `!!`, so a null value would throw inside the observer.
        StarrySky.with().playbackState().observe(owner) { block(it!!) }
    }

    fun setOnPlaySwitchEventListener(owner: LifecycleOwner, block: (switchStage: SwitchStage) -> Unit){
        // Hands the block to a lifecycle observer added to the owner, so switch events are tied to
        // that owner's lifecycle rather than registered directly with the player.
        owner.lifecycle.addObserver(LifecycleOnPlaySwitchEvent(block))
    }

    /**
     * 音频焦点监听
     */
    fun setFocusStateChange(owner: LifecycleOwner, block: (focusInfo: FocusInfo) -> Unit) {
        StarrySky.with().focusStateChange().observe(owner) { block(it!!) }
    }


    /**
     * seek 到指定播放位置
     *
     * @param progress      指定的播放位置
     */
    fun seekTo(progress: Long, isPlayWhenPaused: Boolean = true) {
        StarrySky.with().seekTo(progress, isPlayWhenPaused)
    }

    /**
     * Read on each access from the player, so it reflects the latest `changeSpeed` factor.
     */
    val playSpeed: Float
        get() = StarrySky.with().playbackSpeed

    fun changeSpeed(multiple: Float) {
        // Passes the multiple through as the speed factor with the first flag fixed to false.
        StarrySky.with().onDerailleur(false, multiple)
    }

    fun setVolume(volume: Float) {
        StarrySky.with().setVolume(volume)
    }

    val volume: Float
        get() = StarrySky.with().volume

    /**
     * 设置播放模式
     */
    fun setRepeatMode(
        mode: Int = 100,
        isLoop: Boolean = false
    ) {
        // Both arguments have defaults, so a bare call sends mode 100 with looping off.
        StarrySky.with().setRepeatMode(mode, isLoop)
    }

    /**
     * 获取当前播放模式
     */
    val repeatMode: Int
        get() = StarrySky.with().repeatMode.repeatMode


    fun skipToNext() {
        StarrySky.with().skipToNext()
    }

    val isSkipToNextEnabled: Boolean
        get() = StarrySky.with().isSkipToNextEnabled

    fun skipToPrevious() {
        StarrySky.with().skipToPrevious()
    }

    val isSkipToPreviousEnabled: Boolean
        get() = StarrySky.with().isSkipToPreviousEnabled

    /**
     * 根据 songId 播放该音频，组播放列表参考 [playMusic]
     */
    fun playMusicById(songId: String?) {
        StarrySky.with().playMusicById(songId)
    }

    fun playMusic(mediaList: List<SongInfo>, index: Int = 0) {
        StarrySky.with().playMusic(mediaList, index)
    }

    fun pauseMusic() {
        StarrySky.with().pauseMusic()
    }

    fun restoreMusic() {
        StarrySky.with().restoreMusic()
    }

    fun replayCurrMusic() {
        StarrySky.with().replayCurrMusic()
    }

    /**
     * Any state other than playing, including paused, idle or buffering, leads to `restoreMusic`,
     * so the toggle only pauses when the player reports it is playing.
     */
    fun toggleMusic() {
        if (isPlaying())
            pauseMusic()
        else
            restoreMusic()
    }

    /**
     * Stops playback first and then clears the current music, so `stopMusic` leaves nothing loaded
     * to resume.
     */
    fun stopMusic() {
        StarrySky.with().stopMusic()
        StarrySky.with().clearMusic()
    }

    fun fastForward(speed: Float) {
        StarrySky.with().fastForward(speed)
    }

    fun rewind(speed: Float) {
        StarrySky.with().rewind(speed)
    }

    fun isCurrMusicIsPlaying(songId: String?): Boolean {
        return StarrySky.with().isCurrMusicIsPlaying(songId)
    }

    fun isCurrMusicIsPaused(songId: String?): Boolean {
        return StarrySky.with().isCurrMusicIsPaused(songId)
    }

    fun isCurrMusicIsIdea(songId: String?): Boolean {
        return StarrySky.with().isCurrMusicIsIdea(songId)
    }

    fun isCurrMusicIsBuffering(songId: String?): Boolean {
        return StarrySky.with().isCurrMusicIsBuffering(songId)
    }

    val duration: Long
        get() = StarrySky.with().duration

    /**
     * `isPlaying`, `isPaused` and `isIdle` are functions while `isBuffering` and `isPausedByHand`
     * are properties, but all read live player state.
     */
    fun isPlaying(): Boolean = StarrySky.with().isPlaying

    fun isPaused(): Boolean = StarrySky.with().isPaused

    val isPausedByHand: Boolean
        get() = StarrySky.with().isPausedByHand

    fun isIdle(): Boolean = StarrySky.with().isIdle

    val isBuffering: Boolean
        get() = StarrySky.with().isBuffering

    fun isCurrMusicIsPlayingMusic(songId: String?): Boolean {
        return StarrySky.with().isCurrMusicIsPlayingMusic(songId)
    }

    /**
     * 获取正在播放或者停止后保留的音频信息
     */
    val nowPlayingSongInfo: SongInfo
        get() = StarrySky.with().getNowPlayingSongInfo()

    /**
     * 获取正在播放或者停止后保留的 songId
     */
    val nowPlayingSongId: String?
        get() = StarrySky.with().getNowPlayingSongId()

    /**
     * 获取正在播放或者停止后保留的 songUrl
     */
    val nowPlayingSongUrl: String
        get() = StarrySky.with().getNowPlayingSongUrl()

    /**
     * 获取当前播放的下标位置
     */
    val nowPlayingIndex: Int
        get() = StarrySky.with().getNowPlayingIndex()

    val bufferedPosition: Long
        get() = StarrySky.with().getBufferedPosition()

    val playingPosition: Long
        get() = StarrySky.with().getPlayingPosition()


    fun skipMediaQueue(isSkipMediaQueue: Boolean) {
        StarrySky.with().skipMediaQueue(isSkipMediaQueue)
    }

    val playList: List<SongInfo>
        @JvmName("playList") get() = StarrySky.with().getPlayList()

    fun getPlayList() = playList

    /**
     * 是否只有一首
     */
    fun isOnlySingle() = playList.size <= 1

    fun updatePlayList(list: List<SongInfo>) {
        StarrySky.with().updatePlayList(list)
    }

    fun addSongInfo(info: SongInfo) {
        StarrySky.with().addSongInfo(info)
    }

    fun addSongInfo(info: SongInfo, index: Int) {
        StarrySky.with().addSongInfo(index, info)
    }

    fun clearPlayList() {
        StarrySky.with().clearPlayList()
    }

    /**
     * Scans the current playlist by id, so an empty playlist always gives false.
     */
    fun hasSongById(songId: String) = playList.any { it.songId == songId }

    /**
     * Checks bounds before indexing; with three songs, index 3 or -1 returns null, and index 2
     * returns the third song.
     */
    fun getMusicByIndex(index: Int) = if (index >= 0 && index < playList.size) {
        playList.getOrNull(index)
    } else null

    /**
     * Forwards a request to rebuild the shuffled order; nothing here calls it automatically after
     * playlist changes.
     */
    fun updateShuffleSongList() {
        StarrySky.with().updateShuffleSongList()
    }

    fun updateCurrIndex() {
        StarrySky.with().updateCurrIndex()
    }

    /**
     * Only asks the player to remove the song with this id; any move to another song is left to
     * the player.
     */
    fun removeSongAndPlayNext(songId: String) {
        StarrySky.with().removeSongInfo(songId)
    }

    /**
     * Runtime switch over the cache that `init` enables at startup.
     */
    fun cacheSwitch(isOpen: Boolean) {
        StarrySky.with().cacheSwitch(isOpen)
    }


    /**
     * All three values are passed through unchanged; no unit or range is checked here.
     */
    fun stopByTimedOff(
        time: Long,
        isPause: Boolean, isFinishCurrSong: Boolean
    ) {
        StarrySky.with().stopByTimedOff(time, isPause, isFinishCurrSong)
    }

    /**
     * 关闭通知栏
     */
    fun closeNotification() {
        StarrySky.closeNotification()
    }

    /**
     * 打开通知栏
     */
    fun openNotification() {
        StarrySky.openNotification()
    }

    /**
     * 改变通知栏样式
     */
    fun changeNotification(notificationType: Int) {
        StarrySky.changeNotification(notificationType)
    }

    /**
     * 是否开启通知栏
     */
    fun setIsOpenNotification(open: Boolean) {
        StarrySky.setIsOpenNotification(open)
    }

    /**
     * 释放播放器
     */
    fun release() {
        StarrySky.release()
    }


    /**
     * Must run in a coroutine; the repository rows come back sorted, each is converted to a
     * `SongInfo`, and the result replaces the player's playlist without starting playback.
     */
    suspend fun startupMusicPlayer() {
        updatePlayList(
            MusicDaoProvider.repository()
                .getSortedAll()
                .map { it.musicDB2Song() }
                .toMutableList()
        )
    }


    suspend fun clearDatabasePlaylist() {
        // The database rows are deleted before the in-memory playlist is cleared, so if the delete
        // throws, the player's list stays as it was.
        MusicDaoProvider.repository().deleteAll()
        clearPlayList()
    }

    /**
     * Receives every stage change once `init` has registered it; stages are matched by their
     * string names, and any name not listed below is ignored.
     */
    private class CustomGlobalPlaybackStageListener : GlobalPlaybackStageListener {

        override fun onPlaybackStageChange(stage: PlaybackStage) {
            val songInfo = stage.songInfo
            // Song type 1 is reported through the music statistics calls and type 2 through the
            // broadcast calls that take a radio id and name; other types do nothing.
            when (stage.stage) {

                "ERROR" -> {
                    // For a type 1 song, `duration` and the position are converted with `toInt`,
                    // which keeps only the low 32 bits of each `Long`.
                    songInfo?.run {
                        when (type) {
                            1 -> {
                                StatisticsHelper.stopMusicPlayer(
                                    songId = songId,
                                    songName = songName,
                                    duration = duration.toInt(),
                                    songTime = playingPosition.toInt()
                                )
                            }
                            2 -> {
                                StatisticsHelper.stopBroadcastPlayer(getRadioId(), getRadioName())
                            }
                            else -> {}
                        }
                    }
                }
                "SWITCH" -> {
                    // A switch closes the statistics for the song being left, using `lastSongInfo`
                    // and `lastSongPlayingPosition` instead of the incoming song's values; nothing
                    // is reported when there was no previous song.
                    stage.lastSongInfo?.let {
                        when (it.type) {
                            1 -> {
                                StatisticsHelper.stopMusicPlayer(
                                    songId = it.songId,
                                    songName = it.songName,
                                    duration = it.duration.toInt(),
                                    songTime = stage.lastSongPlayingPosition.toInt()
                                )
                            }
                            2 -> {
                                // Stores the id of the incoming song, not the one being left, and
                                // does so only when the previous song was type 2.
                                MMKVTenantOwner.replayId = songInfo?.songId
                                StatisticsHelper.stopBroadcastPlayer(it.getRadioId(), it.getRadioName())
                            }
                            else -> {}
                        }
                    }


                }
                "PLAYING" -> {
                    // Starting playback records the id in `playingAtMusicId` for type 1 or in
                    // `replayId` for type 2 before opening the matching statistics session.
                    songInfo?.run {
                        when (type) {
                            1 -> {
                                MMKVTenantOwner.playingAtMusicId = songId
                                StatisticsHelper.startMusicPlayer(
                                    songId = songId,
                                    songName = songName,
                                    duration = duration.toInt()
                                )
                            }
                            2 -> {
                                MMKVTenantOwner.replayId = songInfo?.songId
                                StatisticsHelper.startBroadcastPlayer(
                                    radioId = getRadioId(),
                                    radioName = getRadioName()
                                )
                            }
                            else -> {}
                        }
                    }
                }
                "PAUSE" -> {
                    // A pause closes the statistics session in the same way as an error, so the
                    // next PLAYING stage opens a new one.
                    songInfo?.run {
                        when (type) {
                            1 -> {
                                StatisticsHelper.stopMusicPlayer(
                                    songId = songId,
                                    songName = songName,
                                    duration = duration.toInt(),
                                    songTime = playingPosition.toInt()
                                )
                            }
                            2 -> {
                                StatisticsHelper.stopBroadcastPlayer(getRadioId(), getRadioName())
                            }
                            else -> {}
                        }
                    }

                }
                "IDLE" -> {
                    songInfo?.run {
                        when (type) {
                            1 -> {
                                // A type 1 song reports a stop on IDLE only when the playlist
                                // holds at most one song; with a longer list, IDLE sends nothing
                                // for it.
                                if (MusicPlayerManager.isOnlySingle()) {
                                    StatisticsHelper.stopMusicPlayer(
                                        songId = songId,
                                        songName = songName,
                                        duration = duration.toInt(),
                                        songTime = playingPosition.toInt()
                                    )
                                }
                            }
                            2 -> {
                                StatisticsHelper.stopBroadcastPlayer(getRadioId(), getRadioName())
                            }
                            else -> {}
                        }
                    }

                }
            }
        }

    }
}
