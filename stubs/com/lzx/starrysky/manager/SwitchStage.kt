// Stand-in for StarrySky's SwitchStage: the play list moved from one item to another.
package com.lzx.starrysky.manager

import com.lzx.starrysky.SongInfo

data class SwitchStage(val lastSongInfo: SongInfo?, val songInfo: SongInfo?)
