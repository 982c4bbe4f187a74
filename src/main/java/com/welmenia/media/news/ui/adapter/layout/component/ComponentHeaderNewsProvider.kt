/*
 * Binds a full-width header component made of a cover image and two marquee strips, both built
 * from the item's data list: the first shows entries flagged isTop and the second shows the rest.
 * On every bind, each strip is cleared, a flipper layout is inflated, filled with items from
 * getData, given a direction from getOrientation and started. Clicks on the cover or on a marquee
 * entry call intro with the column id and name passed to the constructor.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem24NewBinding
import com.welmenia.media.style.databinding.NewsLayoutFlliperBinding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.widget.marqueeLayout.FlipperMarqueeView

class ComponentHeaderNewsProvider(
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem24NewBinding>() {

    override fun convert(
        binding: AppCommonItem24NewBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // Only when uiStyle is 2 is the card background drawn onto the root, together with the
        // divider.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.componentDrawCardBg(binding.componentDivider)
        }
        //设置封面图
        binding.ivIcon.loadImage(
            item.propValue.coverConfig?.url,
            R.mipmap.pic_placeholder_1_1,
            R.mipmap.pic_placeholder_1_1
        )
        binding.ivIcon.throttleClick {
            item.propValue.coverConfig.intro(it.context, columnId, columnName)
        }
        //设置跑马灯
        binding.marquee1.run {
            // Clearing first stops a recycled view from stacking a new flipper on top of the one
            // added by an earlier bind.
            removeAllViews()
            // A null dataList adds nothing. An empty filter result still inflates and starts a
            // flipper that has no items.
            item.propValue.dataList?.filter { it.isTop }?.let { datas ->
                context?.layoutInflater(R.layout.news_layout_flliper)?.apply {
                    NewsLayoutFlliperBinding.bind(this).run {
                        flipperMarqueeView.orientation = getOrientation(item, 0)
                        flipperMarqueeView.setData(getData(datas, item)) {
                            // A click is mapped back to its entry by matching jumpId to the item's
                            // id, and the first match wins when ids repeat.
                            datas.firstOrNull { models -> models.jumpId == it.id }
                                ?.intro(binding.marquee1.context, columnId, columnName)
                        }
                        flipperMarqueeView.start()
                    }
                }.let(this::addView)
            }
        }
        //设置跑马灯
        binding.marquee2.run {
            removeAllViews()
            // This strip takes the complement of the first strip's filter and passes position 1 to
            // getOrientation.
            item.propValue.dataList?.filter { !it.isTop }?.let { datas ->
                context?.layoutInflater(R.layout.news_layout_flliper)?.apply {
                    NewsLayoutFlliperBinding.bind(this).run {
                        flipperMarqueeView.orientation = getOrientation(item, 1)
                        flipperMarqueeView.setData(getData(datas, item)) {
                            datas.firstOrNull { models -> models.jumpId == it.id }
                                ?.intro(binding.marquee2.context, columnId, columnName)
                        }
                        flipperMarqueeView.start()
                    }
                }.let(this::addView)
            }
        }


    }


    private fun getData(
        data: List<DataListModel>?,
        item: ComponentStyleModel
    ): List<FlipperMarqueeView.MarqueeItem> {
        val result = mutableListOf<FlipperMarqueeView.MarqueeItem>()
        if (!data.isNullOrEmpty()) {
            result.addAll(data.map {
                // Two trailing spaces separate the titles while scrolling. A null jumpId becomes
                // an empty id. Both strips use topMessageFontColor.
                FlipperMarqueeView.MarqueeItem(
                    it.title + "  ",
                    it.jumpId ?: "",
                    item.propValue.topMessageFontColor
                )
            })
        }
        return result
    }

    /**
     * scrollConfig fixes 0 for strip 0 when it is 2, and for strip 1 when it is 1. Otherwise
     * scrollAnimation 0 gives 2 and any other value gives 1. For example, scrollConfig 1 with
     * scrollAnimation 3 gives strip 0 the value 1 and strip 1 the value 0.
     */
    private fun getOrientation(item: ComponentStyleModel, position: Int): Int {
        return if (position == 0) {
            when {
                item.propValue.scrollConfig == 2 -> 0
                item.propValue.scrollAnimation == 0 -> 2
                else -> 1
            }
        } else {
            when {
                item.propValue.scrollConfig == 1 -> 0
                item.propValue.scrollAnimation == 0 -> 2
                else -> 1
            }
        }
    }

    override fun isFullSpanItem(): Boolean = true
}
