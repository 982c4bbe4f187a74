/*
 * Binds each integer in the list to one banner page by passing it to loadImage on that page's
 * image view.
 */
package com.welmenia.media.main.ui.adapter

import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.main.databinding.MainGuideItemBinding

class GuideAdapter(val list: List<Int>) : BannerBindingAdapter<Int, MainGuideItemBinding>(list) {

    override fun onBind(holder: MainGuideItemBinding, data: Int, position: Int) {
        holder.image.loadImage(data)
    }

}
