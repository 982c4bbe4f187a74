/*
 * Fills each help-centre row with its record's question and answer.
 */
package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterHelpItemBinding
import com.welmenia.media.center.model.HelpCenterModel

/**
 * 帮助中心问题列表
 */
class HelpCenterAdapter : BaseQuickAdapter<HelpCenterModel.Record, BaseViewHolder>(R.layout.center_help_item) {
    override fun convert(holder: BaseViewHolder, item: HelpCenterModel.Record) {
        // The binding is rebuilt on every convert call rather than kept in the holder, so each
        // reuse repeats the view lookup.
        val bind = CenterHelpItemBinding.bind(holder.itemView)
        bind.tvQuestion.text = item.question
        bind.tvAnswer.text = item.answer
    }
}
