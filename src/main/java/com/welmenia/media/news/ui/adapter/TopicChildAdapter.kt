/*
 * Binds each child subject of a topic into a single tile layout. It loads the image with
 * pic_placeholder_4_3 for both fallback arguments and sets the title.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemTopicChildBinding

class TopicChildAdapter :
    BaseQuickAdapter<TopicPageModel.ChildSubject, BaseViewHolder>(R.layout.app_common_item_topic_child) {
    override fun convert(holder: BaseViewHolder, item: TopicPageModel.ChildSubject) {
        // A fresh binding is made over the recycled itemView on each call, so both the image and
        // the title are reset for every row.
        AppCommonItemTopicChildBinding.bind(holder.itemView).apply {
            ivJingang.loadImage(item.image, R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3)
            tvNewsTitle.text = item.title
        }
    }
}
