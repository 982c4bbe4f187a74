/*
 * Binds one row of a news-style list into a shared common item layout, showing the title, publish
 * time, view count, thumbnail and a video duration badge. The title colour comes from the item's
 * chosen flag, and uses the skin's primary colour only when that flag is true. When the tenant UI
 * style read from MMKVTenantOwner equals 2, the row is also reshaped into a card segment whose
 * background and divider depend on whether the item is the last one.
 */
package com.welmenia.media.news.ui.adapter

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.setReadIcon
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme

class CourseAdapter : BaseBindingAdapter4<DataListModel, AppCommonItem1Binding>() {

    override fun onBindViewHolder(
        binding: AppCommonItem1Binding,
        position: Int,
        item: DataListModel?
    ) {
        binding.tvNewsTitle.text = item?.title
        // Time and read count are made visible on every bind, so a recycled row shows them
        // whatever state it had before.
        binding.itemInclude.run {
            tvTime.text = item?.publishTime?.formatTime()
            tvTime.isVisible = true
            tvRead.setReadIcon(item?.pageViewsCount)
            tvRead.isVisible = true
        }
        // A null item or a null isChoose falls into the else branch. Both branches set a colour,
        // so a recycled row never keeps the previous item's colour.
        when (item?.isChoose) {
            true -> {
                binding.tvNewsTitle.setTextColor(SkinTheme.colorPrimary())
            }
            else -> {
                binding.tvNewsTitle.setTextColor(R.color.app_main_text_color_90.toColorInt())
            }
        }
        // card style: side margins and rounded backgrounds
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.run {
                // The cast needs the parent to supply MarginLayoutParams. The 8 dp side margins
                // are written into the existing params object.
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = 8f.dp2px().toInt()
                lp.rightMargin = 8f.dp2px().toInt()
                // The last item hides its divider, takes the bottom-rounded background and gets 4
                // dp bottom padding to close the card. Other rows keep the divider 12 dp below the
                // content and have no bottom padding, so consecutive rows join into one card.
                if (item?.lastItem == true) {
                    binding.componentDivider.isInvisible = true
                    background = R.drawable.bg_corner_card_bottom_selector.toDrawableNotNull()
                    setPadding(-6f.dp2px().toInt(), 4f.dp2px().toInt(), -6f.dp2px().toInt(), 4f.dp2px().toInt())
                } else {
                    binding.componentDivider.isVisible = true
                    background = R.drawable.bg_corner_card_all_white_selector.toDrawableNotNull()
                    setPadding(-6f.dp2px().toInt(), 4f.dp2px().toInt(), -6f.dp2px().toInt(), 0)
                    val l = binding.componentDivider.layoutParams as ViewGroup.MarginLayoutParams
                    l.topMargin = 12f.dp2px().toInt()
                }
            }
        }
        binding.ivNews.loadImage(item?.minImageUrl, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)
        // Badge visibility is decided by isViewVideoTime on the raw duration. The label text comes
        // from formatVideoTime, which yields null text when the duration is null.
        binding.reType.isVisible = item?.videoDuration.isViewVideoTime()
        binding.ivVideo.text = item?.videoDuration?.formatVideoTime()
    }

}
