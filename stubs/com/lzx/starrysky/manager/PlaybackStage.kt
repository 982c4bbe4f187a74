// Stand-in for StarrySky's PlaybackStage: a player state change with the item it concerns.
package com.lzx.starrysky.manager

import com.lzx.starrysky.SongInfo

data class PlaybackStage(
    val stage: String,
    val songInfo: SongInfo? = null,
    val lastSongInfo: SongInfo? = null,
    val lastSongPlayingPosition: Long = 0,
    val errorMsg: String? = null
) {
    companion object {
        const val IDLE = "IDLE"
        const val PLAYING = "PLAYING"
        const val SWITCH = "SWITCH"
        const val PAUSE = "PAUSE"
        const val BUFFERING = "BUFFERING"
        const val ERROR = "ERROR"
    }
}
