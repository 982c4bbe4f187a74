// Stand-in for StarrySky's FocusInfo: an audio focus change of the player.
package com.lzx.starrysky.playback

import com.lzx.starrysky.SongInfo

data class FocusInfo(val songInfo: SongInfo?, val audioFocusState: Int, val playerCommand: Int, val volume: Float)
