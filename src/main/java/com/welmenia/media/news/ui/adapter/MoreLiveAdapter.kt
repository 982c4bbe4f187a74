/*
 * Binds each live item into the one layout given to BaseQuickAdapter. It loads the cover image
 * with the same avatar placeholder for both fallback arguments, sets the title, and sets up the
 * live-status badge from liveStatus.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentLiveItemInLivingBinding
import com.welmenia.media.news.model.MoreLiveItemModel
import com.welmenia.media.style.extensions.viewHot

class MoreLiveAdapter :
    BaseQuickAdapter<MoreLiveItemModel, BaseViewHolder>(R.layout.news_fragment_live_item_in_living) {
    override fun convert(holder: BaseViewHolder, item: MoreLiveItemModel) {
        // A new binding is wrapped around the recycled itemView on every convert call, so each
        // view set below is overwritten for every row it shows.
        NewsFragmentLiveItemInLivingBinding.bind(holder.itemView).apply {
            ivNews.loadImage(
                item.coverImg, R.mipmap.pic_placeholder_avatar, R.mipmap.pic_placeholder_avatar
            )
            tvNewsContent.text = item.title
            // Unlike the related-news rows, no count is passed here: the second argument is an
            // empty string and the third is false.
            hotRoot.viewHot(item.liveStatus, "", false)
        }
    }
}
