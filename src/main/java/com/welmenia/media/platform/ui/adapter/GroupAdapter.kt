/*
 * Binds pinyin-wrapped group entries into the shared image-and-name section row. The avatar URL
 * and the institution name are read from the wrapped GroupMediaId, and the same avatar placeholder
 * resource is passed for both image fallbacks.
 */
package com.welmenia.media.platform.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.basiclib.databinding.ItemImageSectionBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.style.model.pinyin.CNPinyin

class GroupAdapter : BaseQuickAdapter<CNPinyin<GroupMediaId>, BaseViewHolder>(R.layout.item_image_section) {

    override fun convert(holder: BaseViewHolder, item: CNPinyin<GroupMediaId>) {
        with(ItemImageSectionBinding.bind(holder.itemView)) {
            sectionIv.loadImage(item.data.imageUrl, R.mipmap.pic_placeholder_avatar, R.mipmap.pic_placeholder_avatar)
            sectionNameTv.text = item.data.institutionName
        }
    }

}
