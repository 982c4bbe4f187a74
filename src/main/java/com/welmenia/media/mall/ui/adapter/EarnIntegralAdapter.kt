/*
 * A multi-type list of earning tasks in which each model's own getItemViewType picks the provider:
 * type 1 goes to the rule rows built with hasSignIn, and type 2 goes to the stay-time card.
 */
package com.welmenia.media.mall.ui.adapter

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.style.model.EarnIntegralModel

class EarnIntegralAdapter(hasSignIn: Boolean) : BaseMultiItemAdapter<EarnIntegralModel>() {
    init {
        //列表布局
        onItemViewType { position, list ->
            list[position].getItemViewType()
        }

        //设置每种布局类型对应的 Provider（布局，UI处理类）
        addItemType(1, IntegralRuleProvider(hasSignIn))
        addItemType(2, ClientStayTimeProvider())
    }
}
