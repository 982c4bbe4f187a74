/*
 * Lays out horizontally scrolling cells whose look depends on columnCount. With 2 or 3 columns a
 * cell has a two-line title, a live badge and a video duration. With 4 or 5 columns it has a
 * one-line title and those extras are hidden. Cell width is the screen width minus a side margin,
 * divided by scale. End padding is chosen by column count and UI style. The image load is posted
 * to the root view, so it runs after convert returns.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemJingangBinding
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isKingKongTimeEnable
import com.welmenia.media.style.extensions.isLive
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme

class HorizontalKingKongAdapter(
    private val columnCount: Int,
    private val showItemTitle: Boolean,
    private val itemTitlePosition: String?
) :
    BaseQuickAdapter<DataListModel, BaseViewHolder>(R.layout.app_common_item_jingang) {

    /**
     * scale divides the usable width, so slightly more than columnCount cells fit for 4 and 5
     * columns. Any other count, including 0 or 1, falls back to 2.1.
     */
    private val scale = when (columnCount) {
        2 -> 2f
        3 -> 3f
        4 -> 4.07f
        5 -> 5.1f
        else -> 2.1f
    }

    override fun convert(holder: BaseViewHolder, item: DataListModel) {
        val bind = AppCommonItemJingangBinding.bind(holder.itemView)
        bind.apply {
            tvNewsTitle.isVisible = showItemTitle
            tvNewsTitle.text = item.title
            // For a columnCount outside 2 to 5 no branch runs. Title lines, size, ratio and badge
            // visibility then keep whatever the layout or a previously bound item left.
            when (columnCount) {
                2 -> {
                    ivJingang.setRatioType(1)
                    with(tvNewsTitle) {
                        setLines(2)
                        textSize = 15f
                        // Only the string "2" centers the title. Any other value, null included,
                        // aligns it to the start.
                        gravity = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                    }
                    blLive.setRadius(dp2px(3f))
                    blLive.background = DrawableCreator.Builder()
                        .setSolidColor(SkinTheme.colorPrimary()).build()
                    // The badge shows only when liveStatus passes isLive, but the live label image
                    // is loaded either way.
                    blLive.isVisible = item.liveStatus.isLive()
                    gifLabel.loadImage(R.drawable.icon_label_live)
                    reType.isVisible = item.videoDuration.isKingKongTimeEnable()
                    ivVideo.text = item.videoDuration.formatVideoTime()
                }
                3 -> {
                    ivJingang.setRatioType(9)
                    with(tvNewsTitle) {
                        setLines(2)
                        textSize = 14f
                        gravity = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                    }
                    blLive.setRadius(dp2px(3f))
                    blLive.background = DrawableCreator.Builder()
                        .setSolidColor(SkinTheme.colorPrimary()).build()
                    blLive.isVisible = item.liveStatus.isLive()
                    gifLabel.loadImage(R.drawable.icon_label_live)
                    reType.isVisible = item.videoDuration.isKingKongTimeEnable()
                    ivVideo.text = item.videoDuration.formatVideoTime()
                }
                4 -> {
                    ivJingang.setRatioType(4)
                    with(tvNewsTitle) {
                        setLines(1)
                        // A null title counts as empty. For example, "Sports" (6 characters) gets
                        // an end ellipsis and "Art" (3 characters) gets none.
                        ellipsize = if (item.title.orEmpty().length >= 4) {
                            TextUtils.TruncateAt.END
                        } else {
                            null
                        }
                        textSize = 13f
                        gravity = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                    }
                    // Hidden explicitly because the same item layout shows them in the 2 and 3
                    // column cases.
                    blLive.isGone = true
                    reType.isGone = true
                }
                5 -> {
                    ivJingang.setRatioType(4)
                    with(tvNewsTitle) {
                        setLines(1)
                        ellipsize = if (item.title.orEmpty().length >= 4) {
                            TextUtils.TruncateAt.END
                        } else {
                            null
                        }
                        // Titles of four or more characters are tightened. Shorter titles reset to
                        // 0 and 1, so a recycled view does not keep the tightened values.
                        letterSpacing = if (item.title.orEmpty().length >= 4) {
                            -0.02f
                        } else {
                            0f
                        }
                        textScaleX = if (item.title.orEmpty().length >= 4) {
                            0.9f
                        } else {
                            1f
                        }
                        textSize = 12f
                        gravity = if (itemTitlePosition == "2") Gravity.CENTER else Gravity.START
                    }
                    blLive.isGone = true
                    reType.isGone = true
                }
            }

            // With density 3, a 1080px screen and 4 columns, the usual margin is 32dp = 96px, so
            // (1080 - 96) / 4.07 ≈ 241.8, truncated to 241px. UI style 2 subtracts 36dp instead.
            val width = if (MMKVTenantOwner.getUiStyle() == 2) {
                (ScreenUtils.getScreenWidth() - dp2px(36f)) / scale
            } else {
                (ScreenUtils.getScreenWidth() - dp2px(32f)) / scale
            }
            // Only the width is fixed. Height follows the content, so title length and image ratio
            // decide it.
            rootView.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = width.toInt()
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // In each case UI style 2 uses 1dp less end padding. Counts outside 2 to 5 leave the
            // padding unchanged.
            when (columnCount) {
                2 -> {
                    if (MMKVTenantOwner.getUiStyle() == 2) {
                        rootView.setPaddingEndCompat(dp2px(6f).toInt())
                    } else {
                        rootView.setPaddingEndCompat(dp2px(7f).toInt())
                    }
                }
                3 -> {
                    if (MMKVTenantOwner.getUiStyle() == 2) {
                        rootView.setPaddingEndCompat(dp2px(8f).toInt())
                    } else {
                        rootView.setPaddingEndCompat(dp2px(9f).toInt())
                    }
                }
                4 -> {
                    if (MMKVTenantOwner.getUiStyle() == 2) {
                        rootView.setPaddingEndCompat(dp2px(21f).toInt())
                    } else {
                        rootView.setPaddingEndCompat(dp2px(22f).toInt())
                    }
                }
                5 -> {
                    if (MMKVTenantOwner.getUiStyle() == 2) {
                        rootView.setPaddingEndCompat(dp2px(22f).toInt())
                    } else {
                        rootView.setPaddingEndCompat(dp2px(23f).toInt())
                    }
                }
            }

            // Posting delays the image load until after this bind, when the new width set above
            // has been assigned.
            root.post {
                ivJingang.loadImage(
                    item.minImageUrl,
                    R.mipmap.pic_placeholder_4_3,
                    R.mipmap.pic_placeholder_4_3
                )
            }
        }
    }
}
