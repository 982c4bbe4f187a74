/*
 * Binds playlist songs to rows and marks the current song by asking the global player manager
 * whether this song id is playing or paused. The playing song shows an animated indicator and the
 * theme color. A paused song keeps the indicator and color but stops the animation. Any other song
 * hides the indicator and uses the normal text color.
 */
package com.welmenia.media.music.ui.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicPlaylistItemBinding
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.liveGif
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.music.model.MusicInfo
import com.welmenia.media.theme.SkinTheme

class PlaylistAdapter : BaseBindingAdapter4<MusicInfo, MusicPlaylistItemBinding>() {

    override fun onBindViewHolder(
        binding: MusicPlaylistItemBinding,
        position: Int,
        item: MusicInfo?
    ) {
        binding.tvSongName.text = item?.songName
        // The duration is divided by 1000 before formatting, so 185000 becomes "185"; a null
        // duration shows an empty string.
        binding.tvSongTime.text = item?.duration?.let { (it / 1000).toString().formatVideoTime() } ?: ""
        binding.ivDelete.visibility = View.VISIBLE

        binding.step.setBackgroundColor(SkinTheme.colorPrimary())
        // The live drawable is set on every bind, and its animation is only controlled when it is
        // an AnimationDrawable.
        binding.ivPlaying.setImageDrawable(liveGif)
        val drawable = binding.ivPlaying.drawable
        val animDrawable = drawable as? AnimationDrawable

        // Both checks use the row's song id; if neither is true, the row is treated as not
        // playing.
        val isCurrMusicIsPlaying = MusicPlayerManager.isCurrMusicIsPlaying(item?.songId)
        val isCurrMusicIsPaused = MusicPlayerManager.isCurrMusicIsPaused(item?.songId)

        if (isCurrMusicIsPlaying) {
            // 当前音乐正在播放
            animDrawable?.start()

            binding.ivPlaying.visibility = View.VISIBLE
            binding.step.visibility = View.VISIBLE

            binding.tvSongName.setTextColor(SkinTheme.colorPrimary())
        } else if (isCurrMusicIsPaused) {
            // 当前音乐正在暂停
            animDrawable?.stop()

            binding.ivPlaying.visibility = View.VISIBLE
            binding.step.visibility = View.VISIBLE

            binding.tvSongName.setTextColor(SkinTheme.colorPrimary())
        } else {
            // 未播放
            animDrawable?.stop()

            binding.ivPlaying.visibility = View.GONE
            binding.step.visibility = View.GONE

            // Every branch sets visibility and text color, so recycled rows never keep styling
            // left over from the previous song.
            binding.tvSongName.setTextColor(toColorInt(R.color.app_main_text_color_90))
        }
    }
}
