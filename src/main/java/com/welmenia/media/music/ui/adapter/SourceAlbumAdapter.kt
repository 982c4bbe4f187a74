/*
 * Binds each album model into one list row: cover image, title and author name. The same
 * placeholder image is shown while the cover loads and when it fails to load.
 */
package com.welmenia.media.music.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicSourceAlbumItemBinding
import com.welmenia.media.music.model.SourceAlbumModel

class SourceAlbumAdapter : BaseBindingAdapter4<SourceAlbumModel, MusicSourceAlbumItemBinding>() {

    /**
     * The item may be null; the cover load then gets a null URL and both text views are set to
     * null, so a reused row does not keep the previous album's text.
     */
    override fun onBindViewHolder(binding: MusicSourceAlbumItemBinding, position: Int, item: SourceAlbumModel?) {
        binding.ivCover.loadImage(
            item?.albumImage,
            placeholderId = R.mipmap.pic_placeholder_1_1,
            errorId = R.mipmap.pic_placeholder_1_1
        )
        binding.tvTitle.text = item?.name
        binding.tvSubTitle.text = item?.authorName
    }
}
