/*
 * Lists the hot search words with their rank in front.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemSearchHotBinding

/**
 * The hot search words, numbered by rank.
 */
class SearchHotAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.news_item_search_hot) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // The rank is the row's position plus one, followed by two spaces, so the first word reads
        // as "1  word".
        NewsItemSearchHotBinding.bind(holder.itemView).contentView.text = "${holder.layoutPosition + 1}  $item"
    }
}
