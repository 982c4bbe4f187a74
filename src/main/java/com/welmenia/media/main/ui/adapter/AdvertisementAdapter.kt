/*
 * Binds each advertisement item into a banner page by loading its image with Glide. The same
 * placeholder is used as the error image whether a local file or the remote URL is loaded.
 */
package com.welmenia.media.main.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.extensions.isFile
import com.welmenia.media.extensions.toFile
import com.welmenia.media.factory.imageloader.loadGlide
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainGuideItemBinding
import com.welmenia.media.model.AdItem
import com.welmenia.media.utils.download.getDownloadFilePath

class AdvertisementAdapter
constructor(val list: List<AdItem>) :
    BannerBindingAdapter<AdItem, MainGuideItemBinding>(list) {

    override fun onBind(binding: MainGuideItemBinding, data: AdItem, position: Int) {
        // Prefer the locally downloaded copy of the image when it exists
        val file = data.imageUrl?.getDownloadFilePath()
        // Comparing with true treats a null path the same as a missing file.
        if (file?.isFile() == true) {
            binding.image.loadGlide(file.toFile()){
                error(R.mipmap.pic_placeholder_3_4)
            }
        } else {
            binding.image.loadGlide(data.imageUrl){
                error(R.mipmap.pic_placeholder_3_4)
            }
        }
    }
}
