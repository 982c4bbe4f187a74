/*
 * Binds play record entries to the shared playlist row layout, showing the title and the formatted
 * audio duration.
 */
package com.welmenia.media.music.ui.adapter

import android.view.View

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.music.databinding.MusicPlaylistItemBinding
import com.welmenia.media.music.model.PlayRecordModel
import com.welmenia.media.style.extensions.formatVideoTime

class PlayRecordAdapter : BaseBindingAdapter4<PlayRecordModel, MusicPlaylistItemBinding>() {
    override fun onBindViewHolder(
        binding: MusicPlaylistItemBinding,
        position: Int,
        item: PlayRecordModel?
    ) {
        binding.tvSongName.text = item?.title
        binding.tvSongTime.text = item?.audioDuration.formatVideoTime()
        // This layout is shared with the playlist adapter, so the delete icon must be hidden
        // explicitly for history rows.
        binding.ivDelete.visibility = View.GONE
    }
}
