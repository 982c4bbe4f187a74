/*
 * Passes the binding's progress bar to the player's seekTo.
 */
package com.welmenia.media.news.ui.activity

internal fun PlayLivingDetailActivity.seekVideoToProgress() {
    binding.videoPlayer.seekTo(binding.pbProgress)
}
