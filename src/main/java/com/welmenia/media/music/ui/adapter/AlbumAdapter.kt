/*
 * Binds album tracks to list rows, showing each track's serial number, title, listen count and
 * duration.
 */
package com.welmenia.media.music.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.music.databinding.MusicItemAlbumBinding
import com.welmenia.media.music.model.AlbumMusicModel
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.extensions.formatVideoTime

class AlbumAdapter : BaseBindingAdapter4<AlbumMusicModel, MusicItemAlbumBinding>() {

    override fun onBindViewHolder(
        binding: MusicItemAlbumBinding,
        position: Int,
        item: AlbumMusicModel?
    ) {
        // Serial numbers are one-based, so the row at position 0 shows "1".
        binding.tvSerialNumber.text = ((position + 1).toString())
        binding.tvName.text = item?.title
        // When the item or its view count is null, a null string is passed on to the number
        // formatter.
        binding.tvListenNum.text = item?.viewCount?.toString().formatNumberCompat()
        binding.tvTimeLong.text = item?.length.formatVideoTime()
    }
}
