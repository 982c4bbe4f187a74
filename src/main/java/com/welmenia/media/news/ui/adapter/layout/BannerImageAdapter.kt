/*
 * Binds banner slides made of an image and an optional title. Each slide's image gets an aspect
 * ratio parsed from imgRatio, and the title shows only when it is allowed and non-empty. A click
 * opens the item through intro and records a key-position statistics event built from the item's
 * jump fields.
 */
package com.welmenia.media.news.ui.adapter.layout

import androidx.core.view.isVisible
import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.imageview.RatioImageView
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemBannerBinding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.youth.banner.util.BannerUtils

/**
 * columnId and columnName are passed unchanged to intro on every click.
 */
class BannerImageAdapter(
    private val showItemTitle: Boolean,
    val list: List<DataListModel>,
    private val columnId: String?,
    private val columnName: String?,
    private val imgRatio: String?
) : BannerBindingAdapter<DataListModel, ItemBannerBinding>(list) {

    /**
     * 设置banner图片的自定义比例
     */
    private fun RatioImageView.setCustomRatio() {
        // A missing imgRatio uses 16:9. For example, "4:3" gives 4 by 3, "4:x" keeps 4 and falls
        // back to 9 for the height, and "4:3:2" ignores the third part.
        val ratioStr = imgRatio ?: "16:9"
        val ratioArr = ratioStr.split(":")
        if (ratioArr.size >= 2) {
            val width = (ratioArr.getOrNull(0)?.toFloatOrNull() ?: 16f)
            val height = (ratioArr.getOrNull(1)?.toFloatOrNull() ?: 9f)
            setRatio(width, height)
        } else {
            ratioType = 1
        }
    }

    override fun onBind(binding: ItemBannerBinding, data: DataListModel, position: Int) {
        binding.image.setCustomRatio()
        binding.image.loadImage(
            data.minImageUrl,
            R.mipmap.pic_placeholder_16_9,
            R.mipmap.pic_placeholder_16_9
        )
        val title = data.title
        // A null or empty title hides the title view even when showItemTitle is true.
        if (showItemTitle && !title.isNullOrEmpty()) {
            binding.title.isVisible = true
            binding.title.text = data.title
            // Rounds the title view's corners with an 8dp radius.
            BannerUtils.setBannerRound(binding.title, 8f.dp2px())
        } else {
            // The view is hidden explicitly in this branch because a reused view may still be
            // visible from an earlier slide that had a title.
            binding.title.isVisible = false
        }

        binding.image.throttleClick {
            data.intro(binding.root.context, columnId, columnName)
            // The first argument is the constant 1 for every banner click, followed by the item's
            // jump id, title, jump type and jump content type.
            KjscStatisticsManager.getInstance().trackKeyPosition(
                1,
                data.jumpId,
                data.title,
                data.jumpType,
                data.jumpContentType
            )
        }
    }

}
