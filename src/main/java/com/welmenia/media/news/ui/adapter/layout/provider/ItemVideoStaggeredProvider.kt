/*
 * Binds a staggered-grid video card and opens the video screen when it is tapped. convert loads
 * the cover and picks the image ratio. It also shows the pinned badge and fills in the title,
 * author and view count. onItemClick passes the content ids and column info through startTikTok.
 * Both methods do nothing when item.singleModel is null.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.provider.video.startTikTok
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemVideoStaggerBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 瀑布流视频条目
 *
 * @property columnId String?
 * @property columnName String?
 */
class ItemVideoStaggeredProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, ItemVideoStaggerBinding>() {

    override fun convert(
        binding: ItemVideoStaggerBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val data = item.singleModel
        if (data != null) {
            // The same placeholder drawable is used for both the placeholder and the error image.
            binding.ivPic.loadImage(
                data.minImageUrl,
                R.mipmap.pic_placeholder_16_9,
                R.mipmap.pic_placeholder_16_9
            )
            // A display mode of 2 selects ratio type 3; every other value selects ratio type 2.
            if (data.commonThumbDisplayMode == 2) {
                binding.ivPic.setRatioType(3)
            } else {
                binding.ivPic.setRatioType(2)
            }
            binding.tvTop.run {
                // The badge background gets 4dp corners on each bind, but it is shown only for
                // items whose isTop flag is set.
                drawableBackground(cornersRadius = CornersRadius(4.0f))
                isVisible = data.isTop
            }
            binding.tvContent.text = data.title
            binding.tvName.text = data.author
            // The raw page-view count goes through formatNumberCompat before it is shown.
            binding.tvDoup.text = data.pageViewsCount.formatNumberCompat()
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        val singleModel = item.singleModel
        if (singleModel != null) {
            // columnId and columnName come from the constructor, so every card from this provider
            // carries the same column; contentType is always 2.
            startTikTok {
                withString("jumpId", singleModel.jumpId)
                withString("nodeComponentContentId", singleModel.nodeComponentContentId)
                withString("jumpTitle", singleModel.title)
                withString("columnId", columnId)
                withString("columnName", columnName)
                withInt("contentType", 2)
            }
        }
    }
}
