/*
 * Binds one points record. Type 2 rows show their own description and creation time. Other rows
 * get a title from their data source code and a time chosen by that code. The points column is
 * signed and colored by its sign.
 */
package com.welmenia.media.mall.ui.adapter

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallIntegralRecordListItemBinding
import com.welmenia.media.mall.model.IntegralRecordBean
import com.welmenia.media.style.utils.IntegralHelper

/**
 * 积分记录
 **/
class IntegralRecordAdapter : BaseBindingAdapter4<IntegralRecordBean, MallIntegralRecordListItemBinding>() {
    override fun onBindViewHolder(binding: MallIntegralRecordListItemBinding, position: Int, item: IntegralRecordBean?) {
        //dataSource，数据来源
        if (item?.type == 2) {
            binding.tvSource.text = item.description ?: ""
            binding.tvTime.text = item.createTime ?: ""
        } else {
            // A missing data source defaults to 0, and that 0 is passed to the title lookup as is.
            val dataSource = item?.dataSource ?: 0
            binding.tvSource.text = IntegralHelper.getIntegralRecordTitle(dataSource)
            // Sources 12 through 14 show createTime, and every other source shows updateTime.
            binding.tvTime.text = if (dataSource in 12..14) {
                item?.createTime ?: ""
            } else {
                item?.updateTime ?: ""
            }
        }

        val integralValue = item?.integralValue ?: 0
        when {
            // Positive values get an explicit plus, so 5 shows "+5" in color_2AB051. Negative
            // values keep the minus sign from toString.
            integralValue > 0 -> {
                binding.tvIntegral.text = "+${integralValue}"
                binding.tvIntegral.setTextColor(R.color.color_2AB051.toColorInt())
            }
            integralValue < 0 -> {
                binding.tvIntegral.text = integralValue.toString()
                binding.tvIntegral.setTextColor(R.color.color_E03131.toColorInt())
            }
            else -> {
                // A null item and a value of 0 both show "0" in color_D7D7D7.
                binding.tvIntegral.text = "0"
                binding.tvIntegral.setTextColor(R.color.color_D7D7D7.toColorInt())
            }
        }
    }
}
