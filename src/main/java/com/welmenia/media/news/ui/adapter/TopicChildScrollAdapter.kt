/*
 * Binds each child subject into a selectable tab item with a cover image, a title and a rounded
 * 2dp frame that is rebuilt on every bind. The frame's color follows the model's own isSelected
 * flag. Whoever changes that flag must refresh the affected rows for the frame to update.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemTopicChildScroolBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.theme.SkinTheme

/**
 * 专题-图文-系列聚合类型 子专栏标题栏
 */
class TopicChildScrollAdapter :
    BaseQuickAdapter<TopicPageModel.ChildSubject, BaseViewHolder>(R.layout.news_item_topic_child_scrool) {
    override fun convert(holder: BaseViewHolder, item: TopicPageModel.ChildSubject) {
        NewsItemTopicChildScroolBinding.bind(holder.itemView).apply {
            ivCover.loadImage(
                item.image,
                com.welmenia.media.style.R.mipmap.pic_placeholder_4_3,
                com.welmenia.media.style.R.mipmap.pic_placeholder_4_3
            )
            tvTitle.text = item.title
            // A new drawable is built on every bind. Width and corner radius are the same for
            // every item, and only the stroke color differs.
            flStroke.background = DrawableCreator.Builder()
                .setStrokeWidth(2f.dp2px())
                .setCornersRadius(2f.dp2px())
                .setStrokeColor(
                    if (item.isSelected == true) {
                        SkinTheme.colorPrimary()
                    } else {
                        R.color.transparent.toColorInt()
                    }
                )
                .build()
        }
    }
}
