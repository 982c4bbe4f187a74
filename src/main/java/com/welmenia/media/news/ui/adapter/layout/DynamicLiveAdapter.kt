/*
 * Binds live items, each showing its thumbnail and a control icon: the row at currentPosition gets
 * the live label and every other row gets the play icon.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsDynamicLiveItemBinding
import com.welmenia.media.style.model.DataListModel

class DynamicLiveAdapter :
    BaseBindingAdapter4<DataListModel, NewsDynamicLiveItemBinding>() {

    /**
     * This is a plain field, so changing it redraws nothing by itself. Only rows bound after the
     * change show the new state.
     */
    var currentPosition = 0

    override fun onBindViewHolder(binding: NewsDynamicLiveItemBinding, position: Int, item: DataListModel?) {
        binding.ivImage.loadImage(item?.minImageUrl)

        if (currentPosition == position) {
            binding.ivControl.loadImage(R.drawable.icon_label_live)
        } else {
            binding.ivControl.loadImage(R.mipmap.icon_video_play_white_40)
        }
    }

}
