/*
 * Fills each order row from an OrderDetailBean with the order date, a status label coloured by its
 * code, the product cover, name, points spent and quantity. All of this is set in convert through
 * MallOrderListItemBinding bound to the holder's item view.
 */
package com.welmenia.media.mall.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallOrderListItemBinding
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.theme.SkinTheme
import java.text.SimpleDateFormat
import java.util.Locale

class OrderListAdapter :
    BaseQuickAdapter<OrderDetailBean, BaseViewHolder>(R.layout.mall_order_list_item, null) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OrderDetailBean) {
        val viewBinding = MallOrderListItemBinding.bind(holder.itemView)
        // TimeUtils parses the create-time string to milliseconds, and the result is reformatted
        // as yyyy-MM-dd in the device locale after the order-time prefix. tvTime is not touched
        // when the time is null or empty.
        if (item.orderCreateTime.isNullOrEmpty().not()) {
            viewBinding.tvTime.text = toText(R.string.txt_order_time) + TimeUtils.millis2String(
                TimeUtils.string2Millis(item.orderCreateTime),
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            )
        }
        if (item.status.isNullOrEmpty().not()) {
            // Status codes are strings. "1" means undone, "2" means done in the theme primary
            // colour, and "3" and "4" mean canceled and terminated in a muted colour. Any other
            // non-empty code makes tvStatus visible without setting its text.
            when (item.status) {
                "1" -> {
                    viewBinding.tvStatus.text = toText(R.string.txt_order_undone)
                    viewBinding.tvStatus.setTextColor(toColorInt(R.color.color_E07B0E))
                }

                "2" -> {
                    viewBinding.tvStatus.text = toText(R.string.txt_order_done)
                    viewBinding.tvStatus.setTextColor(SkinTheme.colorPrimary())
                }

                "3" -> {
                    viewBinding.tvStatus.text = toText(R.string.txt_order_canceled)
                    viewBinding.tvStatus.setTextColor(toColorInt(R.color.app_main_text_color_60))
                }

                "4" -> {
                    viewBinding.tvStatus.text = toText(R.string.txt_order_terminated)
                    viewBinding.tvStatus.setTextColor(toColorInt(R.color.app_main_text_color_60))
                }
            }
            viewBinding.tvStatus.visibility = View.VISIBLE
        } else {
            viewBinding.tvStatus.visibility = View.GONE
        }
        // Unlike the goods list, the cover is always passed to loadImage, with the 1:1 placeholder
        // given twice.
        viewBinding.ivPic.loadImage(
            item.productCover,
            R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1
        )
        viewBinding.tvTitle.text = item.productName
        viewBinding.tvScore.text = "${item.integralAmount}${toText(R.string.txt_score)}"
        // Quantity is the count followed by the txt_unit string, so a count of 2 gives 2 and then
        // the unit text.
        viewBinding.tvNumber.text = "${item.count}${toText(R.string.txt_unit)}"
    }
}
