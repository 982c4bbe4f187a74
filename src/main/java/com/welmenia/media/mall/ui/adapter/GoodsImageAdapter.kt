/*
 * Shows goods images as rows as wide as the screen, whose height follows each bitmap's aspect
 * ratio once it loads. The same placeholder image is shown while loading and when loading fails.
 */
package com.welmenia.media.mall.ui.adapter

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageloader.loadGlideOfTarget
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallGoodsImageItemBinding

class GoodsImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.mall_goods_image_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = MallGoodsImageItemBinding.bind(holder.itemView)

        binding.imageView.loadGlideOfTarget(item, setResource = { bitmap ->
            bitmap?.let {
                // Width and height are both scaled to the display metrics before the ratio is
                // taken.
                val width = bitmap.getScaledWidth(context.resources.displayMetrics)
                val height = bitmap.getScaledHeight(context.resources.displayMetrics)

                // 按屏幕宽度等比缩放
                val screenWidth = ScreenUtils.getScreenWidth()
                // This is integer arithmetic that truncates: a 1080×720 bitmap on a 1080-wide
                // screen gives 720 * 1080 / 1080 = 720.
                val screenHeight = height * screenWidth / width

                // The layout params are updated before the bitmap is set, so the row takes the
                // computed size.
                val layoutParams = binding.imageView.layoutParams
                layoutParams.width = screenWidth
                layoutParams.height = screenHeight
                binding.imageView.layoutParams = layoutParams

                binding.imageView.setImageBitmap(bitmap)
            }
        }, builder = {
            it.placeholder(R.mipmap.pic_placeholder_16_9)
            //加载失败下显示的图片
            it.error(R.mipmap.pic_placeholder_16_9)
        })
    }
}
