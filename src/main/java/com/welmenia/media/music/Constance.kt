/*
 * Defines the LiveEventBus channel keys and progress listener names, plus extensions that post a
 * KeyPlaylistModel on the play and delete channels.
 */
package com.welmenia.media.music

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.music.model.KeyPlaylistModel

const val KEY_PLAY_CLOSE = "play_close"
const val KEY_PLAY_SONG = "play_song"
const val KEY_DELETE_SONG = "delete_song"
const val KEY_DELETE_ALL_SONG = "delete_all_song"

const val KEY_PLAY_PROGRESS_LISTENER_MUSIC = "MusicPlayProgressListener"
const val KEY_PLAY_PROGRESS_LISTENER_RADIO = "RadioPlayProgressListener"

/**
 * Posts the receiver on KEY_PLAY_SONG; observers must use the same key and type.
 */
fun KeyPlaylistModel.sendGotoPlay() {
    LiveEventBus.get(
        KEY_PLAY_SONG, KeyPlaylistModel::class.java
    ).post(this)
}

fun KeyPlaylistModel.sendDeleteMusic() {
    LiveEventBus.get(
        KEY_DELETE_SONG, KeyPlaylistModel::class.java
    ).post(this)
}
