/*
 * Binds each child subject as a card with a cover image and a title, using the 16:9 placeholder
 * for the image.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemTopicChildrenBinding
import com.welmenia.media.news.model.TopicPageModel

/**
 * 专题-图文-系列聚合类型 子专栏
 */
class TopicChildrenAdapter :
    BaseQuickAdapter<TopicPageModel.ChildSubject, BaseViewHolder>(R.layout.news_item_topic_children) {
    override fun convert(holder: BaseViewHolder, item: TopicPageModel.ChildSubject) {
        NewsItemTopicChildrenBinding.bind(holder.itemView).apply {
            // The same 16:9 placeholder id is passed in both drawable arguments of loadImage.
            ivImage.loadImage(
                item.image,
                com.welmenia.media.style.R.mipmap.pic_placeholder_16_9,
                com.welmenia.media.style.R.mipmap.pic_placeholder_16_9
            )
            tvTitle.text = item.title
        }
    }
}
