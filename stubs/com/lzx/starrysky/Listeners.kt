// Stand-in for StarrySky's listener interfaces (progress, switch, global playback stage).
package com.lzx.starrysky

import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.manager.SwitchStage

interface OnPlayProgressListener {
    fun onPlayProgress(currPos: Long, duration: Long)
}

interface OnPlaySwitchEventListener {
    fun onPlaySwitchEvent(stage: SwitchStage)
}

interface GlobalPlaybackStageListener {
    fun onPlaybackStageChange(stage: PlaybackStage)
}
