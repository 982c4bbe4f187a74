/*
 * Binds hot-video list items whose layout is set by the styleType fixed at construction.
 * onBindViewHolder fills both title views and both duration labels from the item and loads the
 * same image into ivCover and ivContent. It then uses styleType to pick which title and duration
 * view is visible, the ratio type passed to both images and the placeholder drawable. Finally it
 * sizes the root to a fraction of the screen width, reading MMKVTenantOwner.uiStyle on every bind
 * to choose the margin.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.factory.imageloader.withBlur
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemHotVideoBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.model.DataListModel

class HotVideoAdapter(private val styleType: Int) : BaseBindingAdapter4<DataListModel, AppCommonItemHotVideoBinding>() {
    override fun onBindViewHolder(binding: AppCommonItemHotVideoBinding, position: Int, item: DataListModel?) {
        binding.apply {
            // Both title views always get the text, and the styleType branch below decides which
            // one shows. A null item leaves them with null text and hides ivHot, since null never
            // equals 1.
            tvNewsTitleBottom.text = item?.title
            tvNewsTitleInner.text = item?.title
            ivHot.visibility = if (item?.isHot == 1) View.VISIBLE else View.GONE

            tvBottomVideoDuration.text = item?.videoDuration.formatVideoTime()
            tvBottomVideoDuration.drawableBackground(toColorInt(R.color.app_main_text_color_40), 0.6f, CornersRadius(2f))

            tvTopVideoDuration.text = item?.videoDuration.formatVideoTime()
            tvTopVideoDuration.drawableBackground(toColorInt(R.color.app_main_text_color_40), 0.6f, CornersRadius(2f))
            // The blur source is the background of the host activity's window decor view; if the
            // context resolves to no activity, the chain passes null.
            blurView.withBlur(root, context?.getActivity()?.window?.decorView?.background, 7f, toColorInt(R.color.material_black_1000_alpha_40))

            // The placeholder and the second image argument use the same drawable, which
            // placeHolder picks from styleType.
            ivCover.loadImage(item?.minImageUrl, placeHolder(styleType), placeHolder(styleType))
            ivContent.loadImage(item?.minImageUrl,placeHolder(styleType),placeHolder(styleType))

            // Styles 5 and 6 show the inner title with the top duration, and hide the inner title
            // when the title is null or empty; they differ only in maxLines, 2 versus 1. Every
            // other style shows the bottom title and the bottom duration instead.
            when (styleType) {
                5 -> {
                    tvNewsTitleInner.isVisible = !item?.title.isNullOrEmpty()
                    tvNewsTitleInner.maxLines = 2
                    tvBottomVideoDuration.isVisible = false
                    tvTopVideoDuration.isVisible = true
                    tvNewsTitleBottom.isVisible = false
                }

                6 -> {
                    tvNewsTitleInner.isVisible = !item?.title.isNullOrEmpty()
                    tvNewsTitleInner.maxLines = 1
                    tvBottomVideoDuration.isVisible = false
                    tvTopVideoDuration.isVisible = true
                    tvNewsTitleBottom.isVisible = false
                }

                else -> {
                    tvNewsTitleInner.isVisible = false
                    tvBottomVideoDuration.isVisible = true
                    tvTopVideoDuration.isVisible = false
                    tvNewsTitleBottom.isVisible = true
                }
            }

            // Styles 1, 4 and 5 pass ratio type 2 and styles 2, 3 and 6 pass 1; any other
            // styleType leaves setRatioType uncalled.
            when (styleType) {
                1, 5 -> {
                    ivCover.setRatioType(2)
                    ivContent.setRatioType(2)
                }

                2, 3, 6 -> {
                    ivCover.setRatioType(1)
                    ivContent.setRatioType(1)
                }

                4 -> {
                    ivCover.setRatioType(2)
                    ivContent.setRatioType(2)
                }
            }
            // Item width is (screen width - margin) * right / left
            val left = when (styleType) {
                3, 4 -> 41
                else -> 43
            }
            val right = when (styleType) {
                3, 4 -> 12
                else -> 19
            }
            root.updateLayoutParams<ViewGroup.LayoutParams> {
                // For styles 1 to 6 the subtracted margin is 26dp when uiStyle is 2 and 16dp
                // otherwise; any other style uses 18dp or 16dp. Example: on a 1080 px screen where
                // 16dp converts to 48 px, style 1 gets (1080 - 48) * 19 / 43 = 456 px, and style 3
                // gets 1032 * 12 / 41 = 302.04, truncated to 302 px.
                width = ((ScreenUtils.getScreenWidth().toFloat() - when (styleType) {
                    1, 2, 5, 6 -> {
                        if (MMKVTenantOwner.uiStyle == 2) 26f.dp2px() else 16f.dp2px()
                    }

                    3, 4 -> {
                        if (MMKVTenantOwner.uiStyle == 2) 26f.dp2px() else 16f.dp2px()
                    }

                    else -> {
                        if (MMKVTenantOwner.uiStyle == 2) 18f.dp2px() else 16f.dp2px()
                    }
                }) * right.toFloat() / left.toFloat()).toInt()
                // Only the width is computed; the height follows the content.
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The 7dp end padding is applied again on each bind, whatever the styleType.
            root.setPaddingEndCompat(7f.dp2px().toInt())
        }
    }

    /**
     * Styles 2, 3 and 6 map to the 16_9 placeholder, while 1, 4, 5 and any unknown style fall back
     * to the 3_4 one.
     */
    @DrawableRes
    private fun placeHolder(styleType: Int):Int{
        return when (styleType) {
            1, 4, 5 -> {
                R.mipmap.pic_placeholder_3_4
            }
            2, 3, 6 ->{
                R.mipmap.pic_placeholder_16_9
            }
            else -> {
                R.mipmap.pic_placeholder_3_4
            }
        }
    }
}
