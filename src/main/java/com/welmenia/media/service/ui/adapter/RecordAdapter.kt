/*
 * Binds a service record row by loading its coverUrl into ivPic and showing its name in tvTitle,
 * passing the same 1:1 placeholder mipmap for both drawable arguments of loadImage.
 */
package com.welmenia.media.service.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceItemRecordBinding
import com.welmenia.media.service.model.ServiceItemModel

class RecordAdapter : BaseBindingAdapter4<ServiceItemModel, ServiceItemRecordBinding>() {

    override fun onBindViewHolder(
        binding: ServiceItemRecordBinding,
        position: Int,
        item: ServiceItemModel?
    ) {
        binding.ivPic.loadImage(
            item?.coverUrl,
            R.mipmap.pic_placeholder_1_1,
            R.mipmap.pic_placeholder_1_1
        )

        binding.tvTitle.text = item?.name
    }

}
