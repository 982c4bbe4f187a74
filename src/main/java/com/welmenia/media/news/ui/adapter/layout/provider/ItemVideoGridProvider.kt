/*
 * Renders one cell of a video grid. convert shows the small cover image, a top badge, the title,
 * the author and the formatted view count from item.singleModel. onItemClick opens the video
 * through startTikTok with the model's jump ids and title plus the column id and name. This
 * provider does not override isFullSpanItem, so its span follows the base provider's default.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View

import androidx.core.view.isVisible

import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.provider.video.startTikTok
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemVideoRectangleBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 视频宫格
 */
class ItemVideoGridProvider(private val columnId: String?,
                      private val columnName: String?) : BaseComponentItemProvider<ComponentStyleModel, ItemVideoRectangleBinding>(){
    override fun convert(binding: ItemVideoRectangleBinding, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let {
            binding.ivPic.loadImage(
                it.minImageUrl,
                placeholderId = R.mipmap.pic_placeholder_3_4,
                errorId = R.mipmap.pic_placeholder_3_4
            )
            binding.ivPic.setRatioType(2)
            binding.tvTop.drawableBackground(cornersRadius = CornersRadius(4f))
            // The badge's rounded 4f background is drawn on every bind, but the badge is visible
            // only when the model is marked top.
            binding.tvTop.isVisible = it.isTop
            binding.tvContent.text = it.title
            binding.tvName.text = it.author
            binding.tvDoup.text = it.pageViewsCount.formatNumberCompat()
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        item.singleModel?.let {
                startTikTok {
                    // Extras are passed under fixed string keys, so the receiving screen must read
                    // these same names. contentType is always 2 from this cell.
                    withString("jumpId", it.jumpId)
                    withString("nodeComponentContentId", it.nodeComponentContentId)
                    withString("jumpTitle", it.title)
                    withString("columnId", columnId)
                    withString("columnName", columnName)
                    withInt("contentType", 2)
                }
        }
    }
}
