/*
 * Lists group search results in the image-and-name section row. The institution name is passed
 * through KeywordUtil.getColorString with the fixed search keyword and the theme's primary color,
 * and the avatar loads with the same placeholder for both fallbacks.
 */
package com.welmenia.media.platform.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.basiclib.databinding.ItemImageSectionBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class ObjectSearchAdapter(private val keyword: String) : BaseQuickAdapter<GroupMediaId,
        BaseViewHolder>(R.layout.item_image_section) {

    override fun convert(holder: BaseViewHolder, item: GroupMediaId) {
        with(ItemImageSectionBinding.bind(holder.itemView)) {
            sectionIv.loadImage(item.imageUrl, R.mipmap.pic_placeholder_avatar, R.mipmap.pic_placeholder_avatar)
            sectionNameTv.text = KeywordUtil.getColorString(item.institutionName, keyword, SkinTheme.colorPrimary())
        }
    }

}
