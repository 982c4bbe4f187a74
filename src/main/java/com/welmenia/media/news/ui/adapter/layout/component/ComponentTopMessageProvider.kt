/*
 * Binds a top-message component into a list row by filling one shared binding from the model's
 * propValue and its data list. If no entry has any content, the row is cleared and the method
 * returns early. Otherwise each data list entry gets an inflated row with an icon or a tinted dot,
 * and a marquee that starts right after its items are set. The row's background, divider and
 * margins are then chosen from MMKVTenantOwner.uiStyle, which viewPadding also reads.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.AppComponentItemTopMessageBinding
import com.welmenia.media.style.databinding.AppLayoutItemTopMessageBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.widget.marqueeLayout.FlipperMarqueeView

class ComponentTopMessageProvider(
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?,
) :
    BaseComponentItemProvider<ComponentStyleModel, AppComponentItemTopMessageBinding>() {

    override fun convert(
        binding: AppComponentItemTopMessageBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val dataList = item.propValue.dataList

        // Sums content across all entries, with a null list counting as 0; for example, entries
        // with 3 and 0 items give 3, so the component still shows.
        val all = dataList?.sumOf { it.contentList?.size ?: 0 } ?: 0

        // Bindings are reused, so the empty case clears old rows and the background. The early
        // return also skips the margin and divider logic below, which leaves those values as an
        // earlier bind set them.
        if (all == 0) {
            binding.componentDivider.isVisible = false
            binding.tvTitle.isVisible = false
            binding.llContainer.removeAllViews()
            binding.llRoot.background = null
            return
        } else {
            binding.tvTitle.isVisible = item.propValue.showListTitle == true
            binding.tvTitle.setTextColor(item.propValue.topMessageFontColor)
            binding.tvTitle.text = item.propValue.listTitle
            // Passing the current typeface keeps its family while forcing bold.
            binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
            binding.tvTitle.viewPadding()
            binding.llContainer.viewPadding()
        }

        // Without this clear, rows from a previous bind of a reused binding would pile up under
        // the new ones.
        binding.llContainer.removeAllViews()
        dataList?.forEach {
            val layout =
                context?.layoutInflater(R.layout.app_layout_item_top_message) ?: return@forEach
            val itemBinding = AppLayoutItemTopMessageBinding.bind(layout)
            itemBinding.flPic.isVisible = item.propValue.styleType() == 1
            if (it.topMessageIcon.isNullOrEmpty()) {
                itemBinding.ivPic.isVisible = false
                itemBinding.viewDot.isVisible = true
                // With no icon, a rounded dot filled with the font color takes the icon's place.
                itemBinding.viewDot.background =
                    DrawableCreator.Builder().setCornersRadius(90f).setSolidColor(
                        item.propValue.topMessageFontColor
                    ).build()
            } else {
                itemBinding.ivPic.isVisible = true
                itemBinding.viewDot.isVisible = false
                itemBinding.ivPic.loadImage(it.topMessageIcon)
            }
            val marquee = itemBinding.marquee
            // scrollAnimation 0 -> orientation 0, 1 -> orientation 2, anything else -> orientation 1
            marquee.setOrientation(
                when (it.scrollAnimation) {
                    1 -> {
                        2
                    }
                    0 -> {
                        0
                    }
                    else -> {
                        1
                    }
                }
            )
            // A click is mapped back to content by matching the clicked item's id against jumpId,
            // and the first match wins. Content with a null jumpId was given an empty id in
            // getData, so a click on it finds no match and does nothing.
            marquee.setData(getData(it.contentList, item)) { itt ->
                it.contentList?.firstOrNull { data -> data.jumpId == itt.id }
                    ?.let { data -> data.intro(marquee.context, columnId, columnName) }
            }
            marquee.start()
            binding.llContainer.addView(layout)
        }

        // When uiStyle is 2, the row gets a 6f-radius card background, no divider, and 8dp side
        // and bottom margins. Otherwise it gets a flat background, and the divider shows only when
        // isBgColorSet() is false.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.componentDivider.isVisible = false
            binding.llRoot.background =
                DrawableCreator.Builder().setCornersRadius(6f)
                    .setSolidColor(item.propValue.topMessageBgColor)
                    .setPadding(dp2px(-6f), dp2px(4f), dp2px(-6f), dp2px(4f)).build()
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.leftMargin = dp2px(8f).toInt()
                it.rightMargin = dp2px(8f).toInt()
                it.topMargin = dp2px(0f).toInt()
                it.bottomMargin = dp2px(8f).toInt()
            }
        } else {
            binding.llRoot.background =
                DrawableCreator.Builder().setSolidColor(item.propValue.topMessageBgColor).build()
            binding.componentDivider.isVisible = !item.propValue.isBgColorSet()
        }

    }

    /**
     * Sets horizontal margins to 10dp when uiStyle is 2 and 16dp otherwise. It casts the view's
     * layout params to MarginLayoutParams, so the cast throws if the params are of any other type.
     */
    private fun View.viewPadding() {
        if (MMKVTenantOwner.uiStyle == 2) {
            (this.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.leftMargin = dp2px(10f).toInt()
                it.rightMargin = dp2px(10f).toInt()
            }

        } else {
            (this.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.leftMargin = dp2px(16f).toInt()
                it.rightMargin = dp2px(16f).toInt()
            }
        }
    }

    /**
     * Builds one marquee item per content, using the title plus two trailing spaces, the jumpId or
     * an empty string, and the component font color. A null list yields an empty result.
     */
    private fun getData(
        data: List<DataListModel>?,
        item: ComponentStyleModel
    ): MutableList<FlipperMarqueeView.MarqueeItem> {
        val list = mutableListOf<FlipperMarqueeView.MarqueeItem>()
        data?.let { its ->
            list.addAll(its.map {
                FlipperMarqueeView.MarqueeItem(
                    "${it.title}  ",
                    it.jumpId ?: "",
                    item.propValue.topMessageFontColor
                )
            })
        }
        return list
    }

    override fun isFullSpanItem(): Boolean = true

}
