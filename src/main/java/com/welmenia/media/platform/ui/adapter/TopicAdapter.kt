/*
 * Binds each PlatformTopicModel into an item_topic row. The row shows the topic title, with the
 * keyword given at construction coloured in the theme's primary colour by
 * KeywordUtil.getColorString.
 */
package com.welmenia.media.platform.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformTopicModel
import com.welmenia.media.style.databinding.ItemTopicBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/** A topic row whose title shows the search text in the theme colour. */
class TopicAdapter(private val keyword: String) :
    BaseQuickAdapter<PlatformTopicModel, BaseViewHolder>(R.layout.item_topic) {

    override fun convert(holder: BaseViewHolder, item: PlatformTopicModel) {
        // The binding is made afresh from itemView on every bind rather than kept in the holder.
        ItemTopicBinding.bind(holder.itemView).tvTopic.text =
            KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
    }
}
