/*
 * Binds marquee banner entries from the list passed to BannerBindingAdapter, each showing a title
 * and a loaded image. displayType chooses between two icon layouts. Each branch sets size, corner
 * radius and divider visibility, so a reused binding never keeps values from the other layout.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.welmenia.media.adapter.BannerBindingAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemIncludeMarquee1Binding
import com.welmenia.media.style.model.DataListModel

class MarqueeAdapter(private val displayType: String?, val list: List<DataListModel>) : BannerBindingAdapter<DataListModel, AppCommonItemIncludeMarquee1Binding>(list) {
    override fun onBind(binding: AppCommonItemIncludeMarquee1Binding, data: DataListModel, position: Int) {
        // Only the exact string "3" selects the 100x56dp icon with 6dp corners and no divider. A
        // null or any other value gets the 44dp square icon with 4dp corners and a visible
        // divider.
        if (displayType == "3") {
            binding.ivIcon.updateLayoutParams<ViewGroup.LayoutParams> {
                width = 100f.dp2px().toInt()
                height = 56f.dp2px().toInt()
            }
            binding.ivIcon.setRadius(6f.dp2px())
            binding.div.isVisible = false
        } else {
            binding.ivIcon.updateLayoutParams<ViewGroup.LayoutParams> {
                width = 44f.dp2px().toInt()
                height = 44f.dp2px().toInt()
            }
            binding.ivIcon.setRadius(4f.dp2px())
            binding.div.isVisible = true
        }
        binding.tvNewsTitle.text = data.title
        // Both image arguments use the avatar placeholder drawable.
        binding.ivIcon.loadImage(
            data.minImageUrl,
            R.mipmap.pic_placeholder_avatar, R.mipmap.pic_placeholder_avatar
        )
    }
}
