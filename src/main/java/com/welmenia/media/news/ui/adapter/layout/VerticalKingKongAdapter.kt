/*
 * Binds one grid item, an image with an optional title, using one of four styles picked by the
 * column count the adapter was built with. convert first sets the title text and its visibility.
 * It then styles the title and the image ratio for 4, 5, 3 or 2 columns. For 3 and 2 columns it
 * also shows a live badge and a duration label. Last, it posts the image load onto the item's root
 * view. No state is shared between items beyond the three constructor values.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.imageview.RoundCornerImageView
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemJingangBinding
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isKingKongTimeEnable
import com.welmenia.media.style.extensions.isLive
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme

/**
 * columnCount selects the styling branch in convert, showItemTitle can hide every title, and
 * itemTitlePosition centres titles only when it equals "2".
 */
class VerticalKingKongAdapter(
    private val columnCount: Int,
    private val showItemTitle: Boolean,
    private val itemTitlePosition: String?
) :
    BaseQuickAdapter<DataListModel, BaseViewHolder>(
        layoutResId = R.layout.app_common_item_jingang,
        data = null
    ) {
    /**
     * Binds the item layout fresh on each call, so every view below is reached through the same
     * binding and its values come only from this item and the constructor.
     */
    override fun convert(holder: BaseViewHolder, item: DataListModel) {
        val binding = AppCommonItemJingangBinding.bind(holder.itemView)
        binding.tvNewsTitle.apply {
            // A title shows only when titles are enabled and the item's title is neither null nor
            // empty; a null or "" title is hidden even when showItemTitle is true.
            visibility =
                if (showItemTitle && !item.title.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        binding.tvNewsTitle.apply {
            text = item.title
        }
        // Counts other than 4, 5, 3 and 2 match no branch, so only the title text, its visibility
        // and the image load apply.
        when (columnCount) {
            4 -> {
                binding.ivJingang.setRatioType(4)
                binding.tvNewsTitle.apply {
                    setLines(1)
                    ellipsize =
                        if ((item.title ?: "").length >= 4) {
                            TextUtils.TruncateAt.END
                        } else {
                            null
                        }
                    textSize = 13F
                    // Any value other than "2", including null, leaves the title start-aligned.
                    gravity = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                    // Gives the single-line title a fixed 18dp height, converted to whole pixels.
                    layoutParams = layoutParams.apply { height = dp2px(18f).toInt() }
                }
                binding.blLive.apply {
                    visibility = View.GONE
                }
                binding.reType.apply {
                    visibility = View.GONE
                }
            }

            // Five columns leave less room, so the text is 12sp instead of 13sp.
            5 -> {
                binding.ivJingang.setRatioType(4)
                binding.tvNewsTitle.apply {
                    setLines(1)
                    ellipsize =
                        if ((item.title ?: "").length >= 4) {
                            TextUtils.TruncateAt.END
                        } else {
                            null
                        }
                    // For titles of four or more characters, letters are pulled closer and
                    // narrowed: "Hello" gets -0.02 spacing and 0.9 scale, while "Hi" keeps 0 and
                    // 1.
                    letterSpacing = if ((item.title ?: "").length >= 4) {
                        -0.02f
                    } else {
                        0F
                    }
                    textScaleX = if ((item.title ?: "").length >= 4) {
                        0.9F
                    } else {
                        1F
                    }
                    textSize = 12F
                    gravity = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                    layoutParams = layoutParams.apply { height = dp2px(18f).toInt() }
                }
                binding.blLive.apply {
                    visibility = View.GONE
                }
                binding.reType.apply {
                    visibility = View.GONE
                }
            }

            // Three columns use two title lines in a 42dp-high box, and also show the live badge
            // and the duration label.
            3 -> {
                binding.ivJingang.setRatioType(9)
                binding.tvNewsTitle.apply {
                    setLines(2)
                    textSize = 14F
                    gravity = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                    layoutParams = layoutParams.apply { height = dp2px(42f).toInt() }
                }
                (binding.blLive as View).apply {
                    setRadius(dp2px(3f))
                    background = DrawableCreator.Builder().apply {
                        setSolidColor(SkinTheme.colorPrimary())
                    }.build()
                    // The rounded badge, filled with the theme's primary colour, is visible only
                    // when liveStatus passes isLive; its label image is loaded either way.
                    visibility = if (item.liveStatus.isLive()) View.VISIBLE else View.GONE
                    (binding.gifLabel as ImageView).loadImage(R.drawable.icon_label_live)
                }
                binding.reType.apply {
                    // The duration label is shown only when isKingKongTimeEnable passes, but its
                    // text is formatted and set in every case.
                    visibility =
                        if (item.videoDuration.isKingKongTimeEnable()) View.VISIBLE else View.GONE
                }
                (binding.ivVideo as TextView).text =
                    item.videoDuration.formatVideoTime()
            }

            // Two columns match the three-column branch except for ratio type 1 and 15sp title
            // text.
            2 -> {
                binding.ivJingang.setRatioType(1)
                binding.tvNewsTitle.apply {
                    setLines(2)
                    textSize = 15F
                    gravity = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                    layoutParams = layoutParams.apply { height = dp2px(42f).toInt() }
                }
                (binding.blLive as View).apply {
                    setRadius(dp2px(3f))
                    background = DrawableCreator.Builder().apply {
                        setSolidColor(SkinTheme.colorPrimary())
                    }.build()
                    visibility = if (item.liveStatus.isLive()) View.VISIBLE else View.GONE
                    (binding.gifLabel as ImageView).loadImage(R.drawable.icon_label_live)
                }
                binding.reType.apply {
                    visibility =
                        if (item.videoDuration.isKingKongTimeEnable()) View.VISIBLE else View.GONE
                }
                (binding.ivVideo as TextView).text =
                    item.videoDuration.formatVideoTime()
            }
        }
        // Posted to the root view's queue, so the image load runs after convert returns; the same
        // placeholder is used while loading and on error.
        binding.root.post {
            (binding.ivJingang as RoundCornerImageView)
                .loadImage(
                    item.minImageUrl,
                    R.mipmap.pic_placeholder_16_9,
                    R.mipmap.pic_placeholder_16_9
                )
        }
    }
}
