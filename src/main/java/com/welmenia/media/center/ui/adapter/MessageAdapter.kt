/*
 * Binds message rows: each row shows its formatted creation time and its content, and the
 * adapter's type decides whether the first occurrence of a fixed word in the content is swapped
 * for localized text before the result goes through htmlColorString.
 */
package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMessageItemBinding
import com.welmenia.media.center.model.MessageItemModel
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.htmlColorString
import com.welmenia.media.utils.ResourcesCompat

class MessageAdapter(val type:Int) :
    BaseQuickAdapter<MessageItemModel, BaseViewHolder>
        (R.layout.center_message_item) {
    override fun convert(holder: BaseViewHolder, item: MessageItemModel) {
        val bind = CenterMessageItemBinding.bind(holder.itemView)
        bind.tvTime.text = item.createTime.formatTime()
        // replaceFirst changes only the first match, so content with the word twice keeps the
        // second one unchanged; any type other than 2 or 5 shows the content as is.
        bind.tvContent.text = when(type){
            2->{
                item.content.replaceFirst("爆料", R.string.txt_report_text.toText())
            }
            5->{
                item.content.replaceFirst("帖子", ResourcesCompat.postingString())
            }
            else->{
                item.content
            }
        }.htmlColorString()

    }


}
